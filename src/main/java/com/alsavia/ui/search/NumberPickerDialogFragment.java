/*
 * Shows a dialog with a NumberPicker whose positions 0 to labels.length - 1 display the given
 * labels, starting at the given index. When Apply is pressed, the chosen index is reported to a
 * listener. newInstance stores the title, value and labels in fields rather than in fragment
 * arguments. onSaveInstanceState writes them to the bundle, and onCreateDialog reads them back
 * after recreation. Cancel closes the dialog without calling the listener.
 */
package com.alsavia.ui.search;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class NumberPickerDialogFragment extends BaseDialogFragment {
    /**
     * Resolved in onCreateDialog to color the picker dividers.
     */
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Transaction parameters
     */
    private static final String TITLE = "title";
    /**
     * Keys for the saved-state bundle.
     */
    private static final String VALUE = "value";
    private static final String LABELS = "labels";

    private String title;
    /**
     * An index into labels, not the number the label shows.
     */
    private int value;
    private String[] labels;

    private OnValueSetListener listener;

    public NumberPickerDialogFragment() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Generates a new NumberPicker dialog with the specified labels
     *
     * @param title    title
     * @param value    value
     * @param labels   labels
     * @param listener listener
     * @return fragment
     */
    public static NumberPickerDialogFragment newInstance(final String title, int value, final String[] labels, OnValueSetListener listener) {
        final NumberPickerDialogFragment frag = new NumberPickerDialogFragment();
        frag.init(title, value, labels, listener);
        return frag;
    }

    /**
     * Initialization of the fragment
     *
     * @param title    title
     * @param value    value
     * @param labels   labels
     * @param listener listener
     */
    private void init(String title, int value, String[] labels, OnValueSetListener listener) {
        //Save arguments
        this.title = title;
        this.value = value;
        this.labels = labels;
        // The listener is not saved, so after recreation it is null and the apply button reports
        // nothing.
        this.listener = listener;
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, title);
        outState.putInt(VALUE, value);
        outState.putStringArray(LABELS, labels);
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.fragment.app.DialogFragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View body = requireActivity().getLayoutInflater().inflate(R.layout.search_number_picker_dialog, null);
        final NumberPicker picker = (NumberPicker) body.findViewById(R.id.search_number_picker_value);

        // After recreation, the no-argument constructor leaves the fields empty, so they must come
        // from the bundle.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            value = savedInstanceState.getInt(VALUE);
            labels = savedInstanceState.getStringArray(LABELS);
        }

        picker.setMinValue(0);
        // labels must be non-null with at least one entry. An empty array gives a maximum of -1,
        // which NumberPicker rejects.
        picker.setMaxValue(labels.length - 1);

        picker.setDisplayedValues(labels);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        // With wrapping off, the first and last labels are the ends of the wheel, and an
        // out-of-range value is clamped.
        picker.setWrapSelectorWheel(false);
        // The picker is left out of its parent's state saving, so its position after recreation
        // comes from the VALUE restored above.
        picker.setSaveFromParentEnabled(false);
        picker.setSaveEnabled(true);

        picker.setValue(value);

        UIUtil.setDividerColor(picker, colorProvider.getValue().getAccentColor());

        return new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(title).setView(body).setPositiveButton(R.string.common_apply, (dialog, whichButton) -> {
                    // The listener receives the index, not the label; it is null after recreation.
                    if (NumberPickerDialogFragment.this.listener != null) {
                        NumberPickerDialogFragment.this.listener.onValueChanged(picker.getValue());
                    }
                }).setNegativeButton(R.string.common_cancel, (dialog, whichButton) -> {
                }).create();
    }

    public interface OnValueSetListener {

        void onValueChanged(int value);

    }
}
