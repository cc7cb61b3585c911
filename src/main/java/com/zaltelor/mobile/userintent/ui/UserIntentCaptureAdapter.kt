/*
 * Renders each UserIntentViewData as a radio-title row with an optional free-text field, as one
 * delegate of a list adapter. Clicking a row only reports its model through onItemSelected; the
 * row's checked state changes only when a later bind supplies a model with isSelected set. The
 * input is shown, focused and given the keyboard only on a row that is both selected and requires
 * an extra reason. Every other row clears focus and hides the field. Typed text is written back
 * into the bound model itself.
 */
package com.zaltelor.mobile.userintent.ui

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.zaltelor.mobile.core.binding.hide
import com.zaltelor.mobile.core.binding.show
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellRadioTitle
import com.zaltelor.mobile.design.input.CSInputField
import com.zaltelor.mobile.user_intent_capture.R
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.UserIntentViewData

class UserIntentCaptureAdapter(
    private val onItemSelected: (UserIntentViewData) -> Unit
) : AdapterDelegate<UserIntentViewData, ItemViewHolder>() {

    /**
     * toggleSoftInput(0, 0) flips the keyboard's current state, so calling it while the keyboard
     * is already open closes it.
     */
    private fun CSInputField.toggleKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, 0)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: UserIntentViewData, position: Int) {
        with(holder.itemView) {

            findViewById<CSCellRadioTitle>(R.id.cell)?.apply {
                setTextAndChecked(model.reason, model.isSelected)
                setOnClickListener {
                    onItemSelected(model)
                }
            }

            // Rows are recycled, so both branches must set the field's visibility. Without the
            // else branch, a reused row could keep another row's open input.
            if (model.isSelected && model.requireExtraReason) {

                findViewById<CSInputField?>(R.id.input)?.apply {

                    setHint(model.extraReasonHint)
                    setText(model.extraReason)
                    // Moves the caret to the end of any restored text. For example, with "Too
                    // expensive" the caret sits at index 13.
                    text?.let { setSelection(it.length) }

                    show(true)
                    requestFocus()
                    toggleKeyboard()

                    // Stores each edit directly in the bound model's mutable extraReason rather
                    // than reporting it through a callback.
                    onTextChanged { text ->
                        model.extraReason = text?.toString()
                    }
                }


            } else {

                findViewById<CSInputField?>(R.id.input)?.apply {

                    clearFocus()
                    hide()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.item_row_user_intent))
    }

    /**
     * Claims any item that is a UserIntentViewData, whatever its position.
     */
    override fun isSuitable(data: Any, position: Int) =
        data is UserIntentViewData
}
