/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each value straight through.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import io.reactivex.functions.Consumer

internal class UpdateItemsConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
