/*
 * Builds a horizontal row of equal-width tabs from a layout resource and reports taps by index,
 * leaving it to the listener to act on them. Tabs are appended with addTab and later changed in
 * place by index through updateTab and updateTabBadge, which both ignore an index with no child. A
 * tab's icon, title and badge are looked up by id inside its inflated view, and any that is
 * missing is skipped.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.R;

/**
 * A row of tabs that hosts no content: each tab is a view of the given layout (an
 * android:id/icon, an android:id/title and a badgeCountTextView), and a tap on a tab only reports
 * its index. A disabled tab can't be tapped.
 */
public class HostlessTabWidget extends LinearLayout {

    public interface OnTabChangedListener {
        void onTabChanged(int tabIndex);
    }

    private int mTabLayoutResId = R.layout.common_single_tab_indicator;
    private OnTabChangedListener mOnTabChangedListener;

    public HostlessTabWidget(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HostlessTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The layout of the tabs added after this call. */
    public void setLayout(int tabLayoutResId) {
        mTabLayoutResId = tabLayoutResId;
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }

    public void addTab(int iconResId, String label) {
        View tab = LayoutInflater.from(getContext()).inflate(mTabLayoutResId, this, false);
        // Zero width with weight 1 shares the row's width equally among all tabs.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        // The index is the child count at the time of adding and is fixed in the click lambda, so
        // indexes match only while tabs are appended and never removed or reordered.
        final int index = getChildCount();
        tab.setOnClickListener(v -> {
            // The listener is read on each tap, so a listener set after the tabs were added still
            // gets their taps.
            if (mOnTabChangedListener != null) {
                mOnTabChangedListener.onTabChanged(index);
            }
        });
        addView(tab, params);
        bindTab(tab, iconResId, label);
        // Each new tab starts with its badge hidden.
        updateTabBadge(index, 0);
    }

    /** Changes the icon and label of the tab; a tab that isn't enabled can't be tapped. */
    public void updateTab(int index, int iconResId, String label, boolean enabled) {
        View tab = getChildAt(index);
        if (tab != null) {
            bindTab(tab, iconResId, label);
            tab.setEnabled(enabled);
            tab.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /** Shows the count in the tab's badge, or hides the badge for 0. */
    public void updateTabBadge(int index, int count) {
        View tab = getChildAt(index);
        if (tab == null) {
            return;
        }
        View badge = tab.findViewById(R.id.badgeCountTextView);
        if (badge instanceof AppRoundBadgeView) {
            ((AppRoundBadgeView) badge).setCount(count);
        }
        if (badge != null) {
            // A badge view of another type is still shown or hidden; it just gets no count.
            badge.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    private void bindTab(View tab, int iconResId, String label) {
        View icon = tab.findViewById(android.R.id.icon);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(iconResId);
        }
        View title = tab.findViewById(android.R.id.title);
        if (title instanceof TextView) {
            ((TextView) title).setText(label);
        }
    }
}
