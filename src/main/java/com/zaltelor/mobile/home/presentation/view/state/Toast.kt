/*
 * View state carrying the message text to show as a toast.
 */
package com.zaltelor.mobile.home.presentation.view.state

data class Toast(val message: String) : ViewState()
