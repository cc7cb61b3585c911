/*
 * Sealed parent of the navigation actions; Navigate and OpenDeeplink extend it.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

sealed class NavigationAction
