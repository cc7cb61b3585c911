/*
 * The edit-field operations CurrencyInputWatcher uses; a null max value or max length disables
 * that check.
 */
package com.zaltelor.mobile.i.currencyinput

import android.text.TextWatcher

internal interface InputView {

    fun getMaxValue(): Int?

    fun getMaxLength(): Int?

    fun removeWatcher(watcher: TextWatcher)

    fun addWatcher(watcher: TextWatcher)

    fun setText(newText: CharSequence)

    fun setCursorPosition(position: Int)
}
