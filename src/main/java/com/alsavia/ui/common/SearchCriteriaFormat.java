package com.alsavia.ui.common;

import android.content.res.Resources;
import android.text.TextUtils;

import com.quanelor.data.DataConstant;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionData;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Formats the search criteria in a user friendly form.
 *
 */
public class SearchCriteriaFormat {
    /**
     * Formats the search criteria in a user friendly appeareance
     * <ul>
     * <li>City area</li>
     * <li>Address</li>
     * <li>The extra Criteria like the type of the estate: House, Apartment</li>
     * </ul>
     * If the search criteria is a date range or a number range the criteria will contain the label of the selected values.
     * For example, for a date Ranges it could have:  Less than (1/1/2010).
     * <ul>
     * <li>The before label</li>
     * <li>The after label</li>
     * <li>Between</li>
     * </ul>
     *
     * @param searchCriteria The search criteria
     * @param res            The resources
     * @return The human readable search criteria.
     */
    public static List<String> getLocationFormattedCriteria(Map<String, Object> searchCriteria, Resources res) {
        // Callers get null, not an empty list, when there is nothing to format or no resources.
        if (searchCriteria == null || searchCriteria.size() == 0 || res == null) {
            return null;
        }
        // The order of the labels is fixed: cities first, then address, then extra criteria.
        List<String> criteriaLabels = new ArrayList<String>();
        // we need to extract the CITY AREA (it can be more than 1)
        // and add it to the list
        addCities(searchCriteria, criteriaLabels);
        // we need to extract the ADDRESS
        // and add it to the list
        addAddress(searchCriteria, criteriaLabels);
        // we need to extract the extra Criteria
        addExtraCriteria(searchCriteria, criteriaLabels, res, DefaultApp.getMainSearchCriteria());
        return criteriaLabels;
    }

    /**
     * Extract the cities from the search Criteria and add them to the criteria labels
     *
     * @param searchCriteria The search criteria
     * @param labels         This list will be modified with the addition of the labels related to the cities
     */
    private static void addCities(Map<String, Object> searchCriteria, List<String> labels) {
        List<Object> cities = (List<Object>) searchCriteria.get(GetListingsCommon.RequestKey.CITY_AREA.getKey());
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                // Each entry may carry extra parts after the key separator; only the first part is
                // used for the city lookup.
                String zip = cities.get(i).toString().split(DataConstant.KEY_SEPARATOR_REGEXP)[0];
                String city = CacheHelper.getInstance().getCityLabel(zip);
                // Cities with no cached label are skipped silently.
                if (city != null) {
                    labels.add(city);
                }
            }
        }
    }

    /**
     * Extract the address from the search Criteria and add it to the criteria labels
     *
     * @param searchCriteria The search criteria
     * @param labels         This list will be modified with the addition of the label related to the address
     */
    private static void addAddress(Map<String, Object> searchCriteria, List<String> labels) {
        String address = RemoteServiceUtil.getKeyValueAsString(GetListingsCommon.RequestKey.STREET.getKey(),
                searchCriteria);
        if (!TextUtils.isEmpty(address)) {
            labels.add(address);
        }
    }

    /**
     * Extract the extra criteria from the search Criteria and add them to the criteria labels
     *
     * @param searchCriteria The search criteria
     * @param labels         This list will be modified with the addition of the labels related to the extra criteria
     */
    private static void addExtraCriteria(Map<String, Object> searchCriteria, List<String> labels, Resources resources,
                                         List<SearchCriterion> extraSearchCriteria) {

        // With no main criteria defined, no extra criterion can be labelled, whatever the search
        // holds.
        if (extraSearchCriteria == null || extraSearchCriteria.size() <= 0) {
            return;
        }

        List<Map<String, Object>> values = (List<Map<String, Object>>) searchCriteria
                .get(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey());
        if (values != null) {
            // A range is stored as two separate entries, one with the min code and one with the
            // max code; recording both codes keeps a range from being labelled twice when the loop
            // later reaches its other half.
            List<String> codesAlreadyProcessed = new ArrayList<String>();
            // The outer loop runs over the defined criteria, so labels follow their order rather
            // than the order of the stored values.
            for (SearchCriterion extraSearchCriterion : extraSearchCriteria) {
                for (Map<String, Object> value : values) {
                    if (extraSearchCriterion.getType() == SearchCriterionType.DATE_RANGE
                            || extraSearchCriterion.getType() == SearchCriterionType.NUMBER_RANGE) {
                        SearchCriterionData minData = extraSearchCriterion
                                .getSearchCriterionData(SearchCriterionDataType.MIN);
                        SearchCriterionData maxData = extraSearchCriterion
                                .getSearchCriterionData(SearchCriterionDataType.MAX);
                        // Whichever half of a range is met first drives the lookup of the other
                        // half, so a range set on only one side still produces a label.
                        if (minData != null
                                && minData.getCode().equals(
                                value.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                            if (!codesAlreadyProcessed.contains(minData.getCode())) {
                                Object minValuesCriteria = value
                                        .get(GetListingsCommon.ExtraCriterionKey.VALUES.getKey());
                                codesAlreadyProcessed.add(minData.getCode());
                                Object maxValuesCriteria = null;
                                if (maxData != null) {
                                    // Only the first entry carrying the max code is used.
                                    for (Map<String, Object> maxValue : values) {
                                        if (maxData.getCode().equals(
                                                maxValue.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                                            maxValuesCriteria = maxValue
                                                    .get(GetListingsCommon.ExtraCriterionKey.VALUES.getKey());
                                            codesAlreadyProcessed.add(maxData.getCode());
                                            break;
                                        }
                                    }
                                }

                                String criteriaValue = formatRangeValues(extraSearchCriterion, minValuesCriteria,
                                        maxValuesCriteria, resources);
                                if (!TextUtils.isEmpty(criteriaValue)) {
                                    labels.add(criteriaValue);
                                }
                            }
                        } else if (maxData != null
                                && maxData.getCode().equals(
                                value.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                            if (!codesAlreadyProcessed.contains(maxData.getCode())) {
                                Object maxValuesCriteria = value.get(GetListingsCommon.ExtraCriterionKey.VALUES
                                        .getKey());
                                codesAlreadyProcessed.add(maxData.getCode());
                                Object minValuesCriteria = null;
                                if (minData != null) {
                                    // Only the first entry carrying the min code is used.
                                    for (Map<String, Object> minValue : values) {
                                        if (minData.getCode().equals(
                                                minValue.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                                            minValuesCriteria = minValue
                                                    .get(GetListingsCommon.ExtraCriterionKey.VALUES.getKey());
                                            codesAlreadyProcessed.add(minData.getCode());
                                            break;
                                        }
                                    }
                                }

                                String criteriaValue = formatRangeValues(extraSearchCriterion, minValuesCriteria,
                                        maxValuesCriteria, resources);
                                if (!TextUtils.isEmpty(criteriaValue)) {
                                    labels.add(criteriaValue);
                                }
                            }
                        }
                    } else if (extraSearchCriterion.getBaseSearchCriterionData().getCode()
                            .equals(value.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                        // no breaks here because they can be more than one label for a given criterion
                        Object valuesCriteria = value.get(GetListingsCommon.ExtraCriterionKey.VALUES.getKey());
                        // Any value present for a checkbox counts as checked, for example "Pool:
                        // Yes".
                        if (valuesCriteria != null) {
                            if (extraSearchCriterion.getType() == SearchCriterionType.CHECKBOX) {
                                labels.add(extraSearchCriterion.getBaseSearchCriterionData().getLabel()
                                        + ": " + resources.getString(R.string.common_yes));
                            } else if (extraSearchCriterion.getType() == SearchCriterionType.DATE) {
                                // Only the first date in the list is shown.
                                List<Object> dateValues = (List<Object>) valuesCriteria;
                                if (dateValues.size() > 0) {
                                    labels.add(extraSearchCriterion.getBaseSearchCriterionData().getLabel()
                                            + ": " + UIUtil.formatMediumDate(RemoteServiceUtil.parseDate(String.valueOf(dateValues.get(0))), null));
                                }
                            } else {
                                // Each listed value is shown by its item label when one exists, or
                                // as its raw text otherwise.
                                if (valuesCriteria instanceof List) {
                                    List<Object> valuesCriteriaList = (List<Object>) valuesCriteria;
                                    for (int i = 0; i < valuesCriteriaList.size(); i++) {
                                        SearchCriterionLabel label = extraSearchCriterion
                                                .getBaseSearchCriterionData().getItemByValue(
                                                        valuesCriteriaList.get(i).toString());
                                        if (label != null) {
                                            labels.add(label.getLabel());
                                        } else {
                                            labels.add(valuesCriteriaList.get(i).toString());
                                        }
                                    }
                                } else {
                                    labels.add(valuesCriteria.toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Format the values of the given entrylabel for a extra criterion that is a range
     */
    private static String formatRangeValues(SearchCriterion entryLabel, Object minValuesCriteria,
                                            Object maxValuesCriteria, Resources resources) {

        // An empty result means the range adds no label; types other than date and number ranges
        // also give empty.
        String criteriaValue = "";
        String minVal = null;
        SearchCriterionData minData = entryLabel.getSearchCriterionData(SearchCriterionDataType.MIN);
        if (minData != null) {
            minVal = minData.getMin();
        }
        String maxVal = null;
        SearchCriterionData maxData = entryLabel.getSearchCriterionData(SearchCriterionDataType.MAX);
        if (maxData != null) {
            maxVal = maxData.getMax();
        }

        String minValueCriteria = null;
        // A side counts as selected only when its list holds exactly one value; an empty or
        // multi-value list is treated as unset.
        if (minValuesCriteria instanceof List
                && ((List<?>) minValuesCriteria).size() == 1) {
            minValueCriteria = ((List<String>) minValuesCriteria).get(0);
        }
        String maxValueCriteria = null;
        if (maxValuesCriteria instanceof List) {
            List<String> maxValuesCriteriaList = (List) maxValuesCriteria;
            if (maxValuesCriteriaList.size() == 1) {
                maxValueCriteria = maxValuesCriteriaList.get(0);
            }
        }

        if (entryLabel.getType() == SearchCriterionType.DATE_RANGE) {
            // Date ranges also receive the criterion bounds so that a selection equal to a bound
            // reads as open on that side.
            criteriaValue = getFormattedCriteriaValueForDateRange(
                    minVal, maxVal, minValueCriteria, maxValueCriteria, resources);
        } else if (entryLabel.getType() == SearchCriterionType.NUMBER_RANGE) {
            criteriaValue = getFormattedCriteriaValueForNumberRange(
                    minValueCriteria, maxValueCriteria, resources);
        }

        return criteriaValue;
    }

    /**
     * Get the String representation for the search criterion with a date range type.
     *
     * @param minVal  The min value of the search criterion
     * @param maxVal  The max value of the search criterion
     * @param minVal2 The min value selected by the user
     * @param maxVal2 The max value selected by the user
     * @param c       The resources
     * @return The String representation for the search criterion with a date range type.
     */
    public static String getFormattedCriteriaValueForDateRange(String minVal, String maxVal, String minVal2,
                                                               String maxVal2, Resources c) {
        boolean isMinMin = false;
        if (!TextUtils.isEmpty(minVal2)) {
            // The bound is compared with the raw value, before it is reformatted for display.
            isMinMin = (minVal != null && minVal.equalsIgnoreCase(minVal2));
            minVal2 = UIUtil.formatMediumDate(RemoteServiceUtil.parseDate(minVal2), null);
        }

        boolean isMaxMax = false;
        if (!TextUtils.isEmpty(maxVal2)) {
            isMaxMax = (maxVal != null && maxVal.equalsIgnoreCase(maxVal2));
            maxVal2 = UIUtil.formatMediumDate(RemoteServiceUtil.parseDate(maxVal2), null);
        }

        String value2 = "";
        // Picking the lowest bound as the start counts as no start, so min at its bound and max at
        // 3/1 reads as "before 3/1".
        if ((TextUtils.isEmpty(minVal2) || isMinMin)
                && (!TextUtils.isEmpty(maxVal2) && !isMaxMax)) {
            // search_date_before
            value2 = c.getString(R.string.search_date_before, maxVal2);
        } else if (minVal2 != null && minVal2.equals(maxVal2)) {
            value2 = c.getString(R.string.search_date_equals, minVal2);
        } else if ((!TextUtils.isEmpty(minVal2) && !isMinMin)
                && (TextUtils.isEmpty(maxVal2) || isMaxMax)) {
            // search_date_after
            value2 = c.getString(R.string.search_date_after, minVal2);
        } else if ((!TextUtils.isEmpty(minVal2) && !isMinMin)
                && (!TextUtils.isEmpty(maxVal2) && !isMaxMax)) {
            // Both sides set and neither at its bound gives a plain "start - end" range.
            value2 = minVal2 + " - " + maxVal2;
        }

        // Both sides unset, or both at their bounds, gives an empty string.
        return value2;
    }

    /**
     * Get the String representation for the search criterion with a number range type.
     *
     * @param minVal  The min value selected by the user
     * @param maxVal  The max value selected by the user
     * @param c       The resources
     * @return The String representation for the search criterion with a number range type.
     */
    public static String getFormattedCriteriaValueForNumberRange(String minVal, String maxVal, Resources c) {
        // Number ranges have no bound check; only whether each side is empty decides the wording.
        String value2 = "";
        if (TextUtils.isEmpty(minVal) && !TextUtils.isEmpty(maxVal)) {
            // search_up_to
            value2 = c.getString(R.string.search_up_to, maxVal);
        } else if (TextUtils.isEmpty(maxVal) && !TextUtils.isEmpty(minVal)) {
            // search_higher
            value2 = c.getString(R.string.search_higher, minVal);
        } else if (!TextUtils.isEmpty(minVal) && !TextUtils.isEmpty(maxVal)) {
            // Equal values collapse to one, for example 3 and 3 give "3" instead of "3 - 3".
            if (!minVal.equals(maxVal)) {
                value2 = minVal + " - " + maxVal;
            } else {
                value2 = minVal;
            }
        }

        return value2;
    }
}
