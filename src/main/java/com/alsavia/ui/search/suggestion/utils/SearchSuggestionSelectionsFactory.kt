package com.alsavia.ui.search.suggestion.utils

import com.quanelor.data.search.suggestion.Emplacement

/**
 * Factory chargé de gérer la liste des suggestions sélectionnées et les règles qui gèrent leur
 * combinaison. Il effectue des validations avant d'ajouter de nouveaux éléments pour assurer le respect de ces règles.
 */
class SearchSuggestionSelectionsFactory {
    /** Liste de selections, vide par défaut */
    private val _selections: MutableList<Emplacement> = mutableListOf()

    /** Retoune les suggestions actuellement sélectionnés */
    val selections: List<Emplacement>
        get() = _selections

    /**
     * Ajoute un suggestion à la liste des selections. Deux règles sont à la base de cet ajout
     *
     * 1. Un suggestion de type **non** cumulable ne peut être combinée qu'avec des suggestions du **même** groupe
     * 2. Un suggestion cumulable ne peut pas être combinée avec un suggestion non cumulable d'un autre groupe
     *
     * Ce qui impose le comportement suivant
     * - Ajouter une suggestion CUMUL à une liste de selections contenant un NON CUMUL, écrase la liste avec le nouveau CUMUL
     * - Ajouter une suggestion NON CUMUL à une liste de selections contenant un CUMUL, écrase la liste avec le nouveau NON CUMUL
     */
    fun addSelection(emplacement: Emplacement) {
        // Si non combinable avec les selections courantes, on vide la liste
        if (!isCombinableWithCurrentSelections(emplacement = emplacement)) {
            // Clearing happens before the same-group pass, so an incompatible suggestion always
            // replaces everything.
            _selections.clear()
        }

        // Si le type du nouveau sélection est à sélection unique, enlever ceux courant du même type
        if (!emplacement.group.isMultipleSelection) {
            // Single-selection groups keep at most one item: the new one replaces any earlier
            // member of its group.
            removeCurrentSelectionFromSameGroup(selection = emplacement)
        }

        // Ajout du selection
        if (!_selections.contains(emplacement)) {
            // Duplicates are ignored, so adding the same suggestion twice keeps one entry, in its
            // first position.
            _selections += emplacement
        }
    }

    /** Enlèver un suggestion de la liste des selections */
    fun removeSelection(emplacement: Emplacement) {
        if (_selections.contains(emplacement)) {
            // remove drops only the first equal element; addSelection never stores duplicates.
            _selections.remove(emplacement)
        }
    }

    /** Enlèver tous les suggestions de la liste des selections */
    fun clearSelection() {
        _selections.clear()
    }

    /**
     * Il n'y a **pas** de combinaison possible dans ces cas
     * 1. Suggestion non-combinable avec non-combinable, POI + POI
     * 2. Suggestion combinable avec non-combinable, LIEU + POI
     */
    private fun isCombinableWithCurrentSelections(emplacement: Emplacement): Boolean {
        // A combinable suggestion is blocked only by non-combinable ones from other groups; a
        // non-combinable one is blocked by any other group at all.
        return if (emplacement.group.isCombinable) {
            !isCurrentSelectionsContainOtherSuggestionTypeNotCombinable(emplacement = emplacement)
        } else {
            !isCurrentSelectionsContainOtherSuggestionType(emplacement = emplacement)
        }
    }

    private fun isCurrentSelectionsContainOtherSuggestionType(emplacement: Emplacement): Boolean {
        return getCurrentSelectionsNotSameSuggestionType(emplacement).isNotEmpty()
    }

    private fun isCurrentSelectionsContainOtherSuggestionTypeNotCombinable(emplacement: Emplacement): Boolean {
        return getCurrentSelectionsNotSameSuggestionType(emplacement)
            .takeIf { it.isNotEmpty() }
            ?.any { !it.group.isCombinable } ?: false
    }

    /** Selections actuellement sélectionnée à l'exception des suggestions du même groupe */
    private fun getCurrentSelectionsNotSameSuggestionType(emplacement: Emplacement): MutableList<Emplacement> {
        val listOfOtherGroupSelections = mutableListOf<Emplacement>()

        _selections.forEach { otherSelection ->
            if (emplacement.group != otherSelection.group) {
                listOfOtherGroupSelections += otherSelection
            }
        }

        return listOfOtherGroupSelections
    }

    /** Enlève de la liste des suggestions sélectionnées tous les items respectant le même groupe */
    private fun removeCurrentSelectionFromSameGroup(selection: Emplacement) {
        val currentSelectionsSameGroup = mutableListOf<Emplacement>()

        selections.forEach { otherSelection ->
            if (otherSelection.group.groupId == selection.group.groupId) {
                currentSelectionsSameGroup += otherSelection
            }
        }

        // Items are gathered first, then removed, so the list is never changed while it is being
        // iterated.
        _selections.removeAll(currentSelectionsSameGroup)
    }
}
