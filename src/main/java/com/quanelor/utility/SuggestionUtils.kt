package com.quanelor.utility

import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.data.search.suggestion.EmplacementGroupType

object SuggestionUtils {

    @JvmStatic
    fun isAutoCompleteSearchForListingOnly(
        emplacements: List<Emplacement>
    ): Boolean {
        // An empty list does not count as a listing-only search.
        if (emplacements.isEmpty()) return false
        for(empl in emplacements) {
            if (empl.group.groupType != EmplacementGroupType.LISTING) return false
        }
        return true
    }

    // a listing may be present many times in the suggestion result. We want to merge these results
    // to present it only once to the end user:
    // listings with the same label are merged as subemplacements of the first one.
    // we do it only for listings
    @JvmStatic
    fun filterAutoCompleteSearchResultsForSameListing(
        emplacements: List<Emplacement>
    ): List<Emplacement> {
        val filterEmplacements = mutableListOf<Emplacement>()

        // Example: listings L1, L2 and L3 sharing one label give a single entry L1 holding L2 and
        // L3. Non-listings keep their place in the order.
        for(empl in emplacements) {
            if (empl.group.groupType == EmplacementGroupType.LISTING) {
                // if not already added, find all duplicated listing in result and merge them as subemplacements
                if (!isAlreadyAdded(empl, filterEmplacements)) {
                    val subEmplacements =
                        emplacements.filter { it.labelWithSearchTag == empl.labelWithSearchTag && it.id != empl.id }
                    if (subEmplacements.isNotEmpty()) {
                        filterEmplacements.add(mergeSubEmplacements(empl, subEmplacements))
                    } else
                        filterEmplacements.add(empl)
                }
            } else {
                // not a listing, just add it
                filterEmplacements.add(empl)
            }
        }
        return filterEmplacements
    }

    private fun isAlreadyAdded(
        emplacementToCheck: Emplacement,
        alreadyAddedEmplacements: List<Emplacement>) : Boolean {
        return alreadyAddedEmplacements.any {
            if (it.group.groupType == EmplacementGroupType.LISTING) {
                if (it.id == emplacementToCheck.id) {
                    true
                } else {
                    // Looks only one level deep into subemplacements.
                    it.subEmplacements.firstOrNull { it.id == emplacementToCheck.id } != null
                }
            } else false
        }
    }

    // duplicate emplacement to have another object for subemplacements
    // but for other field, keep the same object
    private fun mergeSubEmplacements(
        emplacement : Emplacement,
        subEmplacements : List<Emplacement>) : Emplacement {
        // The new subemplacement list replaces any that the first emplacement already had.
        return Emplacement(
            emplacement.id,
            emplacement.group,
            emplacement.labelWithSearchTag,
            emplacement.mlsNumberWithSearchTag,
            emplacement.postalCodeWithSearchTag,
            emplacement.serviceValue,
            subEmplacements
        )
    }
}
