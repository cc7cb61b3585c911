/*
 * Adapts a Kotlin lambda to Runnable so a Handler can post it.
 */
package com.zaltelor.mobile.design.loading

internal class CallbackRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() {
        callback.invoke()
    }
}
