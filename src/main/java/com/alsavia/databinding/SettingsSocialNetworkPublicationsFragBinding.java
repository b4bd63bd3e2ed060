/*
 * Abstract data binding for the social network publications settings layout. It exposes ten child
 * views as final fields and offers static factories that create it. The inflate overloads go
 * through ViewDataBinding.inflateInternal with the settings_social_network_publications_frag
 * resource. bind attaches to a view that was already inflated from that layout. The overloads
 * without a component forward DataBindingUtil's default component, and a subclass supplies the
 * view instances through the protected constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alsavia.R;

@SuppressWarnings("unused")
public abstract class SettingsSocialNetworkPublicationsFragBinding extends ViewDataBinding {

   @NonNull
   public final MaterialCardView autoPostCardView;
   @NonNull
   public final RecyclerView autoPostConfigRecyclerView;
   @NonNull
   public final TextView autoPostTitleTextView;
   @NonNull
   public final LinearLayout brandAndShareLayout;
   /**
    * The subclass takes this button from slot 1. It is the one view here with bound values: its
    * text and ripple colors.
    */
   @NonNull
   public final MaterialButton brandAndSharePreviewButton;
   @NonNull
   public final SwitchCompat brandAndShareSwitch;
   @NonNull
   public final TextView connectedAccountNameTextView;
   @NonNull
   public final TextView connectedAccountStatusTextView;
   @NonNull
   public final LinearLayout facebookPagesButton;
   @NonNull
   public final RecyclerView facebookPagesRecyclerView;

   /**
    * _localFieldCount tells ViewDataBinding how many observed fields to track, and the subclass
    * passes 0. The views arrive in this parameter order, not in the order of their slots in the
    * bindings array.
    */
   protected SettingsSocialNetworkPublicationsFragBinding(Object _bindingComponent, View _root,
         int _localFieldCount, MaterialCardView autoPostCardView, RecyclerView autoPostConfigRecyclerView,
         TextView autoPostTitleTextView, LinearLayout brandAndShareLayout,
         MaterialButton brandAndSharePreviewButton, SwitchCompat brandAndShareSwitch,
         TextView connectedAccountNameTextView, TextView connectedAccountStatusTextView,
         LinearLayout facebookPagesButton, RecyclerView facebookPagesRecyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.autoPostCardView = autoPostCardView;
      this.autoPostConfigRecyclerView = autoPostConfigRecyclerView;
      this.autoPostTitleTextView = autoPostTitleTextView;
      this.brandAndShareLayout = brandAndShareLayout;
      this.brandAndSharePreviewButton = brandAndSharePreviewButton;
      this.brandAndShareSwitch = brandAndShareSwitch;
      this.connectedAccountNameTextView = connectedAccountNameTextView;
      this.connectedAccountStatusTextView = connectedAccountStatusTextView;
      this.facebookPagesButton = facebookPagesButton;
      this.facebookPagesRecyclerView = facebookPagesRecyclerView;
   }

   /**
    * As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    * new view is added to it.
    */
   public static SettingsSocialNetworkPublicationsFragBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Same as the overload above but takes an explicit component, typed as Object, instead of the
    * default one.
    */
   @Deprecated
   public static SettingsSocialNetworkPublicationsFragBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding
            .inflateInternal(inflater, R.layout.settings_social_network_publications_frag, root, attachToRoot,
                  component);
   }

   /**
    * Inflates with no parent, so the view is not attached and gets no layout parameters from a
    * container.
    */
   public static SettingsSocialNetworkPublicationsFragBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsSocialNetworkPublicationsFragBinding inflate(LayoutInflater inflater,
         @Nullable Object component) {
      // A null root and false attach flag make this the parentless form of the call above.
      return ViewDataBinding
            .inflateInternal(inflater, R.layout.settings_social_network_publications_frag, null, false,
                  component);
   }

   /**
    * Binds to an existing view of this layout instead of inflating a new one.
    */
   public static SettingsSocialNetworkPublicationsFragBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsSocialNetworkPublicationsFragBinding bind(View view, @Nullable Object component) {
      // The inherited bind picks a ViewDataBinding by layout id, and the cast narrows it to this
      // type.
      return (SettingsSocialNetworkPublicationsFragBinding) bind(component, view,
            R.layout.settings_social_network_publications_frag);
   }
}
