/*
 * Extends the Material bottom-sheet behaviour with a lock flag. While the flag is set, touch
 * interception is refused, so the sheet does not take over drags from the parent layout; unlocking
 * restores the normal behaviour.
 */
package com.alsavia.ui.common.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * [BottomSheetBehavior] that can lock the bottomSheet on demand, ignoring touch interception while locked.
 */
class ListingInfoBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so the sheet acts like a plain BottomSheetBehavior until lockBottomSheet is
     * called.
     */
    private var locked: Boolean = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : super(context, attrs)

    /**
     * While locked, returns false without asking the superclass, so the behaviour never claims
     * intercepted events.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean =
        if (!locked) super.onInterceptTouchEvent(parent, child, event)
        else false


    fun lockBottomSheet() {
        this.locked = true
    }

    fun unlockBottomSheet() {
        this.locked = false
    }
}
