/*
 * Module-internal RxJava Function whose apply returns whatever the wrapped lambda returns.
 */
package com.zaltelor.mobile.filter.switchmap

import io.reactivex.functions.Function

internal class PackageLambdaMapper<T, R>(
    private val function: (T) -> R?
) : Function<T, R> {

    override fun apply(value: T): R? {
        return function(value)
    }
}
