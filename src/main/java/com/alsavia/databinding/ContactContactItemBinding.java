/*
 * Holds direct references to the views of the contact_contact_item layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes it to bind, which looks up four children by
 * id. bind returns the finished binding or throws if any of the four is missing. There is no data
 * variable or rebind state; callers set the views themselves.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class ContactContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView defaultActionItemImageView;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final ImageView secondActionItemImageView;

  @NonNull
  public final TextView subTitleTextView;

  private ContactContactItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView defaultActionItemImageView, @NonNull FrameLayout itemLayout,
      @NonNull TextView itemTextView, @NonNull ImageView secondActionItemImageView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.defaultActionItemImageView = defaultActionItemImageView;
    this.itemLayout = itemLayout;
    this.itemTextView = itemTextView;
    this.secondActionItemImageView = secondActionItemImageView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout gets fitting LayoutParams; the view is added
    // afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found, and control jumps to the throw below.
    missingId: {
      id = R.id.defaultActionItemImageView;
      ImageView defaultActionItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultActionItemImageView == null) {
        break missingId;
      }

      // The root is used as the item layout, so it needs no lookup and cannot be missing; the cast
      // fails if the root is not a FrameLayout.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.secondActionItemImageView;
      ImageView secondActionItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItemImageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new ContactContactItemBinding((FrameLayout) rootView, defaultActionItemImageView,
          itemLayout, itemTextView, secondActionItemImageView, subTitleTextView);
    }
    // getResourceName supplies the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
