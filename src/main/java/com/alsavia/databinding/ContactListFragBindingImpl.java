/*
 * Binds the contact list screen's views and applies one branding rule: the button in slot 1 gets
 * the accent color. The constructor maps the inflated tree into ten slots, hands them to the base
 * class, clears binding tags and marks the binding dirty. Later, executeBindings reads and clears
 * the dirty bits under the lock and runs the color call when bit 0x1 is set.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

@SuppressWarnings("unchecked")
public class ContactListFragBindingImpl extends ContactListFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 9 are found by view id. Slots 0 and 1 are the root and the tagged button,
        // which mapBindings finds by their binding tags instead.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.contactListView, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.emptyTextView, 5);
        sViewsWithIds.put(R.id.noResultTextView, 6);
        sViewsWithIds.put(R.id.actionsFloatingActionMenu, 7);
        sViewsWithIds.put(R.id.addFloatingActionMenu, 8);
        sViewsWithIds.put(R.id.importFloatingActionMenu, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ContactListFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers slot indices 0 through 9, the highest being used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alsavia.ui.common.component.floatingActionMenu.FloatingActionsMenu) bindings[7]
            , (com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton) bindings[8]
            , (android.widget.ListView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.alsavia.ui.common.component.AppSwipeRefreshLayout) bindings[2]
            );
        // The binding tags that let mapBindings find slots 0 and 1 are cleared once the views are
        // held in fields.
        this.importContactsButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 0x1 is enough because that single bit guards every binding in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No layout variables exist, so nothing is stored and true is returned for any id.
     */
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
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll that runs during
        // this pass sets the bit again and queues another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.importContactsButton, com.quanelor.data.AppColorTheme.ACCENT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
