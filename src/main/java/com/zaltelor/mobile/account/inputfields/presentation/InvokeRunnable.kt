package com.zaltelor.mobile.account.inputfields.presentation

import io.reactivex.functions.Action

/** Runs a Kotlin function as an RxJava [Action]. */
class InvokeRunnable(private val action: () -> Unit) : Action {
    /**
     * Any exception from the function propagates to RxJava.
     */
    override fun run() {
        action()
    }
}
