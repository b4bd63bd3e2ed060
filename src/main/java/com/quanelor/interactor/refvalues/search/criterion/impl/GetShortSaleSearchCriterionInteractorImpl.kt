/*
 * Fetches the short-sale criterion from the local sale-type criterion data source and returns it
 * unchanged. The value is nullable, so a null from the source reaches the caller directly, with no
 * default put in its place.
 */
package com.quanelor.interactor.refvalues.search.criterion.impl

import com.quanelor.data.search.criterion.SaleTypeSearchCriterion
import com.quanelor.datasource.local.refvalues.search.criterion.SaleTypeSearchCriterionLocalDataSource
import com.quanelor.interactor.refvalues.search.GetShortSaleSearchCriterionInteractor

class GetShortSaleSearchCriterionInteractorImpl(
    private val saleTypeSearchCriterionLocalDataSource: SaleTypeSearchCriterionLocalDataSource
) : GetShortSaleSearchCriterionInteractor {

    override fun execute(): SaleTypeSearchCriterion.ShortSale? =
        saleTypeSearchCriterionLocalDataSource.getShortSaleSearchCriterion()
}
