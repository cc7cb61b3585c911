/*
 * Decides lockout by comparing the whole seconds passed since the last reset with a count held in
 * the repository's sessionTime property. setFailedAttempts and getFailedAttempts write and read
 * that repository value. The timestamp lives only in this instance.
 */
package com.zaltelor.mobile.authentication.domain.session

import com.zaltelor.mobile.auth.session.AuthRepository
import java.util.concurrent.TimeUnit

class LockoutTrackerImpl(private val authenticationRepository: AuthRepository) : LockoutTracker {

    /**
     * Starts at construction time. With a stored value of 3, two seconds after a reset gives 2 <
     * 3, so it reports locked.
     */
    private var lastAttemptTime: Long = System.currentTimeMillis()

    // True while fewer whole seconds than the stored value have passed since the last reset.
    override fun isLockedOut() =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toSeconds(lastAttemptTime) < getFailedAttempts()

    override fun resetTimestamp() {
        lastAttemptTime = System.currentTimeMillis()
    }

    override fun setFailedAttempts(failedAttempts: Int) {
        authenticationRepository.sessionTime = failedAttempts
    }

    override fun getFailedAttempts(): Int {
        return authenticationRepository.sessionTime
    }
}
