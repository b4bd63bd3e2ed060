/*
 * Renders a list of LabelValue items as rows in the details table, with a label cell and a value
 * cell side by side and dividers between rows. Items that are IconClickableLabelValue also get an
 * icon cell and a row click that hands the value to the item's callback. Each call to
 * bindDetailsTable clears the table first, so calling it again replaces the rows rather than
 * adding to them.
 */
package com.alsavia.ui.offmarketlisting.components.common

import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import com.quanelor.data.LabelValue
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.offmarketlisting.components.IconClickableLabelValue
import com.alsavia.ui.utils.UIUtil

open class BaseTwoColumnsTableFragment : BaseTableFragment() {

    protected fun bindDetailsTable(items: List<LabelValue>) {
        binding.detailsTableLayout.removeAllViews()
        items.forEach { item ->
            binding.detailsTableLayout.addView(createTableRow(item))
            // Adds a divider after every row except the last: for three items, dividers follow
            // rows 0 and 1.
            if (items.indexOf(item) < items.size - 1) binding.detailsTableLayout.addView(
                UIUtil.getDividerView(context)
            )
        }
    }

    private fun createTableRow(item: LabelValue) =
        if (item is IconClickableLabelValue) createIconClickableRow(item) else createBaseRow(item)

    private fun createIconClickableRow(item: IconClickableLabelValue) =
        createBaseRow(item).apply {
            // The icon is added after the label and value, so it becomes the third cell of the
            // row.
            createImageColumn(item, this)
            // The listener is on the whole row, not on the icon; a null value means the click does
            // nothing.
            setOnClickListener { item.value?.let(item.getClicked()) }
        }


    private fun createBaseRow(item: LabelValue) = createTableRow().apply {
        createLabelColumn(item, this)
        createValueColumn(item, this)
    }

    private fun createTableRow() = TableRow(context).apply {
        layoutParams =
            TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun createLabelColumn(item: LabelValue, tableRow: TableRow) {
        createLabelTextView(item.label.orEmpty()).apply {
            tableRow.addView(this)
            (layoutParams as TableRow.LayoutParams).apply {
                // Width 0 with weight 5 on both the label and the value splits the row width
                // evenly between them.
                width = 0
                weight = 5F
            }
        }
    }

    private fun createValueColumn(item: LabelValue, tableRow: TableRow) {
        createValueTextView(item.value.orEmpty()).apply {
            tableRow.addView(this)
            (layoutParams as TableRow.LayoutParams).apply {
                // These margins are raw pixel values, unlike the dpToPx sizes used elsewhere.
                setMargins(5, 0, 5, 0)
                width = 0
                weight = 5F
            }
        }
    }

    private fun createImageColumn(item: IconClickableLabelValue, tableRow: TableRow) {
        createImageColumn(item.getIconRes()).apply {
            tableRow.addView(this)
            (layoutParams as TableRow.LayoutParams).apply {
                height = 24F.dpToPx
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    private fun createImageColumn(iconRes: Int) = ImageView(context).apply {
        setImageResource(iconRes)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
        // The theme's borderless selectable background gives the icon touch feedback.
        setBackgroundResource(typedValue.resourceId)
    }
}
