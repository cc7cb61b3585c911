/*
 * Renders a SelectionViewData as a vertical column of radio buttons, rebuilt whenever viewData is
 * assigned. Extra buttons are removed, existing ones are reused by position, and missing ones are
 * inflated and appended. A click reports its item through onItemClicked.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as Layout
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionItemViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionViewData

class RadioButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var viewData: SelectionViewData? = null
        set(value) {
            field = value
            // A null assignment keeps the current buttons.
            value?.let { bindButtons(it) }
        }

    var onItemClicked: ((item: SelectionItemViewData) -> Unit)? = null

    fun getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

    init {
        orientation = VERTICAL
    }

    // Drops the buttons from position i onwards, leaving earlier ones for reuse.
    private fun removeButtonsFrom(i: Int) {
        if (i >= childCount) return
        removeViews(i, childCount - i)
    }

    // Every button after the first gets a top margin.
    private fun createButton(index: Int): RadioButton =
        (getLayoutInflater().inflate(Layout.view_radio, this, false) as RadioButton).also {
            // addView with a width and height gives LinearLayout params, which are
            // MarginLayoutParams, so the cast below holds.
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The margin is set only at creation. Buttons are only ever removed from the end, so a
            // button never changes index and its margin stays right when it is reused.
            if (index > 0) {
                val layoutParams = it.layoutParams as MarginLayoutParams
                layoutParams.topMargin = it.getDimen(Dimen.margin_16dp)
                it.layoutParams = layoutParams
            }
        }

    private fun bindButtons(viewData: SelectionViewData) {
        removeButtonsFrom(viewData.buttons.size)

        // The safe call with == true turns a null selectedItems into false, leaving every button
        // unchecked.
        viewData.buttons.forEachIndexed { i, item ->
            bindButton(i, item, viewData.selectedItems?.contains(item.id) == true)
        }
    }

    private fun bindButton(
        index: Int,
        item: SelectionItemViewData,
        checked: Boolean
    ) {
        val button = getChildAt(index) as RadioButton? ?: createButton(index)
        button.apply {
            isChecked = checked
            text = item.text
            // The buttons sit in a LinearLayout, not a RadioGroup, so clicking one does not
            // uncheck the others; checked states are reset only by the next viewData binding.
            setOnClickListener {
                onItemClicked?.invoke(item)
            }
        }
    }
}
