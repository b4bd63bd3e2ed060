/*
 * Declares the use case that returns the full list of genders.
 */
package com.quanelor.interactor.gender

import com.quanelor.data.Gender

interface GetAllGendersInteractor {
    fun execute(): List<Gender>
}
