/*
 * Adapts a Kotlin lambda into an RxJava Consumer that forwards each value.
 */
package com.zaltelor.mobile.filter.switchmap

import io.reactivex.functions.Consumer

class LambdaConsumer<T> @JvmOverloads constructor(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
