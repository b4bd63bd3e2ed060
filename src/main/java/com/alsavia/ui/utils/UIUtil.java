/*
 * Static helpers shared by the Android screens: they format currency, numbers, percentages and
 * dates, look up app labels with a fallback to local string resources, split selection codes into
 * city and area parts, and build and parse ';'-delimited map-pin snippet strings. They also
 * validate email fields with regular expressions, tint or recolor widgets (some through reflection
 * on private framework fields), and handle keyboards, browser intents and view measurement. The
 * currency methods share the static FORMAT_FR and FORMAT_EN instances and re-apply their own
 * pattern on each call, because another currency method may have changed it. The current language,
 * app labels, the branding color provider and the application Context come from Koin on each call,
 * not from fields. The snippet builders and getSnippetValues use the same escape, so a listing or
 * multi-listing snippet built here parses back into its parts.
 */
package com.alsavia.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TintableCompoundButton;

import com.google.android.material.textfield.TextInputEditText;
import com.quanelor.core.DataUtil;
import com.quanelor.data.Color;
import com.quanelor.data.DataConstant;
import com.quanelor.data.LabelKey;
import com.quanelor.data.address.AddressFormatter;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.quanelor.localdatasource.refvalues.applabel.LabelKeyMapper;
import com.alsavia.R;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import org.apache.commons.lang3.math.NumberUtils;
import org.koin.java.KoinJavaComponent;

public class UIUtil {
    public static final String NUMBER_MLS_NUMBERS_DEFAULT = " , , , , , , , , , ";
    public static final int DEFAULT_PHOTO_FADE_IN_DURATION = 300;
    public static final int PROFILE_LIST_PAGE_SIZE = 35;
    public static final int MESSAGE_LIST_PAGE_SIZE = 100;
    public static final int CONVERSATION_LIST_PAGE_SIZE = 35;
    public static final int CONTACT_MAX_ADDRESSES = 3;
    /**
     * The '$' position differs by language: the EN pattern puts it first and the FR pattern puts
     * it last, and both always show two decimals. For 1234.5, EN gives "$1,234.50" and FR gives "1
     * 234,50$" with French separators.
     */
    private static final String CURRENCY_EN = "$,##0.00";
    private static final String CURRENCY_FR = ",##0.00$";
    /**
     * '#' fraction digits drop zero decimals but keep up to two real ones: 1500 formats as
     * "$1,500", while 1500.25 still gives "$1,500.25".
     */
    private static final String CURRENCY_NO_DECIMAL_EN = "$,###.##";
    private static final String CURRENCY_NO_DECIMAL_FR = ",###.##$";
    /**
     * One character of an email local part: letters, digits and the listed symbols. A dot is not
     * in the class, so dots can only join runs of these characters.
     */
    private static final String EMAIL_ALLOWED_CHARS = "[\\-\\_\\&\\!\\#\\$\\%\\'\\*\\+\\/\\=\\?\\^\\`\\{\\|\\}\\~A-Za-z0-9]";
    private static final String DOMAIN_ALLOWED_CHARS = "[\\-A-Za-z0-9]";
    private static final String EXTENSION_PNG = "png";
    private static final String EMAIL_REGEXP = "^[ ]*" + EMAIL_ALLOWED_CHARS + "+(\\." + EMAIL_ALLOWED_CHARS + "+)*@" + DOMAIN_ALLOWED_CHARS + "+(\\." + DOMAIN_ALLOWED_CHARS + "+)*\\." + DOMAIN_ALLOWED_CHARS + "{2,}[ ]*$";
    /**
     * Same address pattern with no anchors, so it can be repeated inside EMAIL_REGEXP_MULTIPLE.
     */
    private static final String EMAIL_ADDRESS_REGEXP = "[ ]*" + EMAIL_ALLOWED_CHARS + "+(\\." + EMAIL_ALLOWED_CHARS + "+)*@" + DOMAIN_ALLOWED_CHARS + "+(\\." + DOMAIN_ALLOWED_CHARS + "+)*\\." + DOMAIN_ALLOWED_CHARS + "{2,}[ ]*";
    /**
     * Separators accepted between addresses of a recipient list:
     * COMMA as well as SEMICOLON
     */
    private static final String EMAIL_REGEXP_SEPARATOR = "[,;]";
    private static final String EMAIL_REGEXP_MULTIPLE = "^" + EMAIL_ADDRESS_REGEXP + "(" + EMAIL_REGEXP_SEPARATOR + "{1}" + EMAIL_ADDRESS_REGEXP + ")*" + EMAIL_REGEXP_SEPARATOR + "*$";
    /**
     * Prefixes that start each pin snippet. "ML_PIN" does not start with "L_PIN", so the listing
     * and multi-listing startsWith checks never both match.
     */
    private static final String SNIPPET_KEY_LISTING = "L_PIN";
    private static final String SNIPPET_KEY_SCHOOL = "S_PIN";
    private static final String SNIPPET_KEY_MULTI_LISTING_PIN = "ML_PIN";
    /**
     * Default fraction-digit cap for formatDecimal and formatPercentDecimal.
     */
    private static final int PERCENTAGE_MAX_FRACTION_DIGITS = 5;

    /**
     * FR string comparator
     */
    public static final Collator STRING_COMPARATOR;

    /**
     * FR formater
     */
    private static final DecimalFormat FORMAT_FR = (DecimalFormat) NumberFormat.getNumberInstance(new Locale(Locale.FRENCH.getLanguage()));
    /**
     * EN formater
     */
    private static final DecimalFormat FORMAT_EN = (DecimalFormat) NumberFormat.getNumberInstance(new Locale(Locale.ENGLISH.getLanguage()));

    static {STRING_COMPARATOR = Collator.getInstance(Locale.CANADA_FRENCH);STRING_COMPARATOR.setStrength(Collator.PRIMARY);}

    	/**
    	 * Always formats with the FR pattern first, then reformats with EN only when the language
    	 * key equals "en" ignoring case. Any other language keeps the French result. Null gives
    	 * "". The pattern is applied to the shared format object on every call because
    	 * formatCurrency applies a different pattern to the same instances.
    	 */
    	public static String formatCurrencyNoDecimal(BigDecimal pNum){if (pNum == null) {return "";}DecimalFormat format = FORMAT_FR;format.applyPattern(CURRENCY_NO_DECIMAL_FR);String ret = format.format(pNum);GetCurrentLanguageInteractor currentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class).getValue();if (currentLanguageInteractor.execute().getKey().equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {format = FORMAT_EN;format.applyPattern(CURRENCY_NO_DECIMAL_EN);ret = format.format(pNum);}return ret;}
	/**
	 * Picks the no-decimal format for whole values and the two-decimal format otherwise. 12.00
	 * counts as whole and gives "$12" in English, while 12.5 gives "$12.50".
	 */
	public static String formatCurrencyDecimal(BigDecimal pNum){if (pNum == null) {return "";}if (isIntegerValue(pNum)) {return UIUtil.formatCurrencyNoDecimal(pNum);}else {return UIUtil.formatCurrency(pNum);}}
	/**
	 * Method to format number with 5 maximum fraction digits. Grouping is for
	 * example "1 000 000.000" or "1 000 000,000"
     *
	 * @param yNum:
	 *            input BigDecimal to be formated
	 * @return: formated String value
	 */
	public static String formatDecimal(BigDecimal yNum, boolean useGrouping) {
		return formatDecimal(yNum, useGrouping, PERCENTAGE_MAX_FRACTION_DIGITS);
	}

	public static String formatDecimal(BigDecimal yNum, boolean useGrouping, int maxFractionDigits) {
		// Separators follow Locale.getDefault(), not the app language used by the currency
		// methods. yNum must be non-null, because NumberFormat rejects a null value.
		NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        numberFormat.setGroupingUsed(useGrouping);
        // Minimum fraction digits stay at the default of zero, so 2.50 prints as "2.5". With a cap
        // of 5, 1.234567 prints as "1.23457".
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        return numberFormat.format(yNum);
    }

	/**
	 * Method to format number to percentage with 5 maximum fraction digits.
	 *
	 * @param yNum:
	 *            input BigDecimal to be formated
	 * @return: formated String value
	 */
    public static String formatPercentDecimal(BigDecimal yNum) {
        return formatPercentDecimal(yNum, PERCENTAGE_MAX_FRACTION_DIGITS);
    }

    public static String formatPercentDecimal(BigDecimal yNum, int maxFractionDigits) {
        // The percent instance multiplies by 100 and uses the default locale: 0.5 gives "50%" and
        // 0.12345 gives "12.345%".
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(maxFractionDigits);
        return percentFormat.format(yNum);
    }

    /**
     * True when the value has no fractional part. The first check catches zero at any scale, the
     * second catches values like 12 or 1E+3, and the third catches values like 12.00, whose scale
     * drops to 0 once trailing zeros are stripped.
     */
    private static boolean isIntegerValue(BigDecimal pBd){return pBd.signum() == 0 || pBd.scale() <= 0 || pBd.stripTrailingZeros().scale() <= 0;}
    /**
     * Rounds to two decimals with HALF_UP before formatting, so 2.345 becomes 2.35. That prints
     * "$2.35" in English or "2,35$" otherwise. The language switch works as in
     * formatCurrencyNoDecimal.
     */
    public static String formatCurrency(BigDecimal pNum){if (pNum == null) {return "";}DecimalFormat format = FORMAT_FR;format.applyPattern(CURRENCY_FR);String ret = format.format(pNum.setScale(2, RoundingMode.HALF_UP));GetCurrentLanguageInteractor currentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class).getValue();if (currentLanguageInteractor.execute().getKey().equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {format = FORMAT_EN;format.applyPattern(CURRENCY_EN);ret = format.format(pNum.setScale(2, RoundingMode.HALF_UP));}return ret;}
    /**
     * Delegates with HALF_UP as the direction.
     */
    public static String formatBigDecimalNoDecimal(BigDecimal pNum){return formatBigDecimalNoDecimal(pNum, RoundingMode.HALF_UP);}
    /**
     * Uses the default-locale number format with its default fraction settings (up to three
     * digits), so 2.5 still prints as "2.5" in an English locale. Null gives "".
     */
    public static String formatBigDecimalNoDecimal(BigDecimal pNum,RoundingMode pDir){if (pNum == null) {return "";}final NumberFormat formatter = NumberFormat.getNumberInstance();return formatter.format(pNum);}
    /**
     * Applies both the digit cap and the rounding direction. For example, 3.14159 with HALF_UP and
     * 2 gives "3.14", and 2.005 with HALF_UP and 2 gives "2.01".
     */
    public static String formatBigDecimal(BigDecimal pNum, RoundingMode pDir, int pnbDecimal) {if (pNum == null) {return "";}final NumberFormat formatter = NumberFormat.getNumberInstance();formatter.setMaximumFractionDigits(pnbDecimal);formatter.setRoundingMode(pDir);return formatter.format(pNum);}
	/**
	 * Uses the device's medium date style for the given context. A null date gives "", but the
	 * context must be non-null.
	 */
	public static String formatMediumDate(Date pdate, Context pctx){if (pdate == null) {return "";}return DateFormat.getMediumDateFormat(pctx).format(pdate);}
	/**
	 * Unlike its neighbours, this also returns "" when the context is null.
	 */
	public static String formatDate(Date pdate, Context pctx){return pdate != null && pctx != null ? DateFormat.getDateFormat(pctx).format(pdate) : "";}
	/**
	 * Uses the device's 12- or 24-hour preference as exposed by the context's time format.
	 */
	public static String formatTimeDate(Date pdate, Context pctx){if (pdate == null) {return "";}return android.text.format.DateFormat.getTimeFormat(pctx).format(pdate);}

	/**
	 * Only counts above 1 pick the plural resource, so 0 and 1 both use the singular one. The
	 * count is also passed as the format argument.
	 */
	public static String getSelectedString(Resources pResources, int pCount){return pResources.getString(pCount > 1 ? R.string.common_selected_multi : R.string.common_selected, pCount);}
	/**
	 * Same rule as getSelectedString: 0 and 1 use pSingularResId, and 2 or more use pPluralResId.
	 */
	public static String getSingularOrPluralString(Resources pResources, int pSingularResId, int pPluralResId, int pCount){return pResources.getString(pCount > 1 ? pPluralResId : pSingularResId, pCount);}

    /**
     * Use this method to get a dynamic string (an app label) or a local string if dynamic one is missing
     *
     * @param pResources    resources associated with the requested string
     * @param pLabelKey     key associated to the dynamic string
     * @param pLocalResId   local resId to the string to return if the dynamic string is not available
     * @param pFormatParams params used to format the string
     * @return the formatted string value
     */
    public static String getLabelOrLocalString(Resources pResources, LabelKey pLabelKey, int pLocalResId, Object... pFormatParams) {
        // The interactor is resolved through Koin on every call, so no label state is cached here.
        GetAppLabelInteractor appLabelInteractor = KoinJavaComponent.inject(GetAppLabelInteractor.class).getValue();
        String label = appLabelInteractor.execute(pLabelKey).getLabel();
        label = DataUtil.getValueOrEmpty(label);
        // A non-empty dynamic label wins and is used as the format string with the same params.
        // The local resource is read only when the label is empty. If it is empty and pLocalResId
        // is 0, the result is "".
        if (label.length() > 0) {
            label = String.format(label, pFormatParams);
        } else if (pLocalResId != 0) {
            label = pResources.getString(pLocalResId, pFormatParams);
        }
        return label;
    }

    public static String getLabelOrLocalString(Resources pResources, String pLabelKey, int pLocalResId, Object... pFormatParams) {
        String label = "";
        // The string key is first mapped to a LabelKey. UNDEFINED skips the lookup entirely,
        // leaving label as "" so that the local resource is used.
        LabelKey subLabelKey = LabelKeyMapper.INSTANCE.getLabelKey(pLabelKey);
        if (subLabelKey != LabelKey.UNDEFINED) {
            GetAppLabelInteractor appLabelInteractor = KoinJavaComponent.inject(GetAppLabelInteractor.class).getValue();
            label = appLabelInteractor.execute(subLabelKey).getLabel();
        }
        if (label.length() > 0) {
            label = String.format(label, pFormatParams);
        } else if (pLocalResId != 0) {
            label = pResources.getString(pLocalResId, pFormatParams);
        }
        return label;
    }

    /**
     * Get a string value with better formatting.
     *
     * @return the string value: 0 if it's empty or null
     */
    public static String getValueOrZero(Object pValue) {
        // Emptiness is whatever DataUtil.isEmpty decides; any other value uses its own toString.
        if (DataUtil.isEmpty(pValue)) {
            return "0";
        } else {
            return pValue.toString();
        }
    }

    public static boolean getValueAsBoolean(Object pValue, boolean pDefaultValue) {
        if (DataUtil.isEmpty(pValue)) {
            return pDefaultValue;
        }
        // Boolean.parseBoolean is true only for "true" in any case. A non-empty value such as
        // "yes" therefore gives false, not pDefaultValue.
        return Boolean.parseBoolean(DataUtil.getValueOrEmpty(pValue));
    }

    public static String getStringLongFormatedOrEmpty(String pStringValue) {
        String strOrSign = "";
        // Returns the input unchanged when NumberUtils.isNumber accepts it, which includes forms
        // like "1.5", "-3e2" or "0x1F". Otherwise it returns "". Null is not a number, so it also
        // yields "". No formatting is applied.
        if (NumberUtils.isNumber(pStringValue)) {
            strOrSign = pStringValue;
        }
        return strOrSign;
    }

    /**
     * Get a string value with better formatting.
     *
     * @return the string value: -1 if it's empty or null
     */
    public static String getValueOrMinusOne(Object pValue) {
        if (DataUtil.isEmpty(pValue)) {
            return "-1";
        } else {
            return pValue.toString();
        }
    }

    /**
     * Get a string value with better formatting.
     *
     * @return the string value: "N/A" if it's empty or null
     */
    public static String getValueOrNA(Object pValue, Resources pRes) {
        if (DataUtil.isEmpty(pValue)) {
            return pRes.getString(R.string.common_na);
        } else {
            return pValue.toString();
        }
    }

	/**
	 * Collects distinct city parts in first-seen order. Two entries with city part A and one with
	 * B give [A, B]. The contains check makes this quadratic in the list size.
	 */
	public static ArrayList<String> getSelectedCityValues(ArrayList<String> pSelectedValues){
		ArrayList<String> selectedCityValues = new ArrayList<String>();
		for (String selectedValue : pSelectedValues) {
			String cityId = getCityCodePart(selectedValue);
			// getCityCodePart returns null only when the split yields no pieces, such as a value
			// made only of separators; those entries are skipped.
			if (cityId != null && !selectedCityValues.contains(cityId)) {
				selectedCityValues.add(cityId);
			}
		}
		return selectedCityValues;
	}

	/**
	 * Keeps only entries whose city part equals pCityId and that also have a non-empty area part,
	 * so a city-only entry is skipped. It returns either the whole entry or just its area part.
	 */
	public static ArrayList<String> getSelectedAreaValues(String pCityId, ArrayList<String> pSelectedValues, boolean pReturnFullValues) {
        ArrayList<String> selectedAreasValues = new ArrayList<String>();
        for (String selectedValue : pSelectedValues) {
            String selectValueCityId = getCityCodePart(selectedValue);
            String areaId = getAreaCodePart(selectedValue);
            if (!TextUtils.isEmpty(selectValueCityId) && selectValueCityId.equals(pCityId)) {
                if (!TextUtils.isEmpty(areaId)) {
                    if (pReturnFullValues) {
                        selectedAreasValues.add(selectedValue);
                    } else {
                        selectedAreasValues.add(areaId);
                    }
                }
            }
        }

        return selectedAreasValues;
    }

	/**
	 * The first piece of the split is the city code. pCodeValue must be non-null.
	 */
	public static String getCityCodePart(String pCodeValue){String cityCode = null;String[] codes = pCodeValue.split(DataConstant.KEY_SEPARATOR_REGEXP);if (codes.length > 0) {cityCode = codes[0];}return cityCode;}
	/**
	 * The second piece is the area; further pieces are ignored. String.split drops trailing empty
	 * pieces, so a value ending in a separator has no area and gives null.
	 */
	public static String getAreaCodePart(String pCodeValue){String areaCode = null;String[] codes = pCodeValue.split(DataConstant.KEY_SEPARATOR_REGEXP);if (codes.length > 1) {areaCode = codes[1];}return areaCode;}
	/**
	 * When pKeepCase is false, the label is lowercased with the default locale.
	 */
	public static String getAgentString(Resources pRes, boolean pKeepCase){String toRet = getLabelOrLocalString(pRes, LabelKey.AGENT, R.string.common_agent);return pKeepCase ? toRet : toRet.toLowerCase();}
	/**
	 * Keeps case for every language except French, so a French user gets the lowercased agent
	 * label.
	 */
	public static String getAgentString(Resources pRes){Lazy<GetCurrentLanguageInteractor> inject = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);return getAgentString(pRes, !Locale.FRENCH.getLanguage().equalsIgnoreCase(inject.getValue().execute().getKey()));}
	public static String getCitiesString(Resources pRes, boolean pKeepCase){String toRet = getLabelOrLocalString(pRes, LabelKey.MUNICIPALITIES, R.string.common_cities);return pKeepCase ? toRet : toRet.toLowerCase();}
	public static String getString(Resources pRes, int pResource, boolean pKeepCase){String toRet = pRes.getString(pResource);return pKeepCase ? toRet : toRet.toLowerCase();}

    /**
     * @see ActionBar#setTitle(String)
     */
    public static void setActionBarTitle(Activity pActivity, String pTitle) {
        // Throws ClassCastException through getAppCompatActivity when the activity is not an
        // AppCompatActivity. The title is set only when a support action bar exists.
        AppCompatActivity activity = getAppCompatActivity(pActivity);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(pTitle);
        }
    }

    /**
     * @see ActionBar#setSubtitle(String)
     */
    public static void setActionBarSubtitle(Activity pActivity, String pTitle) {
        AppCompatActivity activity = getAppCompatActivity(pActivity);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(pTitle);
        }
    }

    /**
     * @see Toolbar#setBackgroundColor(int)
     */
    public static void setActionBarBackgroundColor(Activity pActivity, int pColor) {
        // A null activity returns null from getBaseAppCompatActivity and is tolerated here; a
        // missing toolbar is skipped too.
        BaseAppCompatActivity activity = getBaseAppCompatActivity(pActivity);
        if (activity != null && activity.getToolbar() != null) {
            activity.getToolbar().setBackgroundColor(pColor);
        }
    }

    /**
     * Verify that the activity extends AppCompatActivity
     *
     * @return the activity cast as AppCompatActivity
     * @throws ClassCastException if the activity is not the right type
     */
    private static AppCompatActivity getAppCompatActivity(Activity pActivity) {
        // instanceof is also false for null, so a null activity reaches toString and throws
        // NullPointerException instead.
        if (!(pActivity instanceof AppCompatActivity)) {
            throw new ClassCastException(pActivity.toString() + " must extends " + AppCompatActivity.class.getName());
        }
        return (AppCompatActivity) pActivity;
    }

    /**
     * @return the activity cast as BaseAppCompatActivity, or null if the activity is null
     * @throws ClassCastException if the activity is not the right type
     */
    public static BaseAppCompatActivity getBaseAppCompatActivity(Activity pActivity) {
        if (pActivity != null) {
            if (!(pActivity instanceof BaseAppCompatActivity)) {
                throw new ClassCastException(pActivity.toString() + " must extends " + BaseAppCompatActivity.class.getName());
            }
            return (BaseAppCompatActivity) pActivity;
        } else {
            return null;
        }
    }

    public static ListingSearchResults getListingSearchResults(List<ListingSummary> pListings, final List<String> pNewListingIds, int pLocationCount, int pListingCount, int pUniqueAddressCount, final Map<String, Object> pCriteria) {
        return new ListingSearchResults(pListings, pNewListingIds, pLocationCount, pListingCount, pUniqueAddressCount, pCriteria);
    }

    public static ListingSearchResults getListingSearchResults(List<ListingSummary> pListings, int pLocationCount, int pListingCount, int pUniqueAddressCount, final Map<String, Object> pCriteria) {
        // Same as the full overload, with a fresh empty list for the new listing ids.
        return new ListingSearchResults(pListings, new ArrayList<>(), pLocationCount, pListingCount, pUniqueAddressCount, pCriteria);
    }

    public static ListingSearchResults getEmptyListingSearchResults() {
        // All three counts are zero and the criteria map is empty.
        return new ListingSearchResults(new ArrayList<>(), new ArrayList<>(), 0, 0, 0, new HashMap<>());
    }

    public static ListingSearchResults getLimitedListingSearchResults(ListingSearchResults pSearchResults, String pGroupedListingsKey) {
        // Narrows the results to one group. A missing key gives empty results. Otherwise the
        // counts are recomputed from that group alone, while the unread ids and criteria are
        // carried over from the source results.
        List<ListingSummary> groupedListings = pSearchResults.getGroupedListings().get(pGroupedListingsKey);
        ListingSearchResults listingResults;
        if (groupedListings == null) {
            listingResults = getEmptyListingSearchResults();
        } else {
            Set<String> uniqueAddresses = new HashSet<>(groupedListings.size());
            int noLocationCount = 0;

            for (ListingSummary listingSummary : groupedListings) {
                // Addresses are compared without street unit, so several units of one building
                // count as a single unique address.
                uniqueAddresses.add(new AddressFormatter(listingSummary.getAddress()).toAddressWithoutStreetUnitString());
                // getLocation() must be non-null here. Listings whose location is empty are
                // counted.
                if (listingSummary.getLocation().isEmpty())
                    noLocationCount++;
            }

            // The count of listings with an empty location goes into the location-count position.
            // For example, three listings, two of them units of one building and one with no
            // location, give counts 1, 3 and 2.
            listingResults = UIUtil.getListingSearchResults(groupedListings, pSearchResults.getUnreadListingIds(), noLocationCount, groupedListings.size(), uniqueAddresses.size(), pSearchResults.getCriteria());
        }
        return listingResults;
    }

    public static void setColorIcon(ImageView pImageView, Resources pResources) {
        // SRC_ATOP keeps the icon's alpha shape and replaces its colors with the icon color
        // resource.
        pImageView.setColorFilter(pResources.getColor(R.color.common_icon_color), Mode.SRC_ATOP);
    }

    public static ColorStateList getTextColorSelector(int pDefaultTextColor, int pSelectedColor) {
        // ColorStateList uses the first row that matches the view's state. The empty row is
        // therefore the fallback and must stay last, or it would match every state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };

        // Pressed, selected and focused all map to the selected color, in the same order as the
        // state rows.
        int[] colors = new int[]{
                pSelectedColor,
                pSelectedColor,
                pSelectedColor,
                pDefaultTextColor
        };

        return new ColorStateList(states, colors);
    }

    public static StateListDrawable getTintableSelector(Drawable pSelectAbleDrawable, int pNormalIconColor, int pSelectedIconColor) {
        // The drawable holds one child for every state, so only the color filter varies. It is
        // swapped on each state change before the parent class picks the child.
        StateListDrawable pressAbleStateListDrawable = new StateListDrawable() {
            @Override
            protected boolean onStateChange(int[] states) {
                boolean isStatePressedInArray = false;
                for (int state : states) {
                    // Any one of selected, pressed or focused is enough to use the selected color.
                    if (state == android.R.attr.state_selected || state == android.R.attr.state_pressed || state == android.R.attr.state_focused) {
                        isStatePressedInArray = true;
                    }
                }
                if (isStatePressedInArray) {
                    super.setColorFilter(pSelectedIconColor, Mode.SRC_ATOP);
                } else {
                    super.setColorFilter(pNormalIconColor, Mode.SRC_ATOP);
                }
                return super.onStateChange(states);
            }
        };
        // The empty state set matches any state, so pSelectAbleDrawable is always shown.
        pressAbleStateListDrawable.addState(new int[]{}, pSelectAbleDrawable);
        return pressAbleStateListDrawable;
    }

    /**
     * Get the snippet string for a listing
     */
    public static String getListingSnippetString(ListingSummary pListing) {
        // Builds "L_PIN;<escaped id>;<color int>". The color int is a signed ARGB value, so opaque
        // black is -16777216, which Integer.parseInt reads back correctly.
        int statusColor = parseListingStatusGroupColor(pListing.getListingStatusGroup().getColor());

        return SNIPPET_KEY_LISTING + ";" + escapeSnippetValue(pListing.getId()) + ";" + statusColor;
    }

    private static int parseListingStatusGroupColor(Color pColor) {
        int ret;
        try {
            // Any exception lands in the catch, including a bad hex string or a null pColor, and
            // then the snippet carries black.
            ret = android.graphics.Color.parseColor(pColor.toHexWithHashTag());
        } catch (Exception e) {
            // if the color value is wrong, default to black
            ret = android.graphics.Color.parseColor("#000000");
        }
        return ret;
    }

    public static boolean isListingPinSnippet(String pSnippet) {
        // A prefix check, because listing snippets carry an id and a color after the key.
        return pSnippet != null && pSnippet.startsWith(SNIPPET_KEY_LISTING);
    }

    public static String getListingIdFromListingSnippet(String pSnippet) {
        // Index 1 is the unescaped id. The snippet must come from getListingSnippetString; a value
        // with no ';' throws ArrayIndexOutOfBoundsException, and null throws NullPointerException.
        String[] listingSnippetValues = getSnippetValues(pSnippet);
        return listingSnippetValues[1];
    }

    public static int getListingRealStatusColorFromListingSnippet(String pSnippet) {
        int ret;
        try {
            String[] listingSnippetValues = getSnippetValues(pSnippet);
            // Any failure gives 0, such as a missing third part, a non-numeric value or a null
            // snippet; as a color int, 0 is fully transparent.
            ret = Integer.parseInt(listingSnippetValues[2]);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }

    public static boolean isSchoolPinSnippet(String pSnippet) {
        // A whole-value match ignoring case, because a school snippet is just the bare key with no
        // payload.
        return SNIPPET_KEY_SCHOOL.equalsIgnoreCase(pSnippet);
    }

    /**
     * Get the snippet string for multi listing pin
     */
    public static String getMultiListingSnippetString(String pKey) {
        // Builds "ML_PIN;<escaped key>".
        return SNIPPET_KEY_MULTI_LISTING_PIN + ";" + escapeSnippetValue(pKey);
    }

    public static String getKeyFromMultiListingSnippet(String pSnippet) {
        String[] multiListingPinKeyValues = getSnippetValues(pSnippet);
        // A bare "ML_PIN" gives null. So does an empty key, because "ML_PIN;" splits to a single
        // piece when the trailing empty piece is dropped.
        if (multiListingPinKeyValues.length > 1) {
            return multiListingPinKeyValues[1];
        } else {
            return null;
        }
    }

    public static boolean isMultiListingPinSnippet(String pSnippet) {
        return pSnippet != null && pSnippet.startsWith(SNIPPET_KEY_MULTI_LISTING_PIN);
    }

    /**
     * Replaces each ';' with "!^!" so the value does not split into extra parts; "a;b" becomes
     * "a!^!b". Null becomes "".
     */
    private static String escapeSnippetValue(String pValue) {
        if (pValue == null)
            return "";
        return pValue.replace(";", "!^!");
    }

    public static String[] getSnippetValues(String pSnippets) {
        // The split runs before unescaping, so restored semicolons are not treated as delimiters.
        // An empty middle part is kept, but empty trailing parts are dropped.
        String[] values = pSnippets.split(";");
        for (int i = 0; i < values.length; i++) {
            values[i] = unescapeSnippetValue(values[i]);
        }
        return values;
    }

    /**
     * Joins the formatted bathroom count and the extra integer count with " + ". For example, 2
     * and 1 give "2 + 1", null and 1 give "1", and 0 and null fall through to the N/A text.
     */
    public static String getBathroomsQtyString(BigDecimal pNbBathroom, final Integer pBathroomsIntegers, final Resources pResources) {
        // Format the number of bathrooms
        String strBathrooms = formatBigDecimalNoDecimal(pNbBathroom);

        // formatBigDecimalNoDecimal returns "" for null, so the isEmpty test short-circuits before
        // compareTo can see a null. Zero or negative counts are also blanked.
        if (TextUtils.isEmpty(strBathrooms) || BigDecimal.ZERO.compareTo(pNbBathroom) >= 0 ) {
            strBathrooms = "";
        }

        // Append the additional count
        if (pBathroomsIntegers != null && pBathroomsIntegers > 0) {
            if (!TextUtils.isEmpty(strBathrooms)) {
                // Separate it from the number of bathrooms with a plus
                strBathrooms += " + ";
            }

            // The result then goes through getValueOrNA, which substitutes the N/A resource
            // whenever DataUtil.isEmpty judges it empty.
            strBathrooms += pBathroomsIntegers;
        }

        return getValueOrNA(strBathrooms, pResources);
    }

    private static String unescapeSnippetValue(String pValue) {
        // Null gives "", matching escapeSnippetValue.
        if (pValue == null)
            return "";
        return pValue.replace("!^!", ";");
    }

    public static boolean isValidSingleEmail(String pEmail) {
        // Null or empty returns true, so this check alone never makes the field required.
        return TextUtils.isEmpty(pEmail) || pEmail.matches(EMAIL_REGEXP);
    }

    public static boolean isValidMultipleEmails(String pMultipleEmails) {
        // Same empty rule as isValidSingleEmail, applied to a ','- or ';'-separated list.
        return TextUtils.isEmpty(pMultipleEmails) || pMultipleEmails.matches(EMAIL_REGEXP_MULTIPLE);
    }

    public static String getFullName(String pFirstName, String pLastName) {
        // The space is added only when text precedes the last name, so ("Ann", null) gives "Ann",
        // (null, "Lee") gives "Lee", and two nulls give "".
        StringBuilder sb = new StringBuilder(16);
        if (pFirstName != null) {
            sb.append(pFirstName);
        }

        if (pLastName != null) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(pLastName);
        }

        return sb.toString();
    }

    public static float getDisplayWidthDp(Context pContext) {
    	WindowManager windowManager = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
    	DisplayMetrics displayMetrics = new DisplayMetrics();
    	windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    	
    	// dp is pixels divided by density, so 1080 px at density 3.0 gives 360 dp.
    	float width = displayMetrics.widthPixels / displayMetrics.density;

        return width;
    }
    
    public static float getDisplayWidthPx(Context pContext) {
    	WindowManager windowManager = (WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE);
    	DisplayMetrics displayMetrics = new DisplayMetrics();
    	windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    	float width = displayMetrics.widthPixels;

        return width;
    }

    /**
     * Loads a drawable resource without a theme.
     */
    public static Drawable getDrawable(Resources pResources, int pResId) {
        return getDrawable(pResources, pResId, false);
    }

    /**
     * {@link #getDrawable(Resources, int)}
     */
    public static Drawable getDrawable(Resources pResources, int pResId, boolean pMutate) {
    	// A null theme means theme attributes in the drawable are not resolved. mutate() gives
    	// this instance its own state, so a later color filter does not show on other drawables
    	// loaded from the same resource. A missing resource yields null without mutating.
    	Drawable wallpaper = ResourcesCompat.getDrawable(pResources, pResId, null);
    	if(pMutate && wallpaper!=null){
    		wallpaper = wallpaper.mutate();
    	}
        return wallpaper;
    }

   
    public static void changeTabColor(Resources res,TabHost tabhost) {
    	// For every tab view, sets the height in its existing layout params to 50 dp. Only tabs
    	// that contain a title view also get the selector background tinted with the branding
    	// accent color.
    	Lazy<BrandingColorProvider> brandingProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
		for(int i = 0; i < tabhost.getTabWidget().getChildCount(); i++){
			 View tv = tabhost.getTabWidget().getChildAt(i);
			 ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
			 layoutParams.height = NumberExtensionFunctionsKt.getDpToPx(50.0F);
			 if (tv.findViewById(android.R.id.title) != null) {
				 Drawable draw = res.getDrawable(R.drawable.common_tab_selector);
				 if(draw!=null){
					 draw.setColorFilter(brandingProvider.getValue().getAccentColor(), Mode.SRC_ATOP);
				 }
				 tv.setBackground(draw);							
			 }
		}
    }
    
    public static void setDividerColor(NumberPicker picker, int color) {
    	// Scans NumberPicker's own declared fields for the divider field by name, replaces it with
    	// a ColorDrawable of the color, and stops at the first match. If the field is absent
    	// nothing changes, and reflection errors are printed, not thrown.
    	java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
    
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = numberPicker.getChildAt(i);
            // Only an EditText child triggers the recolor, and true is returned after the
            // first match. If there is no such child, or the reflection fails, the result is
            // false.
            if (child instanceof EditText) {
                try {
                    // getDeclaredField looks only at the runtime class. For a subclass of
                    // NumberPicker this throws NoSuchFieldException, which is caught, so the loop
                    // goes on and the method returns false.
                    final java.lang.reflect.Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    // Invalidating redraws the wheel with the recolored paint.
                    numberPicker.invalidate();
                    return true;
                }
                catch (final NoSuchFieldException e) {
                        e.printStackTrace();
                } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                } catch (IllegalAccessException e) {
                        e.printStackTrace();
                }
            }
        }
        return false;
    }
    
    public static void setScrollbarColor(Resources pResources, ListView pListView, int pColor) {

        try {
            // Follows View's private scroll cache to its scroll bar and calls its thumb setter
            // with a 4 by 15 dp colored rectangle. Any failure, including a null cache on a view
            // with no scrollbar state, is caught and printed, leaving the thumb unchanged.
            java.lang.reflect.Field f = View.class.getDeclaredField("mScrollCache");
            f.setAccessible(true);
            Object scrollabilityCache = f.get(pListView);

            Field fScrollBar = scrollabilityCache.getClass().getDeclaredField("scrollBar");
            fScrollBar.setAccessible(true);

            Object scrollBar = fScrollBar.get(scrollabilityCache);
            Method mThumb = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            mThumb.setAccessible(true);


            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(pColor);
            shape.setSize(NumberExtensionFunctionsKt.getDpToPx(4.0F), NumberExtensionFunctionsKt.getDpToPx(15.0F));

            mThumb.invoke(scrollBar, shape);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Use this method to show the keyboard for an input.
     */
    public static void showSoftKeyboard(TextInputEditText pInputView) {
        if (pInputView != null) {
            // The Context comes from Koin, not from the view; only the window token is taken from
            // pInputView.
            Lazy<Context> context = KoinJavaComponent.inject(Context.class);
            // Focus is requested first so the keyboard attaches to this field. Because the call
            // toggles, using it while the keyboard is already shown can hide it instead.
            pInputView.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getValue().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInputFromWindow(pInputView.getWindowToken(), 0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Use this method to auto hide the keyboard for an input.
     */
    public static void hideSoftKeyboard(View pInputView) {
        if (pInputView != null) {
            Lazy<Context> context = KoinJavaComponent.inject(Context.class);
            InputMethodManager imm = (InputMethodManager) context.getValue().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Flags 0 hide the keyboard even when it was shown explicitly. A view with no window
            // token has nothing to hide.
            imm.hideSoftInputFromWindow(pInputView.getWindowToken(), 0);
        }
    }
    
    /**
     * Sets the given drawable as the background of the view.
     */
    public static void setBackground(View pView,Drawable pDrawable){
        pView.setBackground(pDrawable);
    }

    public static void scrollListViewToBottom(final ListView pListView) {
        // post() runs after pending layout work, so the selection uses the adapter's current
        // count. An adapter must be set. With an empty adapter, the index passed is -1.
        pListView.post(() -> pListView.setSelection(pListView.getAdapter().getCount() - 1));
    }

    public static void openExternalBrowser(final String pUrl, final Context pContext) {
        // No catch here, so ActivityNotFoundException reaches the caller when no app handles the
        // URI.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
        pContext.startActivity(intent);
    }    
    
    public static void openAppInGooglePlay(final Context pContext) {
        final String packageName = pContext.getPackageName();
        try {
        	// Tries the market: URI first. If no activity handles it, the catch opens the store's
        	// https page instead, and that second start is not guarded.
        	final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+packageName));
            pContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
        	final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
            pContext.startActivity(intent);
        }
    }
    
    /**
     * Returns current version name, or null if the package is not found.
     */
    public static String getCurrentAppVersionName(Context pContext){
		// Stays null when the package lookup throws NameNotFoundException; the stack trace is
		// printed.
		String currentVersion = null;
		try {
			currentVersion = pContext.getPackageManager().getPackageInfo(
					pContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
                
        return currentVersion;
    }
    
    /**
     * @return a view used as a divider (horizontal line).
     */
    public static View getDividerView(Context pContext) {
        // Defaults to a 1 dp height and the common separator color.
        return getDividerView(pContext, 
                NumberExtensionFunctionsKt.getDpToPx(1.0F), 
                pContext.getResources().getColor(R.color.common_separator));
    }
    
    /**
     * @return a view used as a divider (horizontal line).
     */
    public static View getDividerView(Context pContext, int pHeight, int pColor) {
        View divider = new View(pContext);
        // The params are LinearLayout.LayoutParams, so the divider expects a LinearLayout parent;
        // it spans the full width.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pHeight));
        divider.setBackgroundColor(pColor);
        
        return divider;
    }
    
    /**
     * Tints the SwitchCompat
     *
     * @param pSwitchCompat the switch view to tint
     * @param pTintColor the color for tinting
     */
    public static void tintSwitchCompat(SwitchCompat pSwitchCompat, int pTintColor) {
        final int thumbColor = pTintColor;
        // 77 out of 255 is about 0.30, which sets the checked track's alpha.
        final int trackColor = androidx.core.graphics.ColorUtils.setAlphaComponent(pTintColor, 77); //alpha 30%
        // The unchecked track uses the gray resource at the same alpha rather than the tint color.
        final int trackDisabledColor = androidx.core.graphics.ColorUtils.setAlphaComponent(androidx.core.content.res.ResourcesCompat.getColor(pSwitchCompat.getContext().getResources(), R.color.gray, null), 77); //alpha 30%

        // Unchecked comes first. The thumb color for it is opaque white.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        final int[] thumbColors = new int[]{
                android.graphics.Color.WHITE,
                thumbColor
        };

        // Each color lines up with the state row at the same index: unchecked maps to the gray
        // track and checked to the tinted track.
        final int[] trackColors = new int[]{
                trackDisabledColor,
                trackColor
        };

        // SRC_ATOP keeps the thumb's shape and alpha and replaces only its color; the same holds
        // for the track below.
        pSwitchCompat.setThumbTintMode(Mode.SRC_ATOP);
        pSwitchCompat.setThumbTintList(new ColorStateList(states, thumbColors));

        pSwitchCompat.setTrackTintMode(Mode.SRC_ATOP);
        pSwitchCompat.setTrackTintList(new ColorStateList(states, trackColors));
    }

    public static void tintRadioButtonCompat(AppCompatRadioButton pRadioButton, int pTintColor) {
        tintTintableCompoundButton(pRadioButton, pTintColor);
    }

    public static void tintCheckBoxCompat(AppCompatCheckBox pCheckBox, int pTintColor) {
        tintTintableCompoundButton(pCheckBox, pTintColor);
    }
    
    private static void tintTintableCompoundButton(TintableCompoundButton pCompoundButton, int pTintColor) {
        // Both state rows get the same color, so the button looks the same tint whether checked or
        // not.
        final int buttonColor = pTintColor;

        final int[][] states = new int[][]{
                new int[]{- android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        final int[] buttonColors = new int[]{
                buttonColor,
                buttonColor
        };

        pCompoundButton.setSupportButtonTintMode(Mode.SRC_ATOP);
        pCompoundButton.setSupportButtonTintList(new ColorStateList(states, buttonColors));
    }

    public static void tintView(View pView, int pColor) {
        if (pView != null) {
            // The existing background is tinted in place and set again. A view without a
            // background, or a null view, is left alone.
            Drawable background = pView.getBackground();
            if (background != null) {
                background.setColorFilter(pColor, Mode.SRC_ATOP);
                UIUtil.setBackground(pView, background);
            }
        }
    }

    public static Drawable tintDrawable(Resources pResources, int pResId, int pColor) {
        // The resource must exist, since mutate() is called on the result directly. mutate() keeps
        // the filter from reaching other drawables loaded from the same resource.
        Drawable imgDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(pResources, pResId, null).mutate();
        imgDrawable.setColorFilter(pColor, Mode.SRC_ATOP);
        return imgDrawable;
    }

    public static void tintSeekbarCompat(AppCompatSeekBar pSeekBar, int pColor) {
        // SRC_IN keeps only the drawable's alpha and fills it with the color, so both the bar and
        // the thumb become solid pColor.
        pSeekBar.getProgressDrawable().setColorFilter(pColor, Mode.SRC_IN);
        pSeekBar.getThumb().setColorFilter(pColor, Mode.SRC_IN);
    }

    /**
     * Disable the all caps mode of the tab titles
     */
    public static void removeTabWidgetCapsLock(TabHost pTabHost) {
        // Any tab whose child has no title view is skipped. A title view that is not a TextView
        // would fail the cast.
        for (int i = 0; i < pTabHost.getTabWidget().getTabCount(); i++) {
            final TextView tv = (TextView) pTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (tv != null) {
                tv.setAllCaps(false);
            }
        }
    }

    public static void setSelectableItemBackground(Context pContext, View pView) {
        TypedValue outValue = new TypedValue();
        // Resolving with references followed gives the themed selectable background's resource id.
        // Making the view clickable lets it enter the pressed state that this background reacts
        // to.
        pContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        pView.setBackgroundResource(outValue.resourceId);
        pView.setClickable(true);
    }

    public static void removeSelectableItemBackground(View pView) {
        // Clearing the background and the clickable flag undoes setSelectableItemBackground.
        setBackground(pView, null);
        pView.setClickable(false);
    }

    public static void setSelectedItemBackground(View pView, boolean pSelected) {
        // Unselected rows get a transparent background, not the view's previous one.
        pView.setBackgroundColor(pSelected ? ContextCompat.getColor(pView.getContext(), R.color.common_list_row_background_selected) : ContextCompat.getColor(pView.getContext(), android.R.color.transparent));
    }

    public static float round(float value, int places) {
        // Float.toString gives the short decimal form, so 2.675f becomes "2.675", and HALF_UP to 2
        // places yields 2.68. new BigDecimal(float) would use the exact binary value instead. The
        // returned float is the nearest float to the rounded decimal.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    public static void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        // Adds each view's left and top to accumulatedOffset while climbing parents until
        // mainParent is reached, so the caller should start from a zeroed Point. A child at top 20
        // in a container at top 100 inside mainParent ends at y = 120. If mainParent is not an
        // ancestor, the ViewGroup cast fails once the climb passes the top view group.
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    public static String getUserInitials(String pUserName) {

        String toRet = "";

        if (!TextUtils.isEmpty(pUserName)) {

            // Splitting on single spaces leaves empty pieces between repeated spaces, but after
            // trim the first and last pieces are non-empty. "Ann Marie Lee" gives "AL", and "Ann"
            // gives "A". A value of only spaces passes the first check but trims to "", giving "".
            String[] split = pUserName.trim().split(" ");

            if (!DataUtil.isEmpty(split)) {
                String firstName = split[0].trim();
                String lastName = split.length > 1 ? split[split.length - 1].trim() : null;

                if (!TextUtils.isEmpty(firstName)) {
                    // The first character is taken as is, with no change of case.
                    toRet = firstName.substring(0, 1);
                }
                if (!TextUtils.isEmpty(lastName)) {
                    toRet += lastName.substring(0, 1);
                }
            }
        }

        return toRet;
    }

    /**
     * Hack method which check if a String is "null"
     *
     * @param pString {@link CharSequence}
     * @return null if the string is null or "null" otherwise the string value
     */
    public static String fixForNullWordInString(String pString) {
        // Only the exact lowercase word "null" is turned into null; "NULL" is returned unchanged.
        return pString != null && !pString.equals("null") ? pString : null;
    }

    public static boolean isTablet(Resources pResources) {
        return pResources.getBoolean(R.bool.isTablet);
    }

    public static int getStatusBarHeight(Resources resources) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no dimen with that name, and then the
        // height reported is 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * @return The phone number with its extension as a display label, or {@code null} if {@code pPhone} is {@code null}
     */
    public static String getPhoneNumberAsLabel(Resources pResources, PhoneNumber pPhone) {
        String toRet = null;
        if (pPhone != null) {
            String phoneNumber = pPhone.getPhoneNumber();
            // With an extension, the number and the extension fill the two arguments of the
            // phone-with-extension resource.
            toRet = TextUtils.isEmpty(pPhone.getExtension()) ? phoneNumber : pResources.getString(R.string.common_phone_with_extension, phoneNumber, pPhone.getExtension());
        }
        return toRet;
    }

    /**
     * @return The phone number followed by a comma and its extension, or {@code null} if {@code pPhone} is {@code null}
     */
    public static String getPhoneNumberValue(PhoneNumber pPhone) {
        String toRet = null;
        if (pPhone != null) {
            String phoneNumber = pPhone.getPhoneNumber();
            // For example, "5551234" with extension "22" gives "5551234,22"; dialers treat the
            // comma as a pause before the extension.
            toRet = TextUtils.isEmpty(pPhone.getExtension()) ? phoneNumber : phoneNumber + "," + pPhone.getExtension();
        }
        return toRet;
    }

    public static String getFilterLabel(Context pContext, int pQtyFilter) {
        String filterHint = "";
        if (pContext != null) {
            // The quantity string is formatted first and then inserted as the argument of the
            // filter label. A null context gives "".
            String filterQty = pContext.getString(R.string.search_results_action_filter_qty, pQtyFilter);
            filterHint = pContext.getString(R.string.search_results_action_filter, filterQty);
        }
        return filterHint;
    }

    public static Size getViewSize(View pView, int pViewWidth) {
        // Create a width measure spec limited to pViewWidth
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(pViewWidth, View.MeasureSpec.AT_MOST);

        // Create an unconstrained height measure spec
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // After measure(), getMeasuredWidth and getMeasuredHeight hold the result. No layout pass
        // runs, so the view's actual position and size do not change.
        pView.measure(widthMeasureSpec, heightMeasureSpec);

        // The measured height is the wrap content height for the limited width
        return new Size(pView.getMeasuredWidth(), pView.getMeasuredHeight());
    }

    /**
     * Get the resource uri from the resource id
     */
    public static String getResourceUrl(int pResourceId) {
        Lazy<Context> context = KoinJavaComponent.inject(Context.class);
        StringBuilder sb = new StringBuilder(128);
        String resourceName = context.getValue().getResources().getResourceName(pResourceId);
        String packageName = resourceName.substring(0, resourceName.indexOf("/"));
        // Extract the resource type
        packageName = packageName.substring(packageName.indexOf(":") + 1);
        // URI scheme for resources
        sb.append("file:///android_res/")
                .append(packageName)
                .append("/")
                .append(context.getValue().getResources().getResourceEntryName(pResourceId))
                .append(".")
                .append(EXTENSION_PNG);

        return sb.toString();
    }

    public static String getSchoolSnippetString() {
        // Returns the bare key, which is exactly what isSchoolPinSnippet compares against.
        return SNIPPET_KEY_SCHOOL;
    }
}
