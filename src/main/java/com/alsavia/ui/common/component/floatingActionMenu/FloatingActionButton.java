/*
 * Image button whose background is rebuilt as a state list of two oval drawables each time a color
 * changes. Every constructor runs init, so the background exists before any setter is called.
 */
package com.alsavia.ui.common.component.floatingActionMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Round action button: a circle of colorNormal (colorPressed while pressed) with an icon in its
 * center.
 */
public class FloatingActionButton extends AppCompatImageButton {

    /**
     * Default colors, used until setColorNormal or setColorPressed replaces them.
     */
    private int mColorNormal = 0xFF607D8B;
    private int mColorPressed = 0xFF455A64;

    public FloatingActionButton(Context context) {
        super(context);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // CENTER draws the icon at its own size in the middle, without scaling.
        setScaleType(ScaleType.CENTER);
        updateBackground();
    }

    public int getColorNormal() {
        return mColorNormal;
    }

    public void setColorNormal(int color) {
        mColorNormal = color;
        updateBackground();
    }

    public int getColorPressed() {
        return mColorPressed;
    }

    public void setColorPressed(int color) {
        mColorPressed = color;
        updateBackground();
    }

    /**
     * Same as setImageDrawable; the icon keeps the CENTER scaling set in init.
     */
    public void setIconDrawable(Drawable icon) {
        setImageDrawable(icon);
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes first because a state list picks the first entry that matches.
        // The empty state set below matches every state, so if it came first it would hide the
        // pressed color.
        background.addState(new int[]{android.R.attr.state_pressed}, circle(mColorPressed));
        background.addState(new int[]{}, circle(mColorNormal));
        setBackground(background);
    }

    private static Drawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
