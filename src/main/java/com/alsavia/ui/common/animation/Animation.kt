/*
 * Builds navigation options: slide animations for both forward and back moves, and a fade set
 * applied only when popping back.
 */
package com.alsavia.ui.common.animation

import androidx.navigation.NavOptions

import com.alsavia.R

fun buildNavOption(): NavOptions{
    return NavOptions.Builder()
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setEnterAnim(R.anim.slide_in_right)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()
}

/**
 * Only pop animations are set, so forward navigation keeps the default transitions.
 */
fun buildFadingNavOption(): NavOptions{
    return NavOptions.Builder()
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)
        .build()
}
