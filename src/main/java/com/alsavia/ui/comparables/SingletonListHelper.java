package com.alsavia.ui.comparables;

import java.util.Collections;
import java.util.List;

// Builds a one-element list from the given item.
public final class SingletonListHelper {
    public static List toList(Object item) {
        return Collections.singletonList(item);
    }
}
