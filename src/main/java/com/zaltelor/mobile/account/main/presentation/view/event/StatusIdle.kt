/*
 * One of the two ViewStatus singletons, alongside StatusReady.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

object StatusIdle : ViewStatus()
