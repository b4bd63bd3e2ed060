/*
 * Supplies the foreclosure sale-type search criterion, which is nullable and so may be absent.
 */
package com.quanelor.interactor.refvalues.search

import com.quanelor.data.search.criterion.SaleTypeSearchCriterion

interface GetForeclosureSearchCriterionInteractor {
    fun execute(): SaleTypeSearchCriterion.Foreclosure?
}
