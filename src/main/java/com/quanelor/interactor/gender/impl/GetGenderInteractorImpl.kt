/*
 * Looks up a gender by key in the local data source. When that source gives null, null is
 * returned.
 */
package com.quanelor.interactor.gender.impl

import com.quanelor.data.Gender
import com.quanelor.datasource.local.gender.GenderLocalDataSource
import com.quanelor.interactor.gender.GetGenderInteractor

internal class GetGenderInteractorImpl(
    private val genderLocalDataSource: GenderLocalDataSource
) : GetGenderInteractor {

    override fun execute(key: String): Gender? = genderLocalDataSource.get(key)

}
