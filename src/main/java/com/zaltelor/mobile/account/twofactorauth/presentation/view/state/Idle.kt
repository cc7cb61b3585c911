/*
 * Single shared ViewState instance that carries no data at all.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

object Idle : ViewState()
