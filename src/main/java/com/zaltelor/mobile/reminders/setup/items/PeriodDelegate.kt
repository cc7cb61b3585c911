/*
 * Renders a selectable period row whose cell reflects the model's checked state and whose number
 * field appears only for the selected custom entry. While that field is shown, each text change is
 * parsed to an Int and written back into the model. The same number then refreshes the plural
 * suffix, the validation look and the owner through onValueChanged. Validity comes from the
 * validationErrorMessage callback: null means valid, and a string is shown as the error.
 */
package com.zaltelor.mobile.reminders.setup.items

import android.app.Activity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.input.CSInputField
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.presentation.view.createreminder.PeriodValueViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.hide
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.show
import kotlinx.android.synthetic.main.item_row_period_item.view.*

internal class PeriodDelegate(
    private val onItemSelected: (PeriodValueViewData) -> Unit,
    private val onValueChanged: (Int?) -> Unit,
    private val validationErrorMessage: (Int?) -> String?,
) : AdapterDelegate<PeriodValueViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is PeriodValueViewData

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        parent.inflateView(R.layout.item_row_period_item).let(::ItemViewHolder)

    override fun bindViewHolder(holder: ItemViewHolder, model: PeriodValueViewData, position: Int) {
        with(holder.itemView) {
            // The safe call skips the cell when the inflated row has no such view; the cell's
            // visibility follows isHeaderVisible, independent of selection.
            cell?.apply {
                setTextAndChecked(model.description, model.isSelected)
                setOnClickListener { onItemSelected(model) }
                setVisibleOrGone(model.isHeaderVisible)
            }
            
            // Empty or unparsable input counts as 0 when the plural form is chosen, so the field
            // always gets a suffix; for example, "3" selects the form for quantity 3.
            fun updateSuffixWith(currentValue: Int?) {
                val suffix = context.resources.getQuantityString(
                    R.plurals.reminders_set_question_other_item_input_label,
                    currentValue ?: 0
                )
                input?.setSuffix(suffix)
            }
            
            // Every other bind hides the field, because a reused holder may still show it from an
            // earlier model.
            if (model.isSelected && model.isCustomValue) {
                input?.apply {
                    setText(model.value?.toString())
                    // Move the cursor to the end of the text
                    text?.let { setSelection(it.length) }
                    show(withAnimation = true)
                    
                    // Request focus and show keyboard
                    requestFocus()
                    showSoftKeyboard()
                    
                    // The listener is registered after setText, so the text written above is not
                    // reported through it. toIntOrNull turns empty, non-numeric or out-of-range
                    // input such as "99999999999" into null, which clears the error and sends null
                    // upstream.
                    onTextChanged { text ->
                        val number = text?.toString()?.toIntOrNull()
                        // Writing the number back into the model lets a later bind of the same
                        // item restore it through setText.
                        model.value = number
                        updateSuffixWith(number)
                        updateValidationState(number)
                        onValueChanged(number)
                    }
                    
                    // Validation state for the initial value
                    updateValidationState(model.value)
                }
                
                // Suffix for the initial value
                updateSuffixWith(model.value)
            } else {
                input?.apply {
                    // Focus is dropped before hiding so the hidden field does not keep keyboard
                    // focus.
                    clearFocus()
                    hide()
                }
            }
        }
    }

    // The message is requested only when a number exists, so null never reaches
    // validationErrorMessage. For example, 0 with a callback that returns a message gives the
    // error state, while 7 with a null result gives the normal state.
    private fun CSInputField.updateValidationState(currentValue: Int?) {
        val errorMessage = currentValue?.let { validationErrorMessage(it) }
        
        if (currentValue == null) {
            // No value entered - no error yet
            clearErrorState()
        } else if (errorMessage != null) {
            // Value entered but invalid - show error
            setErrorState(errorMessage)
        } else {
            // Value entered and valid - show normal state
            setNormalState()
        }
    }

    private fun CSInputField.showSoftKeyboard() {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // A toggle, which needs no attached field, opens a hidden keyboard; HIDE_IMPLICIT_ONLY keeps
        // one already shown explicitly (by a tap or an earlier bind) open on a rebind.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
