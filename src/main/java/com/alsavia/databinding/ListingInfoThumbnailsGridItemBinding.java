/*
 * Holds direct references to the views of one thumbnail grid cell, whose root is a
 * RatioRelativeLayout. Both inflate overloads end in bind. bind looks up the three child views by
 * id and fails fast if any is absent, so every constructed binding has all its fields filled. The
 * root is exposed twice, through getRoot and through thumbnailRootLayout, and both point at the
 * same object.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.RatioRelativeLayout;

public final class ListingInfoThumbnailsGridItemBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView selectorTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final RatioRelativeLayout thumbnailRootLayout;

  private ListingInfoThumbnailsGridItemBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView placeholderImageView, @NonNull TextView selectorTextView,
      @NonNull ImageView thumbnailImageView, @NonNull RatioRelativeLayout thumbnailRootLayout) {
    this.rootView = rootView;
    this.placeholderImageView = placeholderImageView;
    this.selectorTextView = selectorTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailRootLayout = thumbnailRootLayout;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingInfoThumbnailsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingInfoThumbnailsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.listing_info_thumbnails_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingInfoThumbnailsGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. For example, a null selectorTextView makes the exception name R.id.selectorTextView.
    missingId: {
      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.selectorTextView;
      TextView selectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectorTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // The root itself is the thumbnailRootLayout, so both fields refer to one object. The cast
      // throws ClassCastException if the root is another view type.
      RatioRelativeLayout thumbnailRootLayout = (RatioRelativeLayout) rootView;

      return new ListingInfoThumbnailsGridItemBinding((RatioRelativeLayout) rootView,
          placeholderImageView, selectorTextView, thumbnailImageView, thumbnailRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
