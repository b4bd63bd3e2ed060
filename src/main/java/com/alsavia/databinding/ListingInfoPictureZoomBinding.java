/*
 * Gives typed access to the picture-zoom screen's views. inflate creates the layout and hands its
 * root to bind. bind looks up the zoomable pager and the included toolbar by id and wraps the
 * toolbar in its own CommonToolbarBinding. The root is cast to CoordinatorLayout, so the layout's
 * top view must be one.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.listingInfo.components.viewer.ZoomableViewPager;

public final class ListingInfoPictureZoomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ZoomableViewPager pagerImageProperty;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private ListingInfoPictureZoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ZoomableViewPager pagerImageProperty, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pagerImageProperty = pagerImageProperty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view with no parent.
   */
  @NonNull
  public static ListingInfoPictureZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingInfoPictureZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always runs on the layout's
    // own root; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.listing_info_picture_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingInfoPictureZoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view for the exception message.
    missingId: {
      id = R.id.pagerImageProperty;
      ZoomableViewPager pagerImageProperty = ViewBindings.findChildViewById(rootView, id);
      if (pagerImageProperty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout bound through its own binding class, and that call can
      // throw for views missing inside it.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new ListingInfoPictureZoomBinding((CoordinatorLayout) rootView, pagerImageProperty,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
