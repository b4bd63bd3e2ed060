/*
 * View binding for the tips_main layout. inflate creates the view tree and then calls bind, which
 * looks up five child views by ID and wraps the toolbar view in its own CommonToolbarBinding. It
 * returns an instance that holds them with the LinearLayout root. The tab content and tab widget
 * use framework IDs from android.R, while the other lookups use app IDs. If any lookup finds no
 * view, bind throws a NullPointerException that carries the missing ID's resource name.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class TipsMainBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final FragmentTabHost tipsTabHost;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private TipsMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout realtabcontent,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull FragmentTabHost tipsTabHost, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.realtabcontent = realtabcontent;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.tipsTabHost = tipsTabHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, with parent used only for layout parameters, and
    // then added by hand. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tips_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. The order realtabcontent, tabcontent, tabs, tips_tab_host, toolbar means only the
    // first missing view is reported.
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      // Framework IDs such as android.R.id.tabcontent and android.R.id.tabs are read from
      // android.R, not the app's R.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tips_tab_host;
      FragmentTabHost tipsTabHost = ViewBindings.findChildViewById(rootView, id);
      if (tipsTabHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding class resolves the views inside it.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new TipsMainBinding((LinearLayout) rootView, realtabcontent, tabcontent, tabs,
          tipsTabHost, binding_toolbar);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
