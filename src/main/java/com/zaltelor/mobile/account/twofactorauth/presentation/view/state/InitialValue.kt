/*
 * A ViewState whose only field is an email, which may be null.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

data class InitialEmail(val email: String?) : ViewState()
