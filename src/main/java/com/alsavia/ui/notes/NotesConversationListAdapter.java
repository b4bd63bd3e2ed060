/*
 * List adapter that binds Conversation items into rows through a cached view holder. A null item
 * shows the row's progress bar instead of its data. The last update shows as a time when it falls
 * on today's date, otherwise as a date. Rows with unread notes switch the three text views to a
 * Subtitle2 appearance and the theme's primary text colour instead of Body2 and the secondary
 * colour.
 */
package com.alsavia.ui.notes;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.alsavia.R;
import com.alsavia.data.Conversation;
import com.alsavia.ui.common.ArrayItemAdapter;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.utils.UIUtil;

import java.util.Date;
import java.util.List;

public class NotesConversationListAdapter extends ArrayItemAdapter<Conversation> {
    public NotesConversationListAdapter(Context context, int resource, List<Conversation> objects) {
        super(context, resource, objects);
    }

    /**
     * Caches the row's views so each is looked up once per row rather than on every bind.
     */
    public static class ConversationViewHolder extends ViewHolderItem {
        public ViewGroup dataLayout;
        public TextView lastModifiedTextView;
        public TextView noteContactNameTextView;
        public TextView noteCountTextView;
        public AppRoundBadgeView noteCountUnreadTextView;
        public AppProgressBar progressBar;

        /**
         * Looks up each child view once; the holder is then reused for the row.
         */
        private ConversationViewHolder(View view) {
            dataLayout = view.findViewById(R.id.dataLayout);
            lastModifiedTextView = view.findViewById(R.id.lastModifiedTextView);
            noteContactNameTextView = view.findViewById(R.id.noteContactNameTextView);
            noteCountTextView = view.findViewById(R.id.noteCountTextView);
            noteCountUnreadTextView = view.findViewById(R.id.noteCountUnreadTextView);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    @Override
    protected ViewHolderItem createViewHolderItem(int position, View row) {
        ConversationViewHolder holder = new ConversationViewHolder(row);

        // Records the row position the holder was created for.
        holder.position = position;
        return holder;
    }

    @Override
    protected void populateRow(int position, View row, ViewHolderItem viewHolderItem, Conversation conversation) {
        // The holder is read from the row's tag rather than the viewHolderItem argument.
        ConversationViewHolder holder = (ConversationViewHolder) row.getTag();

        if (conversation != null) {
            // get the different date strings
            String today = UIUtil.formatDate(new Date(), getContext());
            String conversationLastUpdate = UIUtil.formatDate(conversation.getConversationLastUpdateDate(), getContext());

            // Today is detected by comparing formatted date strings: an update at 09:15 today
            // shows its time, one from yesterday shows its date.
            if (today.equals(conversationLastUpdate)) {
                holder.lastModifiedTextView.setText(UIUtil.formatTimeDate(conversation.getConversationLastUpdateDate(), getContext()));
            } else {
                holder.lastModifiedTextView.setText(UIUtil.formatDate(conversation.getConversationLastUpdateDate(), getContext()));
            }

            holder.noteContactNameTextView.setText(conversation.getConversationName());

            // The total is shown in parentheses, so "5" becomes "(5)"; an empty total leaves the
            // view as it was.
            if (!TextUtils.isEmpty(conversation.getNotesCountTotal())) {
                holder.noteCountTextView.setText("(" + conversation.getNotesCountTotal() + ")");
            }

            holder.noteCountUnreadTextView.setCount(conversation.getNotesCountUnread());

            // Defaults for read conversations, overridden below when unread notes exist.
            int appearance = R.style.TextAppearance_MaterialComponents_Body2;
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);

            // Resolving the primary colour into the same TypedValue replaces the secondary colour
            // resolved above.
            if (conversation.getNotesCountUnread() > 0) {
                appearance = R.style.TextAppearance_MaterialComponents_Subtitle2;
                getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            }

            // A non-zero resourceId means the attribute points to a colour resource to load;
            // otherwise data already holds the colour value.
            int textColour = typedValue.resourceId != 0 ? ContextCompat.getColor(getContext(), typedValue.resourceId) : typedValue.data;
            holder.lastModifiedTextView.setTextColor(textColour);
            holder.lastModifiedTextView.setTextAppearance(getContext(), appearance);
            holder.noteCountTextView.setTextColor(textColour);
            holder.noteCountTextView.setTextAppearance(getContext(), appearance);
            holder.noteContactNameTextView.setTextColor(textColour);
            holder.noteContactNameTextView.setTextAppearance(getContext(), appearance);

            holder.dataLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.dataLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
