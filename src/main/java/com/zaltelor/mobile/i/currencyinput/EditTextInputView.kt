/*
 * Adapts an EditText to InputView: the max length comes from its first LengthFilter, or is null if
 * there is none. getMaxValue is always null, so only the length limit can make the watcher revert
 * an edit.
 */
package com.zaltelor.mobile.i.currencyinput

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

internal class EditTextInputView(
    private val editText: EditText
) : InputView {

    override fun getMaxValue(): Int? = null

    override fun getMaxLength(): Int? = editText.filters.run {
        filterIsInstance<InputFilter.LengthFilter>().firstOrNull()
    }?.max

    override fun removeWatcher(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    override fun addWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    override fun setText(newText: CharSequence) {
        editText.setText(newText)
    }

    override fun setCursorPosition(position: Int) {
        editText.setSelection(position)
    }
}
