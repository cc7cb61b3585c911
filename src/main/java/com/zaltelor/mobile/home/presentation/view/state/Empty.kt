/*
 * Singleton view state that carries no data at all.
 */
package com.zaltelor.mobile.home.presentation.view.state

object Empty : ViewState()
