/*
 * A completion callback that does nothing, for subscriptions whose completion is ignored.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import io.reactivex.functions.Action

internal object EmptyCompletableAction : Action {
    override fun run() {
        // NOP
    }
}
