/*
 * Contract for recording the user's remember-me choice.
 */
package com.zaltelor.mobile.authentication.domain.session

interface RememberMeSetter {
    fun setRememberMe(rememberMe: Boolean)
}
