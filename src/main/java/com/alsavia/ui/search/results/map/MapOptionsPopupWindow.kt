/*
 * A popup window for choosing the Google Map type and switching map overlays: schools, traffic,
 * parcels and flood zone. The constructor inflates the binding and makes it the content view. It
 * then runs init steps that attach click listeners and set the starting selection visuals. The map
 * type and the traffic flag are held in this window and reported back through MapOptionsListener.
 * Schools, parcels and flood zone are switched through their view models; parcels and flood zone
 * redraw their buttons by observing LiveData on lifecycleOwner, while schools redraw their button
 * directly in the click handler.
 */
package com.alsavia.ui.search.results.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.alsavia.R
import com.alsavia.databinding.SearchResultsMapOptionsPopupWindowBinding
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.search.results.map.floodingzone.FloodZoneViewModel
import com.alsavia.ui.search.results.map.parcels.ParcelViewModel
import com.alsavia.ui.search.results.map.scools.SchoolsViewModel
import com.alsavia.ui.utils.UIUtil
import org.koin.java.KoinJavaComponent.inject

/**
 * googleMapType and isTrafficActivated are vars because clicks overwrite them; the caller learns
 * of these changes only through callback.
 */
class MapOptionsPopupWindow(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private var googleMapType: Int,
    private val schoolsViewModel: SchoolsViewModel,
    private var isTrafficActivated: Boolean,
    private val parcelViewModel: ParcelViewModel,
    private val floodZoneViewModel: FloodZoneViewModel,
    private val callback: MapOptionsListener
) : PopupWindow(context) {

    /**
     * Only map type and traffic changes reach the listener; schools, parcels and flood zone
     * changes go to their view models instead.
     */
    interface MapOptionsListener {
        fun onMapTypeChanged(googleMapType: Int)
        fun onTrafficChanged(isEnabled: Boolean)
    }

    private var binding =
        SearchResultsMapOptionsPopupWindowBinding.inflate(LayoutInflater.from(context))

    /**
     * Resolved lazily through Koin; its accent color fills selected icons, the selected map type's
     * card and the text selectors.
     */
    private val colorProvider: BrandingColorProvider by inject(BrandingColorProvider::class.java)

    init {

        contentView = binding.rootLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true


        initMapTypes()
        initMapDetails()
        initMoreOptions()

        // Sets the starting highlight from the map type passed to the constructor, because no
        // click has happened yet.
        refreshAllMapTypeViewGroupButtonState()

        setBackgroundDrawable(null)
    }

    /**
     * Initialize map types buttons (Default, Satellite & Terrain)
     */
    private fun initMapTypes() {
        initDefault()
        initSatellite()
        initTerrain()
    }

    private fun initDefault() {
        binding.defaultButtonViewGroup.mapOptionButton.setOnClickListener(OnMapTypeClickListener(GoogleMap.MAP_TYPE_NORMAL))
        binding.defaultButtonViewGroup.textView.setTextColor(getTextColorSelector())
    }

    private fun initSatellite() {
        binding.satelliteButtonViewGroup.mapOptionButton.setOnClickListener(OnMapTypeClickListener(GoogleMap.MAP_TYPE_SATELLITE))
        binding.satelliteButtonViewGroup.textView.setTextColor(getTextColorSelector())
    }

    private fun initTerrain() {
        binding.terrainButtonViewGroup.mapOptionButton.setOnClickListener(OnMapTypeClickListener(GoogleMap.MAP_TYPE_TERRAIN))
        binding.terrainButtonViewGroup.textView.setTextColor(getTextColorSelector())
    }

    /**
     * Initialize map details buttons (Schools & Traffic)
     */
    private fun initMapDetails() {
        initSchools()
        initTraffic()
    }

    private fun initSchools() {
        // Hidden by default
        binding.schoolsButtonViewGroup.mapOptionButton.visibility = View.GONE

        // This visibility check overrides the GONE set just above, so the allowed flag alone
        // decides whether the schools button is shown.
        with(binding.schoolsButtonViewGroup) {
            if (schoolsViewModel.areSchoolsAllowed()) {
                mapOptionButton.visibility = View.VISIBLE
            } else {
                mapOptionButton.visibility = View.GONE
            }

            textView.setTextColor(getTextColorSelector())

            // Schools are shown only when the value is exactly false; a null value takes the else
            // branch, so it hides schools and marks the button unselected.
            mapOptionButton.setOnClickListener {
                if (schoolsViewModel.isSchoolVisible.value == false) {
                    schoolsViewModel.showSchools()
                    refreshSchoolsButtonState(true)
                } else {
                    schoolsViewModel.hideSchools()
                    refreshSchoolsButtonState(false)
                }
            }

            // The button starts selected only when the value is exactly true; false or null leave
            // it unselected.
            refreshSchoolsButtonState(schoolsViewModel.isSchoolVisible.value == true)
        }
    }

    private fun initTraffic() {
        with(binding.trafficButtonViewGroup) {
            textView.setTextColor(getTextColorSelector())
            mapOptionButton.setOnClickListener {
                // The flag flips first, so the redraw and the callback both see the new value
                // (false becomes true, then onTrafficChanged(true)).
                isTrafficActivated = !isTrafficActivated
                refreshTrafficButtonState()
                callback.onTrafficChanged(isTrafficActivated)
            }

            refreshTrafficButtonState()
        }
    }

    /**
     * Initialize more options buttons (Parcels, Flood zone)
     */
    private fun initMoreOptions() {
        initParcels()
        initFloodZone()

        // Hide if no More Option is visible
        binding.moreOptionsTextView.visibility =
            getViewVisibility(binding.parcelsButtonViewGroup.mapOptionButton.visibility == View.VISIBLE || binding.floodZoneButtonViewGroup.mapOptionButton.visibility == View.VISIBLE)
    }

    private fun initParcels() {
        with(binding.parcelsButtonViewGroup) {
            textView.setTextColor(getTextColorSelector())
            // Unlike schools, this click does not redraw the button; the parcelsVisible observer
            // does that when the value changes.
            mapOptionButton.setOnClickListener {
                if (parcelViewModel.parcelsVisible.value == true)
                    parcelViewModel.hideParcels()
                else
                    parcelViewModel.showParcels()
            }

            // Availability is read once, when the popup is built; a later change to
            // parcelAvailable does not change this button's visibility.
            mapOptionButton.visibility =
                getViewVisibility(parcelViewModel.parcelAvailable.value == true)

            observeParcelVisibility()
        }
    }

    private fun initFloodZone() {
        with(binding.floodZoneButtonViewGroup) {
            textView.setTextColor(getTextColorSelector())
            mapOptionButton.setOnClickListener {
                if (floodZoneViewModel.isFloodZoneVisible.value == true)
                    floodZoneViewModel.hideFloodZone()
                else
                    floodZoneViewModel.showFloodZone()
            }

            mapOptionButton.visibility =
                getViewVisibility(floodZoneViewModel.isFloodZoneAvailable.value == true)

            observeFloodZoneVisibility()
        }
    }

    /**
     * Selected gives a white icon on an accent-filled circle; unselected gives common_icon_color
     * on a white circle. SRC_ATOP tints only the icon's non-transparent pixels.
     */
    private fun refreshSingleViewGroupButtonState2(imageView: ImageView, selected: Boolean) {
        val backDrawable = getMapOptionSelectedShapeDrawable(selected)
        imageView.apply {
            setColorFilter(
                if (selected) ContextCompat.getColor(this@MapOptionsPopupWindow.context, android.R.color.white) else ContextCompat.getColor(this@MapOptionsPopupWindow.context, R.color.common_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
            UIUtil.setBackground(this, backDrawable)
        }
    }

    /**
     * Each call builds a new ColorStateList, so every text view receives its own instance.
     */
    private fun getTextColorSelector(): ColorStateList {
        return UIUtil.getTextColorSelector(
            ContextCompat.getColor(binding.rootLayout.context, R.color.darker_gray),
            colorProvider.getAccentColor()
        )
    }

    /**
     * A button is highlighted only when googleMapType equals its constant. For example,
     * MAP_TYPE_SATELLITE selects only the satellite button and gives its card the accent color,
     * while the other two cards go transparent. A type other than these three leaves no button
     * highlighted.
     */
    private fun refreshAllMapTypeViewGroupButtonState() {
        val transparentColor = ContextCompat.getColor(context, android.R.color.transparent)
        binding.defaultButtonViewGroup.mapOptionButton.isSelected = GoogleMap.MAP_TYPE_NORMAL == googleMapType
        binding.defaultButtonViewGroup.selectionFeedback.setCardBackgroundColor(if (GoogleMap.MAP_TYPE_NORMAL == googleMapType) colorProvider.getAccentColor() else transparentColor)

        binding.satelliteButtonViewGroup.mapOptionButton.isSelected = GoogleMap.MAP_TYPE_SATELLITE == googleMapType
        binding.satelliteButtonViewGroup.selectionFeedback.setCardBackgroundColor(if (GoogleMap.MAP_TYPE_SATELLITE == googleMapType) colorProvider.getAccentColor() else transparentColor)

        binding.terrainButtonViewGroup.mapOptionButton.isSelected = GoogleMap.MAP_TYPE_TERRAIN == googleMapType
        binding.terrainButtonViewGroup.selectionFeedback.setCardBackgroundColor(if (GoogleMap.MAP_TYPE_TERRAIN == googleMapType) colorProvider.getAccentColor() else transparentColor)
    }

    /**
     * Keeps the icon visuals and the isSelected state together for the schools button.
     */
    private fun refreshSchoolsButtonState(selected: Boolean) {
        refreshSingleViewGroupButtonState2(binding.schoolsButtonViewGroup.imageView, selected)
        binding.schoolsButtonViewGroup.mapOptionButton.isSelected = selected
    }

    private fun refreshTrafficButtonState() {
        refreshSingleViewGroupButtonState2(binding.trafficButtonViewGroup.imageView, isTrafficActivated)
        binding.trafficButtonViewGroup.mapOptionButton.isSelected = isTrafficActivated
    }

    /**
     * LiveData sends the current value to a new observer, so the button's starting state also
     * comes from here. The observer is tied to lifecycleOwner, not to this popup, so it lasts
     * until the owner is destroyed.
     */
    private fun observeParcelVisibility() {
        // Observe the parcel visibility LiveData
        parcelViewModel.parcelsVisible.observe(lifecycleOwner) { visible ->
            // Trigger refresh of button state
            val isVisible = if (visible) true else false
            // The selected drawing and isSelected are set together so the icon and the text
            // selector agree.
            refreshSingleViewGroupButtonState2(binding.parcelsButtonViewGroup.imageView, isVisible)
            binding.parcelsButtonViewGroup.mapOptionButton.isSelected = isVisible
        }
    }

    private fun observeFloodZoneVisibility() {
        // Observe the flood zone visibility LiveData
        floodZoneViewModel.isFloodZoneVisible.observe(lifecycleOwner) { visible ->
            // Trigger refresh of button state
            val isVisible = if (visible) true else false
            refreshSingleViewGroupButtonState2(binding.floodZoneButtonViewGroup.imageView, isVisible)
            binding.floodZoneButtonViewGroup.mapOptionButton.isSelected = isVisible
        }
    }

    /**
     * Each listener keeps its own map type. On a click it copies that type into the outer field,
     * redraws all three buttons and only then notifies callback. The outer field needs the this@
     * qualifier because this property shadows it.
     */
    private inner class OnMapTypeClickListener(var googleMapType: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            this@MapOptionsPopupWindow.googleMapType = googleMapType
            refreshAllMapTypeViewGroupButtonState()
            callback.onMapTypeChanged(this@MapOptionsPopupWindow.googleMapType)
        }
    }

    /**
     * Builds the circular background behind an option icon, a fresh drawable on each call.
     */
    private fun getMapOptionSelectedShapeDrawable(selected: Boolean): Drawable {
        val hex = if (selected) colorProvider.getAccentColor() else ContextCompat.getColor(context, android.R.color.white)

        val drawable = ShapeDrawable(OvalShape())
        drawable.paint.color = hex

        return drawable
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take up no space in the layout.
     */
    private fun getViewVisibility(isVisible: Boolean) =
        if (isVisible) View.VISIBLE else View.GONE

    companion object {
        const val MAP_OPTIONS_POPUP_WINDOW_SHADOW_WIDTH_DP: Int = 6

        const val MAP_OPTIONS_POPUP_WINDOW_WIDTH_DP: Int = 250
    }
}
