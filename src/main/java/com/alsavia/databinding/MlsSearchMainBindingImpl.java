/*
 * Concrete binding for mls_search_main. mapBindings fills a fifteen-slot array, with the root
 * LinearLayout at 0 and fourteen id-tagged views in layout order. The private constructor reorders
 * the slots to match the base class's name-ordered parameters and wraps the toolbar slot in its
 * own binding. It then invalidates once. With no variables, executeBindings only clears the dirty
 * flag.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds mls_search_main.
 */
public class MlsSearchMainBindingImpl extends MlsSearchMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: toolbar 1, container 2, inputs 1 to 10 at slots 3 to 12,
        // reset 13, search 14.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mls_numbers, 2);
        sViewsWithIds.put(R.id.mlsNumber1TextInputEditText, 3);
        sViewsWithIds.put(R.id.mlsNumber2TextInputEditText, 4);
        sViewsWithIds.put(R.id.mlsNumber3TextInputEditText, 5);
        sViewsWithIds.put(R.id.mlsNumber4TextInputEditText, 6);
        sViewsWithIds.put(R.id.mlsNumber5TextInputEditText, 7);
        sViewsWithIds.put(R.id.mlsNumber6TextInputEditText, 8);
        sViewsWithIds.put(R.id.mlsNumber7TextInputEditText, 9);
        sViewsWithIds.put(R.id.mlsNumber8TextInputEditText, 10);
        sViewsWithIds.put(R.id.mlsNumber9TextInputEditText, 11);
        sViewsWithIds.put(R.id.mlsNumber10TextInputEditText, 12);
        sViewsWithIds.put(R.id.resetButton, 13);
        sViewsWithIds.put(R.id.searchButton, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MlsSearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen ids. Any id absent from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MlsSearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is passed first because it holds mlsNumber10, which the base constructor expects
        // ahead of mlsNumber1 at slot 3. The inputs then follow as slots 3 to 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , bindings[1] != null ? com.alsavia.databinding.CommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules the first rebind, so hasPendingBindings is true
        // until then.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing it.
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
            // Reads and zeroes the flags under the lock. After this, hasPendingBindings returns
            // false and no view has changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
