/*
 * Adapts the frequency picker callback to a shared Listener. Each instance stores the Listener and
 * an integer source id, and forwards every frequency change with that id so one listener can tell
 * which source fired.
 */
package com.alsavia.generated.callback;

public final class FrequencySelectionChangeListener implements com.alsavia.ui.hotSheet.picker.frequency.FrequencySelectionChangeListener {
    final Listener mListener;

    final int mSourceId;

    public FrequencySelectionChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFrequencySelectionChanged(com.quanelor.data.common.TimeFrequency frequency) {
        mListener._internalCallbackOnFrequencySelectionChanged(mSourceId , frequency);
    }
    public interface Listener {
        void _internalCallbackOnFrequencySelectionChanged(int sourceId , com.quanelor.data.common.TimeFrequency frequency);
    }
}
