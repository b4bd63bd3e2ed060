/*
 * Gives typed access to the first-name and last-name text views of the full-name list item, whose
 * root is a LinearLayout. inflate creates the layout and bind looks up and checks both child
 * views.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class ContactFullNameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstNameTextView;

  @NonNull
  public final TextView lastNameTextView;

  private ContactFullNameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstNameTextView, @NonNull TextView lastNameTextView) {
    this.rootView = rootView;
    this.firstNameTextView = firstNameTextView;
    this.lastNameTextView = lastNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFullNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFullNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent, so the row is inflated detached and
    // added afterwards, which keeps root the row that bind expects. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_full_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFullNameListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so breaking out of the labeled block at the first
    // missing view reports that view's resource name in the exception.
    missingId: {
      id = R.id.firstNameTextView;
      TextView firstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextView == null) {
        break missingId;
      }

      id = R.id.lastNameTextView;
      TextView lastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ContactFullNameListItemBinding((LinearLayout) rootView, firstNameTextView,
          lastNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
