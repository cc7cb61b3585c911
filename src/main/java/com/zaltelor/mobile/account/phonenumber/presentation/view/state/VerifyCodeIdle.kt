/*
 * Singleton outcome with no data, distinct from success and failure.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

object VerifyCodeIdle : VerifyCodeResult()
