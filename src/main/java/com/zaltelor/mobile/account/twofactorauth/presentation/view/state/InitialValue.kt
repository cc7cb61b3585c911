package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

/**
 * The email is nullable, so consumers must handle a screen that starts with no address.
 */
internal data class InitialValue(val email: String?) : ViewState()
