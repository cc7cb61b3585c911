/*
 * Adapts a Kotlin lambda into an RxJava Function returning the lambda's nullable result.
 */
package com.zaltelor.mobile.filter.switchmap

import io.reactivex.functions.Function

class LambdaMapper<T, R> @JvmOverloads constructor(
    private val function: (T) -> R?
) : Function<T, R> {

    override fun apply(value: T): R? {
        return function(value)
    }
}
