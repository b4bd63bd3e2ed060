package com.alsavia.ui.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives a new notification id on each call, so notifications posted without an id of their own
 * don't replace each other.
 */
public class NotificationID {
    private static final AtomicInteger sLastId = new AtomicInteger(0);

    public static int getID() {
        return sLastId.incrementAndGet();
    }
}
