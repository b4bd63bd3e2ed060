/*
 * Wraps one payload with a handled flag. The first getContentIfNotHandled call sets the flag, and
 * every later call, from any observer, returns null.
 */
package com.alsavia.ui.common;

/**
 * A value posted through LiveData that is to be handled once: getContentIfNotHandled returns it
 * the first time only, so an observer attached again (after a view is recreated) doesn't repeat
 * the action.
 */
public class Event {

    private final Object mContent;
    private boolean mHasBeenHandled = false;

    public Event(Object content) {
        mContent = content;
    }

    /** The content, or null when it has already been handled. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getContentIfNotHandled() {
        // The method is synchronized, so two callers reaching the same event at once cannot both
        // see it unhandled.
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return (T) mContent;
    }
}
