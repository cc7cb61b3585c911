/*
 * Singleton state the countdown view model emits when a countdown is abandoned.
 */
package com.zaltelor.mobile.countdown.state

object CountdownAborted : CountdownState()
