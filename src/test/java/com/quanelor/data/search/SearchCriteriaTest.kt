/*
 * Tests, without Android, how SearchCriteria decides whether two criteria maps describe the same
 * location, and how it looks up a sale type. A criteria object is built from a map of keys to
 * values plus the top-field criteria, which decide what the crit entries are compared by. The
 * first test varies one location key at a time against a fixed criteria object.
 */
package com.quanelor.data.search

import com.quanelor.data.search.criterion.SaleTypeSearchCriterion
import com.quanelor.data.search.criterion.SearchCriterion
import com.quanelor.data.search.criterion.SearchCriterionData
import com.quanelor.data.search.criterion.SearchCriterionDataType
import com.quanelor.data.search.criterion.SearchCriterionGroup
import com.quanelor.data.search.criterion.SearchCriterionType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When two searches count as the same place (the saved search and map jobs compare them), and the sale type check. */
class SearchCriteriaTest {

    /**
     * This is a lookup criterion keyed region in the top field group, so crit entries are compared
     * by their region value.
     */
    private val topCriterion = SearchCriterion(
        SearchCriterionType.LOOKUP,
        SearchCriterionData("region", "Region", null, SearchCriterionDataType.BASE),
        SearchCriterionGroup.SEARCH_MAIN_TOP_FIELD)

    @Test
    fun locationComparesCitiesInOrderEmplacementsAsASetAndTopCriteriaByCode() {
        val criteria = SearchCriteria(
            mapOf("ct" to listOf("1", "2"), "emplCrit" to listOf("a", "b"), "crit" to listOf(mapOf("region" to "north"))),
            listOf(topCriterion))

        // Here the emplacement order differs and an extra price key is added, and the two still
        // count as equal. Emplacements are compared as a set, and non-location keys are not
        // compared.
        assertTrue(criteria.isLocationCriteriaEquals(
            mapOf("ct" to listOf("1", "2"), "emplCrit" to listOf("b", "a"), "crit" to listOf(mapOf("region" to "north")), "price" to "9")))
        // Swapping the city order makes them differ, because cities are compared as an ordered
        // list.
        assertFalse(criteria.isLocationCriteriaEquals(
            mapOf("ct" to listOf("2", "1"), "emplCrit" to listOf("a", "b"), "crit" to listOf(mapOf("region" to "north")))))
        // The same keys with a different region value also differ.
        assertFalse(criteria.isLocationCriteriaEquals(
            mapOf("ct" to listOf("1", "2"), "emplCrit" to listOf("a", "b"), "crit" to listOf(mapOf("region" to "south")))))
    }

    @Test
    fun saleTypeIsFoundByItsKeyAmongTheSaleTypeValues() {
        // The sale-type values hold the key FC. A foreclosure criterion with that key is found,
        // and a short sale keyed SS is not.
        val criteria = SearchCriteria(mapOf("fc_sh" to listOf("FC")), emptyList())
        assertTrue(criteria.containSaleTypeCriteria(SaleTypeSearchCriterion.Foreclosure("FC", "Foreclosure")))
        assertFalse(criteria.containSaleTypeCriteria(SaleTypeSearchCriterion.ShortSale("SS", "Short sale")))
    }
}
