/*
 * Supplies the short-sale search criterion as a nullable subtype of the sale-type criterion.
 */
package com.quanelor.interactor.refvalues.search

import com.quanelor.data.search.criterion.SaleTypeSearchCriterion

interface GetShortSaleSearchCriterionInteractor {
    fun execute(): SaleTypeSearchCriterion.ShortSale?
}
