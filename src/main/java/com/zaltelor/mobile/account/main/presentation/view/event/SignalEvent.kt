/*
 * A sealed hierarchy with one singleton, IdleSignal, and unlike its siblings it does not extend
 * RowType.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class SignalEvent {
    object IdleSignal : SignalEvent()
}
