/*
 * Holds one search's raw criteria map, keyed by short codes, plus its top dynamic criteria. It
 * compares the location-related values against another raw map: the ct_qua, ct and qua lists, the
 * emplCrit entries, the st value, and the dynamic criteria nested under crit. It also checks
 * whether a sale type's key appears among the fc_sh values.
 */
package com.quanelor.data.search

import com.quanelor.core.DataUtil
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion
import com.quanelor.data.search.criterion.SearchCriterion

/**
 * Classe contenant un ensemble de critère de recherche d'annonce
 */
class SearchCriteria(
    private val criteriaMap: Map<String, Any?>,
    private val topDynamicCriteria: List<SearchCriterion>,
) {


    /**
     * Permet de vérifier l'égalité entre l'ensemble des critères d'une recherche de localisation
     */
    fun isLocationCriteriaEquals(otherCriteriaMap: Map<String, Any?>): Boolean {
        // The chain stops at the first differing group, so the nested crit scan runs only when
        // every fixed location key already matches.
        return (equalsCityAreaCriteria(otherCriteriaMap)
                && equalsCityCriteria(otherCriteriaMap)
                && equalsAreaCriteria(otherCriteriaMap)
                && equalsEmplacementCriteria(otherCriteriaMap)
                && equalsAddressCriteria(otherCriteriaMap)
                && equalsTopLocationCriteria(otherCriteriaMap))
    }

    private fun equalsCityAreaCriteria(otherCriteriaMap: Map<String, Any?>): Boolean {
        // Both sides go through the same DataUtil conversion and are compared with ==. Unlike
        // emplCrit, element order can therefore matter.
        return DataUtil.getValueAsList(criteriaMap["ct_qua"]) == DataUtil.getValueAsList(
            otherCriteriaMap["ct_qua"]
        )
    }

    private fun equalsCityCriteria(otherCriteriaMap: Map<String, Any?>): Boolean {
        return DataUtil.getValueAsList(criteriaMap["ct"]) == DataUtil.getValueAsList(
            otherCriteriaMap["ct"]
        )
    }

    private fun equalsAreaCriteria(otherCriteriaMap: Map<String, Any?>): Boolean {
        return DataUtil.getValueAsList(criteriaMap["qua"]) == DataUtil.getValueAsList(
            otherCriteriaMap["qua"]
        )
    }

    private fun equalsEmplacementCriteria(otherCriteriaMap: Map<String, Any?>): Boolean {
        val emplacementCriteriaList = DataUtil.toList(criteriaMap["emplCrit"])
        val otherEmplacementCriteriaList = DataUtil.toList(otherCriteriaMap["emplCrit"])

        val valueCriteriaSize = emplacementCriteriaList.size
        val otherValueCriteriaSize = otherEmplacementCriteriaList.size

        // Sizes are checked first. When they are equal, the containment test below makes the match
        // ignore order.
        if (valueCriteriaSize != otherValueCriteriaSize) return false

        // Duplicates are not counted, so [a, a, b] and [a, b, b] match. Two empty lists also
        // match, because all on an empty list is true.
        return emplacementCriteriaList.all { otherEmplacementCriteriaList.contains(it) }
    }

    private fun equalsAddressCriteria(otherCriteriaMap: Map<String, Any?>): Boolean {
        // The street is compared as a single value rather than as a list.
        return DataUtil.getValueOrEmpty(criteriaMap["st"]) == DataUtil.getValueOrEmpty(otherCriteriaMap["st"])
    }

    /**
     * Permet de vérifier l'égalité entre l'ensemble des critères d'une recherche s'appliquant sur
     * les critères dynamiques
     */
    private fun equalsTopLocationCriteria(otherCriteriaMap: Map<String, Any?>): Boolean {
        // Only the codes in topDynamicCriteria are checked, and other keys under crit are ignored.
        // A null code becomes an empty key. An empty topDynamicCriteria list makes this return
        // true.
        topDynamicCriteria.forEach { dynamicCriterion ->
            val dynamicCriterionKey: String = dynamicCriterion.baseSearchCriterionData.code.orEmpty()

            val currentDynamicCriterionValue: List<String> = getSingleTopCriteriaValueAsString(
                dynamicCriterionKey, criteriaMap
            )
            val otherCurrentDynamicCriterionValue: List<String> =
                getSingleTopCriteriaValueAsString(
                    dynamicCriterionKey, otherCriteriaMap
                )

            // The return exits the whole method on the first mismatch.
            if (currentDynamicCriterionValue != otherCurrentDynamicCriterionValue) {
                return false
            }
        }
        return true
    }

    /**
     * Retourne la première valeur trouvée pour ce critère. Cette valeur peut être une valeur
     * simple mais aussi une liste.
     */
    private fun getSingleTopCriteriaValueAsString(
        criterionKey: String,
        searchCriteria: Map<String, Any?>,
    ): List<String> {
        // A missing or null crit gives an empty list. A crit value that is not a List throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val criteriaList: List<Map<String, Any?>> =
            (searchCriteria["crit"] as List<Map<String, Any?>>?) ?: emptyList()

        // Maps are scanned in order and the first non-null value for the key wins. Later maps
        // holding the same key are never read.
        criteriaList.forEach { criterionAsMap ->
            val value: Any? = criterionAsMap[criterionKey]
            if (value != null) {
                return DataUtil.getValueAsList(value)
            }
        }

        // If no map holds the key, both sides yield empty lists and count as equal.
        return emptyList()
    }

    /**
     * True when the sale type's key is among this search's fc_sh values.
     */
    fun containSaleTypeCriteria(saleTypeSearchCriterion: SaleTypeSearchCriterion): Boolean {
        return (DataUtil.getValueAsList(criteriaMap["fc_sh"]).contains(
            saleTypeSearchCriterion.key
        ))
    }
}
