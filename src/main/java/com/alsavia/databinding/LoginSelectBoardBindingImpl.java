/*
 * Concrete binding for login_select_board. The constructor maps four slots of the view tree, wraps
 * the included toolbar view in a CommonToolbarBinding and sets one dirty bit. On each pass where
 * that bit was set, executeBindings calls setButtonColor on confirmButton with
 * AppColorTheme.ACCENT. With no variables or observed fields, only invalidateAll sets the bit
 * again.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

public class LoginSelectBoardBindingImpl extends LoginSelectBoardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, and slot 1, confirmButton, has no id entry here. The toolbar and the
    // picker are found by id.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.boardsPicker, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public LoginSelectBoardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoginSelectBoardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.alsavia.ui.login.LoginNumberPicker) bindings[3]
        , (MaterialButton) bindings[1]
        , bindings[2] != null ? CommonToolbarBinding.bind((View) bindings[2]) : null
        );
    // confirmButton can be used before mboundView0 is assigned because the parent constructor has
    // already set that field.
    this.confirmButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the confirmButton call runs on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and clear under the lock, so a concurrent invalidateAll schedules another pass
      // instead of being wiped.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.confirmButton, com.quanelor.data.AppColorTheme.ACCENT);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
