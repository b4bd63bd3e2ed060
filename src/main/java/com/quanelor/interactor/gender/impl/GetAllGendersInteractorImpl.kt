/*
 * Returns the full gender list straight from the local gender data source. No filtering or
 * ordering is added here.
 */
package com.quanelor.interactor.gender.impl

import com.quanelor.data.Gender
import com.quanelor.datasource.local.gender.GenderLocalDataSource
import com.quanelor.interactor.gender.GetAllGendersInteractor

internal class GetAllGendersInteractorImpl(
    private val genderLocalDataSource: GenderLocalDataSource
) : GetAllGendersInteractor {

    override fun execute(): List<Gender> = genderLocalDataSource.getAll()

}
