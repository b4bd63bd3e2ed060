/*
 * Binds listing_info_frag, which includes listing_info_toolbar twice, and keeps both nested
 * toolbar bindings in step with this one. Setting isPortrait, viewModel or slideOffset stores the
 * value, raises that property's dirty bit, announces the property and asks for a rebind. The
 * toolbars are observed as local fields 0 and 1, and a full change in either raises bit 0 or bit
 * 1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to both
 * toolbars, and every access to the dirty-bit word holds the instance lock.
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
 * Binds listing_info_frag.
 */
public class ListingInfoFragBindingImpl extends ListingInfoFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover the whole tree. Each setIncludes call names a parent slot, the include's
        // tag name, the slot its binding goes in, and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include under slot 1, imagesContainer, puts its binding in slot 3, which becomes
        // leftListingInfoToolbar.
        sIncludes.setIncludes(1,
            new String[] {"listing_info_toolbar"},
            new int[] {3},
            new int[] {R.layout.listing_info_toolbar});
        // The second include sits under slot 2, a FrameLayout held only here as mboundView2, and
        // its binding goes in slot 4, rightListingInfoToolbar.
        sIncludes.setIncludes(2,
            new String[] {"listing_info_toolbar"},
            new int[] {4},
            new int[] {R.layout.listing_info_toolbar});
        // Plain id'd views fill slots 5 to 9, after the root, the two include parents and the two
        // include bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listingCartContainer, 5);
        sViewsWithIds.put(R.id.bottomSheetHandle, 6);
        sViewsWithIds.put(R.id.mainListingInfoContainer, 7);
        sViewsWithIds.put(R.id.leftListingInfoScrollView, 8);
        sViewsWithIds.put(R.id.listingInfoScrollView, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ListingInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must match the size given to IncludedLayouts above, or slots 5 to 9 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListingInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one observed slot per included toolbar, matching cases 0 and
        // 1 in onFieldChange. Views are passed in alphabetical field order, for example slot 6
        // (bottomSheetHandle) first.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.alsavia.databinding.ListingInfoToolbarBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.alsavia.databinding.ListingInfoToolbarBinding) bindings[4]
            );
        // Marks each toolbar as contained in this binding, so a rebind it requests is routed
        // through this one.
        setContainedBinding(this.leftListingInfoToolbar);
        setContainedBinding(this.rightListingInfoToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // imagesContainer and mboundView2 are the include parents; their lookup tags are cleared
        // like the root's once mapped.
        this.imagesContainer.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, the catch-all flag. It replaces the word rather than ORing into
                // it.
                mDirtyFlags = 0x20L;
        }
        // The toolbars keep their own dirty bits, so each must be invalidated separately.
        leftListingInfoToolbar.invalidateAll();
        rightListingInfoToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either toolbar counts, even when this binding's own bits are all clear.
        if (leftListingInfoToolbar.hasPendingBindings()) {
            return true;
        }
        if (rightListingInfoToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and a value of the wrong type fails the cast
        // with ClassCastException. Unknown ids set variableSet to false.
        if (BR.isPortrait == variableId) {
            setIsPortrait((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.listingInfo.ListingInfoViewModel) variable);
        }
        else if (BR.slideOffset == variableId) {
            setSlideOffset((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 2 (0x4) under the lock, notifies listeners of BR.isPortrait, then
     * schedules a rebind. The other two setters follow the same order.
     */
    public void setIsPortrait(@Nullable java.lang.Boolean IsPortrait) {
        this.mIsPortrait = IsPortrait;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPortrait);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.alsavia.ui.listingInfo.ListingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) marks viewModel as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setSlideOffset(@Nullable java.lang.Float SlideOffset) {
        this.mSlideOffset = SlideOffset;
        synchronized(this) {
            // Bit 4 (0x10) marks slideOffset as changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.slideOffset);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any lifecycle-aware values they observe
        // follow this owner too.
        super.setLifecycleOwner(lifecycleOwner);
        leftListingInfoToolbar.setLifecycleOwner(lifecycleOwner);
        rightListingInfoToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order the toolbars were registered: 0 is left and 1 is right.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftListingInfoToolbar((com.alsavia.databinding.ListingInfoToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRightListingInfoToolbar((com.alsavia.databinding.ListingInfoToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftListingInfoToolbar(com.alsavia.databinding.ListingInfoToolbarBinding LeftListingInfoToolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the left toolbar dirty by setting bit 0;
        // other field ids return false and set nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightListingInfoToolbar(com.alsavia.databinding.ListingInfoToolbarBinding RightListingInfoToolbar, int fieldId) {
        // Same rule as the left toolbar, but it sets bit 1.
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
            // The word is copied and cleared under the lock, so a setter that runs afterwards sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each toolbar's bindings as part of this pass, using the containment set up in the
        // constructor.
        executeBindingsOn(leftListingInfoToolbar);
        executeBindingsOn(rightListingInfoToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftListingInfoToolbar
        flag 1 (0x2L): rightListingInfoToolbar
        flag 2 (0x4L): isPortrait
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): slideOffset
        flag 5 (0x20L): null
    flag mapping end*/
}
