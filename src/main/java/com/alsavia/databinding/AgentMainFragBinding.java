/*
 * View binding for agent_main_frag: a LinearLayout root that holds an agent list pane and a detail
 * pane, each with a FrameLayout container, plus an empty-detail TextView and an AppProgressBar.
 * inflate builds the view tree and delegates to bind. bind resolves the six children one id at a
 * time in a fixed order and either returns the binding or throws NullPointerException for the
 * first id that is missing. Fields are final, so the binding is a fixed snapshot of the views
 * found at bind time.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class AgentMainFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout agentDetailFrameLayout;

  @NonNull
  public final LinearLayout agentDetailPaneLayout;

  @NonNull
  public final FrameLayout agentListFrameLayout;

  @NonNull
  public final RelativeLayout agentListPaneLayout;

  @NonNull
  public final TextView emptyAgentDetailTextView;

  @NonNull
  public final AppProgressBar loadingProgressBar;

  /**
   * Reached only from bind once all six views are found, which is why every field can be non-null.
   */
  private AgentMainFragBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout agentDetailFrameLayout, @NonNull LinearLayout agentDetailPaneLayout,
      @NonNull FrameLayout agentListFrameLayout, @NonNull RelativeLayout agentListPaneLayout,
      @NonNull TextView emptyAgentDetailTextView, @NonNull AppProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.agentDetailFrameLayout = agentDetailFrameLayout;
    this.agentDetailPaneLayout = agentDetailPaneLayout;
    this.agentListFrameLayout = agentListFrameLayout;
    this.agentListPaneLayout = agentListPaneLayout;
    this.emptyAgentDetailTextView = emptyAgentDetailTextView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentMainFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root stays the layout's own root. Adding it by hand
    // afterwards keeps the value passed to bind the same either way.
    View root = inflater.inflate(R.layout.agent_main_frag, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced here, so callers passing true must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentMainFragBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: agentDetailFrameLayout
    // is checked first, loadingProgressBar last.
    missingId: {
      id = R.id.agentDetailFrameLayout;
      FrameLayout agentDetailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentDetailFrameLayout == null) {
        break missingId;
      }

      id = R.id.agentDetailPaneLayout;
      LinearLayout agentDetailPaneLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentDetailPaneLayout == null) {
        break missingId;
      }

      id = R.id.agentListFrameLayout;
      FrameLayout agentListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentListFrameLayout == null) {
        break missingId;
      }

      id = R.id.agentListPaneLayout;
      RelativeLayout agentListPaneLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentListPaneLayout == null) {
        break missingId;
      }

      id = R.id.emptyAgentDetailTextView;
      TextView emptyAgentDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAgentDetailTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      AppProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException follows.
      return new AgentMainFragBinding((LinearLayout) rootView, agentDetailFrameLayout,
          agentDetailPaneLayout, agentListFrameLayout, agentListPaneLayout,
          emptyAgentDetailTextView, loadingProgressBar);
    }
    // id holds the last id tried, which is the one that failed; its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
