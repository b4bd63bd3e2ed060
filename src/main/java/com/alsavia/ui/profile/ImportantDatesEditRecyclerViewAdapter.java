/*
 * Edits a contact's important dates with one row per date type rather than one per stored date.
 * Rows follow the key order of the type map fetched in the constructor, and each row shows the
 * date stored for its type or an empty field. Outside read-only mode, tapping a row opens a
 * DatePickerDialog that starts at the stored date or today. Picking a date replaces or appends an
 * ImportantDate in the working list, and the neutral Clear button removes it; both then call
 * notifyDataSetChanged. getImportantDatesAndTypesList reads the result back as one entry per type
 * key. The given list is changed in place, unless it was null and a new ArrayList was created.
 */
package com.alsavia.ui.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.core.DataUtil;
import com.quanelor.data.importantdate.ImportantDate;
import com.quanelor.data.importantdate.ImportantDateType;
import com.quanelor.interactor.importantdate.GetImportantDateTypeInteractor;
import com.alsavia.R;
import com.alsavia.databinding.ContactEditImportantDateItemBinding;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ImportantDatesEditRecyclerViewAdapter extends RecyclerView.Adapter<ImportantDatesEditRecyclerViewAdapter.ViewHolder> {
    private List<ImportantDate> mImportantDatesList;
    /**
     * Maps type id to type. Row idx is keySet().toArray()[idx], so row positions stay stable only
     * while this map's iteration order does.
     */
    private Map<Integer, ImportantDateType> mImportantDateTypeList;
    private Context mContext;
    /**
     * Read in the ViewHolder constructor, so it applies to every holder this adapter creates.
     */
    private boolean mIsReadOnly;
    /**
     * Resolved by getValue() in the constructor, so Koin must be ready before the adapter is
     * built.
     */
    private Lazy<GetImportantDateTypeInteractor> getImportantDateTypeInteractor = KoinJavaComponent.inject(GetImportantDateTypeInteractor.class);

    public ImportantDatesEditRecyclerViewAdapter(Context context, List<ImportantDate> importantDatesList, boolean isReadOnly) {
        mContext = context;
        mImportantDatesList = importantDatesList;
        // Replaces null with an empty list, so the add, set and remove calls in the dialog
        // callbacks always have a list to change.
        if (mImportantDatesList == null) {
            mImportantDatesList = new ArrayList<>();
        }
        // Read once here and not refreshed later.
        mImportantDateTypeList = getImportantDateTypeInteractor.getValue().execute();
        mIsReadOnly = isReadOnly;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, unlike the sibling adapters, which pass the RecyclerView with
        // attachToRoot false.
        ContactEditImportantDateItemBinding binding = ContactEditImportantDateItemBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Uses the holder's adapter position rather than the position argument to index the key
        // array.
        int idx = holder.getAdapterPosition();

        // One row per date type, in the key order of the type map
        Integer importantDateTypeId = (Integer) mImportantDateTypeList.keySet().toArray()[idx];

        // Example: the keys are 1, 2 and 3, and the list holds only a type-2 date. Row 0 (type 1)
        // finds null and shows an empty field, while row 1 shows the formatted type-2 date.
        ImportantDate importantDate = findImportantDateByType(importantDateTypeId);

        String date = "";
        if (importantDate != null && importantDate.getDate() != null) {
            date = DateUtil.formatDateAsLocalString(importantDate.getDate());
        }

        // If the map has no type for this key, the hint falls back to an empty string.
        ImportantDateType importantDateType = mImportantDateTypeList.get(importantDateTypeId);
        String dateTypeLabel = "";
        if (importantDateType != null) {
            dateTypeLabel = importantDateType.getTypeLabel();
        }

        // The hint carries the type label and the text carries the date, so an empty row still
        // shows which type it is for.
        holder.dateTextInpuLayout.setHint(dateTypeLabel);
        holder.dateTextInputEditText.setText(date);
    }


    @Override
    public int getItemCount() {
        // Counts types, not stored dates, so a date whose type id is not a key never gets a row.
        return mImportantDateTypeList.size();
    }

    /**
     * Returns one entry per type key, in keySet order. A type with no stored date gets new
     * ImportantDate(typeId, null, false, false), and stored dates whose type is not in the map are
     * left out.
     */
    public List<ImportantDate> getImportantDatesAndTypesList() {
        List<ImportantDate> importantDatesList = new ArrayList<>();
        for (Integer importantDateTypeId : mImportantDateTypeList.keySet()) {
            ImportantDate importantDate = findImportantDateByType(importantDateTypeId);
            if (importantDate == null) {
                importantDate = new ImportantDate(importantDateTypeId, null, false, false);
            }
            importantDatesList.add(importantDate);
        }
        return importantDatesList;
    }

    private ImportantDate findImportantDateByType(Integer importantDateTypeId) {
        // Returns the first entry whose type id matches. A null or non-positive id returns null
        // without searching.
        if (importantDateTypeId != null && importantDateTypeId > 0 && mImportantDatesList != null) {
            for (ImportantDate importantDate : mImportantDatesList) {
                if (importantDate.getTypeId() == importantDateTypeId) {
                    return importantDate;
                }
            }
        }
        return null;
    }

    /**
     * An inner class, so that holders can read mIsReadOnly and the type map and can call
     * notifyDataSetChanged on the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextInputLayout dateTextInpuLayout;
        private TextInputEditText dateTextInputEditText;

        public ViewHolder(View v) {
            super(v);

            dateTextInpuLayout = v.findViewById(R.id.dateTextInputLayout);
            dateTextInputEditText = v.findViewById(R.id.dateTextInputEditText);
            // Not focusable, so the keyboard never opens and dates come only from the picker. In
            // edit mode, the setOnClickListener call below makes the field clickable again; in
            // read-only mode it stays inert.
            dateTextInputEditText.setFocusable(false);
            dateTextInputEditText.setClickable(false);

            // Disabling the layout gives read-only rows their disabled look.
            dateTextInpuLayout.setEnabled(!mIsReadOnly);

            if (!mIsReadOnly) {
                UIUtil.setSelectableItemBackground(dateTextInpuLayout.getContext(), dateTextInpuLayout);

                dateTextInputEditText.setOnClickListener((View view) -> {
                    // Resolved at tap time from the holder's current position and captured by both
                    // dialog callbacks, so the chosen date goes to the tapped row's type.
                    final Integer importantDateTypeId = (Integer) mImportantDateTypeList.keySet().toArray()[getAdapterPosition()];
                    // Uses the holder's own lookup, which skips the positive-id check and unboxes
                    // the captured Integer.
                    ImportantDate importantDate = getImportantDateFromTypeId(importantDateTypeId);

                    Date date = null;
                    if (importantDate != null) {
                        date = importantDate.getDate();
                    }

                    // Default the picker to today when no date is set yet
                    if (date == null) {
                        date = new Date();
                    }
                    Calendar calendar = Calendar.getInstance();
                    // Example: a stored date of 15 March 2020 gives YEAR 2020, MONTH 2
                    // (zero-based) and DAY 15, the form DatePickerDialog and GregorianCalendar
                    // both take.
                    calendar.setTime(date);
                    DatePickerDialog datePicker = new DatePickerDialog(view.getContext(), (DatePicker datePickerview, int year, int monthOfYear, int dayOfMonth) -> {

                        // Looked up again when the date is picked, because the list may have
                        // changed while the dialog was open.
                        ImportantDate importantDateSelected = getImportantDateFromTypeId(importantDateTypeId);

                        boolean isNew = false;
                        if (importantDateSelected == null) {
                            importantDateSelected = new ImportantDate(importantDateTypeId, null, false, false);
                            isNew = true;
                        }

                        // Builds a new object rather than changing the old one, and carries over
                        // both notification flags. GregorianCalendar sets the time to midnight in
                        // the default time zone.
                        ImportantDate modifiedImportantDate = new ImportantDate(importantDateSelected.getTypeId(), new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime(), importantDateSelected.isNotificationActive(), importantDateSelected.isNotificationRepeated());
                        if (isNew) {
                            // Appended at the end; this does not change row order, since rows
                            // follow the type map.
                            mImportantDatesList.add(modifiedImportantDate);
                        } else {
                            // Finds the entry looked up at pick time, not the one captured at
                            // click time.
                            mImportantDatesList.set(mImportantDatesList.indexOf(importantDateSelected), modifiedImportantDate);
                        }
                        // A full refresh redraws every row from the changed list.
                        notifyDataSetChanged();
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // Neutral button clears the date of this type
                    datePicker.setButton(DatePickerDialog.BUTTON_NEUTRAL, mContext.getString(R.string.common_clear),
                            (dialog, which) -> {
                                ImportantDate importantDateSelected = getImportantDateFromTypeId(importantDateTypeId);
                                // If no date exists for this type, Clear changes nothing and no
                                // refresh happens.
                                if (importantDateSelected != null) {
                                    mImportantDatesList.remove(importantDateSelected);
                                    notifyDataSetChanged();
                                }

                            });
                    datePicker.show();
                });
            }
        }

        /**
         * The same search as findImportantDateByType but without the positive-id check; it returns
         * the first match, or null for an empty list.
         */
        private ImportantDate getImportantDateFromTypeId(int importantDateTypeId) {
            ImportantDate importantDateSelected = null;
            if (!DataUtil.isEmpty(mImportantDatesList)) {
                for (ImportantDate importantDate : mImportantDatesList) {
                    if (importantDate.getTypeId() == importantDateTypeId) {
                        importantDateSelected = importantDate;
                        break;
                    }
                }
            }
            return importantDateSelected;
        }
    }
}
