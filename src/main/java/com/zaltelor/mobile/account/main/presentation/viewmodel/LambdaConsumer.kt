/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each value.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import io.reactivex.functions.Consumer

internal class LambdaConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
