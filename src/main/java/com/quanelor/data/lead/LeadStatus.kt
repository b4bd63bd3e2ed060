/*
 * Closed set of lead states, each carrying a string key; four of them default to fixed one-letter
 * keys.
 */
package com.quanelor.data.lead

import java.io.Serializable

sealed class LeadStatus(open val key: String) : Serializable {

    data class New(override val key: String = "N") : LeadStatus(key)
    data class Pending(override val key: String = "P") : LeadStatus(key)
    data class Accepted(override val key: String = "A") : LeadStatus(key)
    data class Rejected(override val key: String = "R") : LeadStatus(key)
    /**
     * Other has no default key; data-class equality also compares the subclass, so Other("N")
     * never equals New().
     */
    data class Other(override val key: String) : LeadStatus(key)
}
