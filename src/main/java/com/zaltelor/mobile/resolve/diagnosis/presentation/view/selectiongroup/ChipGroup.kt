/*
 * Renders a SelectionViewData as Material chips. Assigning viewData rebinds the children, reusing
 * existing chips by position and inflating only the missing ones. Toggling a chip reports its item
 * and its new state through onItemChanged.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zaltelor.mobile.R.layout as Layout
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionItemViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionViewData
import com.google.android.material.chip.Chip

class ChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.chip.ChipGroup(context, attrs, defStyleAttr) {

    var viewData: SelectionViewData? = null
        set(value) {
            // Assigning null stores the null but leaves the current chips on screen.
            field = value
            value?.let { bindChips(it) }
        }

    var onItemChanged: ((item: SelectionItemViewData, selected: Boolean) -> Unit)? = null

    fun getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

    // Drops the chips from position i onwards, leaving earlier ones for reuse.
    private fun removeChipsFrom(i: Int) {
        if (i >= childCount) return
        removeViews(i, childCount - i)
    }

    private fun createChip(): Chip =
        getLayoutInflater().inflate(Layout.view_filter_chip, this, false).also {
            addView(it)
        } as Chip

    private fun bindChips(viewData: SelectionViewData) {
        // Trimming first keeps child indices aligned with the buttons. With 5 chips and 3 buttons,
        // children 3 and 4 are removed. With 2 chips and 4 buttons, chips 0 and 1 are reused and
        // two are appended.
        removeChipsFrom(viewData.buttons.size)

        viewData.buttons.forEachIndexed { i, item ->
            bindChip(i, item, viewData.selectedItems.contains(item.id))
        }
    }

    private fun bindChip(
        index: Int,
        item: SelectionItemViewData,
        checked: Boolean
    ) {
        // getChildAt returns null once index reaches childCount, and because indices are bound in
        // order, createChip's append lands at exactly this index.
        val chip = getChildAt(index) as Chip? ?: createChip()
        chip.apply {
            isChecked = checked
            text = item.text
            // The listener is replaced on every bind, so a reused chip reports only its current
            // item.
            setOnCheckedChangeListener { _, isChecked ->
                onItemChanged?.invoke(item, isChecked)
            }
        }
    }
}
