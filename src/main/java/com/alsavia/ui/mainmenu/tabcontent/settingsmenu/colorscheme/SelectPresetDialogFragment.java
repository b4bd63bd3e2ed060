/*
 * Shows a single-choice dialog of branding preset names and reports the chosen preset to a
 * listener when Apply is pressed. newInstance stores the list and the starting index in the
 * arguments. onCreateDialog reads them back, lets saved state override the index and tracks taps
 * in mSelectedIndex, which onSaveInstanceState keeps. The listener lives only in a field and is
 * not restored with the arguments, so after recreation Apply reports nothing until
 * setOnItemSelectedListener is called again. After its first layout, the dialog's height is capped
 * at 60% of the screen.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.branding.BrandingPreset;
import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * A dialog to display color presets and select the current one.
 */
public class SelectPresetDialogFragment extends BaseDialogFragment {
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Index into mBrandingPresets. The value -1 leaves no item checked, and Apply then calls no
     * listener.
     */
    private int mSelectedIndex;
    private ArrayList<BrandingPreset> mBrandingPresets;

    /**
     * Resolved from Koin only when getValue() is first called in onCreateDialog.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    private enum ArgumentKey {
        ARG_ITEMS,
        ARG_SELECTED_INDEX;

        String getKey() {
            return name();
        }
    }

    /**
     * Listener notified when a preset is applied in this SelectPresetDialogFragment.
     */
    public interface OnItemSelectedListener {
        /**
         * This is called when the apply button is clicked with a valid {@link BrandingPreset} selected.
         *
         * @param brandingPreset the {@link BrandingPreset} selected.
         * @param selectedIndex  the position of the selected {@link BrandingPreset} from the list.
         */
        void onItemSelected(SelectPresetDialogFragment dialogFragment, BrandingPreset brandingPreset, int selectedIndex);
    }

    public static SelectPresetDialogFragment newInstance(ArrayList<BrandingPreset> brandingPresets, int selectedIndex, OnItemSelectedListener onItemSelectedListener) {
        Bundle args = new Bundle();
        // Stored as a Serializable, so every BrandingPreset in the list must be serializable for
        // the arguments to be saved.
        args.putSerializable(ArgumentKey.ARG_ITEMS.getKey(), brandingPresets);
        args.putInt(ArgumentKey.ARG_SELECTED_INDEX.getKey(), selectedIndex);

        SelectPresetDialogFragment selectPresetDialogFragment = new SelectPresetDialogFragment();
        selectPresetDialogFragment.setArguments(args);
        selectPresetDialogFragment.setOnItemSelectedListener(onItemSelectedListener);

        return selectPresetDialogFragment;
    }

    /**
     * Sets the listener for the onItemSelected event.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the index is saved; the preset list is always read back from the arguments.
        outState.putInt(ArgumentKey.ARG_SELECTED_INDEX.getKey(), mSelectedIndex);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ArgumentKey.ARG_ITEMS.getKey())) {
                mBrandingPresets = (ArrayList<BrandingPreset>) args.getSerializable(ArgumentKey.ARG_ITEMS.getKey());
            }
            // Defaults to -1 (no selection) when the caller passed no index.
            mSelectedIndex = args.getInt(ArgumentKey.ARG_SELECTED_INDEX.getKey(), -1);
        }

        if (savedInstanceState != null) {
            // The saved index takes precedence over the argument, so a choice tapped before
            // recreation is kept.
            mSelectedIndex = savedInstanceState.getInt(ArgumentKey.ARG_SELECTED_INDEX.getKey(), mSelectedIndex);
        }

        String[] items = getItemTitlesArray();
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.branding_color_presets_dialog_title))
                .setPositiveButton(R.string.common_apply, (dialog, which) -> {
                    if (mOnItemSelectedListener != null) {
                        // An index of -1 or one out of range is ignored, and the dialog just
                        // closes.
                        if (mSelectedIndex >= 0 && mSelectedIndex < mBrandingPresets.size()) {
                            BrandingPreset interval = mBrandingPresets.get(mSelectedIndex);
                            mOnItemSelectedListener.onItemSelected(SelectPresetDialogFragment.this, interval, mSelectedIndex);
                        }
                    }
                })
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> {
                    // Close with a cancel button
                })
                .setSingleChoiceItems(items, mSelectedIndex, (dialog, item) -> mSelectedIndex = item)
                .create();

        // The list view exists only after create(), which is why the list setup follows the
        // builder chain.
        final ListView listView = alertDialog.getListView();
        // Keeps the scrollbar visible so the user can tell there are more presets.
        listView.setScrollbarFadingEnabled(false);

        UIUtil.setScrollbarColor(getResources(), listView, colorProvider.getValue().getAccentColor());

        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // The listener removes itself, so the cap is applied on the first layout only.
                listView.removeOnLayoutChangeListener(this);

                final int MAX_HEIGHT_PERCENT = 60;
                // For example, a 2000 px tall display gives a 1200 px limit; a list 1500 px high
                // then sets the dialog window's height to 1200.
                int maxHeightPixels = (int) Math.round(getResources().getDisplayMetrics().heightPixels * MAX_HEIGHT_PERCENT / 100.0);

                int height = listView.getHeight();
                if (height > maxHeightPixels) {
                    WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                    layoutParams.height = maxHeightPixels;
                    getDialog().getWindow().setAttributes(layoutParams);
                }
            }
        });

        return alertDialog;
    }

    /**
     * Titles follow the list order, so the checked position maps directly to an index in
     * mBrandingPresets.
     */
    private String[] getItemTitlesArray() {
        String[] itemTitlesArray = new String[mBrandingPresets.size()];

        for (int index = 0; index < itemTitlesArray.length; index++) {
            itemTitlesArray[index] = mBrandingPresets.get(index).getPresetName();
        }

        return itemTitlesArray;
    }
}
