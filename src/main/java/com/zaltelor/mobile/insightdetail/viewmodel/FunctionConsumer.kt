package com.zaltelor.mobile.insightdetail.viewmodel

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an Rx [Consumer]. */
internal class FunctionConsumer<T>(
    private val function: (T) -> Unit,
) : Consumer<T> {
    /**
     * Exceptions thrown by the function reach Rx unchanged, which treats them as errors of the
     * subscriber.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }
}
