/*
 * Binds a list of notes to chat-style rows and can attach a summary of a linked listing to a row.
 * Each row is a coloured bubble: the user's own notes sit on the right, and other authors' notes
 * sit on the left with an author circle. updateData indexes the listing summaries by id in
 * mListingsList, and populateListingRow later reads that map to choose between the listing view
 * and a not-found message. For each row, populateRow applies the text style, then the author
 * layout and colours, then the date and text, then the listing section. A null note shows only a
 * progress bar, and a listing summary appears only on the last note of a consecutive run linked to
 * the same listing.
 */
package com.alsavia.ui.notes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanelor.data.LabelKey;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.alsavia.R;
import com.alsavia.data.Note;
import com.alsavia.ui.common.ArrayItemAdapter;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.alsavia.ui.utils.UIUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class NotesListAdapter extends ArrayItemAdapter<Note> {

    /**
     * Width of the listing picture in each row; createViewHolderItem passes it through getDpToPx
     * before handing it to SmallListingInfoLayout.
     */
    public static final int LISTING_PICTURE_WIDTH_DP = 125;
    /** Le layout avec le background est un peu plus large de 60dp sur la droite dans seulement pour le layout de l'auteur "l'autre". */
    private static final int AUTHOR_NOT_ME_RIGHT_SPACE_DP = 60;

    private Context mContext;
    private Resources mResources;
    private OnListingDetailsClickListener mOnListingDetailsClickListener;
    /**
     * Listing summaries keyed by listing id, rebuilt from scratch on each updateData, so a row
     * whose listing is missing from the latest list shows the not-found text; with duplicate ids
     * the last summary wins.
     */
    private Map<String, ListingSummary> mListingsList;
    /**
     * Resolved through Koin on the first getValue() and reused for every row; it supplies the
     * accent colour for notes by other authors.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public interface OnListingDetailsClickListener {
        /**
         * Appelé lorsqu'on clique sur la view contenant les infos résumées d'une annonce
         * @param note The note of the opened listing
         * @param listing The listing to show
         */
        void onListingDetailsClickedListener(Note note, ListingSummary listing);
    }

    /**
     * Passes the notes to the base adapter, then calls updateData, which hands the same notes to
     * the base again and builds the listing map; listings must be non-null, since updateData
     * iterates over it.
     */
    public NotesListAdapter(Context context, int rowResourceId, List<Note> notes, List<ListingSummary> listings,
            OnListingDetailsClickListener onListingDetailsClickListener) {
        super(context, rowResourceId, notes);
        mContext = context;
        mResources = mContext.getResources();
        mOnListingDetailsClickListener = onListingDetailsClickListener;
        updateData(notes, listings);
    }

    /**
     * Replaces both the notes and the listing index, then notifies the list so every row is
     * rebound against the new map; calling only the base updateData would leave mListingsList
     * holding the old summaries.
     */
    public void updateData(List<Note> notes, List<ListingSummary> listings) {
        Map<String, Integer> listingsIdMap = new HashMap<>();
        this.mListingsList = new HashMap<>();
        int cpt = 0;
        for (ListingSummary listing : listings) {
            listingsIdMap.put(listing.getId(), cpt);
            this.mListingsList.put(listing.getId(), listing);
            cpt++;
        }
        super.updateData(notes);
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolderItem createViewHolderItem(int rowPosition, View rowView) {
        NoteViewHolder viewHolderItem = new NoteViewHolder(rowPosition, rowView);
        // Set once when the holder is created rather than on each bind, since the picture width
        // does not depend on the note.
        viewHolderItem.smallListingInfoLayout.setPictureWidth(NumberExtensionFunctionsKt.getDpToPx((float) LISTING_PICTURE_WIDTH_DP));
        return viewHolderItem;
    }

    @Override
    protected void populateRow(int position, View rowView, ViewHolderItem viewHolderItem, Note note) {
        NoteViewHolder holder = (NoteViewHolder) viewHolderItem;
        if (note != null) {
            // Computed first because it decides whether the spacers beside the bubble collapse
            // (GONE) or keep their space (INVISIBLE).
            boolean mustShowListingInfo = mustShowListingInfo(position, note);

            // Runs before the author colours are set, because setTextAppearance can apply the
            // style's text colour, and the author-specific colours must win.
            initReadStatus(holder, note);

            initAuthorIsMeOrOther(holder, note, mustShowListingInfo);

            // Date
            Date today = new Date();
            // Both dates are formatted the same way and compared as strings, so a note modified at
            // 09:15 today displays only its time, while one from yesterday displays its date.
            if (UIUtil.formatDate(today, mContext).equals(UIUtil.formatDate(note.getLastModified(), mContext))) {
                holder.lastModifiedTextView.setText(UIUtil.formatTimeDate(note.getLastModified(), mContext));
            } else {
                holder.lastModifiedTextView.setText(UIUtil.formatDate(note.getLastModified(), mContext));
            }

            // Note
            holder.noteTextView.setText(note.getDescription());

            // Restores the content in case this row view last showed the loading state.
            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);

            populateListingRow(position, holder, note);
        } else {
            // A null item is a placeholder still loading, so the content is hidden and the spinner
            // shown.
            holder.dataLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays out one row in one of two ways. The user's own note gets a grey bubble, a
     * right-pointing arrow and end alignment; another author's note gets the accent colour, a
     * left-pointing arrow, a labelled circle and left alignment. Each branch sets every view it
     * touches, so a row view bound earlier for the other kind of author is fully overwritten.
     */
    private void initAuthorIsMeOrOther(NoteViewHolder holder, Note note, boolean mustShowListingInfo) {
        // The own-author side block is visible for own notes. For other authors it becomes a 60 dp
        // spacer (width set below) that stays INVISIBLE to keep the bubble off the right edge, or
        // becomes GONE when the listing summary shows, so the bubble can take the full width.
        if (note != null) {
            // authorMeCircleAndArrowLayout
            holder.authorMeCircleAndArrowLayout.setVisibility(note.doesAuthorIsMe() ? View.VISIBLE
                    : mustShowListingInfo ? View.GONE : View.INVISIBLE);

            if (note.doesAuthorIsMe()) {
                int backgroundLayoutGrayColor = mResources.getColor(R.color.lighter_gray);
                // On cache le layout de l'auteur "l'autre"
                holder.authorOtherCircleAndArrowLayout.setVisibility(View.GONE);

                // On met le layout directement au max à droite
                holder.authorMeCircleAndArrowLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

                // Triangle
                holder.authorMeArrowShapeView.setBackgroundColor(backgroundLayoutGrayColor);
                holder.authorMeArrowShapeView.setArrowDirection(ArrowShapeView.ArrowDirection.RIGHT);

                // Gray background bubble
                holder.noteBubbleMaskLayout.setBackgroundColor(backgroundLayoutGrayColor);

                initNoteBubbleMaskLayoutWidth(holder.noteBubbleMaskLayout, note, mustShowListingInfo);

                // Texte en noir
                holder.noteTextView.setTextColor(mResources.getColor(R.color.darkest_gray));

                // Date en gris foncé
                holder.lastModifiedTextView.setTextColor(mResources.getColor(R.color.darker_gray));

                // On place le layout entier sur la droite
                holder.conversationLayout.setGravity(Gravity.END);

                // Binding the user's own note also flags it as read on the Note object itself.
                note.setReadStatus(true);
            } else {
                // Read from the injected branding provider, so the bubble, arrow and circle of
                // other authors all share one accent colour.
                int notePaletteDarkColor = colorProvider.getValue().getAccentColor();

                // authorOtherCircleTextView
                holder.authorOtherCircleTextView.setVisibility(mustShowListingInfo ? View.GONE : View.VISIBLE);

                // authorOtherCircleAndArrowLayout
                holder.authorOtherCircleAndArrowLayout.setVisibility(View.VISIBLE);

                // On laisse "un peu" de place afin d'afficher le cercle à gauche
                holder.authorMeCircleAndArrowLayout.getLayoutParams().width = NumberExtensionFunctionsKt.getDpToPx((float) AUTHOR_NOT_ME_RIGHT_SPACE_DP);

                // Circle
                setCircleBackgroundColor(holder.authorOtherCircleTextView, notePaletteDarkColor);

                // Color bubble
                holder.noteBubbleMaskLayout.setBackgroundColor(notePaletteDarkColor);

                initNoteBubbleMaskLayoutWidth(holder.noteBubbleMaskLayout, note, mustShowListingInfo);

                // Triangle
                holder.authorOtherArrowShapeView.setBackgroundColor(notePaletteDarkColor);
                holder.authorOtherArrowShapeView.setArrowDirection(ArrowShapeView.ArrowDirection.LEFT);

                // Texte en blanc
                holder.noteTextView.setTextColor(mResources.getColor(android.R.color.white));

                // Date en gris clair
                holder.lastModifiedTextView.setTextColor(mResources.getColor(R.color.light_gray));

                // On place le layout entier sur la gauche
                holder.conversationLayout.setGravity(Gravity.LEFT);


                // Broker notes are matched case-insensitively and labelled with the app label for
                // LabelKey.AGENT; any other author id, including null, gets the generic client
                // string.
                if (Note.Author.BROKER.getKey().equalsIgnoreCase(note.getAuthorId())) {
                    Lazy<GetAppLabelInteractor> getAppLabelInteractor = KoinJavaComponent.inject(GetAppLabelInteractor.class);
                    holder.authorOtherCircleTextView.setText(getAppLabelInteractor.getValue().execute(LabelKey.AGENT).getLabel());
                } else {
                    holder.authorOtherCircleTextView.setText(mContext.getResources().getString(R.string.notes_client));
                }
            }
            // Repeats the content/spinner toggle of populateRow, so this method also leaves the
            // row in its loaded state.
            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.dataLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a note with a non-empty listing id whose summary shows on this row gets a full-width
     * bubble; all other bubbles wrap their text.
     */
    private void initNoteBubbleMaskLayoutWidth(NoteBubbleMaskLayout noteBubbleMaskLayout, Note note, boolean mustShowListingInfo) {
        // S'il y a une annonce lié à la note, alors le fond de couleur prends toute la bulle
        if (!TextUtils.isEmpty(note.getListingId()) && mustShowListingInfo) {
            noteBubbleMaskLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            noteBubbleMaskLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Unread notes from other authors use Subtitle2 to stand out, while own notes and read notes
     * use Body2; each branch sets both views, so a reused row never keeps the other style.
     */
    private void initReadStatus(NoteViewHolder holder, Note note) {
        if (!note.isReadStatus() && !note.doesAuthorIsMe()) {
            holder.lastModifiedTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
            holder.noteTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
        } else {
            holder.lastModifiedTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body2);
            holder.noteTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body2);
        }
    }

    /**
     * Shows the listing only on the last note of a run of consecutive notes sharing a listing id.
     * For example, positions 3, 4 and 5 linked to A, A and B give false for 3 (next is A), true
     * for 4 (next is B) and true for 5 as the last item. A note without a listing id always gives
     * false.
     */
    private boolean mustShowListingInfo(int position, Note note) {
        boolean mustShow = !TextUtils.isEmpty(note.getListingId());
        if (mustShow && position < getCount() - 1) {
            // Si la note n'est pas la dernière, on vérifie si la note suivante a la même annonce liée.
            Note nextNote = getItem(position + 1);
            if (note.getListingId().equals(nextNote.getListingId())) {
                mustShow = false;
            }
        }
        return mustShow;
    }

    /**
     * Recomputes the same flag as populateRow. When it is set, the section shows either the
     * clickable listing summary or, if the id is absent from mListingsList, the not-found text;
     * otherwise the whole section is GONE.
     */
    private void populateListingRow(int position, NoteViewHolder holder, Note note) {
        boolean mustShowListingInfo = mustShowListingInfo(position, note);

        if (mustShowListingInfo) {
            boolean listingExists = mListingsList.containsKey(note.getListingId());

            holder.listingRootLayout.setVisibility(View.VISIBLE);
            holder.noListingDetailsFoundTextView.setVisibility(listingExists ? View.GONE : View.VISIBLE);
            holder.smallListingInfoLayout.setVisibility(listingExists ? View.VISIBLE : View.GONE);

            if (listingExists) {
                ListingSummary noteListing = mListingsList.get(note.getListingId());

                holder.smallListingInfoLayout.bindListingInfo(noteListing);
                UIUtil.setSelectableItemBackground(mContext, holder.smallListingInfoLayout);
                // Clears any long-click handler, so a press on the summary only reaches the click
                // listener set next.
                holder.smallListingInfoLayout.setOnLongClickListener(null);
                holder.smallListingInfoLayout.setOnClickListener(getOpenListingDetailsClickListener(note, noteListing));
            }
        } else {
            holder.listingRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when no listener was given, which clears the click handler; otherwise the
     * lambda captures this row's note and listing, so the callback receives the pair that was
     * bound.
     */
    private View.OnClickListener getOpenListingDetailsClickListener(Note note, ListingSummary noteListing) {
        return mOnListingDetailsClickListener == null ? null : view ->
            mOnListingDetailsClickListener.onListingDetailsClickedListener(note, noteListing);
    }

    /**
     * Recolours only the shape layer of the circle background and leaves the other layers
     * untouched. The background must be a LayerDrawable holding a GradientDrawable with id
     * round_text_view_background; otherwise the cast throws ClassCastException, or the missing
     * layer leads to a NullPointerException.
     */
    private void setCircleBackgroundColor(TextView textView, int color){
        LayerDrawable background = (LayerDrawable) textView.getBackground();
        GradientDrawable shape = (GradientDrawable) background.findDrawableByLayerId(R.id.round_text_view_background);
        shape.setColor(color);
    }

    /**
     * Holds every view of a note row, looked up once per row view so binding needs no further
     * findViewById calls.
     */
    protected static class NoteViewHolder extends ViewHolderItem {
        private NoteViewHolder(int position, View rowView) {
            super();
            super.position = position;

            dataLayout = rowView.findViewById(R.id.dataLayout);

            authorMeCircleAndArrowLayout = rowView.findViewById(R.id.authorMeCircleAndArrowLayout);
            authorMeArrowShapeView = rowView.findViewById(R.id.authorMeArrowShapeView);

            authorOtherCircleAndArrowLayout = rowView.findViewById(R.id.authorOtherCircleAndArrowLayout);
            authorOtherCircleTextView = rowView.findViewById(R.id.authorOtherCircleTextView);
            authorOtherArrowShapeView = rowView.findViewById(R.id.authorOtherArrowShapeView);

            noteRootLayout = rowView.findViewById(R.id.noteRootLayout);
            noteTextView = rowView.findViewById(R.id.noteTextView);
            lastModifiedTextView = rowView.findViewById(R.id.lastModifiedTextView);

            noListingDetailsFoundTextView = rowView.findViewById(R.id.noListingDetailsFoundTextView);
            listingRootLayout = rowView.findViewById(R.id.listingRootLayout);
            smallListingInfoLayout = rowView.findViewById(R.id.smallListingInfoLayout);

            conversationLayout = rowView.findViewById(R.id.conversationLayout);
            // The field name differs from the layout id: the bubble is found under
            // conversationBubbleMaskLayout.
            noteBubbleMaskLayout = rowView.findViewById(R.id.conversationBubbleMaskLayout);
            progressBar = rowView.findViewById(R.id.progressBar);
        }

        public ViewGroup dataLayout;

        public LinearLayout authorMeCircleAndArrowLayout;
        public ArrowShapeView authorMeArrowShapeView;

        public LinearLayout authorOtherCircleAndArrowLayout;
        public TextView authorOtherCircleTextView;
        public ArrowShapeView authorOtherArrowShapeView;

        public LinearLayout noteRootLayout;
        public TextView noteTextView;
        public TextView lastModifiedTextView;

        public TextView noListingDetailsFoundTextView;
        public LinearLayout listingRootLayout;
        public SmallListingInfoLayout smallListingInfoLayout;

        public LinearLayout conversationLayout;
        public NoteBubbleMaskLayout noteBubbleMaskLayout;
        public AppProgressBar progressBar;
    }

}
