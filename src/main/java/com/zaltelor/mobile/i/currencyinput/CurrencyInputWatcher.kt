/*
 * Reformats an edit field as a price on each keystroke. beforeTextChanged records the old text and
 * non-digit counts. onTextChanged detaches the watcher, keeps only digits, formats them through
 * PriceFormatter and writes the result back via InputView. It then sets the cursor, notifies the
 * listener and reattaches. An edit past the view's max value or max length restores the old text
 * instead.
 */
package com.zaltelor.mobile.i.currencyinput

import android.text.Editable
import android.text.TextWatcher

internal class CurrencyInputWatcher(
    private val inputView: InputView,
    private val priceFormatter: PriceFormatter,
    private val listener: ValueListener? = null
) : TextWatcher {

    internal fun interface ValueListener {

        fun onValueChanged(value: String)
    }

    /**
     * Non-digits inside the span about to be removed, for example 1 when backspacing over a
     * grouping separator.
     */
    private var removedSymbolOffset: Int = 0
    /**
     * Non-digits before the edit point in the old text, compared with the new count to move the
     * cursor past inserted separators.
     */
    private var oldSymbolCount: Int = 0
    private var oldText: String = ""

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        removedSymbolOffset = when {
            count > 0 -> with(s.subSequence(start, start + count)) {
                this.count { it.isDigit().not() }
            }
            else -> 0
        }
        oldSymbolCount = s.subSequence(0, start).count { it.isDigit().not() }
        oldText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached first because setText below would otherwise call this watcher again.
        inputView.removeWatcher(watcher = this)
        val isRemovingSymbols = count == 0

        val updatedCharSequence =
            when {
                // Deleting a separator also deletes that many preceding characters: backspacing
                // the comma in "$1,234" gives start 2 and offset 1, so "$1234" becomes "$234".
                isRemovingSymbols -> s.removeRange(
                    startIndex = maxOf(start - removedSymbolOffset, 0),
                    endIndex = start
                )
                else -> s
            }
        // No digits, or a value too large for a Long, yields null.
        val newValue = updatedCharSequence.filter { it.isDigit() }
            .toString()
            .toLongOrNull()

        val formattedValue = priceFormatter.format(newValue)
        val isValueOutOfRange = inputView.getMaxValue()?.let { maxValue ->
            newValue?.let { value ->
                maxValue < value
            }
        } ?: false
        val isCharLimitReached = inputView.getMaxLength()?.run {
            this < formattedValue.length
        } ?: false
        if (isValueOutOfRange || isCharLimitReached) {
            inputView.setText(oldText)
            inputView.setCursorPosition(start)
            inputView.addWatcher(watcher = this)
            return
        }
        inputView.setText(formattedValue)
        val calculatedNewCursorPosition =
            when {
                isRemovingSymbols -> maxOf(
                    start - removedSymbolOffset,
                    formattedValue.indexOfFirst { it.isDigit() }.takeIf { it != -1 }
                        ?: formattedValue.length
                )
                before == 0 -> {
                    // Typing 4 at the end of "$123" gives start 4 and count 1; "$1,234" has two
                    // non-digits in its first five characters against one before, so the offset is
                    // 2 and the cursor goes to 6.
                    val newOffsetFromPrevious = count + (
                        formattedValue
                            .substring(0, minOf(start + count, formattedValue.length))
                            .count { it.isDigit().not() } - oldSymbolCount)
                    maxOf(
                        start + newOffsetFromPrevious,
                        formattedValue.indexOfFirst(Char::isDigit) + 1
                    )
                }
                else -> start + count
            }
            .coerceIn(0, formattedValue.length)
        inputView.setCursorPosition(calculatedNewCursorPosition)
        listener?.onValueChanged(value = formattedValue)
        inputView.addWatcher(watcher = this)
    }
}
