/*
 * Displays stored important dates read-only, one row per date in list order. Each formatted date
 * is paired with the label of its type from the map GetImportantDateTypeInteractor returns at
 * construction. The formatted date goes in the label view and the type label in the value view.
 * Only the first row shows the tinted calendar icon, and the layout's secondary action view is
 * hidden.
 */
package com.alsavia.ui.profile;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.data.importantdate.ImportantDate;
import com.quanelor.data.importantdate.ImportantDateType;
import com.quanelor.interactor.importantdate.GetImportantDateTypeInteractor;
import com.alsavia.R;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ImportantDatesRecyclerViewAdapter extends RecyclerView.Adapter<ImportantDatesRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference without a null guard, unlike the edit adapter, so callers must pass a
     * list.
     */
    private List<ImportantDate> mImportantDatesList;
    private Map<Integer, ImportantDateType> mImportantDateTypeList;
    /**
     * Resolved in the constructor by getValue().
     */
    private Lazy<GetImportantDateTypeInteractor> getImportantDateTypeInteractor = KoinJavaComponent.inject(GetImportantDateTypeInteractor.class);

    public ImportantDatesRecyclerViewAdapter(List<ImportantDate> dates) {
        mImportantDatesList = dates;
        // Read once; bind treats a null map or a missing type as an empty label.
        mImportantDateTypeList = getImportantDateTypeInteractor.getValue().execute();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_info_label_value_icon_list_item, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImportantDate importantDate = mImportantDatesList.get(position);

        String date = DateUtil.formatDateAsLocalString(importantDate.getDate());
        ImportantDateType importantDateType;
        String label = "";
        // The assignment inside the condition fetches the type only after the map is known to be
        // non-null. Example: type id 4 missing from the map leaves the label empty.
        if (mImportantDateTypeList != null
                && (importantDateType = mImportantDateTypeList.get(importantDate.getTypeId())) != null) {
            label = importantDateType.getTypeLabel();
        }

        // The date fills the label view and the type label fills the value view, so the date
        // appears in the label position of the row.
        holder.labelTextView.setText(date);
        holder.valueTextView.setText(label);

        // Only the first row shows the section icon
        if (position == 0) {
            Drawable places_icon = UIUtil.getDrawable(holder.generalIconImageView.getResources(), R.drawable.ic_date, true);
            places_icon.setColorFilter(holder.generalIconImageView.getResources().getColor(R.color.common_icon_color), PorterDuff.Mode.SRC_ATOP);
            holder.generalIconImageView.setImageDrawable(places_icon);
        }
        // Reset on every bind because holders are recycled; INVISIBLE keeps the text aligned with
        // the first row.
        holder.generalIconImageView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public int getItemCount() {
        return mImportantDatesList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView generalIconImageView;
        private TextView valueTextView;
        private TextView labelTextView;

        public ViewHolder(View v) {
            super(v);

            generalIconImageView = v.findViewById(R.id.generalIconImageView);

            valueTextView = v.findViewById(R.id.textInputEditText);
            labelTextView = v.findViewById(R.id.labelTextView);
            ImageView secondaryActionItemImageView = v.findViewById(R.id.secondaryActionItemImageView);
            // Not kept as a field, since these rows have no secondary action.
            secondaryActionItemImageView.setVisibility(View.GONE);
        }
    }
}
