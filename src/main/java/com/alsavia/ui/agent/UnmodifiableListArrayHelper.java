/*
 * Copies the given items into an unmodifiable list, throwing NullPointerException when any item is
 * null.
 */
package com.alsavia.ui.agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

final class UnmodifiableListArrayHelper
{
    @SafeVarargs
    public static <T> List<T> listOf (T... array)
    {
        ArrayList<T> list = new ArrayList<>(array.length);
        for (T item : array)
        {
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
