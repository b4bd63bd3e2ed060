/*
 * Declares the binding for the hotsheet_info_item layout. It holds five views and four bindable
 * variables: the item's HotsheetInfo, the highest count, whether the count is animated, and the
 * HotsheetViewModel. Getters read the stored fields directly. The setters are left to the
 * subclass, which decides how each change reaches the views. All static inflate and bind methods
 * resolve to R.layout.hotsheet_info_item and use DataBindingUtil's default component when none is
 * given.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quanelor.data.hotsheet.HotsheetInfo;
import com.alsavia.R;
import com.alsavia.ui.hotSheet.summary.HotsheetViewModel;

public abstract class HotsheetInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final ConstraintLayout hotsheetInfoLayout;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final LinearProgressIndicator listingCountProgressIndicator;
    // variable values
    @Bindable
    protected int mHighestCount;
    @Bindable
    @Nullable
    protected HotsheetInfo mHotsheetInfo;
    @Bindable
    protected boolean mIsAnimatedCount;
    @Bindable
    @Nullable
    protected HotsheetViewModel mViewModel;

    /**
     * The views arrive already located by the subclass. _localFieldCount is how many observable
     * fields the subclass watches.
     */
    protected HotsheetInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countTextView, ConstraintLayout hotsheetInfoLayout, ImageView iconImageView, TextView labelTextView, LinearProgressIndicator listingCountProgressIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countTextView = countTextView;
        this.hotsheetInfoLayout = hotsheetInfoLayout;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
        this.listingCountProgressIndicator = listingCountProgressIndicator;
    }

    public int getHighestCount() {
        // Returns 0 until setHighestCount is called, because the primitive field starts at its
        // default.
        return mHighestCount;
    }

    public abstract void setHighestCount(int highestCount);

    @Nullable
    public HotsheetInfo getHotsheetInfo() {
        // Returns null until setHotsheetInfo has been called.
        return mHotsheetInfo;
    }

    public abstract void setHotsheetInfo(@Nullable HotsheetInfo hotsheetInfo);

    public boolean getIsAnimatedCount() {
        // Returns false until setIsAnimatedCount has been called.
        return mIsAnimatedCount;
    }

    public abstract void setIsAnimatedCount(boolean isAnimatedCount);

    @Nullable
    public HotsheetViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable HotsheetViewModel viewModel);

    @NonNull
    public static HotsheetInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotsheetInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Both parent-taking inflate overloads end here, keyed to hotsheet_info_item, with
        // attachToParent passed straight through.
        return ViewDataBinding.<HotsheetInfoItemBinding>inflateInternal(inflater, R.layout.hotsheet_info_item, parent, attachToParent, component);
    }

    @NonNull
    public static HotsheetInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotsheetInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root is left unattached for the caller to place.
        return ViewDataBinding.<HotsheetInfoItemBinding>inflateInternal(inflater, R.layout.hotsheet_info_item, null, false, component);
    }

    public static HotsheetInfoItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotsheetInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from hotsheet_info_item, since bind
        // looks up the binding for that layout id.
        return (HotsheetInfoItemBinding) bind(component, view, R.layout.hotsheet_info_item);
    }
}
