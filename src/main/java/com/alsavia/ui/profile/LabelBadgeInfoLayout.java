/*
 * Builds a profile row from an inflated layout that holds a label, an optional value, a count
 * badge with a loading indicator, and an arrow. Every constructor runs initView. initView binds
 * the child views, hides the progress bar and then applies XML attributes through the public
 * setters, so those setters rely on the fields being bound first. showProgressBar and
 * hideProgressBar switch between the indicator and the badge. Clicks are routed to the inner row,
 * not to this frame.
 */
package com.alsavia.ui.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.utils.UIUtil;

public class LabelBadgeInfoLayout extends FrameLayout {

    private AppProgressBar mbadgeProgressBar;
    private ViewGroup pRowLayout;
    private TextView mlabelTextView;
    private TextView mValueTextView;
    private ImageView mArrowImageView;
    private AppRoundBadgeView mBadgeView;

    public LabelBadgeInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public LabelBadgeInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LabelBadgeInfoLayout(Context context) {
        super(context);
        initView(null);
    }

    private void initValueFromAttributes(AttributeSet attrs) {
        // Views built in code pass null attrs and keep the inflated layout's defaults.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelBadgeInfoLayout, 0, 0);

        try {

            setLabel(a.getString(R.styleable.LabelBadgeInfoLayout_lbi_label));
            setValue(a.getString(R.styleable.LabelBadgeInfoLayout_lbi_value));
            setBadgeCount(a.getInteger(R.styleable.LabelBadgeInfoLayout_lbi_badgeCount, 0));
            // Only an attribute value of 1 shows the arrow; when the attribute is absent, the
            // default View.VISIBLE (0) fails the check and the arrow is GONE.
            mArrowImageView.setVisibility(a.getInt(R.styleable.LabelBadgeInfoLayout_lbi_arrow_visibility, View.VISIBLE) == 1 ? View.VISIBLE : View.GONE);
        } finally {
            a.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.profile_info_label_badge_layout, this);
        pRowLayout = view.findViewById(R.id.rowLayout);
        mlabelTextView = view.findViewById(R.id.labelTextView);
        mValueTextView = view.findViewById(R.id.textInputEditText);
        mArrowImageView = view.findViewById(R.id.arrowImageView);
        mBadgeView = view.findViewById(R.id.badgeView);
        mbadgeProgressBar = view.findViewById(R.id.badgeProgressBar);
        // The indicator starts hidden; showProgressBar is the only method here that makes it
        // visible.
        mbadgeProgressBar.setVisibility(GONE);
        initValueFromAttributes(attrs);
    }

    public void setLabel(String label) {
        // Unlike setValue, this leaves the label visible even when the text is null or empty.
        mlabelTextView.setText(label);
    }


    public String getLabel() {
        return mlabelTextView.getText().toString();
    }


    public void setValue(String value) {
        mValueTextView.setText(value);
        // A null or empty value collapses the value view, so the row shows only its label.
        mValueTextView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setBadgeCount(int badgeCount) {
        mBadgeView.setCount(badgeCount);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the label colour reflects the state: black when enabled, the deactivated colour
        // otherwise.
        mlabelTextView.setTextColor(enabled ? ContextCompat.getColor(getContext(), android.R.color.black) : ContextCompat.getColor(getContext(), R.color.common_icon_deactivated_color));
    }

    public void showProgressBar(){
        mbadgeProgressBar.setVisibility(View.VISIBLE);
        mBadgeView.setVisibility(View.GONE);
    }

    public void hideProgressBar(){
        mbadgeProgressBar.setVisibility(View.GONE);
        // When the count is zero or less, the badge's visibility is left as is, for example still
        // GONE after showProgressBar.
        if (mBadgeView.getCount() > 0) {
            mBadgeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on the inner row, so the touch area and ripple match that row; a null
        // listener also removes the selectable background.
        pRowLayout.setOnClickListener(l);
        if (l != null) {
            UIUtil.setSelectableItemBackground(getContext(), pRowLayout);
        } else {
            UIUtil.removeSelectableItemBackground(pRowLayout);
        }
    }
}
