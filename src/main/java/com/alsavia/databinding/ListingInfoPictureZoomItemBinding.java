/*
 * Holds typed references to one zoom-page item: a FrameLayout root with a progress bar and a
 * PhotoView. inflate creates the layout and bind fills the fields by id lookup. No data is bound
 * here, so callers set the views directly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class ListingInfoPictureZoomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppProgressBar loadingPropertyInfo;

  @NonNull
  public final PhotoView photoView;

  private ListingInfoPictureZoomItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppProgressBar loadingPropertyInfo, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.loadingPropertyInfo = loadingPropertyInfo;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingInfoPictureZoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item view; the two-argument path with attachToParent true needs a
    // non-null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingInfoPictureZoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets bind always receive the item's own
    // root.
    View root = inflater.inflate(R.layout.listing_info_picture_zoom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingInfoPictureZoomItemBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with id still set to it; for example, a missing
    // photoView leaves id at R.id.photoView, and its resource name goes into the exception.
    missingId: {
      id = R.id.loading_property_info;
      AppProgressBar loadingPropertyInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadingPropertyInfo == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so an item layout with a different top view throws
      // ClassCastException here.
      return new ListingInfoPictureZoomItemBinding((FrameLayout) rootView, loadingPropertyInfo,
          photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
