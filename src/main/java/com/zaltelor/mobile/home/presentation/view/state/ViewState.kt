/*
 * Sealed base type for home view states such as Toast and Empty.
 */
package com.zaltelor.mobile.home.presentation.view.state

sealed class ViewState
