/*
 * Exposes the views of one agent row from listing_info_module_agents_list_item as final fields,
 * set once by the subclass constructor. Those views are an actions list, an agent info block, four
 * text views and a profile image. Static factories create the binding either by inflating the
 * layout or by binding a view that already exists. The overloads without a component use
 * DataBindingUtil's default component and call the deprecated overloads that take one.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.ui.profile.ProfileImageView;

import com.alsavia.R;

/**
 * Binding for listing_info_module_agents_list_item.
 */
public abstract class ListingInfoModuleAgentsListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final LinearLayout agentInfo;

  @NonNull
  public final TextView certificateTextView;

  @NonNull
  public final TextView corporationNameTextView;

  @NonNull
  public final TextView firmNameTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final ProfileImageView profileImageView;

  /**
   * The view parameters come in alphabetical name order, not layout order. Four of them are
   * TextViews, so swapping two of those arguments would still compile but would wire the wrong
   * views.
   */
  protected ListingInfoModuleAgentsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionsRecyclerView, LinearLayout agentInfo,
      TextView certificateTextView, TextView corporationNameTextView, TextView firmNameTextView,
      TextView fullNameTextView, ProfileImageView profileImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsRecyclerView = actionsRecyclerView;
    this.agentInfo = agentInfo;
    this.certificateTextView = certificateTextView;
    this.corporationNameTextView = corporationNameTextView;
    this.firmNameTextView = firmNameTextView;
    this.fullNameTextView = fullNameTextView;
    this.profileImageView = profileImageView;
  }

  @NonNull
  public static ListingInfoModuleAgentsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleAgentsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is false, root only supplies layout params and the
    // row is not added to it.
    return ViewDataBinding.<ListingInfoModuleAgentsListItemBinding>inflateInternal(inflater, R.layout.listing_info_module_agents_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleAgentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleAgentsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the row with no parent, so it starts detached and has no container layout params.
    return ViewDataBinding.<ListingInfoModuleAgentsListItemBinding>inflateInternal(inflater, R.layout.listing_info_module_agents_list_item, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleAgentsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleAgentsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view under this layout's id and casts it to this type.
    return (ListingInfoModuleAgentsListItemBinding)bind(component, view, R.layout.listing_info_module_agents_list_item);
  }
}
