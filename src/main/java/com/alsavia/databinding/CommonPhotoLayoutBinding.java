/*
 * Declares the abstract data-binding holder for common_photo_layout, exposing its photo and
 * placeholder ImageViews to callers. The static inflate and bind methods route through
 * ViewDataBinding, which produces the concrete binding object for the layout. The overloads
 * without a component argument pass DataBindingUtil's default component. Subclasses supply the
 * bound views to the protected constructor, together with the root and the number of observed
 * local fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * @see CommonPhotoLayoutBindingImpl
 */
public abstract class CommonPhotoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImageView;

    @NonNull
    public final ImageView placeholderImageView;

    /**
     * localFieldCount is the number of observable fields the subclass watches;
     * CommonPhotoLayoutBindingImpl passes 0.
     */
    protected CommonPhotoLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                       @NonNull ImageView photoImageView, @NonNull ImageView placeholderImageView) {
        super(bindingComponent, root, localFieldCount);
        this.photoImageView = photoImageView;
        this.placeholderImageView = placeholderImageView;
    }

    @NonNull
    public static CommonPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Delegates to the component-taking overload, passing whatever default component
        // DataBindingUtil currently holds.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent,
                                                   @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.common_photo_layout and returns the binding for it;
        // its generic return type lets it come back as this class without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_photo_layout, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static CommonPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the overload above, but with no parent and attachToParent false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_photo_layout, null, false, bindingComponent);
    }

    public static CommonPhotoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonPhotoLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited bind resolves the binding for the view against the layout ID. The cast
        // narrows its ViewDataBinding result to this type.
        return (CommonPhotoLayoutBinding) bind(bindingComponent, view, R.layout.common_photo_layout);
    }
}
