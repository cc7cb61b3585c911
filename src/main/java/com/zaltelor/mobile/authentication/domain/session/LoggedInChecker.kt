/*
 * Contract answering whether the user counts as logged in.
 */
package com.zaltelor.mobile.authentication.domain.session

interface LoggedInChecker {

    fun isLoggedIn(): Boolean
}
