/*
 * Builds a profile row from an inflated layout with a label, an optional value and an arrow, and
 * routes clicks to the inner row. All three constructors call initView, which binds the child
 * views and then applies XML attributes through setLabel and setValue. Because of that order,
 * empty label or value texts collapse their views from the start.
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

import com.alsavia.R;
import com.alsavia.ui.utils.UIUtil;

public class LabelValueInfoLayout extends FrameLayout {

    private ViewGroup pRowLayout;
    private TextView mlabelTextView;
    private TextView mValueTextView;
    private ImageView mArrowImageView;

    public LabelValueInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public LabelValueInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LabelValueInfoLayout(Context context) {
        super(context);
        initView(null);
    }

    private void initValueFromAttributes(AttributeSet attrs) {
        // Views created in code pass null attrs and keep the layout's defaults.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelValueInfoLayout, 0, 0);

        try {
            setLabel(a.getString(R.styleable.LabelValueInfoLayout_lvi_label));
            setValue(a.getString(R.styleable.LabelValueInfoLayout_lvi_value));
            // Only an attribute value of 1 shows the arrow; an absent attribute falls back to
            // View.VISIBLE (0), which fails the check and hides it.
            mArrowImageView.setVisibility(a.getInt(R.styleable.LabelValueInfoLayout_lvi_arrow_visibility, View.VISIBLE) == 1 ? View.VISIBLE : View.GONE);
        } finally {
            a.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.profile_info_label_value_layout, this);
        pRowLayout = view.findViewById(R.id.rowLayout);
        mlabelTextView = view.findViewById(R.id.labelTextView);
        mValueTextView = view.findViewById(R.id.textInputEditText);
        mArrowImageView = view.findViewById(R.id.arrowImageView);
        initValueFromAttributes(attrs);
    }

    public void setLabel(String label) {
        mlabelTextView.setText(label);
        // A null or empty label hides the label view; setValue applies the same rule to the value
        // view.
        mlabelTextView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    public void setValue(String value) {
        mValueTextView.setText(value);
        mValueTextView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {

        // The listener is attached to the inner row; a non-null listener adds the selectable
        // background and null removes it.
        pRowLayout.setOnClickListener(l);
        if (l != null) {
            UIUtil.setSelectableItemBackground(getContext(), pRowLayout);
        } else {
            UIUtil.removeSelectableItemBackground(pRowLayout);
        }
    }

    public void setValueTextViewLargerTextSize() {
        // Applies the Material Body2 text appearance to the value view, overriding the style set
        // by the layout.
        mValueTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body2);
    }
}
