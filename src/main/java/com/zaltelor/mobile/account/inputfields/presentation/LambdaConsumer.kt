package com.zaltelor.mobile.account.inputfields.presentation

import io.reactivex.functions.Consumer

/** Passes each consumed value to a Kotlin function. */
internal class LambdaConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Internal to the module, but otherwise behaves the same as FunctionConsumer.
     */
    override fun accept(value: T) {
        function(value)
    }
}
