/*
 * Contract for a time-based lockout check and a stored count.
 */
package com.zaltelor.mobile.authentication.domain.session

interface LockoutTracker {

    fun isLockedOut(): Boolean

    fun resetTimestamp()

    fun setFailedAttempts(failedAttempts: Int)

    fun getFailedAttempts(): Int
}
