/*
 * Declares the binding for the hotsheet_fragment layout. It holds the five views that carry
 * bindings and the HotsheetViewModel variable, while the subclass supplies setViewModel and the
 * rebinding logic. All static inflate and bind methods resolve to R.layout.hotsheet_fragment. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.alsavia.R;
import com.alsavia.ui.hotSheet.summary.HotsheetViewModel;

public abstract class HotsheetFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeLocationButton;
    @NonNull
    public final TextView changePropertyTypeButton;
    @NonNull
    public final ChipGroup frequencyPicker;
    @NonNull
    public final RecyclerView hotsheetInfoRecyclerView;
    @NonNull
    public final TextView updateSinceTextView;
    // variable values
    @Bindable
    @Nullable
    protected HotsheetViewModel mViewModel;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected HotsheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView changeLocationButton, TextView changePropertyTypeButton, ChipGroup frequencyPicker, RecyclerView hotsheetInfoRecyclerView, TextView updateSinceTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLocationButton = changeLocationButton;
        this.changePropertyTypeButton = changePropertyTypeButton;
        this.frequencyPicker = frequencyPicker;
        this.hotsheetInfoRecyclerView = hotsheetInfoRecyclerView;
        this.updateSinceTextView = updateSinceTextView;
    }

    @Nullable
    public HotsheetViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable HotsheetViewModel viewModel);

    @NonNull
    public static HotsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Both parent-taking inflate overloads end here, keyed to hotsheet_fragment, with
        // attachToParent passed straight through.
        return ViewDataBinding.<HotsheetFragmentBinding>inflateInternal(inflater, R.layout.hotsheet_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static HotsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root is left unattached for the caller to place.
        return ViewDataBinding.<HotsheetFragmentBinding>inflateInternal(inflater, R.layout.hotsheet_fragment, null, false, component);
    }

    public static HotsheetFragmentBinding bind(@NonNull View view) {
        // Uses the default component, as the matching inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotsheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from hotsheet_fragment, since bind
        // looks up the binding for that layout id.
        return (HotsheetFragmentBinding) bind(component, view, R.layout.hotsheet_fragment);
    }
}
