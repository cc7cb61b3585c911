/*
 * Adapts TextWatcher to optional lambdas, forwarding each of its three callbacks with unchanged
 * arguments to the matching listener. A listener left null makes that callback do nothing, so
 * callers supply only the events they need.
 */
package com.zaltelor.mobile.core.utils.text

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(
    private val beforeTextChangedListener: ((text: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val onTextChangedListener: ((text: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null,
    private val afterTextChangedListener: ((editable: Editable) -> Unit)? = null,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        afterTextChangedListener?.invoke(editable)
    }

    /**
     * Only this callback takes a nullable text, matching the parameter type declared here.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(text, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        onTextChangedListener?.invoke(text, start, before, count)
    }
}
