/*
 * Wraps the contact list container layout, whose root is itself the FrameLayout exposed as
 * contactListContainer, so no child lookup is needed.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsavia.R;

import java.util.Objects;

public final class ContactListContainerFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactListContainer;

  private ContactListContainerFragBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactListContainer) {
    this.rootView = rootView;
    this.contactListContainer = contactListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListContainerFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListContainerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The frame is inflated detached and added afterwards so that root is the frame itself and not
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_list_container_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListContainerFragBinding bind(@NonNull View rootView) {
    // The null check stands in for the per-id lookup, and both fields end up referring to the same
    // view. A root that is not a FrameLayout fails the cast.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout contactListContainer = (FrameLayout) rootView;

    return new ContactListContainerFragBinding((FrameLayout) rootView, contactListContainer);
  }
}
