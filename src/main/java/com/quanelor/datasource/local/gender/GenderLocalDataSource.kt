/*
 * Declares a local gender store: get looks up one gender by key and may return null, while getAll
 * returns the whole list.
 */
package com.quanelor.datasource.local.gender

import com.quanelor.data.Gender

interface GenderLocalDataSource {
    fun get(key: String): Gender?
    fun getAll(): List<Gender>
    fun update(genders: List<Gender>)
    fun clean()
}
