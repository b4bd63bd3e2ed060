/*
 * Serializable kinds of suggestion group; EmplacementGroup uses OTHER as its default.
 */
package com.quanelor.data.search.suggestion

import java.io.Serializable

enum class EmplacementGroupType : Serializable {
    AREA,
    SUB_AREA,
    ZIP_CODE,
    LISTING,
    OTHER
}
