package com.alsavia.ui.common

/*
    To use this, the activity in which the fragment is used must override the onBackPressed() method
    and call this method.
 */
/*
    Gets called when back press button is pressed.
 */
interface OnBackPressListener {

    /**
     * Return true when the fragment has consumed the back press, and false to let the activity
     * handle it.
     */
    fun onBackPressed(): Boolean
}
