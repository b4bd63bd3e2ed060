package com.alsavia.ui.utils;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.quanelor.core.CloneUtil;
import com.quanelor.core.DataUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.listing.listingstatus.ListingStatus;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.listing.listingstatus.ListingStatusKt;
import com.quanelor.data.search.SearchCriteria;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionData;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.data.sortfilter.ListingSortFilter;
import com.quanelor.interactor.listing.listingstatus.ContainMoreThenOneListingStatusInteractor;
import com.quanelor.interactor.listing.listingstatus.GetDefaultListingStatusGroupsInteractor;
import com.quanelor.interactor.refvalues.search.GetForeclosureSearchCriterionInteractor;
import com.quanelor.interactor.refvalues.search.GetShortSaleSearchCriterionInteractor;
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusGroupToLookupSearchKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusLookupKeyToListingStatusesInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.ExtraCriterionKey;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey;
import com.alsavia.DefaultApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import static com.quanelor.core.DataUtil.isEmpty;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.AREA;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.ASKING_PRICE_MAX;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.ASKING_PRICE_MIN;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.CITY;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.CITY_AREA;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.CURRENT_POSITION;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.EMPLACEMENT_CRITERIA;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.EXTRA_CRITERIA;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.LIVING_AREA_MAX;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.LIVING_AREA_MIN;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.LOT_AREA_MAX;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.LOT_AREA_MIN;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.POLYGON;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.SORT_FILTER;
import static com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey.STREET;
import static org.koin.java.KoinJavaComponent.inject;

public class SearchCriteriaUtil {

    public static int getFilterCount(final SearchMode searchMode, final Map<String, Object> baseSearchCriteria, final Map<String, Object> searchParams) {
        // A null or empty parameter map always counts as zero filters.
        if (searchParams == null || searchParams.size() == 0) {
            return 0;
        }

        // Built against the main search criteria so that sale type criteria can be checked below.
        SearchCriteria searchCriteria = new SearchCriteria(searchParams, DefaultApp.getMainSearchCriteria());

        int searchCriteriaSelectedCount = 0;

        // Adresse
        if (isAddressSelected(searchMode, searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Catégorie
        if (isCategoryPropertyTypesSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Vente location
        if (isRentalSaleSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Chambres à coucher
        if (isBedroomSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Nbr Salle de bain
        if (isBathroomSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Prix
        if (isPriceSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Superficie aire habitable
        if (isSuperficieAireHabitableSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Superficie terrain
        if (isSuperficieTerrainSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Statut d'une propriété.
        if (isStatusFilterAvailable(searchMode) && !isSearchCriteriaDefaultListingStatuses(searchMode, baseSearchCriteria, searchParams)) {
            // The status filter counts as one selection only in modes that offer it, and only when
            // the chosen statuses differ from that mode's defaults.
            searchCriteriaSelectedCount++;
        }

        // Date inscription
        if (isStatusChangeDateSelected(searchParams, searchMode)) {
            searchCriteriaSelectedCount++;
        }

        // Journée portes ouvertes
        if (isOpenHouseSelected(searchParams)) {
            searchCriteriaSelectedCount++;
        }

        // Foreclosure
        final SaleTypeSearchCriterion.Foreclosure foreclosure = KoinJavaComponent.<GetForeclosureSearchCriterionInteractor>inject(GetForeclosureSearchCriterionInteractor.class).getValue().execute();
        if (foreclosure != null && searchCriteria.containSaleTypeCriteria(foreclosure)) {
            searchCriteriaSelectedCount++;
        }

        // Short Sale
        final SaleTypeSearchCriterion.ShortSale shortSale = KoinJavaComponent.<GetShortSaleSearchCriterionInteractor>inject(GetShortSaleSearchCriterionInteractor.class).getValue().execute();
        if (shortSale != null && searchCriteria.containSaleTypeCriteria(shortSale)) {
            searchCriteriaSelectedCount++;
        }

        // Main bottom search criteria
        searchCriteriaSelectedCount += getMainBottomSearchCriteriaSelectedCount(searchParams);

        // Advanced search criteria
        searchCriteriaSelectedCount += getAdvancedSearchCriteriaSelectedCount(searchParams);

        return searchCriteriaSelectedCount;
    }

    public static int getCriteriaFilterCount(final SearchMode searchMode, final Map<String, Object> baseSearchCriteria, final Map<String, Object> searchParams,
                                             final boolean checkTopDynamicCriteria, final boolean checkEmplacementCriteria) {

        // Only null is tested here; an empty map also yields zero through getFilterCount, but only
        // if the top criteria and emplacement checks also find nothing.
        if (searchParams == null) {
            return 0;
        }

        int count = getFilterCount(searchMode, baseSearchCriteria, searchParams);
        if (checkTopDynamicCriteria) {
            // Top criteria add one per matching dynamic code plus one per hard-coded location key
            // present.
            count += getTopDynamicCriteriaCount(searchParams) + getTopHardCodedCriteriaCount(searchParams);
        }

        if (checkEmplacementCriteria) {
            count += getArrayCriteriaCount(searchParams, EMPLACEMENT_CRITERIA);
        }

        return count;
    }

    private static int getArrayCriteriaCount(final Map<String, Object> searchParams, final RequestKey key) {
        // Adds at most 1, however many elements the array holds.
        return RemoteServiceUtil.toArray(searchParams.get(key.getKey())).size() > 0 ? 1 : 0;
    }

    /**
     * vérifier si les statuses de la recherche courante sont les mêmes que les statuts par défaut utilisés lors de la recherche
     *
     * @param searchCriteriaParams
     * @return
     */
    public static boolean isSearchCriteriaDefaultListingStatuses(SearchMode searchMode, Map<String, Object> baseSearchCriteria, Map<String, Object> searchCriteriaParams) {
        // A single String or Integer status becomes a one-element list; any other type gives an
        // empty list.
        final ArrayList<String> criteriaParamsListingStatus = getValueAsList(searchCriteriaParams.get(RequestKey.STATUSES.getKey()));
        // In favorites mode, the default applies only when no status is requested at all.
        if (SearchMode.FAVORITES.equals(searchMode)) return isFavoriteDefaultStatus(searchMode, criteriaParamsListingStatus);
        // les listing status à comparer sont une liste vide par défaut
        ArrayList<String> defaultSearchListingStatus = new ArrayList<>();

        // SAVED_SEARCH falls through to MAP and ADVANCED on purpose, sharing the per-mode default
        // status groups. Modes not listed leave the default list empty.
        switch (searchMode) {
            case SAVED_SEARCH:
                // ajouter les status par défaut de la recherche
            case MAP:
            case ADVANCED:
                defaultSearchListingStatus.addAll(getDefaultListingStatus(searchMode));
                break;

            case HOT_SHEET:
            case AGENT_LISTINGS:
                // ajouter les status demandés dans la requête de recherche
                defaultSearchListingStatus = getValueAsList(baseSearchCriteria.get(RequestKey.STATUSES.getKey()));
                break;

            case MY_LISTINGS:
                defaultSearchListingStatus.addAll(getMyListingDefaultListingsStatus());
                break;
        }

        return isAllStatusIncludedInList(criteriaParamsListingStatus, defaultSearchListingStatus);
    }

    private static List<String> getDefaultListingStatus(SearchMode searchMode) {
        List<ListingStatusGroup> defaultListingStatuses = KoinJavaComponent.<GetDefaultListingStatusGroupsInteractor>inject(GetDefaultListingStatusGroupsInteractor.class).getValue().execute(searchMode);
        return KoinJavaComponent.<TranslateStatusGroupToLookupSearchKeyInteractor>inject(TranslateStatusGroupToLookupSearchKeyInteractor.class).getValue().execute(defaultListingStatuses);
    }

    /**
     * Both lists are translated to ListingStatus values before comparing. The comparison uses
     * List.equals, so the order and any duplicates of the translated lists must match, not just
     * the set of statuses.
     */
    private static boolean isAllStatusIncludedInList(List<String> containListingStatus, List<String> listingStatusToBeFound) {
        Lazy<TranslateStatusLookupKeyToListingStatusesInteractor> translateStatusLookupKeyToListingStatusesUseCase = inject(TranslateStatusLookupKeyToListingStatusesInteractor.class);
        List<ListingStatus> containList = translateStatusLookupKeyToListingStatusesUseCase.getValue().execute(containListingStatus);
        List<ListingStatus> listingStatusList = translateStatusLookupKeyToListingStatusesUseCase.getValue().execute(listingStatusToBeFound);
        return containList.equals(listingStatusList);
    }


    /**
     * retourne la liste du status par défaut de la mienne
     */
    private static List<String> getMyListingDefaultListingsStatus() {
        List<ListingStatus> defaultStatuses = KoinJavaComponent.<GetMyListingDefaultStatusesInteractor>inject(GetMyListingDefaultStatusesInteractor.class).getValue().execute();
        List<String> defaultStatusesKey = ListingStatusKt.toKeys(defaultStatuses);
        return KoinJavaComponent.<TranslateStatusKeyToLookupKeyInteractor>inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue().execute(defaultStatusesKey);
    }

    /**
     * le status par défaut est activé si aucun statu n'est demandé dans la recherche
     *
     * @param searchMode
     * @param criteriaParamsListingStatus
     * @return
     */
    private static boolean isFavoriteDefaultStatus(SearchMode searchMode, ArrayList<String> criteriaParamsListingStatus) {

        return SearchMode.FAVORITES.equals(searchMode)
                && criteriaParamsListingStatus.size() == 0;
    }

    public static boolean isStatusFilterAvailable(SearchMode searchMode) {

        boolean available = SearchMode.MAP.equals(searchMode)
                || SearchMode.ADVANCED.equals(searchMode)
                || SearchMode.SAVED_SEARCH.equals(searchMode)
                || SearchMode.MY_LISTINGS.equals(searchMode)
                || SearchMode.FAVORITES.equals(searchMode);

        // Even in a supported mode, the filter is offered only when more than one listing status
        // exists.
        return containMoreThenOneListingStatus() && available;
    }

    private static boolean containMoreThenOneListingStatus() {
        return KoinJavaComponent.<ContainMoreThenOneListingStatusInteractor>inject(ContainMoreThenOneListingStatusInteractor.class).getValue().execute();
    }

    private static boolean isAddressSelected(final SearchMode searchMode, Map<String, Object> searchParams) {
        boolean isCitiesSelected = isCitiesSelected(searchParams);
        boolean isStreetSelected = !TextUtils.isEmpty(DataUtil.getValueOrEmpty(searchParams.get(RequestKey.STREET.getKey())));
        // In advanced mode, the address counts only when both cities and a street are set; in
        // other modes a street alone is enough.
        if (SearchMode.ADVANCED.equals(searchMode)) {
            // si on est en mode recheche avancé on doit avoir cities et street d'activé
            return isCitiesSelected && isStreetSelected;
        }

        return isStreetSelected;
    }

    /**
     * Est-ce qu'une ou plusieurs villes sont sélectionnées.
     *
     * @param searchParams
     * @return
     */
    private static boolean isCitiesSelected(Map<String, Object> searchParams) {
        ArrayList<String> cities = getValueAsList(searchParams.get(RequestKey.CITY_AREA.getKey()));

        return cities.size() > 0;
    }

    private static int getMainBottomSearchCriteriaSelectedCount(final Map<String, Object> searchParams) {
        return getExtraCriteriaSelectedCount(searchParams, DefaultApp.getMainBottomSearchCriteria());
    }

    private static int getAdvancedSearchCriteriaSelectedCount(final Map<String, Object> searchParams) {
        return getExtraCriteriaSelectedCount(searchParams, DefaultApp.getAdvancedSearchCriteria());
    }

    private static int getExtraCriteriaSelectedCount(final Map<String, Object> searchParams, final List<SearchCriterion> criteriaList) {
        int selectedCount = 0;

        if (criteriaList == null || criteriaList.size() <= 0) {
            return selectedCount;
        }

        // The extra criteria list is cast unchecked; each element is read as a map holding a code
        // under ExtraCriterionKey.CODE and, for non-range criteria, a values entry under
        // ExtraCriterionKey.VALUES.
        final List<Map<String, ?>> extraSearchCriteriaParams = (List<Map<String, ?>>) searchParams.get(RequestKey.EXTRA_CRITERIA.getKey());

        if (extraSearchCriteriaParams == null) {
            return selectedCount;
        }

        // Codes already counted, so a range criterion whose min and max are both present counts
        // once, not twice. Example: a range criterion with min code A and max code B, with both in
        // the params, counts 1: A is counted and B is recorded through
        // addMinMaxOppositeToAlreadyAddedIfAlsoSelected.
        final List<String> alreadyAddedCodeList = new ArrayList<>();

        for (final SearchCriterion criterion : criteriaList) {
            for (final Map<String, ?> extraParams : extraSearchCriteriaParams) {

                // Range criteria carry separate MIN and MAX data codes; either one being present
                // marks the criterion as selected.
                if (criterion.getType() == SearchCriterionType.DATE_RANGE || criterion.getType() == SearchCriterionType.NUMBER_RANGE) {
                    final SearchCriterionData minCriterion = criterion.getSearchCriterionData(SearchCriterionDataType.MIN);
                    final SearchCriterionData maxCriterion = criterion.getSearchCriterionData(SearchCriterionDataType.MAX);

                    if (minCriterion != null && minCriterion.getCode().equals(extraParams.get(ExtraCriterionKey.CODE.getKey()))) {
                        if (!alreadyAddedCodeList.contains(minCriterion.getCode())) {
                            selectedCount++;
                            alreadyAddedCodeList.add(minCriterion.getCode());
                            addMinMaxOppositeToAlreadyAddedIfAlsoSelected(maxCriterion, extraSearchCriteriaParams, alreadyAddedCodeList);
                        }
                    } else {
                        // The max side is checked only when the min code does not match this
                        // entry, so each entry counts at most once per criterion.
                        if (maxCriterion != null
                                        && maxCriterion.getCode().equals(extraParams.get(ExtraCriterionKey.CODE.getKey()))
                                        && !alreadyAddedCodeList.contains(maxCriterion.getCode())) {
                            selectedCount++;
                            alreadyAddedCodeList.add(maxCriterion.getCode());
                            addMinMaxOppositeToAlreadyAddedIfAlsoSelected(minCriterion, extraSearchCriteriaParams, alreadyAddedCodeList);
                        }
                    }
                } else {
                    // Non-range criteria are counted once per matching entry and are not
                    // deduplicated, so duplicate entries with the same code and non-null values
                    // are each counted.
                    if (criterion.getBaseSearchCriterionData().getCode().equals(extraParams.get(ExtraCriterionKey.CODE.getKey()))

                            // Vérifier que la liste qui représente les valeurs possibles du critère est présente
                            && extraParams.get(ExtraCriterionKey.VALUES.getKey()) != null) {
                        selectedCount++;
                    }
                }
            }
        }

        return selectedCount;
    }

    /**
     * Records the opposite bound's code only if it also appears in the params, so a later entry
     * with that code is not counted as a second selection.
     */
    private static void addMinMaxOppositeToAlreadyAddedIfAlsoSelected(final SearchCriterionData minMaxSearchCriterionData, final List<Map<String, ?>> extraSearchCriteriaParams, List<String> alreadyAddedCodeList) {

        if (minMaxSearchCriterionData != null) {
            for (final Map<String, ?> extraParams : extraSearchCriteriaParams) {

                if (minMaxSearchCriterionData.getCode().equals(extraParams.get(ExtraCriterionKey.CODE.getKey()))) {
                    alreadyAddedCodeList.add(minMaxSearchCriterionData.getCode());

                    break;
                }
            }
        }
    }

    /**
     * Est-ce qu'une ou plusieurs catégories de propriété sont sélectionnées.
     *
     * @param searchParams
     * @return
     */
    private static boolean isCategoryPropertyTypesSelected(Map<String, Object> searchParams) {
        ArrayList<String> categoryPropertyTypes = getValueAsList(searchParams.get(RequestKey.CATEGORY_PROPERTY_TYPE.getKey()));

        return categoryPropertyTypes.size() > 0;
    }

    /**
     * Est-ce que la vente ou la loction est sélectionnée.
     *
     * @param searchParams
     * @return
     */
    private static boolean isRentalSaleSelected(Map<String, Object> searchParams) {
        Object saleRentTypes = searchParams.get(RequestKey.RENTAL_SALE.getKey());
        return !isEmpty(saleRentTypes);
    }

    /**
     * Est-ce que le nombre de chambres à coucher est sélectionné.
     *
     * @param searchParams
     * @return
     */
    private static boolean isBedroomSelected(Map<String, Object> searchParams) {
        return !TextUtils.isEmpty(DataUtil.getValueOrEmpty(searchParams.get(RequestKey.NUMBER_BEDROOMS_MIN.getKey())));
    }

    /**
     * Est-ce que le nombre de salles de bain est sélectionné.
     *
     * @param searchParams
     * @return
     */
    private static boolean isBathroomSelected(Map<String, Object> searchParams) {
        return !TextUtils.isEmpty(DataUtil.getValueOrEmpty(searchParams.get(RequestKey.NUMBER_BATHROOMS_MIN.getKey())));
    }

    /**
     * Est-ce que le prix est sélectionné.
     *
     * @param searchParams
     * @return
     */
    private static boolean isPriceSelected(Map<String, Object> searchParams) {
        return isMinMaxSelected(searchParams, ASKING_PRICE_MIN, ASKING_PRICE_MAX);
    }

    /**
     * Est-ce que la superficie d'aire habitable est sélectionné.
     *
     * @param searchParams
     * @return
     */
    private static boolean isSuperficieAireHabitableSelected(Map<String, Object> searchParams) {
        return isMinMaxSelected(searchParams, LIVING_AREA_MIN, LIVING_AREA_MAX);
    }

    /**
     * Est-ce que la superficie du terrain est sélectionné.
     *
     * @param searchParams
     * @return
     */
    private static boolean isSuperficieTerrainSelected(Map<String, Object> searchParams) {
        return isMinMaxSelected(searchParams, LOT_AREA_MIN, LOT_AREA_MAX);
    }

    /**
     * Est-ce qu'un nombre de jours (changement de statut, inscription, baisse ou hausse de prix) est sélectionné.
     *
     * @param searchParams
     * @return
     */
    private static boolean isStatusChangeDateSelected(Map<String, Object> searchParams, SearchMode searchMode) {
        // The first non-empty of the four day-count keys decides; any one of them set counts as
        // one selection.
        String selectedStatusChangeNbDays = DataUtil.getValueOrEmpty(searchParams.get(RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey()));
        if (selectedStatusChangeNbDays.length() == 0) {
            selectedStatusChangeNbDays = DataUtil.getValueOrEmpty(searchParams.get(RequestKey.LISTING_FROM_NB_DAYS.getKey()));
        }
        if (selectedStatusChangeNbDays.length() == 0) {
            selectedStatusChangeNbDays = DataUtil.getValueOrEmpty(searchParams.get(RequestKey.PRICE_REDUCTION_FROM_NB_DAYS.getKey()));
        }
        if (selectedStatusChangeNbDays.length() == 0) {
            selectedStatusChangeNbDays = DataUtil.getValueOrEmpty(searchParams.get(RequestKey.PRICE_INCREASE_FROM_NB_DAYS.getKey()));
        }

        return selectedStatusChangeNbDays.length() > 0;
    }

    /**
     * Est-ce que les portes ouvertes ont été sélectionnées.
     *
     * @param searchParams
     * @return
     */
    private static boolean isOpenHouseSelected(Map<String, Object> searchParams) {
        Object selectOpenHouse = searchParams.get(RequestKey.OPEN_HOUSE.getKey());

        // Only a value equal to the TRUE key counts; any other value, including null, means not
        // selected.
        return BinaryValue.TRUE.getKey().equals(selectOpenHouse);
    }

    /**
     * Est-ce qu'un critère minimum et/ou maximum est sélectionné.
     *
     * @param searchParams Liste des paramètres de recherche courant.
     * @param minCriteria  Minimum du critère à vérifier.
     * @param maxCriteria  Maximum du critère à vérifier.
     * @return
     */
    private static boolean isMinMaxSelected(Map<String, Object> searchParams, RequestKey minCriteria, RequestKey maxCriteria) {
        final String minCriteriaSelectedAsString = DataUtil.getValueOrEmpty(searchParams.get(minCriteria.getKey()));
        final String maxCriteriaSelectedAsString = DataUtil.getValueOrEmpty(searchParams.get(maxCriteria.getKey()));

        // Either bound alone is enough to count the range as selected.
        return !TextUtils.isEmpty(minCriteriaSelectedAsString) || !TextUtils.isEmpty(maxCriteriaSelectedAsString);
    }


    private static ArrayList<String> getValueAsList(Object objectValues) {
        ArrayList<String> listValues = new ArrayList<>();

        // List elements that are empty are skipped, and the rest are kept as strings. Any type
        // other than a List, String or Integer, including null, gives an empty list.
        if (objectValues instanceof List) {
            for (Object objectValue : (List<Object>) objectValues) {
                if (!isEmpty(objectValue)) {
                    listValues.add(objectValue.toString());
                }
            }
        } else if (objectValues instanceof String || objectValues instanceof Integer) {
            listValues = new ArrayList<>(Collections.singletonList(objectValues.toString()));
        }

        return listValues;
    }

    /**
     * Cette method permet de mettre à jours les valeurs courantes des {@link Map} en les combinant avec celles des extras.
     *
     * @param basicSearchCriteria Valeurs de base du critère.
     * @param extraSearchCriteria Utilisé pour surcharger les valeurs courantes des criteres avec les extras
     * @return
     */
    public static Map<String, Object> getMergedSearchCriteria(final Map<String, Object> basicSearchCriteria, final Map<String, Object> extraSearchCriteria) {
        // clone la résolution pour s'assurer qu'elle soit dans un nouveau POJO et qu'elle ne sois pas référencée par un autre objet
        final Map<String, Object> mergedSearchCriteria = CloneUtil.deepClone(basicSearchCriteria);

        if (extraSearchCriteria != null) {
            // Ajouter ou remplacer les valeurs de la dernière résolution de recherche à celle du critère en cours.
            for (final Map.Entry<String, Object> valuePair : extraSearchCriteria.entrySet()) {
                Object value = valuePair.getValue();

                // Gestion particulière pour les extra criteria
                if (EXTRA_CRITERIA.getKey().equals(valuePair.getKey())) {
                    // Base extras come from the cloned map, so clearing and rebuilding that list
                    // in mergeExtraCriteria does not touch the caller's data.
                    List<Map<String, Object>> basicValues = (List<Map<String, Object>>) mergedSearchCriteria.get(valuePair.getKey());

                    if (basicValues == null) {
                        basicValues = new ArrayList<>();
                    }

                    // The extras value is cast without a check; it must be a list of maps, and a
                    // null value here would fail while merging the override.
                    mergeExtraCriteria(basicValues, (List<Map<String, Object>>) value);

                    mergedSearchCriteria.put(valuePair.getKey(), basicValues);
                } else {

                    // Maps and lists are deep-cloned so the result shares no mutable state with
                    // the extras; other non-null values are stored as their string form, e.g. an
                    // Integer 3 becomes "3". A null value is put as null.
                    if (value instanceof Map) {
                        value = CloneUtil.deepClone((Map<String, Object>) value);
                    } else if (value instanceof List) {
                        value = CloneUtil.deepClone((List<Object>) value);
                    } else if (value != null) {
                        value = value.toString();
                    }

                    mergedSearchCriteria.put(valuePair.getKey(), value);
                }
            }
        }

        return mergedSearchCriteria;
    }

    /**
     * Fusionne deux {@link List} de {@link Map} en utilisant les clés des {@link Map} comme pivot.
     *
     * @param basicValues         Valeurs originales du criteria.
     * @param overridenBasicValue Valeurs qui doivent remplacer celles originales.
     */
    private static void mergeExtraCriteria(List<Map<String, Object>> basicValues, List<Map<String, Object>> overridenBasicValue) {
        // Each extra criterion map is indexed by its code, so later entries with the same code
        // replace earlier ones while each entry keeps its code together with its values.
        Map<Object, Map<String, Object>> basicValuesMap = new HashMap<>();
        for (Map<String, Object> oneEntryMap : basicValues) {
            basicValuesMap.put(oneEntryMap.get(ExtraCriterionKey.CODE.getKey()), oneEntryMap);
        }

        Map<Object, Map<String, Object>> overridenBasicValueMap = new HashMap<>();
        for (Map<String, Object> oneEntryMap : overridenBasicValue) {
            overridenBasicValueMap.put(oneEntryMap.get(ExtraCriterionKey.CODE.getKey()), oneEntryMap);
        }

        // Valeur remplacement dans l'originale.
        for (Map.Entry<Object, Map<String, Object>> e : overridenBasicValueMap.entrySet()) {
            basicValuesMap.put(e.getKey(), e.getValue());
        }

        // The list is rebuilt in place with one entry map per code; its order follows
        // HashMap iteration, not the input order.
        basicValues.clear();
        basicValues.addAll(basicValuesMap.values());
    }

    /**
     * Modifie ou ajoute la position de l'utilisateur aux paramètres de recherches.
     *
     * @param searchParams   Concordance du nom du paramètre de recherche avec sa valeur.
     * @param userCurrentLatLng Emplacement de l'appareil.
     */
    public static void setUserLocationInCriteria(final Map<String, Object> searchParams, final LatLng userCurrentLatLng) {
        if (userCurrentLatLng != null) {
            searchParams.put(CURRENT_POSITION.getKey(), RemoteServiceUtil.getLatLngString(userCurrentLatLng.latitude, userCurrentLatLng.longitude));
        } else {
            // A null position removes any stale position instead of leaving it in the params.
            searchParams.remove(CURRENT_POSITION.getKey());
        }
    }

    /**
     * Modifie ou ajoute le tri d'une propriété aux paramètres de recherches.
     *
     * @param searchParams
     * @param listingSortFilter
     */
    public static void setSortFilterInCriteria(final Map<String, Object> searchParams, final ListingSortFilter listingSortFilter) {
        if (listingSortFilter != null) {
            // Format is the sort type key, a single space, then the direction key.
            String sortFilterValue = listingSortFilter.getSortFilterType().getKey() + " " + listingSortFilter.getDirection().getKey();
            searchParams.put(SORT_FILTER.getKey(), sortFilterValue);
        } else {
            // A null sort filter removes any earlier sort from the params.
            searchParams.remove(SORT_FILTER.getKey());
        }
    }

    /**
     * Détermine si les paramètres de recherche possèdent des critères de localisations.
     *
     * @param searchParams Paramètres de recherche.
     * @return
     */
    public static boolean containTopDynamicCriteria(final Map<String, Object> searchParams) {
        return getTopDynamicCriteriaCount(searchParams) > 0;
    }

    public static boolean containTopHardCodedCriteria(final Map<String, Object> searchParams) {
        return getTopHardCodedCriteriaCount(searchParams) > 0;
    }

    /**
     * Retourne le nombre de critère de localisation en fonction des paramètre de recherche.
     *
     * @param searchParams Paramètres de recherche.
     * @return int
     */
    public static int getTopDynamicCriteriaCount(final Map<String, Object> searchParams) {

        final List<String> locationCodes = getTopDynamicCriteriaKeys();
        int count = 0;

        final ArrayList<HashMap> extraCriteriaList = (ArrayList<HashMap>) (ArrayList) RemoteServiceUtil.toArray(searchParams.get(EXTRA_CRITERIA.getKey()));

        for (final HashMap extraCritera : extraCriteriaList) {
            // Entries are matched on their "c" key against the main-top field codes.
            if (locationCodes.contains(RemoteServiceUtil.getKeyValueAsString("c", extraCritera))) {
                count++;
            }
        }

        return count;
    }

    /**
     * Retourne la liste des code des critères généric de catégorie principale top.
     *
     * @return List<String>
     */
    private static List<String> getTopDynamicCriteriaKeys() {
        final List<String> locationCodes = new ArrayList<>();
        // Parcours les critères de la bande de recherche principale
        for (final SearchCriterion criterion : DefaultApp.getMainSearchCriteria()) {

            // Only criteria of the SEARCH_MAIN_TOP_FIELD group give location codes.
            if (criterion.getGroup().equals(SearchCriterionGroup.SEARCH_MAIN_TOP_FIELD)) {
                locationCodes.add(criterion.getBaseSearchCriterionData().getCode());
            }
        }
        return locationCodes;
    }

    /**
     * Retourne le nombre de critère de localisations codé en dur (HardCoded) en fonction des paramètre de recherche.
     *
     * @param searchParams Paramètres de recherche.
     * @return int
     */
    private static int getTopHardCodedCriteriaCount(final Map<String, Object> searchParams) {

        final List<RequestKey> codeCriteria = getTopHardcodedCriteria();

        int count = 0;

        for (final RequestKey key : codeCriteria) {
            // Only the presence of the key counts, so a key mapped to null or to an empty value
            // still counts.
            if (searchParams.containsKey(key.getKey())) {
                count++;
            }
        }

        return count;
    }

    public static List<RequestKey> getTopHardcodedCriteria() {
        final List<RequestKey> codeCriteria = new ArrayList<>();
        codeCriteria.add(CITY);
        codeCriteria.add(AREA);
        codeCriteria.add(CITY_AREA);
        codeCriteria.add(STREET);
        return codeCriteria;
    }

    /**
     * Est-ce que les paramètres de recherches contiennent des critères de localisations tout type confondue.
     *
     * @param searchParams
     * @return
     */
    public static boolean containsLocationCriteria(final Map<String, Object> searchParams) {
        return containTopHardCodedCriteria(searchParams) || containTopDynamicCriteria(searchParams);
    }

    public static boolean containsEmplacemntCriteria(final Map<String, Object> searchParams) {
        // Presence of the key alone is tested, unlike getArrayCriteriaCount, which needs a
        // non-empty array.
        return searchParams.containsKey(EMPLACEMENT_CRITERIA.getKey());
    }

    /**
     * Est-ce que les paramètres de recherche contiennent une recherche par polygone.
     *
     * @param searchParams
     * @return
     */
    public static boolean containSearchPolygon(final Map<String, Object> searchParams) {
        return searchParams.containsKey(POLYGON.getKey());
    }
}
