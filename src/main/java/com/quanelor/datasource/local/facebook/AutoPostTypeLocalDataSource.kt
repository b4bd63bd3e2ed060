/*
 * Declares a local store that holds auto post types as one list, with update and clean calls.
 */
package com.quanelor.datasource.local.facebook

import com.quanelor.data.facebook.AutoPostType

interface AutoPostTypeLocalDataSource {
    fun getAll(): List<AutoPostType>
    fun update(editablePostTypes: List<AutoPostType>)
    fun clean()
}
