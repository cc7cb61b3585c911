package com.zaltelor.mobile.auth.session

import j.b.b

/**
 * Ends the server-side session.
 */
interface LogoutRepository {

    fun logout(): b
}
