/*
 * Open base for countdown outcome objects sent as view model events.
 */
package com.zaltelor.mobile.countdown.state

open class CountdownState
