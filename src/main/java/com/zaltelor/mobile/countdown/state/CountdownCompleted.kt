/*
 * Singleton state the countdown view model emits when the countdown reaches zero.
 */
package com.zaltelor.mobile.countdown.state

object CountdownCompleted : CountdownState()
