/*
 * Builds a round, single-line, centered count badge on top of AutoResizeTextView. The one- and
 * two-argument constructors chain to the three-argument one. That constructor applies the
 * defaults, lets an XML badgeSize attribute override the NORMAL size, and then calls setCount(0),
 * so a new badge starts hidden. The displayed text is the only place the count is stored: setCount
 * writes it and getCount parses it back.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.UIUtil;

/**
 * Round badge that shows a count.
 */
public class AppRoundBadgeView extends AutoResizeTextView {

    public AppRoundBadgeView(Context context) {
        this(context, null);
    }

    public AppRoundBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppRoundBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The defaults must come first so that the attribute read next can override the NORMAL
        // size.
        initDefaultAttributes();
        initValuesFromAttributes(context, attrs);
        setCount(0);
    }

    private void initDefaultAttributes() {
        setLines(1);
        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setGravity(Gravity.CENTER);
        setBadgeSize(BadgeSize.NORMAL);
        UIUtil.setBackground(this, ContextCompat.getDrawable(this.getContext(), R.drawable.common_badge_round));
    }

    private void initValuesFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The attribute is read only when the view is inflated from XML; a badge created in
            // code keeps the NORMAL size.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AppRoundBadgeView, 0, 0);

            try {
                // A missing attribute falls back to NORMAL's value 2, and fromAttributeValue maps
                // any unknown value to NORMAL.
                int attributeValue = attributes.getInt(R.styleable.AppRoundBadgeView_badgeSize, BadgeSize.NORMAL.getAttributeValue());
                BadgeSize badgeSize = BadgeSize.fromAttributeValue(attributeValue);
                setBadgeSize(badgeSize);
            } finally {
                // Recycling in finally returns the TypedArray even if reading the size throws.
                attributes.recycle();
            }
        }
    }

    /**
     * Set the count to show. Also sets the visibility to gone if the count is zero.
     *
     * @param count the number to show on this view
     */
    public void setCount(int count) {
        this.setText(String.valueOf(count));
        // A count of zero or below hides the badge; for -2 the text is still set to "-2", but the
        // view is GONE.
        this.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public int getCount() {
        try {
            // Returns 0 when the text is not an integer, for example after setText was called
            // directly with other text.
            return Integer.parseInt(getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setBadgeSize(BadgeSize badgeSize) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, badgeSize.getTextSizeSp());

        // The same pixel value is used for both height and width, so the badge stays square; LARGE
        // gives a 30dp square with 20sp text.
        int badgeSizePx = NumberExtensionFunctionsKt.getDpToPx(badgeSize.getBadgeSizeDp());
        setHeight(badgeSizePx);
        setWidth(badgeSizePx);
    }

    /**
     * Enum class that stores the size of the badge
     */
    public enum BadgeSize {

        /**
         * The arguments are the XML attribute value, the badge side in dp and the text size in sp.
         */
        SMALL(1, 20, 14),
        NORMAL(2, 22, 16),
        LARGE(3, 30, 20);

        private int mAttributeValue;
        private int mBadgeSizeDp;
        private int mTextSizeSp;

        BadgeSize(int attributeValue, int badgeSizeDp, int textSizeSp) {
            this.mAttributeValue = attributeValue;
            this.mBadgeSizeDp = badgeSizeDp;
            this.mTextSizeSp = textSizeSp;
        }

        int getAttributeValue() {
            return mAttributeValue;
        }

        int getBadgeSizeDp() {
            return mBadgeSizeDp;
        }

        int getTextSizeSp() {
            return mTextSizeSp;
        }

        static BadgeSize fromAttributeValue(int attributeValue) {
            for (BadgeSize badgeSize : BadgeSize.values()) {
                if (badgeSize.getAttributeValue() == attributeValue) {
                    return badgeSize;
                }
            }

            return NORMAL;
        }

    }

}
