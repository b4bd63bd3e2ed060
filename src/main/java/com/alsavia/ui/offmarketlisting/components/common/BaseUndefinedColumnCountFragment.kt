/*
 * Renders rows that each hold a label and one or two values, with all rows sharing a column count
 * chosen by the caller. bindDetailsTable clears the table, then adds one row per triple with a
 * divider between rows.
 */
package com.alsavia.ui.offmarketlisting.components.common

import android.widget.TableLayout
import android.widget.TableRow
import com.alsavia.ui.utils.UIUtil

abstract class BaseUndefinedColumnCountFragment : BaseTableFragment() {

    /**
     * This function will bind the label and values of the table
     * @param items List<Triple<labelResId, List<values>, columnsCount>>
     */
    protected fun bindDetailsTable(items: List<Triple<Int, List<String>, Int>>) {
        binding.detailsTableLayout.removeAllViews()
        items.forEach { triple ->
            binding.detailsTableLayout.addView(
                createTableRow(
                    triple.first, triple.second, triple.third
                )
            )
            // Dividers go between rows only: with two triples, a single divider follows the first
            // row.
            if (items.indexOf(triple) < items.size - 1) binding.detailsTableLayout.addView(
                UIUtil.getDividerView(context)
            )
        }
    }

    private fun createTableRow(labelResId: Int, values: List<String>, columnsCount: Int) =
        createTableViewRow(columnsCount).apply {
            createLabelTextView(getString(labelResId)).also { labelTextTextView ->
                addView(labelTextTextView)
                (labelTextTextView.layoutParams as TableRow.LayoutParams).apply {
                    width = 0
                    weight = 1F
                }
            }

            // An empty values list still yields an empty first value cell instead of failing.
            createValueTextView(values.getOrElse(0) { "" }).also { valueTextView1 ->
                addView(valueTextView1)
                (valueTextView1.layoutParams as TableRow.LayoutParams).apply {
                    width = 0
                    weight = 1F
                }
            }

            // Any count other than 3 gets only one value cell; with 3, a missing second value
            // shows as an empty cell.
            if (columnsCount == 3) {
                createValueTextView(values.getOrElse(1) { "" }).also { valueTextView2 ->
                    addView(valueTextView2)
                    (valueTextView2.layoutParams as TableRow.LayoutParams).apply {
                        width = 0
                        weight = 1F
                    }
                }
            }
        }


    private fun createTableViewRow(columnsCount: Int) =
        TableRow(context).apply {
            layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT
            )
            // weightSum equals the column count and each cell has weight 1 and width 0, so with 3
            // columns every cell gets a third of the row, and with 2 columns each gets half.
            weightSum = columnsCount.toFloat()
        }
}
