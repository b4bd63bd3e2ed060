/*
 * Looks up the contact main screen's six child views by id and holds them as typed fields next to
 * its LinearLayout root. inflate builds the layout and passes the root to bind. bind finds each
 * child in a fixed order and either returns a fully populated binding or throws, naming the first
 * id it could not find. All fields are final, so a binding never changes once built.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alsavia.R;

public final class ContactMainFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailFrameLayout;

  @NonNull
  public final LinearLayout detailPaneLayout;

  @NonNull
  public final TextView emptyDetailTextView;

  @NonNull
  public final FrameLayout listFragmentFrameLayout;

  @NonNull
  public final LinearLayout listPaneLayout;

  @NonNull
  public final TabLayout tabLayout;

  private ContactMainFragBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailFrameLayout, @NonNull LinearLayout detailPaneLayout,
      @NonNull TextView emptyDetailTextView, @NonNull FrameLayout listFragmentFrameLayout,
      @NonNull LinearLayout listPaneLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.detailFrameLayout = detailFrameLayout;
    this.detailPaneLayout = detailPaneLayout;
    this.emptyDetailTextView = emptyDetailTextView;
    this.listFragmentFrameLayout = listFragmentFrameLayout;
    this.listPaneLayout = listPaneLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMainFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params. Attaching
    // is done by hand below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_main_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMainFragBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning and lands on the
    // throw below. For example, if only tabLayout is absent, the first five lookups pass and the
    // message names tabLayout's resource.
    missingId: {
      id = R.id.detailFrameLayout;
      FrameLayout detailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailFrameLayout == null) {
        break missingId;
      }

      id = R.id.detailPaneLayout;
      LinearLayout detailPaneLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPaneLayout == null) {
        break missingId;
      }

      id = R.id.emptyDetailTextView;
      TextView emptyDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetailTextView == null) {
        break missingId;
      }

      id = R.id.listFragmentFrameLayout;
      FrameLayout listFragmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentFrameLayout == null) {
        break missingId;
      }

      id = R.id.listPaneLayout;
      LinearLayout listPaneLayout = ViewBindings.findChildViewById(rootView, id);
      if (listPaneLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // even when all children are found.
      return new ContactMainFragBinding((LinearLayout) rootView, detailFrameLayout, detailPaneLayout,
          emptyDetailTextView, listFragmentFrameLayout, listPaneLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
