/*
 * Concrete binding for login_select_application_type. The constructor collects six views into a
 * bindings array, hands them to the parent, clears the tags of the root and both buttons, and sets
 * the single dirty bit so the first pass runs. executeBindings then calls setButtonColor with
 * AppColorTheme.ACCENT on the agent and client buttons. No variables or observed fields exist, so
 * only invalidateAll sets the bit again.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

public class LoginSelectApplicationTypeBindingImpl extends LoginSelectApplicationTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 5 are found by id. Slots 1 and 2, the two buttons, are filled by mapBindings
    // without an id entry, and slot 0 is the root.
    sViewsWithIds.put(R.id.accountTypeMessageTextView, 3);
    sViewsWithIds.put(R.id.imageView2, 4);
    sViewsWithIds.put(R.id.accountTypeTitleTextView, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LoginSelectApplicationTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root (0), the client button (1), the agent button (2) and the three id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoginSelectApplicationTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, slot 2 becomes selectAgentAppButton and slot 1 selectClientAppButton, matching
    // the parent's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selectAgentAppButton.setTag(null);
    this.selectClientAppButton.setTag(null);
    setRootTag(root);
    // Schedules the first rebind. hasPendingBindings reports true until executeBindings clears the
    // flag.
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
      // The snapshot is taken and zeroed under the lock, so an invalidateAll that races with this
      // pass is not lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Both calls share one dirty bit, so they always run together.
      com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.selectAgentAppButton, com.quanelor.data.AppColorTheme.ACCENT);
      com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.selectClientAppButton, com.quanelor.data.AppColorTheme.ACCENT);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
