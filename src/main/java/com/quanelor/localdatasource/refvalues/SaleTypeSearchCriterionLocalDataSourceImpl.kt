/*
 * Keeps at most one Foreclosure and one ShortSale search criterion as Gson JSON under separate
 * keys of one private preferences store. Each getter returns null when its key is absent or empty.
 * update clears both keys first and then writes each list item by its subtype, so a subtype
 * missing from the list ends up absent. Each write uses its own editor and apply().
 */
package com.quanelor.localdatasource.refvalues

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion
import com.quanelor.datasource.local.refvalues.search.criterion.SaleTypeSearchCriterionLocalDataSource

class SaleTypeSearchCriterionLocalDataSourceImpl(
    private val context: Context
) : SaleTypeSearchCriterionLocalDataSource {

    /**
     * An empty or missing value gives null without calling Gson.
     */
    override fun getForeclosureSearchCriterion(): SaleTypeSearchCriterion.Foreclosure? =
        context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE)
            .getString(FORECLOSURE_KEY, "")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val gson = Gson()
                gson.fromJson(it, SaleTypeSearchCriterion.Foreclosure::class.java)
            }

    override fun getShortSaleSearchCriterion(): SaleTypeSearchCriterion.ShortSale? =
        context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE)
            .getString(SHORTSALE_KEY, "")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val gson = Gson()
                gson.fromJson(it, SaleTypeSearchCriterion.ShortSale::class.java)
            }

    override fun update(criteriaList: List<SaleTypeSearchCriterion>) {
        // apply() updates the in-memory preferences at once, so the writes that follow start from
        // the cleared state.
        this.clean()
        // If the list holds two items of the same subtype, the later one overwrites the earlier.
        criteriaList.forEach {
            when (it) {
                is SaleTypeSearchCriterion.ShortSale -> updateShortSaleCriteria(it)
                is SaleTypeSearchCriterion.Foreclosure -> updateForeclosureCriteria(it)
            }
        }
    }

    /**
     * The JSON written here is what getForeclosureSearchCriterion parses back.
     */
    private fun updateForeclosureCriteria(foreclosureCriteria: SaleTypeSearchCriterion.Foreclosure) {
        val gson = Gson()
        val value = gson.toJson(foreclosureCriteria)
        val prefEditor = context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE).edit()
        prefEditor.putString(FORECLOSURE_KEY, value)
        prefEditor.apply()
    }


    /**
     * The JSON written here is what getShortSaleSearchCriterion parses back.
     */
    private fun updateShortSaleCriteria(shortSaleCriteria: SaleTypeSearchCriterion.ShortSale) {
        val gson = Gson()
        val value = gson.toJson(shortSaleCriteria)
        val prefEditor = context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE).edit()
        prefEditor.putString(SHORTSALE_KEY, value)
        prefEditor.apply()
    }

    /**
     * Both keys are removed in one editor, so they are cleared together.
     */
    override fun clean() {
        val prefEditor = context.getSharedPreferences(STORE_KEY, Context.MODE_PRIVATE).edit()
        prefEditor.remove(FORECLOSURE_KEY)
        prefEditor.remove(SHORTSALE_KEY)
        prefEditor.apply()
    }

    companion object {
        private const val STORE_KEY = "sale_type_criteria"

        private const val FORECLOSURE_KEY = "foreclosure_criteria"
        private const val SHORTSALE_KEY = "short_sale_criteria"
    }

}
