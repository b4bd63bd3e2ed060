/*
 * Concrete binding for stats_main_frag. It finds the layout's views through a static table that
 * maps each view ID to an array slot, passes them to the parent constructor, and on each binding
 * pass applies the app's setLayoutTransition adapter to the root ScrollView. A single dirty bit in
 * mDirtyFlags marks a pending pass: invalidateAll sets it, executeBindings reads and clears it
 * under the object lock, and hasPendingBindings reports it. The layout has no variables or
 * observed fields, so setVariable and onFieldChange store nothing.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.common.bindingadapter.CommonBindingAdapterKt;
import com.alsavia.ui.common.component.AppProgressBar;

public class StatsMainFragBindingImpl extends StatsMainFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root ScrollView,
        // which has no entry here. Slots 1 to 21 plus the root make the 22 slots that mapBindings
        // is told to allocate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statsFiltersContainer, 1);
        sViewsWithIds.put(R.id.statsDetailsLayout, 2);
        sViewsWithIds.put(R.id.averagePriceValueTextView, 3);
        sViewsWithIds.put(R.id.averagePriceTextView, 4);
        sViewsWithIds.put(R.id.minPriceButtonLayout, 5);
        sViewsWithIds.put(R.id.minimumPriceValueTextView, 6);
        sViewsWithIds.put(R.id.minimumPriceTextView, 7);
        sViewsWithIds.put(R.id.maxPriceButtonLayout, 8);
        sViewsWithIds.put(R.id.maximumPriceValueTextView, 9);
        sViewsWithIds.put(R.id.maximumPriceTextView, 10);
        sViewsWithIds.put(R.id.averageDaysOnMarketValueTextView, 11);
        sViewsWithIds.put(R.id.averageDaysOnMarketTextView, 12);
        sViewsWithIds.put(R.id.newestButtonLayout, 13);
        sViewsWithIds.put(R.id.newestValueTextView, 14);
        sViewsWithIds.put(R.id.newestTextView, 15);
        sViewsWithIds.put(R.id.oldestButtonLayout, 16);
        sViewsWithIds.put(R.id.oldestValueTextView, 17);
        sViewsWithIds.put(R.id.oldestTextView, 18);
        sViewsWithIds.put(R.id.emptyBottomLayout, 19);
        sViewsWithIds.put(R.id.appProgressBar, 20);
        sViewsWithIds.put(R.id.noResultsTextView, 21);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public StatsMainFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-slot array. For example, the
        // view with R.id.appProgressBar lands in slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private StatsMainFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order rather than slot order. That
        // is why slot 20 (appProgressBar) comes first and slot 1 (statsFiltersContainer) comes
        // last. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (AppProgressBar) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root view's tag, then setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the layout-transition adapter runs once even though
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses. Setting it marks the single binding
                // that executeBindings performs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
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
        // The layout declares no variables, so nothing is stored for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observable change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. An invalidateAll that runs
        // after this block sets the bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only on a pass where bit 0x1 was set. It passes the root ScrollView and true to
            // the app's binding adapter.
            CommonBindingAdapterKt.setLayoutTransition(this.mboundView0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
