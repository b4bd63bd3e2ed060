/*
 * Backs an editable list of phone numbers whose last row is kept as an empty placeholder for the
 * user to type into. Edits from each row's type dropdown and text fields replace the element at
 * the holder's current position with a new PhoneNumber built by updatePhoneNumberObject. After
 * text edits, handleAfterTextChange drops emptied middle rows, and addEmptyItemIfNeeded appends a
 * new placeholder once the last row gains a number. Structural changes are reported both to
 * RecyclerView and to OnItemChangeListener, and getPhonesList hands out only the non-empty
 * entries.
 */
package com.alsavia.ui.profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeLongLabelInteractor;
import com.alsavia.databinding.ContactEditPhoneItemBinding;
import com.alsavia.ui.common.PhoneTypeExposedDropdownMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class PhonesEditRecyclerViewAdapter extends RecyclerView.Adapter<PhonesEditRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored as is, so adds, removes and replacements made here change that
     * list.
     */
    private List<PhoneNumber> mPhonesList;
    /**
     * Must be non-null: the constructor can already call it through addEmptyItemIfNeeded.
     */
    private OnItemChangeListener mOnItemChangeListener;

    /**
     * Interface to capture when item content has been changed.
     */
    public interface OnItemChangeListener {
        void onItemChanged(int pPostion);
    }

    public PhonesEditRecyclerViewAdapter(Context pContext, List<PhoneNumber> pPhonesList, OnItemChangeListener pOnItemChangeListener) {
        mContext = pContext;
        mPhonesList = pPhonesList;
        // A null list becomes a fresh empty list, which then receives the placeholder row below.
        if (mPhonesList == null) {
            mPhonesList = new ArrayList<>();
        }
        mOnItemChangeListener = pOnItemChangeListener;
        // Ensures the trailing placeholder; for example, a list holding one filled number gets an
        // empty Cellular entry at index 1, and the listener is told position 1.
        addEmptyItemIfNeeded();
    }

    @Override
    public PhonesEditRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ContactEditPhoneItemBinding itemBinding = ContactEditPhoneItemBinding.inflate(inflater);
        return new PhonesEditRecyclerViewAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(PhonesEditRecyclerViewAdapter.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        PhoneNumber phoneNumber = mPhonesList.get(holder.getAdapterPosition());
        holder.bindPhoneNumber(phoneNumber);
    }

    private String getPhoneTypeLabel(PhoneType pPhoneType) {
        // The interactor is looked up through Koin on every call, that is, once per bind.
        return KoinJavaComponent.inject(GetPhoneTypeLongLabelInteractor.class).getValue().execute(pPhoneType);
    }

    @Override
    public int getItemCount() {
        return mPhonesList.size();
    }

    /**
     * @return List of non-empty phone numbers.
     */
    public List<PhoneNumber> getPhonesList() {
        // Builds a new list, so the placeholder and any other empty entries are left out, and
        // adding to or removing from the result does not touch the adapter's list.
        List<PhoneNumber> list = new ArrayList<>();
        for (PhoneNumber phone : mPhonesList) {
            if (!phone.isEmpty()) {
                list.add(phone);
            }
        }
        return list;
    }

    private void addEmptyItemIfNeeded() {
        // Only the last entry's number is checked, not its extension: a last row holding only an
        // extension gets no placeholder after it.
        if (mPhonesList.size() == 0 || !TextUtils.isEmpty(mPhonesList.get(mPhonesList.size() - 1).getPhoneNumber())) {
            // The placeholder is a Cellular entry with empty id, number, extension and label,
            // marked editable.
            PhoneNumber phoneNumber = new PhoneNumber(new PhoneType.Cellular(), "", "", "", "", true);
            mPhonesList.add(phoneNumber);
            notifyItemInserted(mPhonesList.size() - 1);
            mOnItemChangeListener.onItemChanged(mPhonesList.size() - 1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ContactEditPhoneItemBinding mBinding;

        public ViewHolder(ContactEditPhoneItemBinding pBinding) {
            super(pBinding.getRoot());
            mBinding = pBinding;
            // Listeners are wired once per holder and read getAdapterPosition when they fire, so
            // they act on whichever item the holder shows at that moment.
            setupPhoneType();
            setupPhoneNumberChangeListener();
            setupPhoneExtensionChangeListener();
            setupDeleteButton();
        }

        public void bindPhoneNumber(PhoneNumber pPhoneNumber) {
            // Delete is hidden only for the last row when both number and extension are empty; for
            // example, a last row with just an extension still shows it.
            boolean isDeleteButtonVisible = getAdapterPosition() != mPhonesList.size() - 1 || !(TextUtils.isEmpty(pPhoneNumber.getPhoneNumber()) && TextUtils.isEmpty(pPhoneNumber.getExtension()));
            mBinding.setPhoneNumber(pPhoneNumber);
            mBinding.setIsDeleteButtonVisible(isDeleteButtonVisible);
            String labelPhone = getPhoneTypeLabel(pPhoneNumber.getPhoneType());
            // Passing false sets the text without filtering the dropdown's list.
            mBinding.phoneTypeExposedDropdownMenu.setText(labelPhone, false);
        }

        private void setupPhoneType(){
            mBinding.phoneTypeExposedDropdownMenu.setOnItemClickListener((adapterView, view, position, l) -> {
                // Maps the clicked dropdown position to a PhoneType through the adapter set below.
                PhoneType type = ((PhoneTypeExposedDropdownMenuAdapter) mBinding.phoneTypeExposedDropdownMenu.getAdapter()).getPhoneType(position);
                PhoneNumber phoneNumber = updatePhoneNumberObject(mPhonesList.get(getAdapterPosition()), type, null, null, null);
                // No notify call is made, since the dropdown already shows the chosen label.
                mPhonesList.set(getAdapterPosition(), phoneNumber);
            });

            PhoneTypeExposedDropdownMenuAdapter phoneTypeExposedDropdownMenuAdapter;
            phoneTypeExposedDropdownMenuAdapter = new PhoneTypeExposedDropdownMenuAdapter(mContext);
            mBinding.phoneTypeExposedDropdownMenu.setAdapter(phoneTypeExposedDropdownMenuAdapter);
        }

        private void setupPhoneNumberChangeListener  () {
            mBinding.phoneNumberTextInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Leading and trailing spaces are trimmed before the number is stored.
                    String phone = editable.toString().trim();
                    PhoneNumber oldPhone = mPhonesList.get(getAdapterPosition());
                    PhoneNumber phoneNumber = updatePhoneNumberObject(oldPhone, null, phone, null, null);
                    mPhonesList.set(getAdapterPosition(), phoneNumber);
                    // Runs after the list entry is replaced, so the checks see the new number.
                    handleAfterTextChange();
                }
            });
        }

        private void setupPhoneExtensionChangeListener () {
            mBinding.extensionTextInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same flow as the number field, but only the extension is replaced.
                    String extension = editable.toString().trim();
                    PhoneNumber oldPhone = mPhonesList.get(getAdapterPosition());
                    PhoneNumber phoneNumber = updatePhoneNumberObject(oldPhone, null, null, extension, null);
                    mPhonesList.set(getAdapterPosition(), phoneNumber);
                    handleAfterTextChange();
                }
            });
        }

        private void setupDeleteButton () {
            mBinding.deleteButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // The last row is the placeholder slot, so it is reset instead of removed; this
                // keeps one trailing row in the list.
                if (position == mPhonesList.size() - 1) {
                    PhoneNumber oldPhone = mPhonesList.get(getAdapterPosition());
                    mPhonesList.set(position, clearPhoneNumber(oldPhone));
                    notifyItemChanged(position);
                    mOnItemChangeListener.onItemChanged(getAdapterPosition());
                } else {
                    // Any other row is removed outright, and the rows below it shift up by one.
                    mPhonesList.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                    mOnItemChangeListener.onItemChanged(getAdapterPosition());
                }
            });
        }

        /**
         * Reset the PhoneNumber values to the default ones and set <strong>editable</strong> to true.
         *
         * @param pPhoneNumber the phone number to reset
         * @return reset PhoneNumber object
         */
        private PhoneNumber clearPhoneNumber(PhoneNumber pPhoneNumber) {
            // Empty strings are non-null, so they replace the old number and extension, while id
            // and label carry over from the old object.
            PhoneNumber phoneNumber = updatePhoneNumberObject(pPhoneNumber, new PhoneType.Cellular(), "", "", true);
            return phoneNumber;
        }

        private PhoneNumber updatePhoneNumberObject(PhoneNumber pPhoneNumber, PhoneType pPhoneType, String pPhoneNumberValue, String pPhoneExtension, Boolean pEditable) {
            // A null argument keeps the current value for that field; id and label are always
            // copied, and a new object is returned instead of changing the old one.
            PhoneType phoneType = (pPhoneType != null)?pPhoneType:pPhoneNumber.getPhoneType();
            String phoneNumber = (pPhoneNumberValue != null)?pPhoneNumberValue:pPhoneNumber.getPhoneNumber();
            String phoneExtension = (pPhoneExtension != null)?pPhoneExtension:pPhoneNumber.getExtension();
            boolean editable = (pEditable != null)?pEditable:pPhoneNumber.isEditable();
            return new PhoneNumber(phoneType, pPhoneNumber.getId(), phoneNumber, phoneExtension, pPhoneNumber.getLabel(), editable);
        }

        /**
         * Makes verifications after the phone text or phone extension text edit field has been changed.
         *
         * If the phone is empty <b>and</b> isn't the last one, the item will be removed.
         *
         * The delete button will be displayed for all entries <b>except</b> for the last one when it is empty.
         *
         * If after those verifications, the last item on the list isn't an empty one, a new empty one will be added.
         */
        private void handleAfterTextChange() {
            // Read before any removal; the same object also decides the delete button below.
            PhoneNumber phone = mPhonesList.get(getAdapterPosition());
            // Emptied middle rows are dropped, while the last row stays as the placeholder even
            // when empty.
            if (getAdapterPosition() != getItemCount() - 1 && phone.isEmpty()) {
                mPhonesList.remove(getAdapterPosition());
                notifyItemRemoved(getAdapterPosition());
                mOnItemChangeListener.onItemChanged(getAdapterPosition());
            }
            // the delete button visibility has to be reset here as the item isn't rebound
            mBinding.deleteButton.setVisibility(getAdapterPosition() == getItemCount() - 1 && phone.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Example: with the list [A, empty], typing 5 into row 1 keeps that row, shows its
            // delete button, and this call appends a new empty row at index 2.
            addEmptyItemIfNeeded();

        }
    }
}
