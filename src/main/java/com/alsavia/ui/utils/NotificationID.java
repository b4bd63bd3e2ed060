/*
 * Hands out notification ids from one process-wide counter; incrementAndGet is atomic, so callers
 * on different threads don't get the same id.
 */
package com.alsavia.ui.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives a new notification id on each call, so notifications posted without an id of their own
 * don't replace each other, nor those of NotificationType's fixed ids (1 to 11).
 */
public class NotificationID {
    /**
     * Starting at 11, the first call returns 12.
     */
    private static final AtomicInteger sLastId = new AtomicInteger(11);

    public static int getID() {
        return sLastId.incrementAndGet();
    }
}
