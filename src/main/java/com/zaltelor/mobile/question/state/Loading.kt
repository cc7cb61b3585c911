/*
 * View state that carries only whether loading is in progress.
 */
package com.zaltelor.mobile.question.state

data class Loading(val isLoading: Boolean) : ViewState()
