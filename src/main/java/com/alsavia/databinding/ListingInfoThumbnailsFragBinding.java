package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

/**
 * The type Listing info thumbnails frag binding.
 * <p>
 * Thumbnail layout binding.
 */
public abstract class ListingInfoThumbnailsFragBinding extends ViewDataBinding {
    /**
     * The Thumbnails recycler view.
     */
    @NonNull
    public final RecyclerView thumbnailsRecyclerView;

    /**
     * Instantiates a new Listing info thumbnails frag binding.
     *
     * @param _bindingComponent    the binding component
     * @param _root                the root
     * @param _localFieldCount     the local field count
     * @param thumbnailsRecyclerView the thumbnails recycler view
     */
    protected ListingInfoThumbnailsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RecyclerView thumbnailsRecyclerView) {
        // The Impl passes 0 local fields, because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // The recycler view is the layout's root, bindings slot 0.
        this.thumbnailsRecyclerView = thumbnailsRecyclerView;
    }

    /**
     * Inflate listing info thumbnails frag binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the listing info thumbnails frag binding
     */
    @NonNull
    public static ListingInfoThumbnailsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate listing info thumbnails frag binding.
     *
     * @param inflater       the inflater
     * @param root           the root
     * @param attachToRoot   the attach to root
     * @param bindingContext the binding context
     * @return the listing info thumbnails frag binding
     */
    @NonNull
    @Deprecated
    public static ListingInfoThumbnailsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingContext) {
        // If attachToRoot is true, root must be non-null so the inflated recycler view can be
        // added to it.
        return ViewDataBinding.<ListingInfoThumbnailsFragBinding>inflateInternal(inflater, R.layout.listing_info_thumbnails_frag, root, attachToRoot, bindingContext);
    }

    /**
     * Inflate listing info thumbnails frag binding.
     *
     * @param inflater the inflater
     * @return the listing info thumbnails frag binding
     */
    @NonNull
    public static ListingInfoThumbnailsFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate listing info thumbnails frag binding.
     *
     * @param inflater       the inflater
     * @param bindingContext the binding context
     * @return the listing info thumbnails frag binding
     */
    @NonNull
    @Deprecated
    public static ListingInfoThumbnailsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingContext) {
        // The view is inflated detached, with no parent, and is not attached.
        return ViewDataBinding.<ListingInfoThumbnailsFragBinding>inflateInternal(inflater, R.layout.listing_info_thumbnails_frag, null, false, bindingContext);
    }

    /**
     * Bind listing info thumbnails frag binding.
     *
     * @param view the view
     * @return the listing info thumbnails frag binding
     */
    @NonNull
    public static ListingInfoThumbnailsFragBinding bind(@NonNull View view) {
        // This binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind listing info thumbnails frag binding.
     *
     * @param view           the view
     * @param bindingContext the binding context
     * @return the listing info thumbnails frag binding
     */
    @NonNull
    @Deprecated
    public static ListingInfoThumbnailsFragBinding bind(@NonNull View view, @Nullable Object bindingContext) {
        // The view must come from listing_info_thumbnails_frag, or the cast to this binding type
        // fails.
        return (ListingInfoThumbnailsFragBinding) bind(bindingContext, view, R.layout.listing_info_thumbnails_frag);
    }
}
