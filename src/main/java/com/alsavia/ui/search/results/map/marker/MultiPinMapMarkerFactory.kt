package com.alsavia.ui.search.results.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.utils.MapMarkerUtil
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.quanelor.data.Color

/**
 * Map pin of several listings at one address: a round badge in the colour of the first listing's
 * status group, with a white border and the number of listings written in white.
 */
class MultiPinMapMarkerFactory(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun createMarker(listingCount: Int, color: Color): BitmapDescriptor {
        val size = (MapMarkerUtil.MAP_MARKER_HEIGHT_DP * SIZE_RATIO).dpToPx
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        val border = BORDER_DP.dpToPx.toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = android.graphics.Color.WHITE
        canvas.drawCircle(radius, radius, radius, paint)
        paint.color = parse(color)
        canvas.drawCircle(radius, radius, radius - border, paint)

        paint.color = android.graphics.Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint.isFakeBoldText = true
        paint.textSize = radius
        val baseline = radius - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(listingCount.toString(), radius, baseline, paint)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun parse(color: Color): Int =
        try {
            android.graphics.Color.parseColor(color.toHexWithHashTag())
        } catch (e: IllegalArgumentException) {
            android.graphics.Color.BLACK
        }

    companion object {
        private const val SIZE_RATIO = 0.8f
        private const val BORDER_DP = 2f
    }
}
