/*
 * Holds typed handles to the color swatch and the two text views of one sell score legend row, and
 * provides static factories that inflate off_market_listing_sell_score_legend_item or bind a view
 * already inflated from it. It declares no bindable variables, so callers write to the views
 * directly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public abstract class OffMarketListingSellScoreLegendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView rangeTextView;

  @NonNull
  public final View ratingColorView;

  /**
   * The subclass casts the views before passing them in. ratingColorView is typed only as View, so
   * it can be any view class in the layout.
   */
  protected OffMarketListingSellScoreLegendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelTextView, TextView rangeTextView, View ratingColorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.rangeTextView = rangeTextView;
    this.ratingColorView = ratingColorView;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static OffMarketListingSellScoreLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the other inflate overloads pass the
   * default component.
   */
  @NonNull
  @Deprecated
  public static OffMarketListingSellScoreLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffMarketListingSellScoreLegendItemBinding>inflateInternal(inflater, R.layout.off_market_listing_sell_score_legend_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static OffMarketListingSellScoreLegendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffMarketListingSellScoreLegendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OffMarketListingSellScoreLegendItemBinding>inflateInternal(inflater, R.layout.off_market_listing_sell_score_legend_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from the legend item layout, using the default component.
   */
  @NonNull
  public static OffMarketListingSellScoreLegendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on bind returning the binding class registered for
   * off_market_listing_sell_score_legend_item.
   */
  @NonNull
  @Deprecated
  public static OffMarketListingSellScoreLegendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OffMarketListingSellScoreLegendItemBinding)bind(component, view, R.layout.off_market_listing_sell_score_legend_item);
  }
}
