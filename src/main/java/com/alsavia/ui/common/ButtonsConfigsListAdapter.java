/*
 * RecyclerView adapter that shows ButtonConfig items as icon-and-label rows and gives
 * ButtonConfigRootLayout the numbers it needs to size each row. The constructor computes a maximum
 * button width once, by measuring every label in a throwaway row or as a fixed 100 dp for bottom
 * navigation menus. onCreateViewHolder passes that width, the divider width and the current item
 * count to each ViewHolder, and onBindViewHolder colors the icon and label and sets up the click
 * by the item's enabled state.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.data.ButtonConfig;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

public class ButtonsConfigsListAdapter extends RecyclerView.Adapter<ButtonsConfigsListAdapter.ViewHolder>
{
	private final List<ButtonConfig> mButtonsConfigs;

	private final int mIconImageViewId;
	private final int mLabelTextViewId;
	private final int mLayoutId;
	private final Context mContext;
	private final int mDividerWidth;
	private final int mButtonsMaxWidth;

	public ButtonsConfigsListAdapter(
									Context context,
									int layoutId,
									int iconImageViewId,
									int textViewLabelId,
									List<ButtonConfig> buttonsConfigs,
									int dividerWidth)
	{
		// Defaults to the non-bottom-navigation path, so the width comes from measuring labels.
		this(context, layoutId, iconImageViewId, textViewLabelId, buttonsConfigs, dividerWidth, false);
	}

	public ButtonsConfigsListAdapter(	Context context,
									 	int layoutId,
									 	int iconImageViewId,
									 	int textViewLabelId,
									 	List<ButtonConfig> buttonsConfigs,
									 	int dividerWidth,
									 	boolean bottomNavigationMenu)
	{
		mContext = context;
		mLayoutId = layoutId;
		mIconImageViewId = iconImageViewId;
		mLabelTextViewId = textViewLabelId;
		mButtonsConfigs = buttonsConfigs;
		mDividerWidth = dividerWidth;

		// TODO : generic and more elegant solution
		if(!bottomNavigationMenu)
			mButtonsMaxWidth = calculateMaxLabelSize(layoutId, textViewLabelId, mButtonsConfigs);
		else
			mButtonsMaxWidth = NumberExtensionFunctionsKt.getDpToPx(100.0f);
	}

	/**
	 * Inflates the row once without a parent and measures each label with a zero (unspecified)
	 * spec, giving the text's natural width; labels of 80, 120 and 95 px return 120. Returns 0
	 * when the layout has no label view, which makes ButtonConfigRootLayout fall back to normal
	 * measuring.
	 */
	private int calculateMaxLabelSize(int layoutId, int textViewLabelId, List<ButtonConfig> buttonsConfigs)
	{
		int maxLabelSize = 0;

		LayoutInflater mInflater = LayoutInflater.from(mContext);

		ViewGroup tmpRowLayout = (ViewGroup) mInflater.inflate(layoutId, null, false);
		TextView tmpTextView = (TextView) tmpRowLayout.findViewById(textViewLabelId);

		if(tmpTextView == null)
			return 0;

		for(ButtonConfig bc : buttonsConfigs)
		{
			tmpTextView.setText(bc.getLabel());

			tmpTextView.measure(0, 0);

			int itemWidth = tmpTextView.getMeasuredWidth();

			if(itemWidth > maxLabelSize)
				maxLabelSize = itemWidth;
		}

		return maxLabelSize;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup displayGroupViewGroup, int viewType)
	{
		ViewGroup itemRowView = (ViewGroup) LayoutInflater.from(displayGroupViewGroup.getContext()).inflate(mLayoutId, displayGroupViewGroup, false);

		// The item count is captured when the holder is created, not when it is bound.
		return new ViewHolder(itemRowView, mIconImageViewId, mLabelTextViewId, getItemCount(), mButtonsMaxWidth, mDividerWidth);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position)
	{
		ButtonConfig bc = mButtonsConfigs.get(position);

		// Configure the button icon
		if(viewHolder.iconImageView != null)
		{
			Drawable vectorBackgroundIcon = UIUtil.getDrawable(mContext.getResources(), bc.getIconResId(), true);

			// A disabled item tints its icon with the disabled icon color; a null drawable is
			// passed on and clears the image.
			if(vectorBackgroundIcon != null)
				vectorBackgroundIcon.setColorFilter(bc.isEnabled() ? bc.getIconColor() : bc.getDisabledIconColor(), PorterDuff.Mode.SRC_ATOP);

			viewHolder.iconImageView.setImageDrawable(vectorBackgroundIcon);
		}

		// Configure the button label
		if(viewHolder.labelTextView != null)
		{
			viewHolder.labelTextView.setText(bc.getLabel());

			// Disabled labels reuse the disabled icon color; there is no separate disabled text
			// color.
			viewHolder.labelTextView.setTextColor(bc.isEnabled() ? bc.getTextColor() : bc.getDisabledIconColor());
		}

		// Configure the button click
		if(!bc.isEnabled())
		{
			// A disabled item loses both its listener and its ripple; an enabled item with no
			// listener leaves the row's existing listener and background as they are, since
			// neither branch runs.
			viewHolder.rowLayout.setOnClickListener(null);

			UIUtil.removeSelectableItemBackground(viewHolder.rowLayout);
		}
		else if(bc.getOnClickListener() != null)
		{
			viewHolder.rowLayout.setOnClickListener(bc.getOnClickListener());

			UIUtil.setSelectableItemBackground(mContext, viewHolder.rowLayout);
		}
	}

	@Override
	public int getItemCount()
	{
		return mButtonsConfigs.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		public View rowLayout;
		public ImageView iconImageView;
		public TextView labelTextView;

		public ViewHolder(View itemView,
						  int iconImageViewId,
						  int textViewLabelId,
						  int itemsCount,
						  int buttonsMaxWidth,
						  int dividerWidth)
		{
			super(itemView);

			rowLayout = itemView;

			// Only a ButtonConfigRootLayout root receives the sizing values; any other row layout
			// measures itself normally.
			if(rowLayout instanceof ButtonConfigRootLayout)
			{
				((ButtonConfigRootLayout) rowLayout).setDividerWidth(dividerWidth);
				((ButtonConfigRootLayout) rowLayout).setItemMaxWidth(buttonsMaxWidth);
				((ButtonConfigRootLayout) rowLayout).setItemsCount(itemsCount);
			}

			// Either view is null when the layout lacks that id, and onBindViewHolder skips
			// whichever is missing.
			iconImageView = (ImageView) itemView.findViewById(iconImageViewId);
			labelTextView = (TextView) itemView.findViewById(textViewLabelId);
		}
	}
}
