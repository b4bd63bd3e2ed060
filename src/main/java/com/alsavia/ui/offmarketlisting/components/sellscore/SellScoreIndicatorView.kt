/*
 * Draws a half-circle gauge for a sell score. The upper semicircle is split into one band per
 * OffMarketSellScoreRating, each filled in that rating's color up to the current score, with the
 * score number centered below. setScore turns a score into a fraction of the top score and
 * animates scoreVisiblePercentage toward it, invalidating on each frame. draw derives every angle
 * from that fraction and places everything around arcRectF, which is set only in onMeasure.
 */
package com.alsavia.ui.offmarketlisting.components.sellscore

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketSellScoreRating
import com.alsavia.R
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.common.extensionfunctions.spToPx
import kotlin.math.PI

class SellScoreIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fraction of the top score currently shown, where 0 is the left end and 1 is the right end.
     * It trails the value passed to setScore while the animation runs.
     */
    private var scoreVisiblePercentage: Float = 0F
    private val arcWidth: Float by lazy { ARC_THICK_DP.dpToPx.toFloat() }
    private val markerWidth: Float by lazy { MARKER_WIDTH_DP.dpToPx.toFloat() }

    private val arcBackgroundPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.off_market_sell_score_indicator_arc_background)
            style = Paint.Style.STROKE
            strokeWidth = arcWidth
        }
    }

    /**
     * Built in values() order, so a rating's ordinal indexes its own paint in
     * drawSubArcScorePercentage.
     */
    private val progressPaintList: List<Paint> by lazy {
        OffMarketSellScoreRating.values().map {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = SellScoreRatingColorChooser(context).getColor(it)
                style = Paint.Style.STROKE
                strokeWidth = arcWidth
            }
        }
    }

    private val arcDividerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.off_market_sell_score_indicator_arc_divider)
            style = Paint.Style.STROKE
            strokeWidth = ARC_DIVIDER_THICK_DP.dpToPx.toFloat()
        }
    }

    private val arcMarkerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.off_market_sell_score_indicator_arc_marker)
            style = Paint.Style.STROKE
            strokeWidth = ARC_MARKER_THICK_DP.dpToPx.toFloat()
        }
    }

    private val arcScoreMarkerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.off_market_sell_score_indicator_arc_score_marker)
            style = Paint.Style.STROKE
            strokeWidth = ARC_SCORE_MARKER_THICK_DP.dpToPx.toFloat()
        }
    }

    private val scoreTextPaint: TextPaint by lazy {
        TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.darker_gray)
            textSize = SCORE_TEXT_SIZE_SP.spToPx.toFloat()
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }
    }

    private val scoreTextBottomPadding: Float by lazy { SCORE_TEXT_BOTTOM_PADDING_DP.dpToPx.toFloat() }

    /**
     * Bounds of the circle that the arc strokes are centered on, shared by every drawing method.
     */
    private val arcRectF = RectF()

    fun setScore(score: Int) {
        // With a top toScore of 100, a score of 73 becomes 0.73. The value is not clamped, so a
        // score above the top gives a fraction above 1.
        val scorePercentage = score.toFloat() / OffMarketSellScoreRating.values().last().toScore
        setScoreWithAnimation(scorePercentage = scorePercentage)
    }

    private fun setScoreWithAnimation(scorePercentage: Float) {
        // Starts from the visible value rather than 0, so a second setScore call during an
        // animation continues from where the gauge is.
        val holder = PropertyValuesHolder.ofFloat(PROPERTY_PROGRESS, scoreVisiblePercentage, scorePercentage)
        ValueAnimator().apply {
            setValues(holder)
            interpolator = DecelerateInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                scoreVisiblePercentage = animation.getAnimatedValue(PROPERTY_PROGRESS) as Float
                invalidate()
            }
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        // Dividers and markers are drawn after the bands so that they appear on top of them.
        super.draw(canvas)
        drawArc(canvas)
        drawScore(canvas, getScoreForPercentage(scoreVisiblePercentage))
        drawArcDividers(canvas)
        drawArcMarkers(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The size comes from the width spec, and the view reports half of it as its height, so
        // only the upper half of the circle shows and the circle's center lies on the bottom edge.
        val defaultSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The inset is markerWidth minus half the stroke. With 22dp and 18dp it is 13dp, so the
        // stroke covers 4dp to 22dp in from each side.
        val leftEdge = markerWidth - arcWidth / 2
        val topEdge = markerWidth - arcWidth / 2
        val rightEdge = defaultSize - markerWidth + arcWidth / 2
        val bottomEdge = defaultSize - markerWidth + arcWidth / 2

        arcRectF.set(leftEdge, topEdge, rightEdge, bottomEdge)
        setMeasuredDimension(defaultSize, defaultSize / 2)
    }

    private fun drawArc(canvas: Canvas) {
        OffMarketSellScoreRating.values().forEach { sellScoreRating ->
            drawSubArcBackground(canvas, sellScoreRating)
            drawSubArcScorePercentage(canvas, sellScoreRating)
        }
    }

    private fun drawSubArcBackground(canvas: Canvas, sellScoreRating: OffMarketSellScoreRating) {
        val startArcDegree = getScoreAngle(score = sellScoreRating.fromScore)
        val finishDegree = getScoreAngle(score = sellScoreRating.toScore)
        val arcSweepAngle = finishDegree - startArcDegree
        // Canvas angles run clockwise from three o'clock, so 180 puts score 0 at the left and the
        // sweep goes over the top. With a top of 100, a band from 20 to 40 starts at 216 degrees
        // and sweeps 36.
        val drawingArcDegree = ARC_START_DEGREE + startArcDegree

        canvas.drawArc(arcRectF, drawingArcDegree, arcSweepAngle, false, arcBackgroundPaint)
    }

    private fun drawSubArcScorePercentage(canvas: Canvas, sellScoreRating: OffMarketSellScoreRating) {
        val startArcDegree = getScoreAngle(score = sellScoreRating.fromScore)
        val score = getScoreForPercentage(scoreVisiblePercentage)
        val finishDegree = getScoreAngle(score = score)
        val arcSweepAngle = finishDegree - startArcDegree
        val drawingArcDegree = ARC_START_DEGREE + startArcDegree

        // Ratings that start above the score get no progress arc. For the other ratings, the sweep
        // ends at the score and not at the band's toScore.
        if (score >= sellScoreRating.fromScore) {
            canvas.drawArc(arcRectF, drawingArcDegree, arcSweepAngle, false, progressPaintList[sellScoreRating.ordinal])
        }
    }

    private fun drawScore(canvas: Canvas, score: Int) {
        val x = width.toFloat() / 2
        // Because the text is center-aligned, x is its horizontal center and y is its baseline,
        // set above the bottom edge.
        val y = height - scoreTextBottomPadding
        canvas.drawText(score.toString(), x, y, scoreTextPaint)
    }

    private fun drawArcDividers(canvas: Canvas) {
        OffMarketSellScoreRating.values().forEach {
            // The last rating is skipped because its toScore is the arc's right end, where
            // drawArcMarkers puts a tick instead.
            if (OffMarketSellScoreRating.values().indexOf(it) < OffMarketSellScoreRating.values().size - 1)
                drawDividerLine(canvas, it.toScore)
        }
    }

    private fun drawDividerLine(canvas: Canvas, score: Int) {
        // Turns the clockwise canvas angle into the counter-clockwise one that
        // calculateDividerCoordinate expects. Score 0 gives 540, which points left, the same as
        // 180.
        val ratingFromDegree = 360 - getScoreAngle(score) + ARC_START_DEGREE
        // This value is used as a radius. It equals the stroke's inner edge, and adding arcWidth
        // reaches the outer edge, so the divider spans exactly the band's thickness.
        val innerX = arcRectF.centerX() - markerWidth
        val innerPoint = calculateDividerCoordinate(ratingFromDegree, arcRectF.centerX(), arcRectF.centerY(), innerX)
        val outerX = innerX + arcWidth
        val outerPoint = calculateDividerCoordinate(ratingFromDegree, arcRectF.centerX(), arcRectF.centerY(), outerX)

        canvas.drawLine(innerPoint.x.toFloat(), innerPoint.y.toFloat(), outerPoint.x.toFloat(), outerPoint.y.toFloat(), arcDividerPaint)
    }

    private fun drawArcMarkers(canvas: Canvas) {
        // Ticks at score 0, at the animated score in its own paint, and at the top score.
        drawMarkerLine(canvas, arcMarkerPaint, 0)
        drawMarkerLine(canvas, arcScoreMarkerPaint, getScoreForPercentage(scoreVisiblePercentage))
        drawMarkerLine(canvas, arcMarkerPaint, getMaxScore())
    }

    private fun drawMarkerLine(canvas: Canvas, paint: Paint, score: Int) {
        val ratingFromDegree = 360 - getScoreAngle(score) + ARC_START_DEGREE
        // This value is used as a radius. Half the canvas width reaches the side edge, and
        // subtracting markerWidth ends the tick at the arc's inner edge.
        val innerX = (canvas.width / 2).toFloat()
        val innerPoint = calculateDividerCoordinate(ratingFromDegree, arcRectF.centerX(), arcRectF.centerY(), innerX)
        val outerX = innerX - markerWidth
        val outerPoint = calculateDividerCoordinate(ratingFromDegree, arcRectF.centerX(), arcRectF.centerY(), outerX)

        canvas.drawLine(outerPoint.x.toFloat(), outerPoint.y.toFloat(), innerPoint.x.toFloat(), innerPoint.y.toFloat(), paint)
    }

    // The angle is counter-clockwise; negating it maps it onto the screen's y-down coordinates.
    private fun calculateDividerCoordinate(ratingFromDegree: Float, arcCenterX: Float, arcCenterY: Float, arcRadius: Float): Point {
        val radians = calculateRadiansFromDegree(ratingFromDegree)

        val pointX = (arcCenterX + arcRadius * Math.cos(-radians)).toInt()
        val pointY = (arcCenterY + arcRadius * Math.sin(-radians)).toInt()

        return Point(pointX, pointY)
    }

    private fun getScoreAngle(score: Int): Float {
        // Linear mapping onto the 180-degree span. With a top of 100, score 25 gives 45 degrees.
        return (score.toFloat() / getMaxScore()) * ARC_TOTAL_DEGREE
    }

    /**
     * toInt truncates, so 0.456 of a top of 100 shows as 45.
     */
    private fun getScoreForPercentage(scorePercentage: Float) = (scorePercentage * getMaxScore()).toInt()

    /**
     * The largest toScore among the ratings, or 0 if there are none.
     */
    private fun getMaxScore() = OffMarketSellScoreRating.values().maxByOrNull { it.toScore }?.toScore ?: 0

    private fun calculateRadiansFromDegree(angleInDegree: Float): Double = angleInDegree / 180.0 * PI

    companion object {
        private const val PROPERTY_PROGRESS = "ProgressValue"
        private const val ANIMATION_DURATION = 1500L
        private const val ARC_START_DEGREE = 180F
        private const val ARC_TOTAL_DEGREE = 180F
        private const val ARC_THICK_DP = 18F
        private const val MARKER_WIDTH_DP = 22F
        private const val ARC_DIVIDER_THICK_DP = 2F
        private const val ARC_MARKER_THICK_DP = 1F
        private const val ARC_SCORE_MARKER_THICK_DP = 1F
        /**
         * This size is in sp, while the other sizes are in dp. The lazy fields convert them to
         * pixels.
         */
        private const val SCORE_TEXT_SIZE_SP = 21
        private const val SCORE_TEXT_BOTTOM_PADDING_DP = 10F
    }
}
