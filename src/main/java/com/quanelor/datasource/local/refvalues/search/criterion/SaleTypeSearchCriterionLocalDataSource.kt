/*
 * Stores sale type search criteria locally: update writes a list, clean clears it, and the short
 * sale and foreclosure entries are read back as nullable.
 */
package com.quanelor.datasource.local.refvalues.search.criterion

import com.quanelor.data.search.criterion.SaleTypeSearchCriterion

interface SaleTypeSearchCriterionLocalDataSource {

    fun clean()
    fun update(criteriaList: List<SaleTypeSearchCriterion>)
    fun getShortSaleSearchCriterion(): SaleTypeSearchCriterion.ShortSale?
    fun getForeclosureSearchCriterion(): SaleTypeSearchCriterion.Foreclosure?
}
