package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

/**
 * Binding for the listing_info_agent_list_frag layout, exposing only the agents RecyclerView.
 */
public abstract class ListingInfoAgentListFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView agentsListRecyclerView;

  protected ListingInfoAgentListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView agentsListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentsListRecyclerView = agentsListRecyclerView;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static ListingInfoAgentListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoAgentListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoAgentListFragBinding>inflateInternal(inflater, R.layout.listing_info_agent_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoAgentListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoAgentListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and has no parent layout params.
    return ViewDataBinding.<ListingInfoAgentListFragBinding>inflateInternal(inflater, R.layout.listing_info_agent_list_frag, null, false, component);
  }

  /**
   * The view must be the root of an inflated listing_info_agent_list_frag layout.
   */
  public static ListingInfoAgentListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ListingInfoAgentListFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the view is bound as that layout.
    return (ListingInfoAgentListFragBinding)bind(component, view, R.layout.listing_info_agent_list_frag);
  }
}
