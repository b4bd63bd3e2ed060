/*
 * The two sale types are separate subclasses, so a when over the sealed class must handle both;
 * their defaults are empty strings.
 */
package com.quanelor.data.search.criterion

/**
 * A sale type the search can filter on (sent in "fc_sh"): the key is the value sent, the label is
 * shown beside its checkbox.
 */
sealed class SaleTypeSearchCriterion {
    abstract val key: String
    abstract val label: String

    data class Foreclosure(override val key: String = "", override val label: String = "") : SaleTypeSearchCriterion()

    data class ShortSale(override val key: String = "", override val label: String = "") : SaleTypeSearchCriterion()
}
