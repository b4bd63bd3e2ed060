/*
 * LinearLayout whose height is capped at a dp value, taken from the maxHeightDp attribute or set
 * later through setMaxHeightDp, and converted to pixels on every measure pass.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

public class MaxHeightLinearLayout extends LinearLayout {
    private int mMaxHeightDp;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MaxHeightLinearLayout,
                0, 0
        );
        try {
            // The value is read as a plain integer in dp and defaults to 0 when the attribute is
            // absent. The other two constructors also leave the field at 0.
            mMaxHeightDp = attributes.getInteger(R.styleable.MaxHeightLinearLayout_maxHeightDp, 0);
        } finally {
            attributes.recycle();
        }
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST replaces the parent's height spec completely, so the layout can be shorter than
        // the cap but never taller. For example, maxHeightDp 200 gives a limit of 200 dp converted
        // to pixels.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(NumberExtensionFunctionsKt.getDpToPx(mMaxHeightDp), MeasureSpec.AT_MOST));
    }

    public void setMaxHeightDp(int maxHeightDp) {
        mMaxHeightDp = maxHeightDp;
        // requestLayout is called so the new height takes effect on the next measure pass.
        requestLayout();
        invalidate();
    }
}
