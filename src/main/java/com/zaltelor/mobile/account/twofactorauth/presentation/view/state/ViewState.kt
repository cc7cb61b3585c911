/*
 * Sealed root with no members that Idle and InitialEmail extend.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

sealed class ViewState
