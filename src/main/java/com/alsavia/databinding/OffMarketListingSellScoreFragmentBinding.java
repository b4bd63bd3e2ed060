/*
 * Holds typed handles to the five named views of the sell score layout, and provides static
 * factories that inflate off_market_listing_sell_score_fragment or bind a view already inflated
 * from it. The type declares no bindable variables, so callers only read the view fields, which
 * the concrete subclass fills from its bindings array.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.ui.offmarketlisting.components.sellscore.SellScoreIndicatorView;

public abstract class OffMarketListingSellScoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView legendRecyclerView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView ratingValueTextView;

  @NonNull
  public final SellScoreIndicatorView sellScoreIndicatorView;

  @NonNull
  public final TextView tableTitleTextView;

  /**
   * The subclass casts the views before passing them in, and each final field is assigned once
   * here.
   */
  protected OffMarketListingSellScoreFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView legendRecyclerView, TextView ratingTextView,
      TextView ratingValueTextView, SellScoreIndicatorView sellScoreIndicatorView,
      TextView tableTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendRecyclerView = legendRecyclerView;
    this.ratingTextView = ratingTextView;
    this.ratingValueTextView = ratingValueTextView;
    this.sellScoreIndicatorView = sellScoreIndicatorView;
    this.tableTitleTextView = tableTitleTextView;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static OffMarketListingSellScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the other inflate overloads pass the
   * default component.
   */
  @NonNull
  @Deprecated
  public static OffMarketListingSellScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffMarketListingSellScoreFragmentBinding>inflateInternal(inflater, R.layout.off_market_listing_sell_score_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static OffMarketListingSellScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffMarketListingSellScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OffMarketListingSellScoreFragmentBinding>inflateInternal(inflater, R.layout.off_market_listing_sell_score_fragment, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static OffMarketListingSellScoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on bind returning the binding class registered for
   * off_market_listing_sell_score_fragment.
   */
  @NonNull
  @Deprecated
  public static OffMarketListingSellScoreFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OffMarketListingSellScoreFragmentBinding)bind(component, view, R.layout.off_market_listing_sell_score_fragment);
  }
}
