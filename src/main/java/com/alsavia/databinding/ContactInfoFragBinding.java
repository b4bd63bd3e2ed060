/*
 * Declares typed view fields for the contact info screen: a header app bar, a tab widget, a
 * scrolling details area made of label/value and label/list sections, and an edit button. A
 * subclass supplies the already-mapped views through the protected constructor. The static inflate
 * and bind methods go through the data binding library with DataBindingUtil's default component
 * unless one is passed, and the library returns the binding instance for this layout.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.common.component.HostlessTabWidget;
import com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton;
import com.alsavia.ui.profile.LabelRecyclerViewInfoLayout;
import com.alsavia.ui.profile.LabelValueInfoLayout;
import com.alsavia.ui.profile.ProfileHeaderAppBarLayout;

public abstract class ContactInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final LabelRecyclerViewInfoLayout additionalInfoLayout;

  @NonNull
  public final LabelRecyclerViewInfoLayout addressesLayout;

  @NonNull
  public final ProfileHeaderAppBarLayout appBarLayout;

  @NonNull
  public final HostlessTabWidget brandedTabWidget;

  @NonNull
  public final LabelValueInfoLayout cartListingLayout;

  @NonNull
  public final NestedScrollView detailsNestedScrollView;

  @NonNull
  public final FloatingActionButton editFloatingActionButton;

  @NonNull
  public final LabelRecyclerViewInfoLayout emailsLayout;

  @NonNull
  public final LabelValueInfoLayout followUpTypeLayout;

  @NonNull
  public final LabelRecyclerViewInfoLayout importantDatesLayout;

  @NonNull
  public final LabelValueInfoLayout keywordsLayout;

  @NonNull
  public final LabelRecyclerViewInfoLayout phonesLayout;

  @NonNull
  public final LabelValueInfoLayout privatesNotesLayout;

  @NonNull
  public final LabelValueInfoLayout sendBrandAndShareLayout;

  @NonNull
  public final LabelValueInfoLayout suggestedListingsLayout;

  /**
   * Arguments must come in the same order as the fields they fill. _localFieldCount is the number
   * of observable fields the subclass tracks and goes unchanged to ViewDataBinding;
   * ContactInfoFragBindingImpl passes 0.
   */
  protected ContactInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelRecyclerViewInfoLayout additionalInfoLayout,
      LabelRecyclerViewInfoLayout addressesLayout, ProfileHeaderAppBarLayout appBarLayout,
      HostlessTabWidget brandedTabWidget, LabelValueInfoLayout cartListingLayout,
      NestedScrollView detailsNestedScrollView, FloatingActionButton editFloatingActionButton,
      LabelRecyclerViewInfoLayout emailsLayout, LabelValueInfoLayout followUpTypeLayout,
      LabelRecyclerViewInfoLayout importantDatesLayout, LabelValueInfoLayout keywordsLayout,
      LabelRecyclerViewInfoLayout phonesLayout, LabelValueInfoLayout privatesNotesLayout,
      LabelValueInfoLayout sendBrandAndShareLayout,
      LabelValueInfoLayout suggestedListingsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoLayout = additionalInfoLayout;
    this.addressesLayout = addressesLayout;
    this.appBarLayout = appBarLayout;
    this.brandedTabWidget = brandedTabWidget;
    this.cartListingLayout = cartListingLayout;
    this.detailsNestedScrollView = detailsNestedScrollView;
    this.editFloatingActionButton = editFloatingActionButton;
    this.emailsLayout = emailsLayout;
    this.followUpTypeLayout = followUpTypeLayout;
    this.importantDatesLayout = importantDatesLayout;
    this.keywordsLayout = keywordsLayout;
    this.phonesLayout = phonesLayout;
    this.privatesNotesLayout = privatesNotesLayout;
    this.sendBrandAndShareLayout = sendBrandAndShareLayout;
    this.suggestedListingsLayout = suggestedListingsLayout;
  }

  @NonNull
  public static ContactInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component. When attachToRoot is true,
    // root is the parent the inflated layout is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates contact_info_frag and returns the binding created for it, typed to
    // this class through its generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contact_info_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ContactInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout starts detached, so the caller adds getRoot() to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.contact_info_frag, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view has to come
   * from this layout.
   */
  public static ContactInfoFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactInfoFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, and the cast
    // assumes it is this one.
    return (ContactInfoFragBinding)bind(component, view, R.layout.contact_info_frag);
  }
}
