package com.alsavia.ui.showing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.core.DataUtil;
import com.alsavia.R;
import com.alsavia.data.ShowingSlot;
import com.alsavia.databinding.ShowingRequestSelectTimeItemBinding;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.SelectableAdapter;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.joda.time.format.DateTimeFormat;
import org.koin.java.KoinJavaComponent;

/**
 * Lists the time slots of one date and keeps the selection a contiguous run of available slots.
 */
public class ShowingTimesAdapter extends SelectableAdapter<ShowingTimesAdapter.ViewHolder> {
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    private List<ShowingSlot> mSelectedDateTimeAvailibility;
    private Context mContext;
    private OnAdapterEventListener mCallback;

    public interface OnAdapterEventListener {
        void onTimeSelected(List<Integer> selectedPositions);
    }

    public ShowingTimesAdapter(Context context, List<ShowingSlot> selectedDateTimeAvailibility, List<Integer> defaultSelectedIndexes, OnAdapterEventListener callback) {
        this.mContext = context;
        this.mSelectedDateTimeAvailibility = selectedDateTimeAvailibility;
        this.mCallback = callback;
        // Selection mode is on from the start, so any tap selects rather than opens.
        setIsInSelectionMode(true);

        if (!DataUtil.isEmpty(defaultSelectedIndexes)) {
            for (int position : defaultSelectedIndexes) {
                // Restores the selection kept by the fragment when the adapter is rebuilt for the
                // same date.
                toggleSelection(position, true);
            }
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup root = (ViewGroup) ShowingRequestSelectTimeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext())).getRoot();

        return new ViewHolder(root);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pPosition) {
        // Get element from your dataset at this position and replace the contents of the view
        // with that element
        ShowingSlot showingSlot = mSelectedDateTimeAvailibility.get(pPosition);

        viewHolder.dayTimeTextView.setText(showingSlot.getStartTime().toString(DateTimeFormat.forPattern(DateUtil.getSystemTimeFormat(mContext))));

        boolean isSelected = isSelected(pPosition);
        // Unavailable slots get no click listener and grey text, so they can never be selected
        // directly.
        if (!showingSlot.isAvailable()) {
            UIUtil.removeSelectableItemBackground(viewHolder.selectableLayout);
            UIUtil.setBackground(viewHolder.squareLayout, ContextCompat.getDrawable(mContext, R.drawable.showing_request_unavailable_date_square));
            viewHolder.selectableLayout.setOnClickListener(null);
            viewHolder.dayTimeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.lighter_gray));
        } else {
            viewHolder.dayTimeTextView.setTextColor(ContextCompat.getColor(mContext, isSelected ? android.R.color.white : android.R.color.black));
            if (isSelected) {
                UIUtil.removeSelectableItemBackground(viewHolder.selectableLayout);
                viewHolder.selectableLayout.setBackgroundColor(colorProvider.getValue().getAccentColor());
            } else {
                UIUtil.setSelectableItemBackground(mContext, viewHolder.selectableLayout);
            }

            UIUtil.setBackground(viewHolder.squareLayout, ContextCompat.getDrawable(mContext, R.drawable.showing_request_date_square));

            viewHolder.selectableLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validate selection
                    if (validateSelection(pPosition)) {
                        sendCurrentSelectionViaCallback();
                    }
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mSelectedDateTimeAvailibility.size();
    }

    private boolean validateSelection(int currentSelection) {
        // Rules: a selected slot can be deselected only at either end of the run, and an
        // unselected slot is added only when it touches the run. If any unavailable slot lies
        // between the tapped slot and the far end of the run, the selection restarts at the tapped
        // slot. Returns true when the selection changed.
        if (getSelectedItemCount() == 0) {
            // No previous selection, current selection is always available
            toggleSelection(currentSelection);
            return true;
        } else {
            // Toggle or set a new selection
            List<Integer> selectedItems = new ArrayList<>(getSelectedItemsPositions());
            Collections.sort(selectedItems);

            if (isSelected(currentSelection)) {
                // Current item is selected
                if (currentSelection == selectedItems.get(0) || currentSelection == selectedItems.get(selectedItems.size() - 1)) {
                    // Allow unselection if current is first or last position, do not allow otherwise
                    toggleSelection(currentSelection);
                    return true;
                } else {
                    showIntervalSelectionError();
                    return false;
                }
            } else {
                int from = selectedItems.get(0);
                int to;
                // Span used for the availability check, e.g. selected {3,4} and tap 7 gives from
                // 3, to 7; tap 1 gives from 1, to 4.
                if (currentSelection > selectedItems.get(selectedItems.size() - 1)) {
                    to = currentSelection;
                } else {
                    from = currentSelection;
                    to = selectedItems.get(selectedItems.size() - 1);
                }

                if (!isTimeIntervalAllAvailable(from, to)) {
                    // Items between current selection and previous selection are not all available, clear and set back to single selection
                    clearSelection();
                    toggleSelection(currentSelection, true);
                    return true;
                }

                // Adjacent means one past either end, e.g. run {3,4} accepts 2 or 5 but rejects 7
                // with an error.
                if (currentSelection <= selectedItems.get(selectedItems.size() - 1) + 1
                        && currentSelection >= selectedItems.get(0) - 1) {
                    // Current item is next to the first or last selected position, add it to current selection
                    toggleSelection(currentSelection, true);
                    return true;
                } else {
                    showIntervalSelectionError();
                    return false;
                }
            }
        }
    }

    /**
     * @param indexFrom exclusive
     * @param indexTo   exclusive
     * @return true if all items between from and to are available, false otherwise
     */
    private boolean isTimeIntervalAllAvailable(int indexFrom, int indexTo) {
        boolean isIntervalValid = true;
        // Both ends are skipped, so adjacent indexes such as 4 and 5 are always valid.
        int currentIndex = indexFrom + 1;
        while (currentIndex < indexTo && isIntervalValid) {
            isIntervalValid = mSelectedDateTimeAvailibility.get(currentIndex).isAvailable();
            currentIndex++;
        }

        return isIntervalValid;
    }

    private void showIntervalSelectionError() {
        ErrorDialogs.showErrorDialog(null, mContext.getString(R.string.showing_request_select_interval_confirmation_message),
                                     mContext.getString(R.string.common_ok), (dialog, which) -> dialog.dismiss());
    }

    private void sendCurrentSelectionViaCallback() {
        // Sends the whole selection, not just the slot that was tapped.
        mCallback.onTimeSelected(getSelectedItemsPositions());
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout squareLayout;
        public LinearLayout selectableLayout;
        public TextView dayTimeTextView;

        public ViewHolder(View pView) {
            super(pView);
            squareLayout = pView.findViewById(R.id.squareLayout);
            selectableLayout = pView.findViewById(R.id.selectableLayout);
            dayTimeTextView = pView.findViewById(R.id.dayTimeTextView);
        }
    }
}
