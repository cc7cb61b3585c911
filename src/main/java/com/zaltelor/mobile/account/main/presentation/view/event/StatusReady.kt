package com.zaltelor.mobile.account.main.presentation.view.event

/**
 * Singleton view status for the ready state.
 */
internal object StatusReady : ViewStatus()
