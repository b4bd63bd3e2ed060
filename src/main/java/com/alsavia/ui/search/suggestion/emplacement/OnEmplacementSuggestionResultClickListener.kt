/*
 * Callbacks a suggestion row uses to add, remove or return an emplacement as the chosen result.
 */
package com.alsavia.ui.search.suggestion.emplacement

import com.quanelor.data.search.suggestion.Emplacement

interface OnEmplacementSuggestionResultClickListener {
    fun onAddItem(emplacement: Emplacement)
    fun onRemoveItem(emplacement: Emplacement)
    fun onReturnSelection(emplacement: Emplacement)
}
