/*
 * An error callback that discards the Throwable, so a failed subscription reports nothing.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import io.reactivex.functions.Consumer

internal object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // NOP
    }
}
