/*
 * View binding for agent_list_frag, without data binding variables: a RelativeLayout root holding
 * a ListView, an empty-state TextView and an AppSwipeRefreshLayout. inflate creates the view tree
 * and hands it to bind. bind looks up each child by id and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;

public final class AgentListFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView agentListView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private AgentListFragBinding(@NonNull RelativeLayout rootView, @NonNull ListView agentListView,
      @NonNull TextView emptyTextView, @NonNull AppSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.agentListView = agentListView;
    this.emptyTextView = emptyTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentListFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so that root is the layout itself rather
    // than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.agent_list_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentListFragBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.agentListView;
      ListView agentListView = ViewBindings.findChildViewById(rootView, id);
      if (agentListView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      AppSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AgentListFragBinding((RelativeLayout) rootView, agentListView, emptyTextView,
          swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
