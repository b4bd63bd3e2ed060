/*
 * Binding for agent_info_listings_item: one LabelBadgeInfoLayout root plus a bindable
 * AgentListingCountViewModel. The model field is filled by the subclass's setViewModel and read
 * back through getViewModel. The inflate and bind factories resolve
 * R.layout.agent_info_listings_item through ViewDataBinding, using the default component when none
 * is given.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.agent.listing.AgentListingCountViewModel;
import com.alsavia.ui.profile.LabelBadgeInfoLayout;

public abstract class AgentInfoListingsItemBinding extends ViewDataBinding {
  @NonNull
  public final LabelBadgeInfoLayout listingConfigLayout;

  /**
   * Written only by a subclass's setViewModel. It stays null until a model is set.
   */
  @Bindable
  protected AgentListingCountViewModel mViewModel;

  protected AgentInfoListingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelBadgeInfoLayout listingConfigLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listingConfigLayout = listingConfigLayout;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so that the views
   * pick up its values.
   */
  public abstract void setViewModel(@Nullable AgentListingCountViewModel viewModel);

  @Nullable
  public AgentListingCountViewModel getViewModel() {
    // May return null before setViewModel is called or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static AgentInfoListingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentInfoListingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item view is returned unattached, which suits adapters that add
    // it themselves.
    return ViewDataBinding.<AgentInfoListingsItemBinding>inflateInternal(inflater, R.layout.agent_info_listings_item, root, attachToRoot, component);
  }

  @NonNull
  public static AgentInfoListingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentInfoListingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params come from a parent.
    return ViewDataBinding.<AgentInfoListingsItemBinding>inflateInternal(inflater, R.layout.agent_info_listings_item, null, false, component);
  }

  public static AgentInfoListingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentInfoListingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of agent_info_listings_item for the layout id match to succeed.
    return (AgentInfoListingsItemBinding)bind(component, view, R.layout.agent_info_listings_item);
  }
}
