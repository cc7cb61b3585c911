/*
 * Sealed root with no members that the dialog data classes extend.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

sealed class VerifyAppCodeDialog
