/*
 * Declares the 23 binding ids, one per bindable name, as static finals that get their values only
 * in the static block below rather than at their declarations.
 */
package com.alsavia;

public class BR {
    /**
     * Same names and ids as com.quanelor.repository.BR; the two must stay aligned.
     */
    public static final int _all;

    public static final int address;

    public static final int buttonIcon;

    public static final int buttonImage;

    public static final int buttonText;

    public static final int buttonTitle;

    public static final int buttonValue;

    public static final int canadianPostalCode;

    public static final int cart;

    public static final int displaySeparator;

    public static final int forceUpdate;

    public static final int highestCount;

    public static final int hotsheetInfo;

    public static final int imageUrl;

    public static final int index;

    public static final int isAnimatedCount;

    public static final int isDeleteButtonVisible;

    public static final int isPortrait;

    public static final int listing;

    public static final int offMarketMlsListingInfoViewModel;

    public static final int phoneNumber;

    public static final int slideOffset;

    public static final int viewModel;

    // Assigned at class initialization so the ids are not inlined as compile-time constants
    static {
        // _all takes 0 and each later name in alphabetical order takes the next integer, so
        // inserting a new name shifts every id after it, and the ids in the other class must shift
        // the same way.
        _all = 0;
        address = 1;
        buttonIcon = 2;
        buttonImage = 3;
        buttonText = 4;
        buttonTitle = 5;
        buttonValue = 6;
        canadianPostalCode = 7;
        cart = 8;
        displaySeparator = 9;
        forceUpdate = 10;
        highestCount = 11;
        hotsheetInfo = 12;
        imageUrl = 13;
        index = 14;
        isAnimatedCount = 15;
        isDeleteButtonVisible = 16;
        isPortrait = 17;
        listing = 18;
        offMarketMlsListingInfoViewModel = 19;
        phoneNumber = 20;
        slideOffset = 21;
        // viewModel is last at 22, so valid ids run from 0 to 22 with no gaps.
        viewModel = 22;
    }
}
