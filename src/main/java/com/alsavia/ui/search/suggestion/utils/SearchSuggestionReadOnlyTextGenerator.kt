package com.alsavia.ui.search.suggestion.utils

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.quanelor.data.search.suggestion.Emplacement
import com.alsavia.ui.utils.TextFormatterUtil
import com.alsavia.ui.utils.UIUtil

/**
 * Fits as many suggestion labels as possible on one line of containerWidthPx, measured at
 * chipTextSizePx; both results are computed once in init.
 */
class SearchSuggestionReadOnlyTextGenerator(
    val context: Context,
    private val allChips: List<Emplacement>,
    private val chipSeparator: String,
    private val chipTextSizePx: Int,
    private val containerWidthPx: Int
) {
    /** Texte résultant en une ligne contenant tous les chips complètement visibles */
    var visibleChipsAsText: String

    /** Nombre de chips faisant parti de "allChips" mais de masqués dans le texte "visibleChipsAsText" */
    var notVisibleChipsCount: Int

    init {
        val visibleChips = generateCompletelyVisibleChips()
            // Si aucun chip ne tient dans l'espace, on en affiche au moins un d'office (puis on affichera du ... dans le textview pour que ça arrondisse bien)
            .ifEmpty {
                // When even the first label overflows, it is still shown alone so the text is
                // never empty while chips exist; an empty allChips gives "" and a count of 0.
                allChips.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { listOf(it) } ?: listOf()
            }
        visibleChipsAsText = generateChipsAsText(
            visibleChips = visibleChips
        )

        // Never negative: visibleChips is always a prefix of allChips.
        notVisibleChipsCount = allChips.size - visibleChips.size
    }

    /**
     * Retourne le sous-ensemble "Chip" de *allChips* qui sont complètement visibles, en prenant en compte le width du *container*
     */
    private fun generateCompletelyVisibleChips(): List<Emplacement> {
        var currentAccumulatedChipWidth = 0
        val visibleChips = mutableListOf<Emplacement>()
        val maxChipIndexToVerify = allChips.size - 1

        // Aucun chip à vérifier
        if (maxChipIndexToVerify < 0) {
            return visibleChips
        }

        var chipIndex = 0
        do {
            val emplacement = allChips[chipIndex]
            val suggestionLabel = getSuggestionLabel(emplacement)
            // Every chip after the first is measured with its separator, so the summed widths
            // match the joined text from generateChipsAsText.
            val chipPrefix = if (chipIndex > 0) "$chipSeparator" else ""
            val prefixedChipLabel = chipPrefix + suggestionLabel
            val chipWidth = getChipWidth(prefixedChipLabel)
            currentAccumulatedChipWidth += chipWidth

            // Si, après l'ajout du Chip courant, l'espace est insufisant, on arrête
            if (currentAccumulatedChipWidth > containerWidthPx) {
                break
            } else {
                visibleChips += emplacement
            }

            // Si déjà rendu au dernier index, on arrête
            if (chipIndex >= maxChipIndexToVerify) {
                break
            }
            chipIndex++
        } while (true)

        return visibleChips
    }

    /** Retourne le label d'affichage du suggestion */
    private fun getSuggestionLabel(emplacement: Emplacement): String {
        return TextFormatterUtil().removeHtmlTagsFromText(emplacement.labelWithSearchTag)
    }

    /** Retourne la largeur du chip (en pixel) avec comme paramètres d'entrée son contenu et sa grosseur du font */
    private fun getChipWidth(chipTxt: String ): Int {
        // A throwaway TextView is built for every measurement, so cost grows with the number of
        // chips.
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, chipTextSizePx.toFloat())
        textView.text = chipTxt
        val size = UIUtil.getViewSize(textView, containerWidthPx)
        return size.width
    }

    /** Retourne les chips soumis sous format texte avec le séparateur `chipSeparator` entre chaque chip */
    private fun generateChipsAsText(visibleChips: List<Emplacement>): String {
        var chipsAsText = ""
        visibleChips.forEachIndexed { index, chip ->
            if (chipsAsText.isNotEmpty())
                // Relies on labels being non-empty; an empty first label would drop the separator
                // before the second.
                chipsAsText += "$chipSeparator"
            chipsAsText += getSuggestionLabel(emplacement = chip)
        }

        return chipsAsText
    }
}
