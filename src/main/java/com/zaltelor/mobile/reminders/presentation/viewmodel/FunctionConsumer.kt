/*
 * Wraps a receiver lambda as an RxJava Consumer that invokes it.
 */
package com.zaltelor.mobile.reminders.presentation.viewmodel

internal class FunctionConsumer<T>(
    private val function: T.() -> Unit
) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
