package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.SessionData2
import io.reactivex.Single

/**
 * getSessions and getSession serve cached data where possible; fetchSessions always goes to the
 * network.
 */
interface SessionProvider {
    fun getSessions(): Single<List<SessionData2>>
    fun getSession(sessionId: String): Single<SessionData2>
    fun fetchSessions(): Single<List<SessionData2>>
}
