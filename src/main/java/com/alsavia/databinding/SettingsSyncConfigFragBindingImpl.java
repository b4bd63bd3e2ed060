/*
 * Binds the sync config layout: a LinearLayout root and one recycler view, with no variables or
 * observed fields. The constructor maps the views into an array, passes slot 1 to the parent and
 * schedules a first rebind. executeBindings only clears the dirty flag, which is always read and
 * written under the object lock.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

public class SettingsSyncConfigFragBindingImpl
      extends SettingsSyncConfigFragBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      // mapBindings places the view with this id at index 1, after the root at index 0.
      sViewsWithIds.put(R.id.syncConfigRecyclerView, 1);
   }

   @NonNull
   private final LinearLayout mboundView0;
   /**
    * -1 sets every bit, so a rebind is pending until invalidateAll narrows the flags to 0x1.
    */
   private long mDirtyFlags = -1L;

   public SettingsSyncConfigFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 2 sizes the bindings array for the root and the recycler view.
      this(bindingComponent, root,
            mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private SettingsSyncConfigFragBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Marks the binding dirty and requests the first rebind, which only clears the flag.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field is observed, so changes never schedule a rebind.
      return false;
   }

   @Override
   protected void executeBindings() {
      // Nothing is bound, so a pass only marks the binding clean.
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }
}
