/*
 * Exposes the views of the more_menu_agent_frag layout as typed fields and offers two ways to get
 * them: inflate builds a new view tree from R.layout.more_menu_agent_frag, and bind wraps a tree
 * that already exists. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one,
 * which hands the work to ViewDataBinding. A subclass fills the six final view fields once, in its
 * constructor.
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

import com.alsavia.ui.profile.ProfileImageView;

import com.alsavia.R;

/**
 * Binding for more_menu_agent_frag.
 */
public abstract class MoreMenuAgentFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView boardTextView;

  @NonNull
  public final LinearLayout bottomItemsLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView officeTextView;

  @NonNull
  public final ProfileImageView profileImageView;

  @NonNull
  public final LinearLayout topItemsLayout;

  /**
   * Only subclasses call this, passing views they have already found. Each view is stored exactly
   * as given, and the component and field count go on to ViewDataBinding.
   */
  protected MoreMenuAgentFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boardTextView, LinearLayout bottomItemsLayout, TextView nameTextView,
      TextView officeTextView, ProfileImageView profileImageView, LinearLayout topItemsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardTextView = boardTextView;
    this.bottomItemsLayout = bottomItemsLayout;
    this.nameTextView = nameTextView;
    this.officeTextView = officeTextView;
    this.profileImageView = profileImageView;
    this.topItemsLayout = topItemsLayout;
  }

  @NonNull
  public static MoreMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root as a child. When it is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreMenuAgentFragBinding>inflateInternal(inflater, R.layout.more_menu_agent_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MoreMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuAgentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree is detached and the caller
    // decides where to place it.
    return ViewDataBinding.<MoreMenuAgentFragBinding>inflateInternal(inflater, R.layout.more_menu_agent_frag, null, false, component);
  }

  @NonNull
  public static MoreMenuAgentFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuAgentFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a more_menu_agent_frag tree. The result of
    // ViewDataBinding.bind is cast to this type.
    return (MoreMenuAgentFragBinding)bind(component, view, R.layout.more_menu_agent_frag);
  }
}
