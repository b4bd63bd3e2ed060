/*
 * Renders one listing summary in a compact Android view: a photo, a status label with a colored
 * dot, the price, a banner, the listing type, the address and room, bath and area counts. Each
 * constructor inflates a data-binding layout, hides the two dividers, then reads the optional
 * pictureWidth attribute to size the photo frame. bindListingInfo is the entry point; it hides the
 * view for a null listing, otherwise runs each bind step, all writing through the shared binding.
 * The photo loads asynchronously through Volley's ImageLoader, and the pending request is kept so
 * a rebind can cancel it. Which of the rooms and area fields show depends on tablet mode and the
 * visibility mode set before binding.
 */
package com.alsavia.ui.listingsummary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.quanelor.data.Color;
import com.quanelor.data.address.AddressFormatter;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.listing.LivingArea;
import com.quanelor.data.listing.Photo;
import com.quanelor.data.listing.SaleInfo;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusLabelInteractor;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.ListingInfoSmallGenericLayoutBinding;
import com.alsavia.ui.common.ImageSize;
import com.alsavia.ui.common.bindingadapter.ListingBannerBindingAdapterKt;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.ShowHideAnimationHelper;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Small Listing Info Layout.
 * This layout generically displays a ListingSummary. Can be customized with configurable size and rooms bed bath visibility.
 */
public class SmallListingInfoLayout extends LinearLayout {

    private static final int PHOTO_DEFAULT_WIDTH_DP = 135;         // default width for the photo in dp
    private static final double PHOTO_HEIGHT_WIDTH_RATIO = 0.8222; // ratio between the height and width of the photo (e.g. height = width * ratio)
    private static final int PHOTO_FADE_IN_DURATION = 300;         // the number of ms for the photo fade in
    private static final ImageSize DEFAULT_IMAGE_SIZE = ImageSize.MEDIUM;

    /**
     * Created once in inflateLayout; every bind step reaches its views through this binding.
     */
    private ListingInfoSmallGenericLayoutBinding mBinding;
    /**
     * Only assigned in bindListingInfo, so isRoomsQtyVisible, isSqFtVisible and bindBathroomsQty
     * depend on it being set before they run.
     */
    private Resources mResources;
    private boolean mIsListingTypeMainColor = true; // If true the color of the listing type is the accent color
    /**
     * Holds the in-flight photo request; it is reset to null when the request is cancelled, fails
     * or delivers a bitmap.
     */
    public ImageLoader.ImageContainer mPhotoRequest;
    /**
     * With this default, a phone shows the area when it has a number, and shows the rooms count
     * only when the area text is empty.
     */
    private RoomsBedsBathFootageVisibility mRoomsBedsBathFootageVisibility = RoomsBedsBathFootageVisibility.SHOW_BED_BATH_PLUS_ONE;

    /**
     * Resolved from Koin lazily, on the first getValue call in bindListingType.
     */
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Ignored on tablets, where rooms and area are always eligible; on phones it decides which of
     * the two extra fields may appear.
     */
    public enum RoomsBedsBathFootageVisibility {
        SHOW_BED_BATH_ONLY, SHOW_BED_BATH_PLUS_ONE, SHOW_ALL
    }

    public SmallListingInfoLayout(Context context) {
        super(context);
        inflateLayout(context, null, null);
        initAttributeSet(null);
    }

    public SmallListingInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs, null);
        initAttributeSet(attrs);
    }

    public SmallListingInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs, null);
        initAttributeSet(attrs);
    }

    /**
     * The layout is inflated into root and attached there instead of into this view; the binding
     * still references those views.
     */
    public SmallListingInfoLayout(Context context, ViewGroup root) {
        super(context);
        inflateLayout(context, null, root);
        initAttributeSet(null);
    }

    private void inflateLayout(Context context, AttributeSet attrs, ViewGroup root) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the inflated views become children of the chosen parent right
        // away.
        mBinding = ListingInfoSmallGenericLayoutBinding.inflate(inflater, root == null ? this : root, true);
        // Both dividers start hidden; bindRoomsQty and bindSqFt show each one only together with
        // its field.
        mBinding.roomsQtyDivider.setVisibility(View.GONE);
        mBinding.sqFtDivider.setVisibility(View.GONE);
    }

    public ImageView getPictureImageView() {
        return mBinding.pictureImageView;
    }

    /**
     * Has no effect on already bound data; it applies on the next bindListingInfo call.
     */
    public void setRoomsBedsBathFootageVisibility(RoomsBedsBathFootageVisibility roomsBedsBathFootageVisibility) {
        mRoomsBedsBathFootageVisibility = roomsBedsBathFootageVisibility;
    }

    /**
     * @param listing listing summary
     * @return True if rooms quantity should be visible
     */
    private boolean isRoomsQtyVisible(ListingSummary listing) {
        // Because && binds tighter than ||, this reads tablet OR SHOW_ALL OR
        // (SHOW_BED_BATH_PLUS_ONE AND empty area). Example: phone, SHOW_BED_BATH_PLUS_ONE, area
        // text "1200" gives false.
        return UIUtil.isTablet(mResources) ||
                (RoomsBedsBathFootageVisibility.SHOW_ALL.equals(mRoomsBedsBathFootageVisibility) ||
                        RoomsBedsBathFootageVisibility.SHOW_BED_BATH_PLUS_ONE.equals(mRoomsBedsBathFootageVisibility)
                                && TextUtils.isEmpty(listing.getLivingArea().getArea())); // only visible when living area is empty
    }

    /**
     * @return True if footage qty should be visible
     */
    private boolean isSqFtVisible() {
        // True on tablets and for SHOW_ALL or SHOW_BED_BATH_PLUS_ONE; only SHOW_BED_BATH_ONLY on a
        // phone hides the area.
        return UIUtil.isTablet(mResources) ||
                (RoomsBedsBathFootageVisibility.SHOW_ALL.equals(mRoomsBedsBathFootageVisibility) ||
                        RoomsBedsBathFootageVisibility.SHOW_BED_BATH_PLUS_ONE.equals(mRoomsBedsBathFootageVisibility));
    }

    public void bindListingInfo(ListingSummary listing) {
        // The banner is off for this overload.
        bindListingInfo(listing, false);
    }

    public void bindListingInfo(ListingSummary listing, Boolean shouldShowBanner) {
        // Cached first because the visibility checks and the bathroom formatting read mResources.
        mResources = getResources();

        if (listing == null) {
            // A null listing only hides the view; views keep whatever the previous bind put in
            // them.
            setVisibility(GONE);
        } else {
            mBinding.setListing(listing);
            setVisibility(VISIBLE);

            bindPhoto(listing.getPhotos(), DEFAULT_IMAGE_SIZE);
            bindListingStatus(listing);
            bindPrice(listing);
            bindBanner(listing, shouldShowBanner);
            bindListingType(listing);

            setTextViewValue(mBinding.addressTextView, new AddressFormatter(listing.getAddress()).toAddressWithoutPostalCodeString());

            // Build a string with area and city (e.g. <area>, <city>)
            final String city = (!TextUtils.isEmpty(listing.getAddress().getArea()) ? listing.getAddress().getArea() + ", " : "") + listing.getAddress().getCity();
            // With an empty area only the city is shown; with area "Downtown" and city
            // "Springfield" the text is "Downtown, Springfield".
            setTextViewValue(mBinding.cityTextView, city);

            bindBedroomsQty(listing.getRoomCount().getBedroom());
            bindBathroomsQty(listing.getRoomCount().getBathroom(), listing.getRoomCount().getHalfBathroom());
            bindRoomsQty(listing);
            bindSqFt(listing.getLivingArea());
        }
    }

    /**
     * Loads the main photo in a listing summary
     *
     * @param photos list of listing photos
     * @param photoImageSize photo size
     */
    private void bindPhoto(final List<Photo> photos, ImageSize photoImageSize) {
        // Hidden and reset to the placeholder first, so a photo from a previously bound listing
        // never shows while the new one loads.
        mBinding.pictureImageView.setVisibility(GONE);
        mBinding.pictureImageView.setImageResource(R.drawable.common_photo_placeholder_listing);
        // cancel all pending requests
        if (mPhotoRequest != null) {
            // Cancelling stops a late response for the old listing from overwriting the photo of
            // the new one.
            mPhotoRequest.cancelRequest();
            mPhotoRequest = null;
        }
        // Only the first photo is used; with an empty list the image view stays hidden.
        if (photos.size() > 0) {

            // request the photo from the server
            if (photoImageSize == null) {
                photoImageSize = DEFAULT_IMAGE_SIZE;
            }
            String url = ImageSize.getImageUrlForImageSize(photos.get(0).getUrl(), photoImageSize);

            // When no URL can be built, no request is made and the image view stays hidden.
            if (!TextUtils.isEmpty(url)) {
                mPhotoRequest = NetworkRequestHelper.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the placeholder set earlier becomes visible.
                        mPhotoRequest = null;
                        // photo failed load
                        mBinding.pictureImageView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley's ImageLoader can call back at once with a null bitmap when the
                        // image is not cached, then again once it arrives; the null call is
                        // ignored so the request stays tracked.
                        if (response.getBitmap() != null) {
                            mPhotoRequest = null;
                            // photo downloaded from server fade in the new photo
                            mBinding.pictureImageView.setImageBitmap(response.getBitmap());
                            // isImmediate means the bitmap came from cache during get(), so it is
                            // shown at once; a network result fades in over PHOTO_FADE_IN_DURATION
                            // ms.
                            if (!isImmediate) {
                                final ShowHideAnimationHelper photoFadeInAnimator = new ShowHideAnimationHelper(mBinding.pictureImageView, PHOTO_FADE_IN_DURATION);
                                photoFadeInAnimator.show();
                            } else {
                                mBinding.pictureImageView.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * A missing pictureWidth attribute yields -1, which setPictureWidth treats as "use the default
     * width".
     */
    private void initAttributeSet(AttributeSet attrs) {
        float dpPictureWidth;
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SmallListingInfoLayout, 0, 0);

        try {
            dpPictureWidth = ta.getDimension(R.styleable.SmallListingInfoLayout_pictureWidth, -1);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the attribute
            // throws.
            ta.recycle();
        }

        // getDimension already returns the attribute value in pixels, and setPictureWidth expects
        // pixels.
        setPictureWidth((int) dpPictureWidth);
    }

    /**
     * Public so callers can resize the photo after construction; the height always follows the
     * width.
     */
    public void setPictureWidth(int widthPixels) {
        ViewGroup.LayoutParams llp = mBinding.pictureFrameLayout.getLayoutParams();

        if (widthPixels > 0) {
            llp.width = widthPixels;
        } else {
            // Any width of zero or less falls back to 135 dp converted to pixels.
            llp.width = NumberExtensionFunctionsKt.getDpToPx((float) PHOTO_DEFAULT_WIDTH_DP);
        }

        // Height is truncated to int; for a 300 px width, 300 × 0.8222 = 246.66, giving 246 px.
        llp.height = (int) (llp.width * PHOTO_HEIGHT_WIDTH_RATIO);

        mBinding.pictureFrameLayout.setLayoutParams(llp);
        mBinding.pictureFrameLayout.invalidate();
    }

    private void bindListingStatus(ListingSummary listing) {
        // Looked up from Koin on every bind rather than held in a field.
        final GetListingStatusLabelInteractor getListingStatusLabel = KoinJavaComponent.inject(GetListingStatusLabelInteractor.class).getValue();

        // status text
        setTextViewValue(mBinding.listingStatusTextView, getListingStatusLabel.execute(listing));

        // status color dot
        GradientDrawable shapeState = (GradientDrawable) ((LayerDrawable) mBinding.listingStatusColorImageView.getBackground())
                .findDrawableByLayerId(R.id.shape_state);
        // The dot is the layer with id shape_state inside the view's LayerDrawable background;
        // only its fill color changes.
        shapeState.setColor(parseListingStatusGroupColor(listing.getListingStatusGroup().getColor()));
    }

    private int parseListingStatusGroupColor(Color statusColor) {
        int parsedColor;

        try {
            // Any failure to build or parse the hex string, including an unparsable value, falls
            // back to black.
            parsedColor = android.graphics.Color.parseColor(statusColor.toHexWithHashTag());
        } catch (Exception e) {
            parsedColor = android.graphics.Color.parseColor("#000000");
        }

        return parsedColor;
    }

    /**
     * Pricing.
     * @param listing listing summary
     */
    private void bindPrice(final ListingSummary listing) {
        // Only the SOLD status group shows sale data; every other group shows the first asking
        // price.
        if (listing.getListingStatusGroup().getType() == ListingStatusGroupType.SOLD) {
            bindPriceForSoldListing(listing);
        } else {
            bindAskingPrices(listing);
        }
    }

    private void bindPriceForSoldListing(ListingSummary listing) {
        final SaleInfo saleInfo = listing.getSaleInfo();

        // An empty sale info shows the common_na string upper-cased; Locale.ROOT keeps the casing
        // independent of the device language.
        String priceLabel = saleInfo.isEmpty() ? getResources().getString(R.string.common_na).toUpperCase(Locale.ROOT)
                : UIUtil.formatCurrencyDecimal(saleInfo.getPrice());

        setTextViewValue(mBinding.priceTextView, priceLabel);

        if (saleInfo instanceof SaleInfo.Sold) {
            // sold listings carry their own price info
            setTextViewValue(mBinding.priceInfoTextView, ((SaleInfo.Sold)saleInfo).getInfo());
        } else {
            setTextViewValue(mBinding.priceInfoTextView, "");
        }

        // Sold listings always show the info line, even when it was set to an empty string.
        mBinding.priceInfoTextView.setVisibility(VISIBLE);
        // No previous price is shown for sold listings.
        mBinding.priceChangeLayout.previousPriceTextView.setVisibility(View.GONE);
    }

    private void bindAskingPrices(ListingSummary listing) {
        // Only the first asking price and its info are shown.
        if (listing.getAskingPrices().size() > 0) {
            setTextViewValue(mBinding.priceTextView, UIUtil.formatCurrencyDecimal(listing.getAskingPrices().get(0).getPrice()));
            setTextViewValue(mBinding.priceInfoTextView, listing.getAskingPrices().get(0).getInfo());
            mBinding.priceInfoTextView.setVisibility(VISIBLE);
        } else {
            // Without asking prices the text is set directly and the info cleared; the info view's
            // visibility is left as the previous bind set it.
            mBinding.priceTextView.setText(getResources().getString(R.string.common_na).toUpperCase(Locale.ROOT));
            mBinding.priceInfoTextView.setText("");
        }
    }

    private void bindBanner(ListingSummary listingSummary, Boolean shouldShowBanner) {
        ListingBannerBindingAdapterKt.loadListingSummaryBanner(mBinding.bannerTextView, listingSummary, shouldShowBanner);
    }

    private void bindListingType(ListingSummary listing) {
        // listing type
        final String listingType = listing.getCategoryCode() + "||" + listing.getListingTypeCode();
        // The lookup key is the category code and listing type code joined by "||".
        setTextViewValue(mBinding.listingTypeTextView, DefaultApp.getListingTypeLabel(listingType, false));

        if (mIsListingTypeMainColor) {
            // The accent color comes from the injected branding provider, resolved on first use
            // here.
            mBinding.listingTypeTextView.setTextColor(colorProvider.getValue().getAccentColor());
        }
    }

    /**
     * Rooms.
     */
    private void bindBedroomsQty(Integer bedrooms) {
        // Zero or negative bedroom counts show the common_na string instead of a number.
        if (bedrooms > 0) {
            mBinding.numberOfBedroomsTextView.setText(String.valueOf(bedrooms));
        } else {
            mBinding.numberOfBedroomsTextView.setText(getResources().getString(R.string.common_na));
        }
    }

    /**
     * Bind Bathrooms Qty
     *
     * @param fullBathsQty     Full baths quantity
     * @param halfBathsQty     Half baths quantity
     */
    private void bindBathroomsQty(BigDecimal fullBathsQty, Integer halfBathsQty) {
        // Full and half baths are combined into one string by UIUtil using the cached resources.
        mBinding.numberOfBathroomsTextView.setText(UIUtil.getBathroomsQtyString(fullBathsQty, halfBathsQty, mResources));
    }

    /**
     * Bind Rooms Qty
     *
     * @param listing listing
     */
    private void bindRoomsQty(ListingSummary listing) {
        // Needs both the visibility rule and a positive room count; the divider always follows the
        // layout's visibility.
        if (isRoomsQtyVisible(listing) && listing.getRoomCount().getRoom() > 0) {
            mBinding.numberOfRoomsTextView.setText(String.valueOf(listing.getRoomCount().getRoom()));
            mBinding.roomsQtyLayout.setVisibility(VISIBLE);
            mBinding.roomsQtyDivider.setVisibility(VISIBLE);
        } else {
            mBinding.roomsQtyLayout.setVisibility(GONE);
            mBinding.roomsQtyDivider.setVisibility(GONE);
        }
    }

    private void bindSqFt(LivingArea livingArea) {
        // An empty area number hides both the value and its unit, together with the divider.
        if (isSqFtVisible() && !TextUtils.isEmpty(livingArea.getNumber())) { //number of square feet (i.e 10200)
            mBinding.numberOfSquareFeetTextView.setText(livingArea.getNumber());
            mBinding.numberOfSquareFeetUnitTextView.setText(livingArea.getUnit());
            mBinding.sqFtDivider.setVisibility(VISIBLE);
            mBinding.sqFtQtyLayout.setVisibility(VISIBLE);
        } else {
            mBinding.sqFtDivider.setVisibility(GONE);
            mBinding.sqFtQtyLayout.setVisibility(GONE);
        }
    }

    private void setTextViewValue(TextView textView, String value) {
        // Every text set through this helper passes through UIUtil.fixForNullWordInString first.
        textView.setText(UIUtil.fixForNullWordInString(value));
    }
}
