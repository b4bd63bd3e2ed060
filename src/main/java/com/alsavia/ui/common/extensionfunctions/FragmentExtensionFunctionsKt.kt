/*
 * Gives fragments navigation-result passing, argument lookup through parent fragments, and screen
 * measurements that defer to the host Activity. A result is written into the previous back stack
 * entry's saved state and read as LiveData from the current entry, so both sides must use the same
 * key, "result" by default.
 */
package com.alsavia.ui.common.extensionfunctions

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

fun <T> Fragment.getNavigationResult(key: String = "result") =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun <T> Fragment.setNavigationResult(key: String = "result", result: T?) =
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)

inline fun <reified Args : NavArgs> Fragment.prospectNavArgs() = NavArgsLazy(Args::class) {
    var bundle = this.arguments
    var parentFragment = this.parentFragment

    // Walk up the parent fragments until one provides arguments
    while (bundle == null && parentFragment != null) {
        bundle = parentFragment?.arguments
        parentFragment = parentFragment?.parentFragment
    }

    // Throws if neither this fragment nor any ancestor has arguments; runs lazily, on first access
    // of the args.
    bundle!!
}

inline fun <reified T> Fragment.findParentOfType(): T? {
    var parent = this.parentFragment
    while (parent != null) {
        if (parent is T) {
            return parent
        }
        parent = parent.parentFragment
    }
    return null
}

val Fragment.screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

val Fragment.screenHeight: Int
    get() = activity?.screenHeight ?: 0

val Fragment.collapsedPhotoHeightFromRatio: Int
    get() = activity?.collapsedPhotoHeightFromRatio ?: 0

val Fragment.isPortrait: Boolean
    get() = requireActivity().isPortrait
