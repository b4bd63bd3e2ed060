package com.alsavia.ui.search.results.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.alsavia.R
import com.alsavia.ui.common.component.MapMarkerSingleGenerator
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.utils.MapMarkerUtil
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.quanelor.data.listing.ListingSummary

/**
 * Map pin of a listing: the house pin of [MapMarkerSingleGenerator] in the colour of the listing's
 * status group, with a heart at its top right corner when the listing is a favorite. The pin of
 * the selected listing is drawn larger.
 */
class MapMarkerFactory(private val context: Context) {

    fun createMarker(listingSummary: ListingSummary, isFavorite: Boolean): BitmapDescriptor =
        create(listingSummary, isFavorite, MapMarkerUtil.MAP_MARKER_HEIGHT_DP.dpToPx)

    fun createSelectedMarker(listingSummary: ListingSummary, isFavorite: Boolean): BitmapDescriptor =
        create(listingSummary, isFavorite, (MapMarkerUtil.MAP_MARKER_HEIGHT_DP * SELECTED_SCALE).dpToPx)

    private fun create(listingSummary: ListingSummary, isFavorite: Boolean, height: Int): BitmapDescriptor {
        val pin = MapMarkerSingleGenerator.getTintedDrawable(height, statusColor(listingSummary))
        val bitmap = Bitmap.createBitmap(pin.intrinsicWidth, pin.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        pin.setBounds(0, 0, pin.intrinsicWidth, pin.intrinsicHeight)
        pin.draw(canvas)
        if (isFavorite) {
            ContextCompat.getDrawable(context, R.drawable.ic_heart)?.let { heart ->
                val size = pin.intrinsicWidth / 2
                heart.setBounds(pin.intrinsicWidth - size, 0, pin.intrinsicWidth, size)
                heart.draw(canvas)
            }
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun statusColor(listingSummary: ListingSummary): Int =
        try {
            android.graphics.Color.parseColor(listingSummary.listingStatusGroup.color.toHexWithHashTag())
        } catch (e: IllegalArgumentException) {
            android.graphics.Color.BLACK
        }

    companion object {
        private const val SELECTED_SCALE = 1.4f
    }
}
