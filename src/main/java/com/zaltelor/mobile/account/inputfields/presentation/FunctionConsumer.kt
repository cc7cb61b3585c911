package com.zaltelor.mobile.account.inputfields.presentation

import io.reactivex.functions.Consumer

/** Passes each consumed value to a Kotlin function. */
class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Called once for each emitted value; the function's return value is ignored.
     */
    override fun accept(value: T) {
        function(value)
    }
}
