/*
 * Wraps an EditText as an InputView for the currency watcher.
 */
package com.zaltelor.mobile.i.currencyinput

import android.widget.EditText

internal fun toInputView(editText: EditText): InputView = EditTextInputView(editText = editText)
