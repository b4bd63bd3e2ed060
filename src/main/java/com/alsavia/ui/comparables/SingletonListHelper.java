package com.alsavia.ui.comparables;

import com.alsavia.ui.agent.AgentInfoFragmentViewModel$$ExternalSyntheticBackport1;

import java.util.List;

// Builds a one-element list from the given item.
public final class SingletonListHelper {
    public static List toList(Object item) {
        return AgentInfoFragmentViewModel$$ExternalSyntheticBackport1.m(new Object[]{item});
    }
}
