/*
 * Keeps the agent home menu layout in step with its HomeMenuViewModel using a bit set of dirty
 * flags. Setters and change callbacks only set bits and request a rebind. executeBindings later
 * copies and clears the bits under the lock, then updates only the views whose bits were set. The
 * view model's logoVisible LiveData drives the header image visibility, and the hot sheet button
 * gets its color only on a full refresh. The included list binding is rebound at the end of every
 * pass.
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
 * Binds home_menu_agent_frag.
 */
public class HomeMenuAgentFragBindingImpl extends HomeMenuAgentFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The root at slot 0 includes home_menu_recyclerview, whose binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"home_menu_recyclerview"},
            new int[] {3},
            new int[] {R.layout.home_menu_recyclerview});
        // Views found by resource id go into slots 4 and 5. Slots 1 and 2, the header image and
        // hot sheet button, are found from their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instaViewButton, 4);
        sViewsWithIds.put(R.id.instaViewProgressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeMenuAgentFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // indexed by slot, which the private constructor then casts to the field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeMenuAgentFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the included binding and 1 is the logoVisible
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.alsavia.ui.common.component.AppProgressBar) bindings[5]
            , (com.alsavia.databinding.HomeMenuRecyclerviewBinding) bindings[3]
            );
        // Ties the included binding to this one so that its rebinding is driven from here, as
        // executeBindingsOn does at the end of each pass.
        setContainedBinding(this.menuRecyclerViewContainer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to mark these views for lookup, now that they are held
        // in fields.
        this.mboundView0.setTag(null);
        this.headerImageView.setTag(null);
        this.hotSheetButton.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass sets both the logo visibility and the
        // button color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full refresh. The logo block tests mask 0xe, which
                // includes 0x8, and the color block tests 0x8 itself.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        menuRecyclerViewContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here, because that work only runs as part of
        // this binding's pass.
        if (menuRecyclerViewContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xe mask, so the next pass re-reads logoVisible from the
            // new model. A null model hides the header image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is what lets the LiveData registered in executeBindings be observed. With no
        // owner, later logoVisible changes do not update the header image.
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout observes with the same owner.
        menuRecyclerViewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuRecyclerViewContainer((com.alsavia.databinding.HomeMenuRecyclerviewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLogoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuRecyclerViewContainer(com.alsavia.databinding.HomeMenuRecyclerviewBinding MenuRecyclerViewContainer, int fieldId) {
        // Only a whole-object change (BR._all) marks the included binding dirty. Specific property
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogoVisible, int fieldId) {
        // A LiveData change arrives as BR._all. Example: logoVisible turns false, bit 0x2 is set,
        // the next pass matches mask 0xe, and the header image becomes GONE.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLogoVisible = null;
        java.lang.Boolean viewModelLogoVisibleGetValue = null;
        int viewModelLogoVisibleViewVISIBLEViewGONE = 0;

        // Mask 0xe covers logoVisible (0x2), viewModel (0x4) and full refresh (0x8). A change only
        // in the included binding (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.logoVisible
                    viewModelLogoVisible = viewModel.getLogoVisible();
                }
                // Re-registered even with null, so a replaced or removed model's LiveData stops
                // being observed as local field 1 and the new one takes its place.
                updateLiveDataRegistration(1, viewModelLogoVisible);

                if (viewModelLogoVisible != null) {
                    // read viewModel.logoVisible.getValue()
                    viewModelLogoVisibleGetValue = viewModelLogoVisible.getValue();
                }
                // The logo shows while the view model says so; no view model or no value hides it.
                viewModelLogoVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogoVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full refresh. The color adapter is called with null here, and later view
        // model changes never call it again.
        if ((dirtyFlags & 0x8L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setHotsheetButtonColor(this.hotSheetButton, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.headerImageView.setVisibility(viewModelLogoVisibleViewVISIBLEViewGONE);
        }
        // The included binding's pending work runs on every pass, whether or not any bit here was
        // set.
        executeBindingsOn(menuRecyclerViewContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuRecyclerViewContainer
        flag 1 (0x2L): viewModel.logoVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
