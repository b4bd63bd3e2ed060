/*
 * Binds a layout with a LinearLayout root and one recycler view, and has no variables or observed
 * fields to update. The constructor maps the views into an array, passes slot 1 to the parent and
 * schedules a first rebind. executeBindings then only clears the dirty flag. Every read and write
 * of that flag happens under the object lock.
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

public class SettingsSocialNetworkPublicationsBottomSheetFragBindingImpl
      extends SettingsSocialNetworkPublicationsBottomSheetFragBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      // mapBindings puts the view with this id at index 1 of the bindings array, and index 0 holds
      // the root.
      sViewsWithIds.put(R.id.autoPostStatusRecyclerView, 1);
   }

   @NonNull
   private final LinearLayout mboundView0;
   /**
    * -1 sets every bit, so a rebind is pending from construction until invalidateAll narrows the
    * flags to 0x1.
    */
   private long mDirtyFlags = -1L;

   public SettingsSocialNetworkPublicationsBottomSheetFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
         @NonNull View root) {
      // The count 2 sizes the bindings array: the root plus one recycler view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private SettingsSocialNetworkPublicationsBottomSheetFragBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
      this.mboundView0 = (LinearLayout) bindings[0];
      // The root is already in the array, so the tag used to find it is cleared.
      this.mboundView0.setTag(null);
      setRootTag(root);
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
      return false;
   }

   @Override
   protected void executeBindings() {
      // There is nothing to apply, so a binding pass only marks the binding clean.
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }
}
