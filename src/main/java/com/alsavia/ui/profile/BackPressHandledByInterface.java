/*
 * Lets an object report whether it takes over back presses from its parent.
 */
package com.alsavia.ui.profile;

public interface BackPressHandledByInterface {

    boolean mustHandleBackPressFromParent();
}
