/*
 * Concrete binding for login_network_problem. The constructor gathers the layout's views into an
 * array, assigns them to the parent's fields and marks everything dirty so the first
 * executeBindings pass runs. That pass reads and clears mDirtyFlags under the object's lock. While
 * bit 0x1 was set, it calls setButtonColor on retryButton with AppColorTheme.ACCENT. No variables
 * or observable fields are tracked, so invalidateAll is the only code shown that sets the flag
 * again.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

public class LoginNetworkProblemBindingImpl extends LoginNetworkProblemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots of the bindings array. Slot 0 is the root, and slot 1, which has no
    // entry here, becomes retryButton.
    sViewsWithIds.put(R.id.warningHeaderTextView, 2);
    sViewsWithIds.put(R.id.networkProblemImageLayout, 3);
    sViewsWithIds.put(R.id.networkProblemImageView, 4);
    sViewsWithIds.put(R.id.bottomButtonsLayout, 5);
    sViewsWithIds.put(R.id.closeButton, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public LoginNetworkProblemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the length of the bindings array, slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginNetworkProblemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, so onFieldChange never has
    // anything to react to.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (Button) bindings[6]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (MaterialButton) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tags on the root and retryButton removes the markers mapBindings used to locate
    // them, before setRootTag tags the root with this binding.
    this.mboundView0.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind, so setButtonColor runs on the first pass after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough because 0x1 is the only bit executeBindings
        // tests.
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
      // Copying and clearing inside the lock means an invalidateAll that lands during the pass
      // sets the bit again for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.retryButton, com.quanelor.data.AppColorTheme.ACCENT);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
