/*
 * Wraps a layout whose root is a single Chip, with no other views to look up.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.alsavia.R;

public final class HotsheetFrequencyItemBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private HotsheetFrequencyItemBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static HotsheetFrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotsheetFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.hotsheet_frequency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotsheetFrequencyItemBinding bind(@NonNull View rootView) {
        // A null view fails here straight away, and a view that is not a Chip fails at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new HotsheetFrequencyItemBinding((Chip) rootView);
    }
}
