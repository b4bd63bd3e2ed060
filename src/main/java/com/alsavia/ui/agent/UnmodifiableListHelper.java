/*
 * Wraps one non-null item in an unmodifiable list through UnmodifiableListArrayHelper.
 */
package com.alsavia.ui.agent;

import java.util.List;

final class UnmodifiableListHelper
{
    public static <T> List<T> listOf (T singleItem)
    {
        return UnmodifiableListArrayHelper.listOf(singleItem);
    }
}
