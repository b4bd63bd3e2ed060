package com.alsavia.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * RootLayout for {@link com.alsavia.data.ButtonConfig} items at a bottom sheet view or
 * properties details view.
 *
 * This layout fit the button row/item size taking in count:
 *
 * - Width of the biggest label button item;
 * - Total width available for the items;
 * - Number of items;
 * - Divider width;
 *
 *
 */
public class ButtonConfigRootLayout extends LinearLayout
{

	/**
	 * Stays 0 until set, which leaves measuring to LinearLayout.
	 */
	private double mItemMaxWidth = 0;
	private int mItemsCount = 0;

	private int mDividerWidth = 0;

	public ButtonConfigRootLayout(Context context)
	{
		super(context);
	}

	public ButtonConfigRootLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ButtonConfigRootLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * NEED to be called before addView to
	 * ButtonsConfigsListAdapter.ViewHolder
	 *
	 * @param maxWidth
	 *            width of the biggest item
	 */
	public void setItemMaxWidth(int maxWidth)
	{
		mItemMaxWidth = maxWidth;
	}

	public void setDividerWidth(int dividerWidth)
	{
		mDividerWidth = dividerWidth;
	}

	/**
	 * NEED to be called before addView to
	 * ButtonsConfigsListAdapter.ViewHolder
	 *
	 * @param itemsCount
	 *            Number of buttons items
	 */
	public void setItemsCount(int itemsCount)
	{
		mItemsCount = itemsCount;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if(mItemMaxWidth > 0)
		{
			int newWidth = 0; // the width of the item

			View parentView = ((View) getParent());

			// One divider width is counted per item.
			int dividersWidth = (mDividerWidth * mItemsCount);

			// Requires the parent to have been measured already; its measured width is read here.
			double availabItemAreaWidth = parentView.getMeasuredWidth() - dividersWidth;

			// How many items of the widest label fit; for example 1000 px available with a widest
			// label of 300 px gives about 3.33.
			double itemsMaxWidthSoFar = availabItemAreaWidth / mItemMaxWidth;

			if(mItemsCount < itemsMaxWidthSoFar){
				// we can is use the minor case into dividing the number of items
				newWidth = (int) availabItemAreaWidth / mItemsCount;
			}else{
				// The biggest item not fits to be equally divided by the number of items.
				// Use the bigger and the minor item size to interpolate and propose
				// some width
				double div = itemsMaxWidthSoFar % 1.0f;

				// A fractional fit of at least one item is lowered by the fraction plus 0.5; for example 3.33 becomes
				// 2.5, so the width is 1000 / 2.5 = 400 px and the last visible item is shown half
				// cut.
				if(div > 0 && itemsMaxWidthSoFar >= 1)
					itemsMaxWidthSoFar -= (div + 0.5f);

				// A whole fit with no fraction divides the space exactly by that count.
				newWidth = (int) ((double) availabItemAreaWidth * (1.0f / (double) itemsMaxWidthSoFar));
			}

			super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
