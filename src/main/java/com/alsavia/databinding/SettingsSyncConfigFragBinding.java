/*
 * Abstract data binding for the sync config layout, exposing one recycler view and static
 * factories. The non-deprecated inflate and bind calls forward DataBindingUtil's default component
 * to deprecated overloads. Those either inflate settings_sync_config_frag through
 * ViewDataBinding.inflateInternal or bind an existing view of that layout and cast the result.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

@SuppressWarnings("unused")
public abstract class SettingsSyncConfigFragBinding extends ViewDataBinding {

   @NonNull
   public final RecyclerView syncConfigRecyclerView;

   /**
    * _localFieldCount sizes ViewDataBinding's observed-field tracking, and the subclass passes 0.
    */
   protected SettingsSyncConfigFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
         RecyclerView syncConfigRecyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.syncConfigRecyclerView = syncConfigRecyclerView;
   }

   /**
    * root supplies layout parameters and attachToRoot decides whether the view is added to it.
    */
   public static SettingsSyncConfigFragBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsSyncConfigFragBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding
            .inflateInternal(inflater, R.layout.settings_sync_config_frag, root, attachToRoot, component);
   }

   public static SettingsSyncConfigFragBinding inflate(LayoutInflater inflater) {
      // Parentless form: the view is not attached and gets no container layout parameters.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsSyncConfigFragBinding inflate(LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding
            .inflateInternal(inflater, R.layout.settings_sync_config_frag, null, false,
                  component);
   }

   public static SettingsSyncConfigFragBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsSyncConfigFragBinding bind(View view, @Nullable Object component) {
      // The inherited bind picks a binding by layout id, and the cast narrows it to this type.
      return (SettingsSyncConfigFragBinding) bind(component, view, R.layout.settings_sync_config_frag);
   }
}
