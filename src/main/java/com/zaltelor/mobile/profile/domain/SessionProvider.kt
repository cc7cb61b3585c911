/*
 * Contract for session data: all sessions, one session by id, or a forced fetch.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.SessionData
import io.reactivex.Single

interface SessionProvider {
    fun getSessions(): Single<List<SessionData>>
    fun getSession(sessionId: String): Single<SessionData>
    fun fetchSessions(): Single<List<SessionData>>
}
