package com.zaltelor.mobile.account.main.presentation.view.event

/**
 * Singleton view status for the idle state.
 */
internal object StatusIdle : ViewStatus()
