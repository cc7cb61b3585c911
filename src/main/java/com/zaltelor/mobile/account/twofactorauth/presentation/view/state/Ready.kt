/*
 * Data-free singleton case of VerifyCodeState, compared by identity.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

object Ready : VerifyCodeState()
