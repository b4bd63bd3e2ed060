package com.alsavia.ui.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

/**
 * Labelled block that shows a vertical list of values from a caller-supplied adapter, with a
 * bottom divider whose side margins can be set.
 */
public class LabelRecyclerViewInfoLayout extends FrameLayout {

    private TextView mlabelTextView;
    private RecyclerView mValuesRecyclerView;
    private View mBottomDividerView;

    public LabelRecyclerViewInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public LabelRecyclerViewInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LabelRecyclerViewInfoLayout(Context context) {
        super(context);
        initView(null);
    }

    private void initView(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.profile_info_label_recycler_view_layout, this);
        mlabelTextView = view.findViewById(R.id.labelTextView);
        mValuesRecyclerView = view.findViewById(R.id.valuesRecyclerView);
        mBottomDividerView = view.findViewById(R.id.bottomDividerView);

        initGenericRecyclerView(mValuesRecyclerView);
        initValueFromAttributes(attrs);
    }

    /**
     * Init the view with the given attributes.
     *
     * @param attrs
     */
    private void initValueFromAttributes(AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelRecyclerViewInfoLayout, 0, 0);

        try {
            setLabel(a.getString(R.styleable.LabelRecyclerViewInfoLayout_lri_label));

            // -1 marks an attribute that was not given. Margins are applied only if at least one
            // side was set; the other side is then passed as -1.
            final int marginStartPx = a.getDimensionPixelSize(R.styleable.LabelRecyclerViewInfoLayout_lri_divider_bottom_margin_start, -1);
            final int marginEndPx = a.getDimensionPixelSize(R.styleable.LabelRecyclerViewInfoLayout_lri_divider_bottom_margin_end, -1);
            if (marginStartPx > -1 || marginEndPx > -1) setDividerBottomMarginPx(marginStartPx, marginEndPx);

        } finally {
            a.recycle();
        }
    }

    /**
     * Sets the adapter to the internal RecyclerView.  Note that this will call
     * {@link RecyclerView#setAdapter(RecyclerView.Adapter)} on that RecyclerView.
     *
     * @param adapter Adapter to set internal RecyclerView to.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mValuesRecyclerView.setAdapter(adapter);
    }

    /**
     * Sets an {@link RecyclerView.ItemDecoration} to the internal RecyclerView.  Note that this will call
     * {@link RecyclerView#addItemDecoration(RecyclerView.ItemDecoration)} on that RecyclerView.
     *
     * @param decor the ItemDecoration to set to the internal RecyclerView
     */
    public void setItemDecoration(RecyclerView.ItemDecoration decor) {
        // Each call adds another decoration on top of the earlier ones, so calling it twice with
        // the same decoration draws it twice.
        mValuesRecyclerView.addItemDecoration(decor);
    }

    /**
     * Sets the start margin in PX (pixels) for the bottom divider view.
     * The end margin is reset to 0.
     *
     * @param marginStartPx The start margin in PX (pixels)
     */
    public void setDividerBottomMarginStart(int marginStartPx) {
        setDividerBottomMarginPx(marginStartPx, 0);
    }

    /**
     * Sets the start and end margins in PX (pixels) for the bottom divider view.
     *
     * @param marginStartPx The start margin in PX (pixels)
     * @param marginEndPx   The end margin in PX (pixels)
     */
    public void setDividerBottomMarginPx(int marginStartPx, int marginEndPx) {
        // If the divider has no layout params yet, it gets full-width, 1 dp high LinearLayout
        // params, so the cast below needs that divider to sit in a LinearLayout.
        if (mBottomDividerView.getLayoutParams() == null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NumberExtensionFunctionsKt.getDpToPx(1.0F));
            mBottomDividerView.setLayoutParams(lp);
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBottomDividerView.getLayoutParams();

        lp.setMarginStart(marginStartPx);
        lp.setMarginEnd(marginEndPx);

        // The params are set again so the view takes the changed margins and requests a new
        // layout.
        mBottomDividerView.setLayoutParams(lp);
    }

    /**
     * Set the label text.
     * The label TextView will be set to GONE if the given label is empty.
     *
     * @param label Text for the label TextView.
     */
    public void setLabel(String label) {
        mlabelTextView.setText(label);
        mlabelTextView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    /**
     * Utility method to initialize the Generic reference RecyclerView
     *
     * @param recyclerView The recyclerView to initialize.
     */
    private void initGenericRecyclerView(final RecyclerView recyclerView) {
        // Nested scrolling is off so the list scrolls with its enclosing scroll parent instead of
        // on its own. setHasFixedSize means item changes won't resize the RecyclerView itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
