/*
 * Binds a popup layout whose container view holds seven included option buttons: three use the
 * type-button layout and four use the other-button layout. On its first binding pass it fills each
 * button with a fixed drawable and string. The constructor maps the view tree into a 12-slot
 * array, passes the typed pieces to the base class, registers each child as a contained binding,
 * and then calls invalidateAll. The shared state is mDirtyFlags. Bits 0–6 are set when a child
 * reports a whole-object change, and bit 7 marks a full refresh. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to all seven children.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.alsavia.BR;
import com.alsavia.R;

public class SearchResultsMapOptionsPopupWindowBindingImpl extends SearchResultsMapOptionsPopupWindowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 slots match the count passed to mapBindings. Slots 0 and 1 are the root and the
        // container, slots 2 to 8 are the included buttons inside the container at index 1, and
        // slots 9 to 11 are the text views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The three arrays are read in parallel, so entry i of each describes one include. Slots 2
        // to 4 get the type-button layout and slots 5 to 8 the other-button layout. Reordering one
        // array without the others would hand a child the wrong layout.
        sIncludes.setIncludes(1, 
            new String[] {"search_results_map_options_popup_window_type_button", "search_results_map_options_popup_window_type_button", "search_results_map_options_popup_window_type_button", "search_results_map_options_popup_window_other_button", "search_results_map_options_popup_window_other_button", "search_results_map_options_popup_window_other_button", "search_results_map_options_popup_window_other_button"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.search_results_map_options_popup_window_type_button,
                R.layout.search_results_map_options_popup_window_type_button,
                R.layout.search_results_map_options_popup_window_type_button,
                R.layout.search_results_map_options_popup_window_other_button,
                R.layout.search_results_map_options_popup_window_other_button,
                R.layout.search_results_map_options_popup_window_other_button,
                R.layout.search_results_map_options_popup_window_other_button});
        // These views are located by resource id rather than by binding tag, and each id maps to
        // its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapTypeTextView, 9);
        sViewsWithIds.put(R.id.mapDetailsTextView, 10);
        sViewsWithIds.put(R.id.moreOptionsTextView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SearchResultsMapOptionsPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed as laid out by sIncludes
        // and sViewsWithIds. The private constructor then only casts entries out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchResultsMapOptionsPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local fields the base class observes, one per child binding,
        // which matches cases 0 to 6 in onFieldChange. The casts depend on slot order: for
        // example, slot 2 is the default type button and slot 8 is the flood zone button.
        super(bindingComponent, root, 7
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding) bindings[2]
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding) bindings[3]
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) bindings[5]
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding) bindings[4]
            , (com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) bindings[6]
            );
        // Registering a child as contained routes its change reports into onFieldChange, and lets
        // executeBindingsOn drive its execution from this binding.
        setContainedBinding(this.defaultButtonViewGroup);
        setContainedBinding(this.floodZoneButtonViewGroup);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clearing the tag removes the marker this view carried in the layout once the view has
        // been located.
        this.mboundView1.setTag(null);
        setContainedBinding(this.parcelsButtonViewGroup);
        this.rootLayout.setTag(null);
        setContainedBinding(this.satelliteButtonViewGroup);
        setContainedBinding(this.schoolsButtonViewGroup);
        setContainedBinding(this.terrainButtonViewGroup);
        setContainedBinding(this.trafficButtonViewGroup);
        // Stores this binding on the root view so that a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Sets the 0x80 bit so the first executeBindings assigns every icon and label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not OR-ed. Bit 7 alone is enough, because
                // executeBindings tests only 0x80 for its own work and always runs every child
                // afterwards.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated as well, so its own flags are set before the rebind requested
        // below.
        defaultButtonViewGroup.invalidateAll();
        satelliteButtonViewGroup.invalidateAll();
        terrainButtonViewGroup.invalidateAll();
        schoolsButtonViewGroup.invalidateAll();
        trafficButtonViewGroup.invalidateAll();
        parcelsButtonViewGroup.invalidateAll();
        floodZoneButtonViewGroup.invalidateAll();
        // Schedules a pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use. The children are then checked
            // in a fixed order, and the method returns at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultButtonViewGroup.hasPendingBindings()) {
            return true;
        }
        if (satelliteButtonViewGroup.hasPendingBindings()) {
            return true;
        }
        if (terrainButtonViewGroup.hasPendingBindings()) {
            return true;
        }
        if (schoolsButtonViewGroup.hasPendingBindings()) {
            return true;
        }
        if (trafficButtonViewGroup.hasPendingBindings()) {
            return true;
        }
        if (parcelsButtonViewGroup.hasPendingBindings()) {
            return true;
        }
        if (floodZoneButtonViewGroup.hasPendingBindings()) {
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
        // The base class is updated first; each child then gets the same owner so all eight
        // bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        defaultButtonViewGroup.setLifecycleOwner(lifecycleOwner);
        satelliteButtonViewGroup.setLifecycleOwner(lifecycleOwner);
        terrainButtonViewGroup.setLifecycleOwner(lifecycleOwner);
        schoolsButtonViewGroup.setLifecycleOwner(lifecycleOwner);
        trafficButtonViewGroup.setLifecycleOwner(lifecycleOwner);
        parcelsButtonViewGroup.setLifecycleOwner(lifecycleOwner);
        floodZoneButtonViewGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the base class assigned to each registered child. The mapping
        // is 0 satellite, 1 terrain, 2 default, 3 schools, 4 parcels, 5 traffic and 6 flood zone,
        // each with its own bit. An unknown id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSatelliteButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding) object, fieldId);
            case 1 :
                return onChangeTerrainButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding) object, fieldId);
            case 2 :
                return onChangeDefaultButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding) object, fieldId);
            case 3 :
                return onChangeSchoolsButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) object, fieldId);
            case 4 :
                return onChangeParcelsButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) object, fieldId);
            case 5 :
                return onChangeTrafficButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) object, fieldId);
            case 6 :
                return onChangeFloodZoneButtonViewGroup((com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSatelliteButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding SatelliteButtonViewGroup, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. A change to a single
        // property of the child returns false, so this binding does not rebind for it. For
        // example, a satellite child reporting _all ORs in 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTerrainButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding TerrainButtonViewGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowTypeButtonBinding DefaultButtonViewGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchoolsButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding SchoolsButtonViewGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParcelsButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding ParcelsButtonViewGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrafficButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding TrafficButtonViewGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloodZoneButtonViewGroup(com.alsavia.databinding.SearchResultsMapOptionsPopupWindowOtherButtonBinding FloodZoneButtonViewGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives while
        // bindings run then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-refresh bit assigns values. The child bits 0–6 are never tested here, so
        // with dirtyFlags of 0x1 this block is skipped and only the executeBindingsOn calls below
        // run. With 0x80, all fourteen values are assigned.
        if ((dirtyFlags & 0x80L) != 0) {
                // Drawables are resolved through AppCompatResources using the root view's context,
                // and strings come from the root view's resources.
                defaultButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.map_options_type_default));
                defaultButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_type_default));
                floodZoneButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_flood));
                floodZoneButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_flood_zone));
                parcelsButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_parcel));
                parcelsButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_parcels));
                satelliteButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.map_options_type_satellite));
                satelliteButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_type_satellite));
                schoolsButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_schools));
                schoolsButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_schools));
                terrainButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.map_options_type_terrain));
                terrainButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_type_terrain));
                trafficButtonViewGroup.setButtonImage(
                        AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_traffic));
                trafficButtonViewGroup.setButtonText(
                        getRoot().getResources().getString(R.string.search_results_map_options_traffic));
        }
        // Each child's pending bindings run right after its setters were called, so its icon and
        // text reach its views in this same pass rather than waiting for the child's own scheduled
        // rebind.
        executeBindingsOn(defaultButtonViewGroup);
        executeBindingsOn(satelliteButtonViewGroup);
        executeBindingsOn(terrainButtonViewGroup);
        executeBindingsOn(schoolsButtonViewGroup);
        executeBindingsOn(trafficButtonViewGroup);
        executeBindingsOn(parcelsButtonViewGroup);
        executeBindingsOn(floodZoneButtonViewGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SatelliteButtonViewGroup
        flag 1 (0x2L): TerrainButtonViewGroup
        flag 2 (0x4L): DefaultButtonViewGroup
        flag 3 (0x8L): SchoolsButtonViewGroup
        flag 4 (0x10L): ParcelsButtonViewGroup
        flag 5 (0x20L): TrafficButtonViewGroup
        flag 6 (0x40L): FloodZoneButtonViewGroup
        flag 7 (0x80L): null
    flag mapping end*/
}
