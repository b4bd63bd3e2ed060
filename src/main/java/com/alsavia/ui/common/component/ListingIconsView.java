/*
 * Shows bedroom, bathroom and room counts as three icon-and-number groups, inflated from one
 * layout into this horizontal container. The constructor finds and tints each group's icon and
 * keeps references, so the setters can restyle all three counts together. The room group starts
 * hidden. setIsIconsEquallyCentered switches between equal-width columns and compact content-sized
 * groups by editing each group's existing layout params through updateLayoutParam.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.UIUtil;

public class ListingIconsView extends LinearLayout {

    private Resources mResources;
    private LinearLayout mBedroomsLinearLayout;
    private ImageView mBedroomsImageView;
    private TextView mNumberOfBedroomsTextView;
    private LinearLayout mBathroomsLinearLayout;
    private ImageView mBathroomsImageView;
    private TextView mNumberOfBathroomsTextView;
    private LinearLayout mRoomsLinearLayout;
    private ImageView mRoomsImageView;
    private TextView mNumberOfRoomsTextView;

    public ListingIconsView(final Context context) {
        this(context, null);
    }

    public ListingIconsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // the findViewById calls below must come after it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_listing_icons_view, this, true);

        mResources = getResources();

        mBedroomsLinearLayout = findViewById(R.id.bedroomsLinearLayout);
        mBedroomsImageView = findViewById(R.id.bedroomsImageView);
        UIUtil.setColorIcon(mBedroomsImageView, mResources);
        mNumberOfBedroomsTextView = findViewById(R.id.numberOfBedroomsTextView);

        mBathroomsLinearLayout = findViewById(R.id.bathroomsLinearLayout);
        mBathroomsImageView = findViewById(R.id.bathroomsImageView);
        UIUtil.setColorIcon(mBathroomsImageView, mResources);
        mNumberOfBathroomsTextView = findViewById(R.id.numberOfBathroomsTextView);

        mRoomsLinearLayout = findViewById(R.id.roomsLinearLayout);
        // Only the room group is hidden here; the bedroom and bathroom groups keep the visibility
        // set in the layout.
        mRoomsLinearLayout.setVisibility(View.GONE);
        mRoomsImageView = findViewById(R.id.roomsImageView);
        UIUtil.setColorIcon(mRoomsImageView, mResources);
        mNumberOfRoomsTextView = findViewById(R.id.numberOfRoomsTextView);
    }

    public void setTextColor(int color) {
        mNumberOfBedroomsTextView.setTextColor(color);
        mNumberOfBathroomsTextView.setTextColor(color);
        mNumberOfRoomsTextView.setTextColor(color);
    }

    public void setTextSize(int textSize) {
        // The argument is taken as pixels and converted, because TextView.setTextSize(float) reads
        // its value as sp.
        float textSizeToSP = NumberExtensionFunctionsKt.getPxToSp(textSize);
        mNumberOfBedroomsTextView.setTextSize(textSizeToSP);
        mNumberOfBathroomsTextView.setTextSize(textSizeToSP);
        mNumberOfRoomsTextView.setTextSize(textSizeToSP);
    }

    /**
     * The 3 icons are updated with a weight to occupy equal space.
     *
     * @param isIconsEquallyCentered true to occupy equal space
     */
    public void setIsIconsEquallyCentered(boolean isIconsEquallyCentered) {
        // These defaults are the equal layout: width 0 with weight 1 gives each group one equal
        // share of the spare width.
        int width = 0;
        int weight = 1;
        int leftMargin = 0;
        // In compact mode each group sizes to its content and takes no extra width. The second and
        // third groups get a 15 px left gap, because setMargins takes pixels.
        if (!isIconsEquallyCentered) {
            width = LayoutParams.WRAP_CONTENT;
            weight = 0;
            leftMargin = 15;
        }

        // The first group never gets a left margin, so the row starts flush in both modes.
        updateLayoutParam(mBedroomsLinearLayout, width, weight, 0);
        updateLayoutParam(mBathroomsLinearLayout, width, weight, leftMargin);
        updateLayoutParam(mRoomsLinearLayout, width, weight, leftMargin);
    }

    private void updateLayoutParam(LinearLayout mLinearLayout, int width, int weight, int leftMargin) {
        // The params are changed in place and must be LinearLayout.LayoutParams, or the cast
        // throws ClassCastException. All four margins are overwritten, so any top, right or bottom
        // margin from the layout becomes 0.
        LayoutParams layoutParams = (LayoutParams) mLinearLayout.getLayoutParams();
        layoutParams.weight = weight;
        layoutParams.width = width;
        layoutParams.setMargins(leftMargin, 0, 0, 0);
    }
}
