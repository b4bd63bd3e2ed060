/*
 * Binds search_results_map_frag across a twelve-slot array: slot 0 is the root, slots 1 and 2 hold
 * two included bottom sheet bindings, and slots 3 to 11 hold tagged views. Both sheets are
 * registered as contained bindings, and this class drives them itself. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to both sheets
 * after acting on this binding. Three dirty bits are shared under the object lock: bit 0 for the
 * school sheet, bit 1 for the flood zone sheet, and bit 2 for this binding itself. A sheet can set
 * its bit only by reporting a whole-binding change through onFieldChange.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

/**
 * Binds search_results_map_frag.
 */
public class SearchResultsMapFragBindingImpl extends SearchResultsMapFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 12 matches the bindings array size. setIncludes(0, ...) states that the
        // root, slot 0, contains two persistent_bottom_sheet includes. Their bindings go into
        // slots 1 and 2 in the order the tags are given.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"persistent_bottom_sheet", "persistent_bottom_sheet"},
            new int[] {1, 2},
            new int[] {R.layout.persistent_bottom_sheet, R.layout.persistent_bottom_sheet});
        // Plain view ids start at 3 because slots 1 and 2 are taken by the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 3);
        sViewsWithIds.put(R.id.showLastSearchLayout, 4);
        sViewsWithIds.put(R.id.zoomInTextView, 5);
        sViewsWithIds.put(R.id.zoomInAddFiltersTextView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.layersFAB, 8);
        sViewsWithIds.put(R.id.drawFAB, 9);
        sViewsWithIds.put(R.id.recenterFAB, 10);
        sViewsWithIds.put(R.id.saveSearchButton, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SearchResultsMapFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = 1 root + 2 includes + 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchResultsMapFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves field 0 for schoolInfoBottomSheet and field 1 for
        // floodZoneLegendBottomSheet, matching the onFieldChange cases. Slot 1 becomes the school
        // sheet and slot 2 the flood zone sheet, through the alphabetical parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.alsavia.databinding.PersistentBottomSheetBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.alsavia.ui.common.component.AppProgressBar) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.alsavia.databinding.PersistentBottomSheetBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registers each sheet as contained in this binding; the methods below then reach into
        // both sheets.
        setContainedBinding(this.schoolInfoBottomSheet);
        setContainedBinding(this.floodZoneLegendBottomSheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set. The sheet bits 0x1 and 0x2 stay clear because the sheets are
                // invalidated directly on the next two lines.
                mDirtyFlags = 0x4L;
        }
        // Both sheets are invalidated before requestRebind, so one rebind pass finds all three
        // bindings pending.
        schoolInfoBottomSheet.invalidateAll();
        floodZoneLegendBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. The sheets are asked only when it is
            // clean, so pending work in either sheet still makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (schoolInfoBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (floodZoneLegendBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each sheet gets the same owner as this binding, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        schoolInfoBottomSheet.setLifecycleOwner(lifecycleOwner);
        floodZoneLegendBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the local fields set up in the constructor; any other id returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSchoolInfoBottomSheet((com.alsavia.databinding.PersistentBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeFloodZoneLegendBottomSheet((com.alsavia.databinding.PersistentBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchoolInfoBottomSheet(com.alsavia.databinding.PersistentBottomSheetBinding SchoolInfoBottomSheet, int fieldId) {
        // Only BR._all, meaning the whole sheet binding changed, sets a bit. For example, a school
        // sheet BR._all change turns mDirtyFlags 0 into 0x1, hasPendingBindings returns true, and
        // the method returns true. Any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloodZoneLegendBottomSheet(com.alsavia.databinding.PersistentBottomSheetBinding FloodZoneLegendBottomSheet, int fieldId) {
        // Same rule as the school sheet, but it sets bit 1, so a flood zone change alone gives
        // mDirtyFlags 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared before the sheets run. A sheet change reported during their
            // execution sets a fresh bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes each sheet apply its own pending changes as part of this pass.
        executeBindingsOn(schoolInfoBottomSheet);
        executeBindingsOn(floodZoneLegendBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schoolInfoBottomSheet
        flag 1 (0x2L): floodZoneLegendBottomSheet
        flag 2 (0x4L): null
    flag mapping end*/
}
