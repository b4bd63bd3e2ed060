/*
 * Typed access to the ten child views of the agent_info_frag layout as final non-null fields, plus
 * static factories that inflate or wrap that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.agent_info_frag, so the data
 * binding framework decides which concrete subclass comes back. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component, and the parentless ones pass a null root
 * with attachToRoot false. Subclasses hand the located views to the protected constructor, which
 * only stores them.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.profile.LabelBadgeInfoLayout;
import com.alsavia.ui.profile.LabelRecyclerViewInfoLayout;
import com.alsavia.ui.profile.LabelValueInfoLayout;
import com.alsavia.ui.profile.ProfileHeaderAppBarLayout;

public abstract class AgentInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final LabelBadgeInfoLayout agentBuyerSideListingLayout;

  @NonNull
  public final LinearLayoutCompat agentListingsLayout;

  @NonNull
  public final ProfileHeaderAppBarLayout appBarLayout;

  @NonNull
  public final LabelValueInfoLayout corporationNameLayout;

  @NonNull
  public final NestedScrollView detailsNestedScrollView;

  @NonNull
  public final LabelRecyclerViewInfoLayout emailsLayout;

  @NonNull
  public final LabelValueInfoLayout immocontactLayout;

  @NonNull
  public final LabelRecyclerViewInfoLayout phonesLayout;

  @NonNull
  public final LabelBadgeInfoLayout suggestedLinkedListingsLayout;

  @NonNull
  public final LabelValueInfoLayout websiteLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it. The ten
   * views arrive already found and cast, in this parameter order, and are stored unchanged.
   */
  protected AgentInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelBadgeInfoLayout agentBuyerSideListingLayout,
      LinearLayoutCompat agentListingsLayout, ProfileHeaderAppBarLayout appBarLayout,
      LabelValueInfoLayout corporationNameLayout, NestedScrollView detailsNestedScrollView,
      LabelRecyclerViewInfoLayout emailsLayout, LabelValueInfoLayout immocontactLayout,
      LabelRecyclerViewInfoLayout phonesLayout, LabelBadgeInfoLayout suggestedLinkedListingsLayout,
      LabelValueInfoLayout websiteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentBuyerSideListingLayout = agentBuyerSideListingLayout;
    this.agentListingsLayout = agentListingsLayout;
    this.appBarLayout = appBarLayout;
    this.corporationNameLayout = corporationNameLayout;
    this.detailsNestedScrollView = detailsNestedScrollView;
    this.emailsLayout = emailsLayout;
    this.immocontactLayout = immocontactLayout;
    this.phonesLayout = phonesLayout;
    this.suggestedLinkedListingsLayout = suggestedLinkedListingsLayout;
    this.websiteLayout = websiteLayout;
  }

  @NonNull
  public static AgentInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, for callers that have no custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is the inflated layout and is not added to root.
    // The component may be null.
    return ViewDataBinding.<AgentInfoFragBinding>inflateInternal(inflater, R.layout.agent_info_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AgentInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgentInfoFragBinding>inflateInternal(inflater, R.layout.agent_info_frag, null, false, component);
  }

  public static AgentInfoFragBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated. The view should be the root of agent_info_frag,
    // because the layout id passed below is what the framework matches it against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentInfoFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects a binding of this type.
    return (AgentInfoFragBinding)bind(component, view, R.layout.agent_info_frag);
  }
}
