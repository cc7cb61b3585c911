/*
 * Sealed root with no members for the verify-code cases.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

sealed class VerifyCodeState
