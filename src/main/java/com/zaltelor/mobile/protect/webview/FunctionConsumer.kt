/*
 * Adapts a Kotlin lambda to the RxJava Consumer interface by forwarding each value.
 */
package com.zaltelor.mobile.protect.webview

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {

  override fun accept(t: T) {
    callback(t)
  }
}
