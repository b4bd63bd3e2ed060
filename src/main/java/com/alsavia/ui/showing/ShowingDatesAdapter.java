/*
 * RecyclerView adapter that draws each ShowingDate as a day square and keeps one selected date.
 * Positions index the map's values in insertion order, so the map's order is the on-screen order.
 * The constructor picks the first selection. When no position is passed, it selects the first
 * available date and reports it through OnAdapterEventListener. Binding greys out unavailable
 * dates and removes their click handling. For available dates, colours depend on selection, and a
 * tap moves the selection and reports the tapped position.
 */
package com.alsavia.ui.showing;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.data.ShowingDate;
import com.alsavia.databinding.ShowingRequestSelectDateItemBinding;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.SelectableAdapter;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ShowingDatesAdapter extends SelectableAdapter<ShowingDatesAdapter.ViewHolder> {
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    private final Context mContext;
    /**
     * Keyed by date; only the values are used, and their insertion order defines item positions.
     */
    LinkedHashMap<Date, ShowingDate> mShowingAvailabilitiesList;
    private final OnAdapterEventListener mCallback;

    /**
     * Receives the position of the date that became selected, both from a tap and from the default
     * pick at construction.
     */
    public interface OnAdapterEventListener {
        void onDateSelected(int position);
    }

    public ShowingDatesAdapter(Context context, LinkedHashMap<Date, ShowingDate> showingAvailabilitiesList,
                               int selectedPosition, OnAdapterEventListener callback) {
        mContext = context;
        mShowingAvailabilitiesList = showingAvailabilitiesList;
        // The callback must be assigned before the selection logic below, because
        // initDefaultSelectedDate calls it from inside the constructor.
        mCallback = callback;

        setIsInSelectionMode(true);

        // A caller restoring a choice passes its index, for example 3, and no callback fires.
        // Passing -1 instead scans for the first available date and notifies the listener.
        if (selectedPosition > -1) // Toggle the passed selected position
            toggleSelection(selectedPosition);
        else // Or the first selectable date available by default
            initDefaultSelectedDate();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShowingRequestSelectDateItemBinding layoutBinding = ShowingRequestSelectDateItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(layoutBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The values are copied into a list on every bind to reach one by index. With three
        // entries, position 2 is the third inserted date.
        final ShowingDate date = new ArrayList<>(mShowingAvailabilitiesList.values()).get(position);

        CharSequence dayOfTheWeek = DateFormat.format("EEE", date.getDate()); // e.g Dim
        holder.dayOfTheWeekTextView.setText(dayOfTheWeek);

        CharSequence day = DateFormat.format("dd", date.getDate()); // e.g 23
        holder.dayTextView.setText(day);

        CharSequence month = DateFormat.format("MMM", date.getDate()); // e.g Aut
        holder.monthTextView.setText(month);

        // Holders are recycled, so the click listener is explicitly set to null here. Otherwise a
        // view reused from an available date would keep its old listener.
        if (!date.isAvailable()) {
            UIUtil.removeSelectableItemBackground(holder.selectableLayout);
            UIUtil.setBackground(holder.squareLayout, ContextCompat.getDrawable(mContext, R.drawable.showing_request_unavailable_date_square));
            holder.selectableLayout.setOnClickListener(null);

            final int inactiveColor = ContextCompat.getColor(mContext, R.color.lighter_gray);
            holder.dayOfTheWeekTextView.setTextColor(inactiveColor);
            holder.dayTextView.setTextColor(inactiveColor);
            holder.monthTextView.setTextColor(inactiveColor);
        } else {
            // Selected dates get white text on the accent background. Unselected ones get grey
            // text with a black day number.
            final boolean isSelected = isSelected(position);

            final int activeColor = ContextCompat.getColor(mContext, isSelected ? android.R.color.white : R.color.gray);
            final int dayActiveColor = ContextCompat.getColor(mContext, isSelected ? android.R.color.white : android.R.color.black);
            holder.dayOfTheWeekTextView.setTextColor(activeColor);
            holder.dayTextView.setTextColor(dayActiveColor);
            holder.monthTextView.setTextColor(activeColor);

            // The accent fill and the selectable ripple are swapped both ways, because a recycled
            // holder may carry either state from its last bind.
            if (isSelected) {
                UIUtil.removeSelectableItemBackground(holder.selectableLayout);
                holder.selectableLayout.setBackgroundColor(colorProvider.getValue().getAccentColor());
            } else {
                UIUtil.setSelectableItemBackground(mContext, holder.selectableLayout);
            }

            UIUtil.setBackground(holder.squareLayout, ContextCompat.getDrawable(mContext, R.drawable.showing_request_date_square));
            // The lambda captures the position from this bind. Clearing first makes the toggle
            // mark the tapped date as the one selection, after which the listener learns its
            // index.
            holder.selectableLayout.setOnClickListener(view -> {
                clearSelection();
                toggleSelection(position);

                mCallback.onDateSelected(position);
            });
        }
    }

    /**
     * Looks up the five views once per holder so binding only sets text, colours and backgrounds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout squareLayout;
        public LinearLayout selectableLayout;
        public TextView dayOfTheWeekTextView;
        public TextView dayTextView;
        public TextView monthTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            squareLayout = (LinearLayout) itemView.findViewById(R.id.squareLayout);
            selectableLayout = (LinearLayout) itemView.findViewById(R.id.selectableLayout);
            dayOfTheWeekTextView = (TextView) itemView.findViewById(R.id.dayOfTheWeekTextView);
            dayTextView = (TextView) itemView.findViewById(R.id.dayTextView);
            monthTextView = (TextView) itemView.findViewById(R.id.monthTextView);
        }
    }

    @Override
    public int getItemCount() {
        return mShowingAvailabilitiesList.size();
    }

    /**
     * Walks the dates in order and selects the first available one, then stops. For example, with
     * [unavailable, unavailable, available], position 2 is toggled and reported. If no date is
     * available, nothing is selected and the callback never fires.
     */
    private void initDefaultSelectedDate() {
        int position = 0;
        for (ShowingDate date : mShowingAvailabilitiesList.values()) {
            if(date.isAvailable()) {
                toggleSelection(position, true);
                mCallback.onDateSelected(position);
                break;
            }
            position++;
        }
    }
}
