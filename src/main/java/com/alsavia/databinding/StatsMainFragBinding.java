/*
 * Holds typed references to the views of the stats_main_frag layout and offers static factories
 * that inflate or bind that layout through the AndroidX data binding library. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take an Object. Those overloads hand R.layout.stats_main_frag to ViewDataBinding.inflateInternal
 * or bind, which return an instance of a concrete subclass such as StatsMainFragBindingImpl. Every
 * view field is final and is assigned once in the constructor, so a binding keeps the same views
 * for its whole lifetime.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

/**
 * Abstract because the library supplies the concrete subclass, which finds the layout's views and
 * passes them to the protected constructor.
 */
public abstract class StatsMainFragBinding extends ViewDataBinding {

  /**
   * Fields, and the constructor parameters after the first three, follow alphabetical order, and a
   * subclass must pass its views in exactly that order.
   */
  @NonNull
  public final AppProgressBar appProgressBar;

  @NonNull
  public final TextView averageDaysOnMarketTextView;

  @NonNull
  public final TextView averageDaysOnMarketValueTextView;

  @NonNull
  public final TextView averagePriceTextView;

  @NonNull
  public final TextView averagePriceValueTextView;

  @NonNull
  public final LinearLayout emptyBottomLayout;

  @NonNull
  public final LinearLayout maxPriceButtonLayout;

  @NonNull
  public final TextView maximumPriceTextView;

  @NonNull
  public final TextView maximumPriceValueTextView;

  @NonNull
  public final LinearLayout minPriceButtonLayout;

  @NonNull
  public final TextView minimumPriceTextView;

  @NonNull
  public final TextView minimumPriceValueTextView;

  @NonNull
  public final LinearLayout newestButtonLayout;

  @NonNull
  public final TextView newestTextView;

  @NonNull
  public final TextView newestValueTextView;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final LinearLayout oldestButtonLayout;

  @NonNull
  public final TextView oldestTextView;

  @NonNull
  public final TextView oldestValueTextView;

  @NonNull
  public final LinearLayout statsDetailsLayout;

  @NonNull
  public final FrameLayout statsFiltersContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the Impl
   * subclass passes 0 because this layout observes none.
   */
  protected StatsMainFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppProgressBar appProgressBar, TextView averageDaysOnMarketTextView,
      TextView averageDaysOnMarketValueTextView, TextView averagePriceTextView,
      TextView averagePriceValueTextView, LinearLayout emptyBottomLayout,
      LinearLayout maxPriceButtonLayout, TextView maximumPriceTextView,
      TextView maximumPriceValueTextView, LinearLayout minPriceButtonLayout,
      TextView minimumPriceTextView, TextView minimumPriceValueTextView,
      LinearLayout newestButtonLayout, TextView newestTextView, TextView newestValueTextView,
      TextView noResultsTextView, LinearLayout oldestButtonLayout, TextView oldestTextView,
      TextView oldestValueTextView, LinearLayout statsDetailsLayout,
      FrameLayout statsFiltersContainer) {
    // The base constructor must run first, and it records the component and root that the static
    // bind overloads and rebinding rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appProgressBar = appProgressBar;
    this.averageDaysOnMarketTextView = averageDaysOnMarketTextView;
    this.averageDaysOnMarketValueTextView = averageDaysOnMarketValueTextView;
    this.averagePriceTextView = averagePriceTextView;
    this.averagePriceValueTextView = averagePriceValueTextView;
    this.emptyBottomLayout = emptyBottomLayout;
    this.maxPriceButtonLayout = maxPriceButtonLayout;
    this.maximumPriceTextView = maximumPriceTextView;
    this.maximumPriceValueTextView = maximumPriceValueTextView;
    this.minPriceButtonLayout = minPriceButtonLayout;
    this.minimumPriceTextView = minimumPriceTextView;
    this.minimumPriceValueTextView = minimumPriceValueTextView;
    this.newestButtonLayout = newestButtonLayout;
    this.newestTextView = newestTextView;
    this.newestValueTextView = newestValueTextView;
    this.noResultsTextView = noResultsTextView;
    this.oldestButtonLayout = oldestButtonLayout;
    this.oldestTextView = oldestTextView;
    this.oldestValueTextView = oldestValueTextView;
    this.statsDetailsLayout = statsDetailsLayout;
    this.statsFiltersContainer = statsFiltersContainer;
  }

  /**
   * parent may be null. With a parent, the inflated root can take layout parameters from it, and
   * attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static StatsMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static StatsMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding that the
    // library creates for the new root view.
    return ViewDataBinding.<StatsMainFragBinding>inflateInternal(inflater, R.layout.stats_main_frag, parent, attachToParent, component);
  }


  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static StatsMainFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static StatsMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match what the one-argument overload promises.
    return ViewDataBinding.<StatsMainFragBinding>inflateInternal(inflater, R.layout.stats_main_frag, null, false, component);
  }

  /**
   * view must be the root of an already inflated stats_main_frag layout. The library maps the
   * binding against that layout ID.
   */
  public static StatsMainFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static StatsMainFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it. The cast holds
    // because the layout ID fixes which binding class is created.
    return (StatsMainFragBinding)bind(component, view, R.layout.stats_main_frag);
  }
}
