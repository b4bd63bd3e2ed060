/*
 * A RelativeLayout that sizes one dimension from the other using a width-to-height ratio, 16:9
 * unless setRatio changes it. By default the incoming width is kept and the height derived; with
 * basedOnWidth false the height is kept and the width derived.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RatioRelativeLayout extends RelativeLayout {
    private static final double DEFAULT_RATIO_WIDTH = 16;
    private static final double DEFAULT_RATIO_HEIGHT = 9;
	private double mRatioWidth;
	private double mRatioHeight;
    /**
     * Chooses which incoming dimension is kept; the other is computed from the ratio.
     */
    private boolean mIsBasedOnWidth = true;

	
	public RatioRelativeLayout(Context context) {
	    super(context);
	    init();
	}
	public RatioRelativeLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    init();
	}
	public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    init();
	}
    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

	private void init() {
	    mRatioWidth = DEFAULT_RATIO_WIDTH;
	    mRatioHeight = DEFAULT_RATIO_HEIGHT;
	}

    /**
     * Update the ratio.
     *
     * @param ratioWidth the design width ratio
     * @param ratioHeight the design height ratio
     * @param basedOnWidth if true the ratio is based on width.
     */
    public void setRatio(double ratioWidth, double ratioHeight, boolean basedOnWidth) {
        // Only stores the values; they take effect at the next measure pass, which this method
        // does not request.
        mRatioWidth = ratioWidth;
	    mRatioHeight = ratioHeight;
	    mIsBasedOnWidth = basedOnWidth;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int newWidthSpec = 0;
	    int newHeightSpec = 0;
	    int width = 0;
	    int height = 0;

	    if (mIsBasedOnWidth) {
	        newWidthSpec = widthMeasureSpec;
	        width = View.MeasureSpec.getSize(widthMeasureSpec);
	        // Height from width: 1080 wide at 16:9 gives 1080 * 0.5625 = 607.5, truncated to 607,
	        // then forced as EXACTLY.
	        height = (int) (width * (mRatioHeight / mRatioWidth));
	        newHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
	    } else {
	        newHeightSpec = heightMeasureSpec;
	        height = View.MeasureSpec.getSize(heightMeasureSpec);
	        // Width from height, truncated the same way: 900 high at 16:9 gives 1600.
	        width = (int) (height * (mRatioWidth / mRatioHeight));
	        newWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
	    }

	    // Fall back to the default measurement when either dimension is zero
	    if ((width != 0) && (height != 0))
	        super.onMeasure(newWidthSpec, newHeightSpec);
	    else
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
