/*
 * Connects the notes list layout to the view fields declared by its base binding class and runs
 * its one binding expression. The public constructor lets mapBindings fill a nine-slot array from
 * the inflated tree. The private constructor casts those slots into the superclass fields and then
 * calls invalidateAll, which sets the single dirty bit and requests a rebind. A later
 * executeBindings pass takes and clears the dirty bits under the instance lock. When bit 0x1 was
 * set, it applies the outlined text field color adapter to the note input layout.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class NotesListFragBindingImpl extends NotesListFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // they hold the root and the text input layout, the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.notesListView, 3);
        sViewsWithIds.put(R.id.listingDetailsBubbleMaskLayout, 4);
        sViewsWithIds.put(R.id.newSmallListingInfoLayout, 5);
        sViewsWithIds.put(R.id.newNoteTextInputEditText, 6);
        sViewsWithIds.put(R.id.removeListingImageButton, 7);
        sViewsWithIds.put(R.id.sendButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotesListFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, one slot for each index 0 through 8 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotesListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.alsavia.ui.notes.NoteBubbleMaskLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.alsavia.ui.listingsummary.SmallListingInfoLayout) bindings[5]
            , (android.widget.ListView) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (com.alsavia.ui.common.component.AppSwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newNoteTextInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so assigning it instead of OR-ing it in is enough to
                // mark everything stale.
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
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so an invalidateAll that arrives during
        // this pass sets the bit again and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With bit 0x1 set, the note input layout gets the outlined color adapter with a null
            // second argument; with no bits set, nothing is applied.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.newNoteTextInputLayout, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
