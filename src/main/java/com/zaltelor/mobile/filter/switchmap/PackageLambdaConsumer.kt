/*
 * Module-internal RxJava Consumer that hands each accepted value to its wrapped lambda.
 */
package com.zaltelor.mobile.filter.switchmap

import io.reactivex.functions.Consumer

internal class PackageLambdaConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
