/*
 * Exposes the views and four bindable values of the more_menu_item_row layout as one binding
 * object. The static inflate and bind methods pass the layout id to the data binding library,
 * which builds the concrete subclass and returns it typed as this class. Each abstract setter is
 * implemented in the subclass, which stores the value in the matching mXxx field, marks it dirty
 * and schedules a rebind. The getters here only read those stored fields. The view fields are set
 * once in the constructor and refer to the same views for the binding's life.
 */
package com.alsavia.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public abstract class MoreMenuItemRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clickableLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView iconBackgroundImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * The subclass setters write these backing fields, so each getter returns null until its setter
   * has been called.
   */
  @Bindable
  protected String mButtonValue;

  @Bindable
  protected String mButtonTitle;

  @Bindable
  protected Boolean mDisplaySeparator;

  @Bindable
  protected Drawable mButtonIcon;

  /**
   * The subclass passes views it has already located. _localFieldCount goes unchanged to
   * ViewDataBinding, and the view arguments must keep this parameter order.
   */
  protected MoreMenuItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clickableLayout, LinearLayout detailsLayout,
      ImageView iconBackgroundImageView, ImageView iconImageView, TextView titleTextView,
      TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableLayout = clickableLayout;
    this.detailsLayout = detailsLayout;
    this.iconBackgroundImageView = iconBackgroundImageView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  public abstract void setButtonValue(@Nullable String buttonValue);

  @Nullable
  public String getButtonValue() {
    return mButtonValue;
  }

  public abstract void setButtonTitle(@Nullable String buttonTitle);

  @Nullable
  public String getButtonTitle() {
    return mButtonTitle;
  }

  public abstract void setDisplaySeparator(@Nullable Boolean displaySeparator);

  @Nullable
  public Boolean getDisplaySeparator() {
    return mDisplaySeparator;
  }

  public abstract void setButtonIcon(@Nullable Drawable buttonIcon);

  @Nullable
  public Drawable getButtonIcon() {
    return mButtonIcon;
  }

  /**
   * Uses the default component, which may be null. When attachToRoot is true the inflated row is
   * added to root. When it is false, root may be null.
   */
  @NonNull
  public static MoreMenuItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.more_menu_item_row, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static MoreMenuItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreMenuItemRowBinding>inflateInternal(inflater, R.layout.more_menu_item_row, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters on the root element are not applied until the
   * row is added to a parent.
   */
  @NonNull
  public static MoreMenuItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.more_menu_item_row, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static MoreMenuItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreMenuItemRowBinding>inflateInternal(inflater, R.layout.more_menu_item_row, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must have come from more_menu_item_row so the library
   * can match it to this binding.
   */
  public static MoreMenuItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static MoreMenuItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class registered for the layout id. The cast narrows its
    // ViewDataBinding result to this type.
    return (MoreMenuItemRowBinding)bind(component, view, R.layout.more_menu_item_row);
  }
}
