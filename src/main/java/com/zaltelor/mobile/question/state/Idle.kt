/*
 * Singleton view state with no data, for a screen at rest.
 */
package com.zaltelor.mobile.question.state

object Idle : ViewState()
