/*
 * Parent of verification outcomes; sealed, so subclasses stay within this module and package.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

sealed class VerifyCodeResult
