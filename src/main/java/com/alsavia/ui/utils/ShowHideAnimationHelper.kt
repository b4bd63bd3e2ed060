/*
 * Shows and hides one view with alpha fades, switching it between VISIBLE and GONE and notifying
 * an optional callback before each change. The no-argument show and hide do nothing when the view
 * is already in the target state, while the Boolean overloads always act. A delayed re-show timer
 * keeps at most one pending runnable in a field, so it can be replaced or cancelled. The Handler
 * is created lazily and binds to the looper of the thread that first sets the timer.
 */
package com.alsavia.ui.utils

import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

class ShowHideAnimationHelper(private val viewToAnimate: View, showAnimationDuration: Int, hideAnimationDuration: Int) {
    private val inAnimation: Animation = createFadeInAnimation(showAnimationDuration)
    private val outAnimation: Animation = createFadeOutAnimation(hideAnimationDuration)
    /**
     * Holds the pending re-show runnable, or null when no timer is scheduled; it is cleared when
     * the runnable fires or is cancelled.
     */
    private var showBackTimerRunnable: Runnable? = null
    private var showBackTimerHandler: Handler? = null
    private var callback: ShowHideAnimationCallback? = null

    constructor(view: View, animationDuration: Int) : this(view, animationDuration, animationDuration)

    private val isVisible: Boolean
        get() = viewToAnimate.visibility == View.VISIBLE

    fun setCallback(callback: ShowHideAnimationCallback) {
        this.callback = callback
    }

    fun show() {
        if (isVisible) {
            return
        }
        show(true)
    }

    /**
     * Notifies the callback even if the view is already visible, so callers of this overload get
     * onShowing on every call.
     */
    fun show(withAnimation: Boolean) {
        callback?.onShowing()
        if (withAnimation) {
            viewToAnimate.startAnimation(inAnimation)
        }
        // Visibility is set right after the fade starts, so the view appears at once while alpha
        // runs from 0 to 1.
        viewToAnimate.visibility = View.VISIBLE
    }

    fun hide() {
        if (!isVisible) {
            return
        }
        hide(true)
    }

    fun hide(withAnimation: Boolean) {
        callback?.onHiding()
        if (withAnimation) {
            viewToAnimate.startAnimation(outAnimation)
        }
        viewToAnimate.visibility = View.GONE
    }

    //When want to start the timer we use previous timer object in order to cancel the callback
    fun setShowAgainTimerInMilliseconds(showAgainInMilliseconds: Int) {
        if (showBackTimerHandler == null) {
            showBackTimerHandler = Handler()
        }
        // Removes any earlier runnable, so repeated calls restart the countdown instead of
        // queueing several re-shows. For example, calls with 3000 and then 1000 ms show the view
        // once, 1000 ms after the second call.
        showBackTimerRunnable?.let {
            showBackTimerHandler?.removeCallbacks(it)
        }
        // Uses the guarded show(), so the callback does not fire if the view was made visible in
        // the meantime.
        val runnable = Runnable {
            show()
            showBackTimerRunnable = null
        }
        showBackTimerRunnable = runnable
        showBackTimerHandler?.postDelayed(runnable, showAgainInMilliseconds.toLong())
    }

    /**
     * Drops any pending timer and shows the view now, firing onShowing even if the view is already
     * visible.
     */
    fun cancelShowAgainTimerAndShowView(withAnimation: Boolean) {
        showBackTimerRunnable?.let {
            showBackTimerHandler?.removeCallbacks(it)
        }
        showBackTimerRunnable = null
        show(withAnimation)
    }

    private fun createFadeInAnimation(duration: Int): Animation {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = duration.toLong()
        return animation
    }

    private fun createFadeOutAnimation(duration: Int): Animation {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = duration.toLong()
        return animation
    }

    interface ShowHideAnimationCallback {
        fun onShowing()
        fun onHiding()
    }
}
