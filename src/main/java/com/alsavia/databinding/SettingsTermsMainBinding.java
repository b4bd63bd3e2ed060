/*
 * Abstract data binding for the terms layout, holding accept, close and decline buttons, a WebView
 * and an included toolbar. The toolbar field is itself a CommonToolbarBinding, so the toolbar's
 * views are reached through it rather than held here. The default-component inflate and bind
 * overloads forward to deprecated ones. Those call inflateInternal with settings_terms_main or
 * bind an existing view of that layout and cast the result.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

@SuppressWarnings("unused")
public abstract class SettingsTermsMainBinding extends ViewDataBinding {

   @NonNull
   public final MaterialButton acceptTermsButton;
   @NonNull
   public final MaterialButton closeButton;
   @NonNull
   public final Button declineTermsButton;
   /**
    * A nested binding for the included toolbar layout, not a view, so its children are reached
    * through its own fields.
    */
   @NonNull
   public final CommonToolbarBinding toolbar;
   @NonNull
   public final WebView touaText;

   /**
    * _localFieldCount sizes ViewDataBinding's observed-field tracking for this binding.
    */
   protected SettingsTermsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
         MaterialButton acceptTermsButton, MaterialButton closeButton, Button declineTermsButton,
         CommonToolbarBinding toolbar, WebView touaText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.acceptTermsButton = acceptTermsButton;
      this.closeButton = closeButton;
      this.declineTermsButton = declineTermsButton;
      this.toolbar = toolbar;
      this.touaText = touaText;
   }

   /**
    * root supplies layout parameters and attachToRoot decides whether the view is added to it.
    */
   public static SettingsTermsMainBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsTermsMainBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.settings_terms_main, root, attachToRoot, component);
   }

   /**
    * Parentless form: the view is not attached and gets no container layout parameters.
    */
   public static SettingsTermsMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsTermsMainBinding inflate(LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.settings_terms_main, null, false, component);
   }

   public static SettingsTermsMainBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsTermsMainBinding bind(View view, @Nullable Object component) {
      // The inherited bind picks a binding by layout id, and the cast narrows it to this type.
      return (SettingsTermsMainBinding) bind(component, view, R.layout.settings_terms_main);
   }
}
