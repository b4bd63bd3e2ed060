/*
 * Binds each note in a list to a chat-bubble row, styled by whether the current user wrote it. Own
 * notes are aligned to the end in light gray, with a right-pointing arrow. Others' notes are
 * aligned to the start in the brand accent color, with a left-pointing arrow and a circle holding
 * the creator's initials. The adapter keeps the caller's list reference, so the caller must notify
 * it after changing that list, as EditPrivatesNotesFragment does after each insert.
 */
package com.alsavia.ui.privateNotes;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.data.PrivateNote;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.notes.ArrowShapeView;
import com.alsavia.ui.notes.NoteBubbleMaskLayout;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Used by {@link EditPrivatesNotesFragment} Adapter for the note list view, to display the BLOG conversation style
 */
public class PrivateNotesRecyclerViewAdapter extends RecyclerView.Adapter<PrivateNotesRecyclerViewAdapter.ViewHolder> {

    /**
     * Width given to the own-author slot on others' notes, leaving a blank gap of this many dp at
     * the end side.
     */
    private static final int AUTHOR_NOT_ME_RIGHT_SPACE_DP = 60;
    private Resources mResources;
    /**
     * The caller's list itself; its size and order drive the item count and the binding.
     */
    List<PrivateNote> mPrivateNotesList;
    /**
     * Resolved lazily through Koin; only others' notes read its accent color.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public PrivateNotesRecyclerViewAdapter(Activity activity, List<PrivateNote> privateNotesList) {
        mResources = activity.getResources();
        mPrivateNotesList = privateNotesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_privates_notes_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * OnBindViewHolder is called for each list item
     *
     * @param viewHolder the ViewHolder
     * @param listPosition the item position in the list
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int listPosition) {
        // Positions index this list directly, so it must match the last notification sent.
        PrivateNote privateNote = mPrivateNotesList.get(listPosition);
        initAuthorIsMeOrOther(viewHolder, privateNote);
        viewHolder.lastModifiedTextView.setText(privateNote.getModificationDateTimeString());
        viewHolder.noteTextView.setText(privateNote.getNote());
    }

    @Override
    public int getItemCount() {
        return mPrivateNotesList.size();
    }

    /**
     * Rows are recycled, so both branches reset the shared views' visibility, widths, colors and
     * gravity; otherwise a row could keep the other author's style.
     */
    private void initAuthorIsMeOrOther(ViewHolder viewHolder, PrivateNote privateNote) {
        int textColor;

        // private note written by the user
        viewHolder.authorMeCircleAndArrowLayout.setVisibility(privateNote.getIsMyNote() ? View.VISIBLE : View.INVISIBLE);

        // bubble style depends on who wrote the note
        if (privateNote.getIsMyNote()) {
            int color = mResources.getColor(R.color.lighter_gray);
            viewHolder.authorOtherCircleAndArrowLayout.setVisibility(View.GONE);
            viewHolder.authorMeCircleAndArrowLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.authorMeArrowShapeView.setBackgroundColor(color);
            viewHolder.authorMeArrowShapeView.setArrowDirection(ArrowShapeView.ArrowDirection.RIGHT);
            viewHolder.noteBubbleMaskLayout.setBackgroundColor(color);
            viewHolder.noteTextView.setTextColor(mResources.getColor(R.color.darkest_gray));
            textColor = mResources.getColor(R.color.darker_gray);
            viewHolder.lastModifiedTextView.setTextColor(textColor);
            viewHolder.conversationLayout.setGravity(Gravity.END);
        } else {
            int color = colorProvider.getValue().getAccentColor();
            viewHolder.authorOtherCircleTextView.setVisibility(View.VISIBLE);
            viewHolder.authorOtherCircleAndArrowLayout.setVisibility(View.VISIBLE);
            // Converts the 60 dp constant to pixels for the layout width.
            viewHolder.authorMeCircleAndArrowLayout.getLayoutParams().width = NumberExtensionFunctionsKt.getDpToPx((float) AUTHOR_NOT_ME_RIGHT_SPACE_DP);
            setCircleBackgroundColor(viewHolder.authorOtherCircleTextView, color);
            viewHolder.noteBubbleMaskLayout.setBackgroundColor(color);
            viewHolder.authorOtherArrowShapeView.setBackgroundColor(color);
            viewHolder.authorOtherArrowShapeView.setArrowDirection(ArrowShapeView.ArrowDirection.LEFT);
            viewHolder.noteTextView.setTextColor(mResources.getColor(android.R.color.white));
            textColor = mResources.getColor(R.color.light_gray);
            viewHolder.lastModifiedTextView.setTextColor(textColor);
            viewHolder.authorOtherCircleTextView.setText(privateNote.getCreatorInitials());
            viewHolder.conversationLayout.setGravity(Gravity.START);
        }
    }

    private void setCircleBackgroundColor(TextView textView, int Color) {
        // The circle's background must be a LayerDrawable with a GradientDrawable layer under
        // round_text_view_background, or the casts fail.
        LayerDrawable layerDrawable = (LayerDrawable) textView.getBackground();
        GradientDrawable circleDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.round_text_view_background);
        circleDrawable.setColor(Color);
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat the searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout authorMeCircleAndArrowLayout;
        public ArrowShapeView authorMeArrowShapeView;
        public LinearLayout authorOtherCircleAndArrowLayout;
        public TextView authorOtherCircleTextView;
        public ArrowShapeView authorOtherArrowShapeView;
        public LinearLayout noteRootLayout;
        public TextView noteTextView;
        public TextView lastModifiedTextView;
        public LinearLayout conversationLayout;
        public NoteBubbleMaskLayout noteBubbleMaskLayout;

        public ViewHolder(View v) {
            super(v);
            authorMeCircleAndArrowLayout = v.findViewById(R.id.authorMeCircleAndArrowLayout);
            authorMeArrowShapeView = v.findViewById(R.id.authorMeArrowShapeView);
            authorOtherCircleAndArrowLayout = v.findViewById(R.id.authorOtherCircleAndArrowLayout);
            authorOtherCircleTextView = v.findViewById(R.id.authorOtherCircleTextView);
            authorOtherArrowShapeView = v.findViewById(R.id.authorOtherArrowShapeView);
            noteRootLayout = v.findViewById(R.id.noteRootLayout);
            noteTextView = v.findViewById(R.id.noteTextView);
            lastModifiedTextView = v.findViewById(R.id.lastModifiedTextView);
            conversationLayout = v.findViewById(R.id.conversationLayout);
            noteBubbleMaskLayout = v.findViewById(R.id.conversationBubbleMaskLayout);
        }
    }
}
