/*
 * Builds a profile header on a collapsing toolbar that shows a picture or initials, the full name
 * as the title, and up to three extra info lines. bindLayout waits for the first layout pass that
 * gives a measured width. It then binds the picture, picks a title size that fits, shrinks each
 * info line until it fits, and sizes the header from the measured heights. The info lines are then
 * drawn into a bitmap that an ImageView shows in their place, and the header is sized again. As
 * the bar scrolls, a listener fades and scales the picture and the info image and shifts the
 * toolbar icons from black toward white. The view lookups in onFinishInflate must run before
 * bindLayout or any scroll offset.
 */
package com.alsavia.ui.profile;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quanelor.core.DataUtil;
import com.alsavia.R;
import com.alsavia.ui.common.ImageSize;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.ColorUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

import kotlin.Lazy;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.koin.java.KoinJavaComponent;

public class ProfileHeaderAppBarLayout extends AppBarLayout {

    /**
     * Both values are in dp and are converted to px in onFinishInflate: the smallest expanded
     * header height, and the side of the square picture at full size.
     */
    private static final int APP_BAR_DEFAULT_HEIGHT_DP = 235;
    private static final int USER_PICTURE_WIDTH_DP = 95;

    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private RelativeLayout mProfileImageViewLayout;
    private ProfileImageView mProfileImageView;
    /**
     * Set by autoResizeFullName and read by getTitleHeight, so the title height is measured at the
     * same size the toolbar uses.
     */
    private TitleAutoResizeValues mTitleAutoResizeValues = TitleAutoResizeValues.SMALL;
    private int mAppBarLayoutDefaultHeightPx;
    private int mUserPictureWidthPx;
    private LinearLayout mImportantUserInfoLayout;
    private TextView mImportantUserInfoLine1TextView;
    private TextView mImportantUserInfoLine2TextView;
    private TextView mImportantUserInfoLine3TextView;
    private ImageView mImportantUserInfoImageView;
    private MaterialToolbar mToolbar;
    private int mImportantUserInfoExpandedTextSizePx;
    private int mImportantUserInfoExpandedMinTextSizePx;

    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Declared from largest to smallest text size. autoResizeFullName relies on values() keeping
     * this order so that the first size that fits is the largest one.
     */
    private enum TitleAutoResizeValues {
        LARGE(R.style.TextAppearance_ProfileInfo_Title_Expanded_Large, R.dimen.textAppearance_profile_info_title_expanded_large),
        MEDIUM(R.style.TextAppearance_ProfileInfo_Title_Expanded_Medium, R.dimen.textAppearance_profile_info_title_expanded_medium),
        SMALL(R.style.TextAppearance_ProfileInfo_Title_Expanded_Small, R.dimen.textAppearance_profile_info_title_expanded_small),
        XSMALL(R.style.TextAppearance_ProfileInfo_Title_Expanded_Xsmall, R.dimen.textAppearance_profile_info_title_expanded_x_small),
        XXSMALL(R.style.TextAppearance_ProfileInfo_Title_Expanded_Xxsmall, R.dimen.textAppearance_profile_info_title_expanded_xx_small),
        XXXSMALL(R.style.TextAppearance_ProfileInfo_Title_Expanded_Xxxsmall, R.dimen.textAppearance_profile_info_title_expanded_xxx_small);

        int mTextAppearanceResId;
        int mSizeDimenResId;

        TitleAutoResizeValues(int pTextAppearanceResId, int pSizeDimenResId) {
            mTextAppearanceResId = pTextAppearanceResId;
            mSizeDimenResId = pSizeDimenResId;
        }

        public int getTextAppearanceResId() {
            return mTextAppearanceResId;
        }

        public int getSizeDimenResId() {
            return mSizeDimenResId;
        }
    }

    public ProfileHeaderAppBarLayout(Context context) {
        super(context);
        initView(context);
    }

    public ProfileHeaderAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflated with this view as parent, so the layout's views become children of this bar. The
     * fields that point to them are only filled in onFinishInflate.
     */
    private void initView(Context pContext) {
        View.inflate(pContext, R.layout.profile_info_header_app_bar_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Init a few variables
        mAppBarLayoutDefaultHeightPx = NumberExtensionFunctionsKt.getDpToPx((float) APP_BAR_DEFAULT_HEIGHT_DP);
        mUserPictureWidthPx = NumberExtensionFunctionsKt.getDpToPx((float) USER_PICTURE_WIDTH_DP);
        mImportantUserInfoExpandedTextSizePx = getResources().getDimensionPixelSize(R.dimen.textAppearance_profile_info_important_user_info_expanded);
        mImportantUserInfoExpandedMinTextSizePx = getResources().getDimensionPixelSize(R.dimen.textAppearance_profile_info_important_user_info_expanded_min);

        initCollapsibleToolbarLayout();
        initProfileImageView();
        initImportantUserInfos();
    }

    /**
     * The collapsing layout stays GONE until bindLayout makes it visible, and starts at the
     * default height until resizeHeaderHeightAndPadding runs.
     */
    private void initCollapsibleToolbarLayout() {
        mToolbar = findViewById(R.id.toolbar);
        mAppBarLayout = findViewById(R.id.appBarLayout);
        mCollapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        mCollapsingToolbarLayout.setVisibility(GONE);
        setCollapsibleToolbarHeight(mAppBarLayoutDefaultHeightPx);

        mCollapsingToolbarLayout.setContentScrimColor(colorProvider.getValue().getPrimaryColor());

        // The status bar scrim is a darker shade of the primary color that the content scrim uses.
        int statusBarColor = ColorUtil.getDarkerColor(colorProvider.getValue().getPrimaryColor());
        mCollapsingToolbarLayout.setStatusBarScrimColor(statusBarColor);

        // Set collapsed textview color
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // Set expanded textview xy position
        mCollapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        // Set expanded textview color
        mCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(getContext(), android.R.color.black));

        // Set expanded textview size
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.TextAppearance_ProfileInfo_Title_Expanded_Large);

        // Expanded/collapsed toolbar listener to set icon tint
        mAppBarLayout.addOnOffsetChangedListener(getAppBarLayoutOffsetChangeListener());
    }

    @NonNull
    private OnOffsetChangedListener getAppBarLayoutOffsetChangeListener() {
        // Both colors are resolved once, when the listener is built, and the lambda reuses them on
        // every offset.
        int colorBlack = ContextCompat.getColor(getContext(), android.R.color.black);
        int colorWhite = ContextCompat.getColor(getContext(), android.R.color.white);
        return (appBarLayout, offset) -> {
            // The work is posted to the app bar's queue, so it runs after the current offset
            // dispatch instead of inside it.
            mAppBarLayout.post(() -> {
                if (mToolbar != null) {
                    // The offset is 0 when expanded and minus the total scroll range when
                    // collapsed, so percentScrolled runs from 0 to 1. For example, with a range of
                    // 400 and an offset of -100 it is 0.25, and evaluate gets 0.75, which gives a
                    // color 75% of the way from white to black. Fully expanded gives black and
                    // fully collapsed gives white.
                    float percentScrolled = -(float) offset / mAppBarLayout.getTotalScrollRange();
                    int color = (int) new ArgbEvaluator().evaluate(1 - percentScrolled, colorWhite, colorBlack);
                    if (mToolbar.getNavigationIcon() != null)
                        mToolbar.getNavigationIcon().setTint(color);
                    for (int i = 0; i < mToolbar.getMenu().size(); i++) {
                        MenuItem item = mToolbar.getMenu().getItem(i);
                        if (item.getIcon() != null)
                            item.getIcon().setTint(color);
                    }

                    // Both images take the expanded fraction, so they are fully visible at full
                    // size when expanded and shrink to zero when collapsed.
                    updateImportantUserInfoImageAlphaAndSize(mImportantUserInfoImageView, 1 - percentScrolled);
                    updateImageAlphaAndSize(mProfileImageView, 1 - percentScrolled);
                }
            });
        };
    }

    private void initProfileImageView() {
        mProfileImageView = findViewById(R.id.profileImageView);
        mProfileImageViewLayout = findViewById(R.id.profileImageViewLayout);
    }

    private void initImportantUserInfos() {
        mImportantUserInfoLayout = findViewById(R.id.importantUserInfoLayout);
        mImportantUserInfoLine1TextView = findViewById(R.id.importantUserInfoLine1TextView);
        mImportantUserInfoLine1TextView.setVisibility(GONE);
        mImportantUserInfoLine2TextView = findViewById(R.id.importantUserInfoLine2TextView);
        mImportantUserInfoLine2TextView.setVisibility(GONE);
        mImportantUserInfoLine3TextView = findViewById(R.id.importantUserInfoLine3TextView);
        mImportantUserInfoLine3TextView.setVisibility(GONE);
        mImportantUserInfoImageView = findViewById(R.id.importantUserInfoImageView);
        mImportantUserInfoImageView.setVisibility(GONE);
    }

    /**
     * Without layout params nothing is set, and the height from the layout file stays in use.
     */
    private void setCollapsibleToolbarHeight(int pHeightPx) {
        ViewGroup.LayoutParams layoutParams = mCollapsingToolbarLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = pHeightPx;
            mCollapsingToolbarLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * The title text can use the measured width minus the expanded title margins. This is 0 until
     * measurement, which is why bindLayout waits for a positive width.
     */
    private int getHeaderAvailableWidth() {
        return mCollapsingToolbarLayout.getMeasuredWidth() -
                (mCollapsingToolbarLayout.getExpandedTitleMarginStart() + mCollapsingToolbarLayout.getExpandedTitleMarginEnd());
    }

    public void bindLayout(String pFullName) {
        bindLayout(pFullName, null, null);
    }

    /**
     * The listener removes itself at the first layout pass with a positive width, so the binding
     * runs once per call. Passes that report width 0 leave it registered for the next one.
     */
    public void bindLayout(String pFullName, String pPictureUrl, List<String> pImportantUserInfos) {
        mCollapsingToolbarLayout.setVisibility(VISIBLE);
        // Wait for view to be measured to be able to set collapsible toolbar height
        mCollapsingToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCollapsingToolbarLayout.getMeasuredWidth() > 0) {
                    // Remove current listener to avoid multiple calls
                    mCollapsingToolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    bindProfileImageView(pFullName, pPictureUrl);
                    bindFullName(pFullName);
                    bindImportantUserInfos(pImportantUserInfos);

                    resizeHeaderHeightAndPadding();
                }
            }
        });
    }

    /**
     * Initials are always set. The picture URL is only used when it is non-empty, and is first
     * mapped to its MEDIUM size variant.
     */
    private void bindProfileImageView(String pFullName, String pPictureUrl) {
        mProfileImageView.setInitials(UIUtil.getUserInitials(pFullName));
        if (!TextUtils.isEmpty(pPictureUrl))
            mProfileImageView.setImageUrl(ImageSize.getImageUrlForImageSize(pPictureUrl, ImageSize.MEDIUM));
    }

    private void bindFullName(String pFullName) {
        mCollapsingToolbarLayout.setTitle(pFullName);
        // Expanded title resizing (expanded title size is adjusted from largest to smallest until the text fits in the toolbar's max lines)
        autoResizeFullName();
    }

    /**
     * The selection is reset to SMALL before the loop, so a name that fits at no size still gets
     * SMALL, not the smallest size. For example, with a limit of 3 lines, a name needing 4 lines
     * at LARGE and 3 at MEDIUM gets MEDIUM.
     */
    private void autoResizeFullName() {
        int availableWidth = getHeaderAvailableWidth();
        String text = mCollapsingToolbarLayout.getTitle() == null ? "" : mCollapsingToolbarLayout.getTitle().toString();
        mTitleAutoResizeValues = TitleAutoResizeValues.SMALL;
        for (TitleAutoResizeValues value : TitleAutoResizeValues.values()) {
            if (getTextViewLinesCount(text, getResources().getDimensionPixelSize(value.getSizeDimenResId()), availableWidth) <= mCollapsingToolbarLayout.getMaxLines()) {
                mTitleAutoResizeValues = value;
                break;
            }
        }
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(mTitleAutoResizeValues.getTextAppearanceResId());
    }

    /**
     * Lays out a throwaway TextView at exactly the given width with unbounded height, and only the
     * pixel size is applied. A null layout returns 0 lines, which callers treat as fitting.
     */
    private int getTextViewLinesCount(String text, int textSize, int textViewAvailableWidth) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        int measureSpec = MeasureSpec.makeMeasureSpec(textViewAvailableWidth, MeasureSpec.EXACTLY);
        textView.measure(measureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        Layout layout = textView.getLayout();
        return (layout != null) ? layout.getLineCount() : 0;
    }

    /**
     * Only the first three entries fill a line view. index keeps counting past them, but later
     * entries match no view and are skipped.
     */
    private void bindImportantUserInfos(List<String> pImportantUserInfos) {
        if (!DataUtil.isEmpty(pImportantUserInfos)) {
            int index = 0;
            int textViewAvailableWidth = getHeaderAvailableWidth();
            TextView textView;
            for (String importantUserInfo : pImportantUserInfos) {
                // Init correct textview
                textView = null;
                if (index == 0) {
                    textView = mImportantUserInfoLine1TextView;
                } else if (index == 1) {
                    textView = mImportantUserInfoLine2TextView;
                } else if (index == 2) {
                    textView = mImportantUserInfoLine3TextView;
                }
                if (textView != null) {
                    // Font size auto resizing (expanded font size is adjusted from largest to smallest until the text fits in the toolbar's max lines)
                    int importantUserInfoFontSize = 0;
                    // Tries sizes one pixel at a time, from the expanded size down to the minimum.
                    // The minimum is taken even when the text still needs too many lines. For
                    // example, with 20 and 14 px it tries 20, 19, and so on, and stops at 14 at
                    // the latest. This relies on the expanded size being no smaller than the
                    // minimum; otherwise the loop never runs and the size stays 0.
                    for (int fontSize = mImportantUserInfoExpandedTextSizePx; fontSize >= mImportantUserInfoExpandedMinTextSizePx; fontSize--) {
                        if ((getTextViewLinesCount(importantUserInfo, fontSize, textViewAvailableWidth) <= mCollapsingToolbarLayout.getMaxLines()) || (fontSize == mImportantUserInfoExpandedMinTextSizePx)) {
                            importantUserInfoFontSize = fontSize;
                            break;
                        }
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, importantUserInfoFontSize);

                    // Set text
                    textView.setText(importantUserInfo);
                    textView.setVisibility(VISIBLE);
                }
                index++;
            }
            // Wait until layout has been measured, then convert it from textviews to image and display it instead
            mImportantUserInfoLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Create bitmap from important user info layout
                    mImportantUserInfoLayout.setDrawingCacheEnabled(true);
                    mImportantUserInfoLayout.buildDrawingCache();
                    Bitmap bitmap = Bitmap.createBitmap(mImportantUserInfoLayout.getDrawingCache());
                    mImportantUserInfoLayout.setDrawingCacheEnabled(false);
                    // Display bitmap
                    mImportantUserInfoImageView.setImageBitmap(bitmap);
                    mImportantUserInfoImageView.setVisibility(VISIBLE);
                    // Hide layout we used to create bitmap from
                    mImportantUserInfoLayout.setVisibility(GONE);

                    // Header height and padding needs to be resized again based on important infos future height
                    resizeHeaderHeightAndPadding();
                }
            });
        }
    }

    /**
     * Builds its own TextView with the chosen title size and the toolbar's line limit, then
     * measures it at the header's available width to get the height the title will take.
     */
    private int getTitleHeight() {
        // Generate title in a textview. This textview has the same properties as the textview inside the collapsing toolbar layout.
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(mTitleAutoResizeValues.getSizeDimenResId()));
        textView.setMaxLines(mCollapsingToolbarLayout.getMaxLines());
        textView.setText(mCollapsingToolbarLayout.getTitle());
        return UIUtil.getViewSize(textView, getHeaderAvailableWidth()).getHeight();
    }

    /**
     * Measured explicitly at the available width, so a height is returned even after the layout is
     * GONE and shown only through its bitmap.
     */
    private int getAllImportantUserInfoHeight() {
        mImportantUserInfoLayout.measure(MeasureSpec.makeMeasureSpec(getHeaderAvailableWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return mImportantUserInfoLayout.getMeasuredHeight();
    }

    /**
     * The expanded height is the sum of title, info and picture heights plus 30dp, but never below
     * the default. For example, a title of 120, infos of 60, a picture of 285 and 90 for the 30dp
     * add up to 555 px, so a default of 705 px is used instead.
     */
    private void resizeHeaderHeightAndPadding() {
        int titleHeight = getTitleHeight();
        int allImportantUserInfoHeight = getAllImportantUserInfoHeight();
        int profileImageHeight = mUserPictureWidthPx;
        // Appbarlayout expanded height
        int appBarLayoutExpandedHeight = titleHeight + allImportantUserInfoHeight + profileImageHeight + NumberExtensionFunctionsKt.getDpToPx(30.0F);
        setCollapsibleToolbarHeight(appBarLayoutExpandedHeight < mAppBarLayoutDefaultHeightPx ? mAppBarLayoutDefaultHeightPx : appBarLayoutExpandedHeight);
        // Padding between bottom items and title
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.textAppearance_profile_info_header_padding_top_bottom);
        int expandedTitleBottomMargin;
        // The title's bottom margin leaves room for the info block under it, plus the same padding
        // that is used alone when there are no infos.
        if (allImportantUserInfoHeight > 0)
            expandedTitleBottomMargin = paddingTopBottom + allImportantUserInfoHeight;
        else
            expandedTitleBottomMargin = paddingTopBottom;
        mCollapsingToolbarLayout.setExpandedTitleMarginBottom(expandedTitleBottomMargin);
        // Set photo bottom margin from title height
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) mProfileImageViewLayout.getLayoutParams();
        imageParams.setMargins(0, 0, 0, getTitleHeight());
        mProfileImageViewLayout.setLayoutParams(imageParams);
    }

    /**
     * For example, at an expanded fraction of 0.5 with a base of 285 px, the photo becomes 142 px
     * square at half opacity.
     */
    private void updateImageAlphaAndSize(ProfileImageView pImageView, float pDecimalPercent) {
        // Image alpha
        pImageView.setAlpha(pDecimalPercent);
        // Image size
        ViewGroup.LayoutParams layoutParams = pImageView.getLayoutParams();
        // The photo is scaled square from its 95dp base. At 0 (fully collapsed) its size becomes
        // 0. Unchanged sizes are not set again: setting them asks for a layout, whose offset
        // dispatch would bring this back on every frame.
        int size = (int) (pDecimalPercent * mUserPictureWidthPx);
        if (layoutParams.height == size && layoutParams.width == size) return;
        layoutParams.height = size;
        layoutParams.width = size;
        pImageView.setLayoutParams(layoutParams);
    }

    /**
     * Scales the bitmap view to a fraction of the info layout's last measured size. Before any
     * measurement that size is 0, and so is the image. The early return avoids asking for a layout
     * when nothing changed, as with the photo.
     */
    private void updateImportantUserInfoImageAlphaAndSize(ImageView pImageView, float pDecimalPercent) {
        // Image alpha
        pImageView.setAlpha(pDecimalPercent);
        // Image size
        ViewGroup.LayoutParams layoutParams = pImageView.getLayoutParams();
        int height = (int) (pDecimalPercent * mImportantUserInfoLayout.getMeasuredHeight());
        int width = (int) (pDecimalPercent * mImportantUserInfoLayout.getMeasuredWidth());
        if (layoutParams.height == height && layoutParams.width == width) return;
        layoutParams.height = height;
        layoutParams.width = width;
        pImageView.setLayoutParams(layoutParams);
    }

    /**
     * Returns null until onFinishInflate has looked the toolbar up.
     */
    public MaterialToolbar getToolbar() {
        return mToolbar;
    }
}
