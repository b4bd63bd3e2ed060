/*
 * Binds the settings_preferences_frag layout through the data binding library and exposes ten of
 * its views as final fields. It holds one bindable PreferencesViewModel. A concrete subclass finds
 * the views, passes them to the constructor and defines how setViewModel applies the model. The
 * static factories either inflate the layout or bind an existing view, with either the default
 * component or one the caller supplies.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alsavia.R;
import com.alsavia.ui.common.component.PercentTextInputEditText;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.preferences.PreferencesViewModel;

public abstract class SettingsPreferencesFragBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final PercentTextInputEditText defaultDownPaymentPercentEditText;

  @NonNull
  public final RecyclerView defaultSortFiltersRecyclerView;

  @NonNull
  public final TextView myListingDefaultStatusFilterValueTextView;

  @NonNull
  public final LinearLayout myListingDefaultStatusLayout;

  @NonNull
  public final SwitchMaterial rememberLastAdvancedSearchSwitch;

  @NonNull
  public final LinearLayout saveAdvancedSearchCriteriaLayout;

  @NonNull
  public final LinearLayout saveMapSearchCriteriaLayout;

  @NonNull
  public final LinearLayout teamListingsEnabledLayout;

  @NonNull
  public final TextView useLastMapSearchValueTextView;

  /**
   * Null until a model is set; subclasses write it in setViewModel, and getViewModel reads it
   * back.
   */
  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * Every view argument is stored as given; _localFieldCount goes to ViewDataBinding, which tracks
   * that many observed fields.
   */
  protected SettingsPreferencesFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView contentScrollView,
      PercentTextInputEditText defaultDownPaymentPercentEditText,
      RecyclerView defaultSortFiltersRecyclerView,
      TextView myListingDefaultStatusFilterValueTextView,
      LinearLayout myListingDefaultStatusLayout, SwitchMaterial rememberLastAdvancedSearchSwitch,
      LinearLayout saveAdvancedSearchCriteriaLayout, LinearLayout saveMapSearchCriteriaLayout,
      LinearLayout teamListingsEnabledLayout, TextView useLastMapSearchValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScrollView = contentScrollView;
    this.defaultDownPaymentPercentEditText = defaultDownPaymentPercentEditText;
    this.defaultSortFiltersRecyclerView = defaultSortFiltersRecyclerView;
    this.myListingDefaultStatusFilterValueTextView = myListingDefaultStatusFilterValueTextView;
    this.myListingDefaultStatusLayout = myListingDefaultStatusLayout;
    this.rememberLastAdvancedSearchSwitch = rememberLastAdvancedSearchSwitch;
    this.saveAdvancedSearchCriteriaLayout = saveAdvancedSearchCriteriaLayout;
    this.saveMapSearchCriteriaLayout = saveMapSearchCriteriaLayout;
    this.teamListingsEnabledLayout = teamListingsEnabledLayout;
    this.useLastMapSearchValueTextView = useLastMapSearchValueTextView;
  }

  /**
   * Accepts null; the concrete subclass decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  @Nullable
  public PreferencesViewModel getViewModel() {
    // Returns the last model stored by the subclass, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static SettingsPreferencesFragBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsPreferencesFragBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_preferences_frag under root and adds it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SettingsPreferencesFragBinding>inflateInternal(inflater, R.layout.settings_preferences_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsPreferencesFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Also uses the default component, but inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsPreferencesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached and the caller must place
    // it.
    return ViewDataBinding.<SettingsPreferencesFragBinding>inflateInternal(inflater, R.layout.settings_preferences_frag, null, false, component);
  }

  @NonNull
  public static SettingsPreferencesFragBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsPreferencesFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_preferences_frag layout, because the layout id is
    // passed along and the result is cast to this type.
    return (SettingsPreferencesFragBinding)bind(component, view, R.layout.settings_preferences_frag);
  }
}
