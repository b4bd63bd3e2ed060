/*
 * Concrete binding for agent_info_frag that has no bound variables or observed fields.
 * Construction maps the root CoordinatorLayout and ten views with ids into an array, passes them
 * to the parent, tags the root, then invalidates to queue a rebind. The single dirty bit only
 * records whether a rebind is pending, and executeBindings just clears it because there is nothing
 * to write to the views.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.profile.LabelBadgeInfoLayout;
import com.alsavia.ui.profile.LabelRecyclerViewInfoLayout;
import com.alsavia.ui.profile.LabelValueInfoLayout;
import com.alsavia.ui.profile.ProfileHeaderAppBarLayout;

public class AgentInfoFragBindingImpl extends AgentInfoFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings. Slot 0 belongs to the root,
    // so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.detailsNestedScrollView, 2);
    sViewsWithIds.put(R.id.suggestedLinkedListingsLayout, 3);
    sViewsWithIds.put(R.id.agentListingsLayout, 4);
    sViewsWithIds.put(R.id.agentBuyerSideListingLayout, 5);
    sViewsWithIds.put(R.id.immocontactLayout, 6);
    sViewsWithIds.put(R.id.phonesLayout, 7);
    sViewsWithIds.put(R.id.emailsLayout, 8);
    sViewsWithIds.put(R.id.corporationNameLayout, 9);
    sViewsWithIds.put(R.id.websiteLayout, 10);
  }
  @NonNull
  private final CoordinatorLayout rootCoordinatorLayout;

  public AgentInfoFragBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: the root plus the ten id-bearing views registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AgentInfoFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields because nothing is observed. The array indices must match the table above;
    // for example, appBarLayout is registered at 1 and read from bindings[1].
    super(bindingComponent, root, 0
        , (LabelBadgeInfoLayout) bindings[5]
        , (LinearLayoutCompat) bindings[4]
        , (ProfileHeaderAppBarLayout) bindings[1]
        , (LabelValueInfoLayout) bindings[9]
        , (NestedScrollView) bindings[2]
        , (LabelRecyclerViewInfoLayout) bindings[8]
        , (LabelValueInfoLayout) bindings[6]
        , (LabelRecyclerViewInfoLayout) bindings[7]
        , (LabelBadgeInfoLayout) bindings[3]
        , (LabelValueInfoLayout) bindings[10]
        );
    this.rootCoordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root, before setRootTag stores this binding on
    // the root view.
    this.rootCoordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit, and any nonzero value makes hasPendingBindings return true.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind only has to clear the pending flag.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, so a binding counts as pending even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
