/*
 * Concrete binding for the sell score layout; it only looks up views and evaluates no expressions.
 * mapBindings fills a six-slot array: slot 0 is the root LinearLayout and slots 1 to 5 come from
 * sViewsWithIds. The constructor passes slots 1 to 5 to the parent and keeps the root in a private
 * field. The dirty-flag methods still follow the rebind protocol, but executeBindings only clears
 * the flags.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class OffMarketListingSellScoreFragmentBindingImpl extends OffMarketListingSellScoreFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tableTitleTextView, 1);
    sViewsWithIds.put(R.id.sellScoreIndicatorView, 2);
    sViewsWithIds.put(R.id.ratingTextView, 3);
    sViewsWithIds.put(R.id.ratingValueTextView, 4);
    sViewsWithIds.put(R.id.legendRecyclerView, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public OffMarketListingSellScoreFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at index 0 plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OffMarketListingSellScoreFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange never receives a tracked id.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.alsavia.ui.offmarketlisting.components.sellscore.SellScoreIndicatorView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root during mapping; the next line stores this binding on the
    // root instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound selectively. It only keeps hasPendingBindings
        // true until the next pass.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
