/*
 * Turns an interval tick into seconds left: with 30, tick 5 gives 25.
 */
package com.zaltelor.mobile.authentication.login

import io.reactivex.functions.Function

internal class LockoutCountdownMapper(
    private val countdownSeconds: Long
) : Function<Long, Int> {
    override fun apply(t: Long): Int {
        return (countdownSeconds - t).toInt()
    }
}
