/*
 * Declares the typed holder for one flood zone legend entry. It holds a colour ImageView and a
 * name TextView, fixed at construction, plus an index property that subclasses must set through
 * setIndex. Every inflate and bind overload reaches ViewDataBinding through
 * R.layout.flood_zone_legend_item, and the overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent().
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for flood_zone_legend_item.
 */
public abstract class FloodZoneLegendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorImageView;

  @NonNull
  public final TextView nameTextView;

  @Bindable
  protected int mIndex;

  protected FloodZoneLegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorImageView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorImageView = colorImageView;
    this.nameTextView = nameTextView;
  }

  /**
   * The subclass implements this so it can mark its dirty flag and schedule a rebind; writing
   * mIndex directly skips both.
   */
  public abstract void setIndex(int index);

  public int getIndex() {
    // Returns the last value set, or 0 before any setIndex call.
    return mIndex;
  }

  @NonNull
  public static FloodZoneLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloodZoneLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloodZoneLegendItemBinding>inflateInternal(inflater, R.layout.flood_zone_legend_item, root, attachToRoot, component);
  }

  @NonNull
  public static FloodZoneLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloodZoneLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FloodZoneLegendItemBinding>inflateInternal(inflater, R.layout.flood_zone_legend_item, null, false, component);
  }

  @NonNull
  public static FloodZoneLegendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloodZoneLegendItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloodZoneLegendItemBinding)bind(component, view, R.layout.flood_zone_legend_item);
  }
}
