package com.alsavia.ui.hotSheet.summary

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetType
import com.alsavia.ui.common.extensionfunctions.getIconResource
import com.alsavia.ui.common.extensionfunctions.getLabel

/**
 * Binding Adapters are used to capture values defined in XML and populate them onto the associated UI element, often
 * using custom logic to perform the necessary updates.
 */

/**
 * Binding adapter used to update the [HotsheetInfo] items which will update the hot sheet summary view.
 *
 * @param recyclerView The RecyclerView for [HotsheetInfo] items.
 * @param hotsheetInfoItems The hot sheet info items to show.
 */
@BindingAdapter("hotsheetInfoItems")
fun hotsheetInfoItems(recyclerView: RecyclerView, hotsheetInfoItems: LiveData<List<HotsheetInfo>>) {
    // Skips the update while the LiveData holds no value yet; the RecyclerView must already have a
    // HotsheetItemAdapter or the cast throws.
    val items = hotsheetInfoItems.value ?: return
    val adapter = recyclerView.adapter as HotsheetItemAdapter
    adapter.update(items)
}

/**
 * Binding adapter used to update hotsheet type's label.
 *
 * @param view The TextView of hotsheet type's label.
 * @param type The hotsheet type info.
 */
@BindingAdapter("hotsheetTypeLabel")
fun setHotsheetTypeLabel(view: TextView, type: HotsheetType) {
    val context = view.context
    view.text = type.getLabel(context)
}

/**
 * Binding adapter used to update hotsheet type's icon.
 *
 * @param view The ImageView of hotsheet type's icon.
 * @param type The hotsheet type info.
 */
@BindingAdapter("hotsheetTypeIcon")
fun setHotsheetTypeIcon(view: ImageView, type: HotsheetType) {
    view.setImageResource(type.getIconResource())
}

/**
 * Binding adapter used to update hotsheet type's count indicator.
 *
 * @param view The count indicator of hotsheet type.
 * @param hotsheetCount The hotsheet type's count of qualified listings.
 * @param highestCount The highest qualified listings count by per hotsheet type.
 * @param isAnimatedCount The key to animate showing the count.
 */
@BindingAdapter(value = ["hotsheetCount", "highestCount", "isAnimatedCount"], requireAll = true)
fun setHotsheetIndicatorCount(
    view: LinearProgressIndicator,
    hotsheetCount: Int,
    highestCount: Int,
    isAnimatedCount: Boolean
) {
    // Scales the count against the largest count, giving 0 to 100; for example 15 of 60 gives 25.
    // A highestCount of zero makes the double division yield NaN or Infinity, and toInt turns
    // these into 0 or Int.MAX_VALUE.
    val hotsheetTypeCountAsProgress = (hotsheetCount.toDouble() / highestCount * 100).toInt()
    if (isAnimatedCount) {
        showHotsheetIndicatorCountWithAnimation(view, hotsheetTypeCountAsProgress)
    } else {
        view.setProgress(hotsheetTypeCountAsProgress)
    }
}

private fun showHotsheetIndicatorCountWithAnimation(
    indicator: LinearProgressIndicator,
    hotsheetTypeCountAsProgress: Int
) {
    ValueAnimator().apply {
        // Animates from 0 up to the target progress; the property name only has to match the one
        // read back in the update listener.
        setValues(PropertyValuesHolder.ofInt("label_count_animation", 0, hotsheetTypeCountAsProgress))
        interpolator = DecelerateInterpolator()
        // Lasts 1500 ms and slows down near the end; each frame sets the indicator's progress
        // directly.
        duration = 1500
        addUpdateListener { updatedAnimation ->
            val progress = updatedAnimation.getAnimatedValue("label_count_animation") as Int
            indicator.setProgress(progress)
        }
        start()
    }
}

/**
 * Binding adapter used to update hotsheet type's count label.
 *
 * @param view The TextView of hotsheet type's count label.
 * @param hotsheetCount The hotsheet type's count of qualified listings.
 * @param isAnimatedCount The key to animate showing the count.
 */
@BindingAdapter(value = ["hotsheetCount", "isAnimatedCount"], requireAll = true)
fun setHotsheetLabelCount(view: TextView, hotsheetCount: Int, isAnimatedCount: Boolean) {
    if (isAnimatedCount) {
        showHotsheetLabelCountWithAnimation(view, hotsheetCount)
    } else {
        view.text = hotsheetCount.toString()
    }
}

private fun showHotsheetLabelCountWithAnimation(tvLabel: TextView, hotsheetTypeCount: Int) {
    ValueAnimator().apply {
        // Counts up from 0 to the final count, showing each whole value in between as text, so the
        // label ends on the exact count.
        setValues(PropertyValuesHolder.ofInt("label_count_animation", 0, hotsheetTypeCount))
        interpolator = DecelerateInterpolator()
        duration = 1500
        addUpdateListener { updatedAnimation ->
            val countUpdate = updatedAnimation.getAnimatedValue("label_count_animation") as Int
            tvLabel.text = countUpdate.toString()
        }
        start()
    }
}
