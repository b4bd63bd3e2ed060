/*
 * View binding for toolbar_searchable_fragment_activity_main. inflate creates the layout and calls
 * bind. bind looks up the content frame, the progress bar and the toolbar by ID, wraps the toolbar
 * view in CommonToolbarSearchableBinding, and returns an instance holding them with the
 * LinearLayout root. The first lookup that finds no view makes bind throw a NullPointerException
 * carrying that ID's resource name.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class ToolbarSearchableFragmentActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final AppProgressBar loadingProgressBar;

  /**
   * The nested binding for the included searchable toolbar, not a view.
   */
  @NonNull
  public final CommonToolbarSearchableBinding toolbar;

  private ToolbarSearchableFragmentActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrameLayout, @NonNull AppProgressBar loadingProgressBar,
      @NonNull CommonToolbarSearchableBinding toolbar) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchableFragmentActivityMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchableFragmentActivityMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_searchable_fragment_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchableFragmentActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the failing ID. Checks run in the order
    // contentFrameLayout, loadingProgressBar, toolbar, so only the first missing view is named.
    missingId: {
      id = R.id.contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      AppProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's own binding resolves the views inside it. It runs only after the
      // toolbar view was found.
      CommonToolbarSearchableBinding binding_toolbar = CommonToolbarSearchableBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ToolbarSearchableFragmentActivityMainBinding((LinearLayout) rootView,
          contentFrameLayout, loadingProgressBar, binding_toolbar);
    }
    // Reached only through a break. The resource name turns the numeric ID into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
