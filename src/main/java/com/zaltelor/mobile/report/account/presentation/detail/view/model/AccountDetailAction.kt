/*
 * Sealed base for account-detail actions; OpenDeeplink and OpenWebPage extend it.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view.model

sealed class AccountDetailAction
