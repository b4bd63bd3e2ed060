/*
 * Binds a layout whose root LinearLayout includes one nested layout, and keeps the nested binding
 * in step with this one. The constructor maps the views, registers the included binding as a
 * contained child so its change events reach onFieldChange, then marks everything dirty. Dirty
 * state lives in mDirtyFlags and is read and written only while synchronized on this.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * included binding, so both refresh together.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

public class PersistentBottomSheetBindingImpl extends PersistentBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: index 0 takes the root LinearLayout and index 1 the included binding.
        // setIncludes records that the view in slot 0 holds one include whose binding goes to slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"bottom_sheet"},
                new int[]{1},
                new int[]{R.layout.bottom_sheet});
        sViewsWithIds = null;
    }

    public PersistentBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 2-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PersistentBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the container is the only observed field, and it is
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.alsavia.databinding.BottomSheetBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registering the child makes its change notifications come back through onFieldChange
        // with local id 0.
        setContainedBinding(this.container);
        this.persistentBottomSheetLinearLayout.setTag(null);
        setRootTag(root);
        // Forces a full first bind pass, so nothing shows stale values before the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping at the end. The child's own state is reset by
                // container.invalidateAll below. Example: right after this, mDirtyFlags is 2, so
                // hasPendingBindings returns true until executeBindings sets it to 0.
                mDirtyFlags = 0x2L;
        }
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here too, even when this binding's
        // own flags are 0.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, and false means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((com.alsavia.databinding.BottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(com.alsavia.databinding.BottomSheetBinding Container, int fieldId) {
        // Only a whole-object change of the container (BR._all) sets flag 0 and asks for a rebind.
        // A change to a single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. Every variableId, known or not, is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so bits set by a change that
            // arrives during this pass survive for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass rather than on a separate schedule.
        executeBindingsOn(container);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
