/*
 * Converts an autocomplete remote entity to a domain Emplacement only when its groupId resolves
 * through the local group data source, and returns null otherwise. Sub-emplacements go recursively
 * through the same toEntity, so unresolved children at any depth are dropped while their resolved
 * siblings stay. A dropped parent takes all of its children with it.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.mapper

import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.datasource.local.search.suggestion.emplacement.GetEmplacementGroupLocalDataSource
import com.quanelor.remotedatasource.search.suggestion.emplacement.service.AutoCompleteEmplacementsEntity.AutoCompleteEmplacementEntity

class EmplacementRemoteEntityMapper(
    private val getEmplacementGroupLocalDataSource: GetEmplacementGroupLocalDataSource
) {
    fun toEntity(emplacementRemoteEntity: AutoCompleteEmplacementEntity): Emplacement? {
        val emplacementGroup = getEmplacementGroupLocalDataSource.get(emplacementRemoteEntity.groupId)
        // The return inside let exits toEntity itself, so the null below is reached only when the
        // group lookup returned null.
        emplacementGroup?.let { emplacementGroupExist ->
            return Emplacement(
                id = emplacementRemoteEntity.id,
                group = emplacementGroupExist,
                labelWithSearchTag = emplacementRemoteEntity.labelWithSearchTag,
                mlsNumberWithSearchTag = emplacementRemoteEntity.mlsNumberWithSearchTag,
                postalCodeWithSearchTag = emplacementRemoteEntity.postalCodeWithSearchTag,
                serviceValue = emplacementRemoteEntity.serviceValue,
                subEmplacements = subEmplacementsToEntities(emplacementRemoteEntity.subEmplacements)
            )
        }

        return null
    }

    /**
     * Recursion depth follows the nesting of the remote data, and the order of the surviving
     * children is kept.
     */
    private fun subEmplacementsToEntities(remoteEntities: List<AutoCompleteEmplacementEntity>): List<Emplacement> {
        val subEmplacementsEntities: MutableList<Emplacement> = ArrayList()
        remoteEntities.forEach { remoteEntity ->
            toEntity(remoteEntity)?.let {
                subEmplacementsEntities.add(it)
            }
        }

        return subEmplacementsEntities
    }
}
