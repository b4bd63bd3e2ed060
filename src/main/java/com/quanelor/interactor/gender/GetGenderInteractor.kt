/*
 * Declares a lookup of one gender by key; the result may be null.
 */
package com.quanelor.interactor.gender

import com.quanelor.data.Gender

interface GetGenderInteractor {
    fun execute(key: String): Gender?
}
