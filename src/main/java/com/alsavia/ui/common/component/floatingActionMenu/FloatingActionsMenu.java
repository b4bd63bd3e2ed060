/*
 * Vertical layout that shows or hides every child except its own add button according to one
 * expanded flag. expand, collapse and toggle all change the flag and then reapply it to the
 * children.
 */
package com.alsavia.ui.common.component.floatingActionMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of action buttons (the children declared in the layout) above a main "add" button;
 * the actions show only while the menu is expanded, and the main button toggles it.
 */
public class FloatingActionsMenu extends LinearLayout {

    private final FloatingActionButton mAddButton;
    private boolean mExpanded = false;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The add button is made here but joins the layout only in onFinishInflate, so it is added
        // only for a menu inflated from XML.
        mAddButton = new FloatingActionButton(context);
        mAddButton.setImageResource(android.R.drawable.ic_input_add);
        mAddButton.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so it is the last child and sits at the bottom; the
        // first visibility pass then starts the menu collapsed.
        addView(mAddButton);
        updateActionsVisibility();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        mExpanded = true;
        updateActionsVisibility();
    }

    public void collapse() {
        mExpanded = false;
        updateActionsVisibility();
    }

    public void toggle() {
        if (mExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void setAddButtonColorNormal(int color) {
        mAddButton.setColorNormal(color);
    }

    public void setAddButtonColorPressed(int color) {
        mAddButton.setColorPressed(color);
    }

    private void updateActionsVisibility() {
        // Children added later get their visibility only on the next expand or collapse.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mAddButton) {
                child.setVisibility(mExpanded ? VISIBLE : GONE);
            }
        }
    }
}
