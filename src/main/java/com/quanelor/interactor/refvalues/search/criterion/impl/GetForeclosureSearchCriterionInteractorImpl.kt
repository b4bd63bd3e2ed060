/*
 * Fetches the foreclosure criterion from the local sale-type criterion data source and hands it
 * back unchanged. Because a null result is passed through as is, callers must handle an absent
 * criterion themselves. The constructor-injected source is the only state this class holds.
 */
package com.quanelor.interactor.refvalues.search.criterion.impl

import com.quanelor.data.search.criterion.SaleTypeSearchCriterion
import com.quanelor.datasource.local.refvalues.search.criterion.SaleTypeSearchCriterionLocalDataSource
import com.quanelor.interactor.refvalues.search.GetForeclosureSearchCriterionInteractor

class GetForeclosureSearchCriterionInteractorImpl(
    private val saleTypeSearchCriterionLocalDataSource: SaleTypeSearchCriterionLocalDataSource
) : GetForeclosureSearchCriterionInteractor {

    override fun execute(): SaleTypeSearchCriterion.Foreclosure? =
        saleTypeSearchCriterionLocalDataSource.getForeclosureSearchCriterion()
}
