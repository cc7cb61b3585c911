/*
 * Matches a countdown of zero, so takeUntil stops the lockout timer there.
 */
package com.zaltelor.mobile.authentication.login

import io.reactivex.functions.Predicate

internal object ZeroCountdownPredicate : Predicate<Int> {
    override fun test(t: Int): Boolean {
        return t == 0
    }
}
