/*
 * Shows a circular profile avatar that starts with a generated initials image and cross-fades to a
 * real photo once one is supplied as a bitmap or fetched by URL through the shared Volley image
 * loader. The child views come from an inflated layout and are looked up in onFinishInflate, so
 * every setter relies on that having run first. The initials bitmap is drawn at the view's current
 * size in white on the branding accent color, and a failed URL load puts the initials back on
 * screen.
 */
package com.alsavia.ui.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.BitmapUtil;
import com.alsavia.ui.utils.ShowHideAnimationHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ProfileImageView extends LinearLayout {

    /**
     * Passed to both the show and the hide animation, so the photo fading in and the initials
     * fading out run for the same length.
     */
    private static final int USER_PHOTO_FADE_IN_DURATION = 500;
    /**
     * Fraction of the view width used as padding around the initials; a 200 px wide view gets
     * (int)(200 × .15) = 30 px.
     */
    private static final float INITIALS_PADDING_PERCENT = .15f;

    /**
     * Resolved from Koin on the first getValue(), which only happens when an initials bitmap is
     * drawn.
     */
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    private CircleImageView mUserPictureImageView;
    private CircleImageView mUserInitialsImageView;
    private String mInitials;
    private ImageLoader mImageLoader;

    public ProfileImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initializeViews();
    }

    /**
     * A view built in code is not inflated from XML, so the framework never calls onFinishInflate;
     * calling it here looks up the children and the loader, without which every setter would hit
     * null fields.
     */
    public ProfileImageView(final Context context) {
        this(context, null);

        onFinishInflate();
    }

    private void initializeViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children directly to this LinearLayout, which is what lets
        // findViewById in onFinishInflate find them.
        inflater.inflate(R.layout.common_profile_image_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mImageLoader = NetworkRequestHelper.getInstance().getImageLoader();

        mUserPictureImageView = findViewById(R.id.userPictureImageView);
        // Photo starts hidden and initials shown; showPictureTransition later swaps the two.
        mUserPictureImageView.setVisibility(View.GONE);

        mUserInitialsImageView = findViewById(R.id.userInitialsImageView);
        mUserInitialsImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the text and redraws at once; the stored value is reused whenever
     * generateInitialsBitmap is called again after layout.
     */
    public void setInitials(final String initials) {
        mInitials = initials;
        generateInitialsBitmap();
    }

    public void generateInitialsBitmap() {
        // Before the first layout the size is zero and nothing is drawn, so the caller must call
        // this again once the view has a size.
        if (getWidth() > 0 && getHeight() > 0) {
            final int padding = (int) (getWidth() * INITIALS_PADDING_PERCENT);

            final Bitmap initialsBitmap = BitmapUtil.textAsBitmap(
                    mInitials,
                    ContextCompat.getColor(getContext(), android.R.color.white),
                    colorProvider.getValue().getAccentColor(),
                    getWidth(),
                    getHeight(),
                    padding);

            mUserInitialsImageView.setImageBitmap(initialsBitmap);
        }
    }

    public void setImageBitmap(final Bitmap imageBitmap) {
        mUserPictureImageView.setImageBitmap(imageBitmap);

        showPictureTransition();
    }

    public void setImageUrl(final String imageUrl) {
        // Volley may call onResponse first with isImmediate true and a null bitmap when the image
        // is not cached, then again with the loaded bitmap; only a non-null bitmap triggers the
        // swap.
        mImageLoader.get(imageUrl, new ImageLoader.ImageListener() {

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    mUserPictureImageView.setImageBitmap(response.getBitmap());

                    showPictureTransition();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Restores the initials in case an earlier load had already faded the photo in.
                mUserInitialsImageView.setVisibility(VISIBLE);
                mUserPictureImageView.setVisibility(GONE);
            }
        });
    }

    private void showPictureTransition() {
        new ShowHideAnimationHelper(mUserPictureImageView, USER_PHOTO_FADE_IN_DURATION).show();
        new ShowHideAnimationHelper(mUserInitialsImageView, USER_PHOTO_FADE_IN_DURATION).hide();
    }
}
