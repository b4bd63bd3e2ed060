/*
 * Concrete binding for the publications settings layout. The constructor pulls eleven views out of
 * the root, hands ten of them to the parent in its own argument order, and schedules a first
 * rebind. The one bound expression colors the brand-and-share preview button with the ACCENT theme
 * through two binding adapters. It runs in executeBindings whenever bit 0x1 of mDirtyFlags is set.
 * The flags are copied and cleared under the object lock, so a rebind request that arrives during
 * a pass sets the bit again rather than being lost.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quanelor.data.AppColorTheme;
import com.alsavia.R;
import com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt;

public class SettingsSocialNetworkPublicationsFragBindingImpl
      extends SettingsSocialNetworkPublicationsFragBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      // Slots 2 to 10 are filled by id. Slot 1 has no entry: the preview button there is located
      // by its tag, which the constructor then clears.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.facebookPagesButton, 2);
      sViewsWithIds.put(R.id.connectedAccountNameTextView, 3);
      sViewsWithIds.put(R.id.connectedAccountStatusTextView, 4);
      sViewsWithIds.put(R.id.facebookPagesRecyclerView, 5);
      sViewsWithIds.put(R.id.autoPostCardView, 6);
      sViewsWithIds.put(R.id.autoPostTitleTextView, 7);
      sViewsWithIds.put(R.id.autoPostConfigRecyclerView, 8);
      sViewsWithIds.put(R.id.brandAndShareLayout, 9);
      sViewsWithIds.put(R.id.brandAndShareSwitch, 10);
   }

   @NonNull
   private final NestedScrollView mboundView0;
   /**
    * -1 marks every bit dirty before invalidateAll narrows the flags to 0x1.
    */
   private long mDirtyFlags = -1L;

   public SettingsSocialNetworkPublicationsFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
         @NonNull View root) {
      // 11 slots: the root at 0, the preview button at 1 and the nine id-mapped views at 2 to 10.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private SettingsSocialNetworkPublicationsFragBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      // Arguments follow the parent constructor, not the slot numbers. For example, slot 6 (the
      // card) comes first and slot 1 (the preview button) comes fifth.
      super(bindingComponent, root, 0, (MaterialCardView) bindings[6],
            (RecyclerView) bindings[8],
            (TextView) bindings[7],
            (LinearLayout) bindings[9],
            (MaterialButton) bindings[1],
            (SwitchCompat) bindings[10],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (LinearLayout) bindings[2],
            (RecyclerView) bindings[5]);
      this.brandAndSharePreviewButton.setTag(null);
      this.mboundView0 = (NestedScrollView) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Sets bit 0x1 and requests a rebind, so the button colors are applied on the first binding
      // pass.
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
      // Returns true for every id and stores nothing, since no variable field exists here.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field is observed, so only invalidateAll triggers a rebind.
      return false;
   }

   @Override
   protected void executeBindings() {
      // The flags are copied and zeroed together under the lock. An invalidateAll after this point
      // sets the bit again and causes another pass.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      // 0x1 is the only bit used. It is set by invalidateAll and by the initial -1, so both colors
      // are applied again after every full invalidation.
      if ((dirtyFlags & 0x1L) != 0) {
         // Text and ripple colors both come from the constant ACCENT, so no changed value has to
         // be checked first.
         BrandingColorBindingAdaptersKt
               .setButtonTextColor(this.brandAndSharePreviewButton, AppColorTheme.ACCENT);
         BrandingColorBindingAdaptersKt
               .setButtonRippleColor(this.brandAndSharePreviewButton, AppColorTheme.ACCENT);
      }
   }
}
