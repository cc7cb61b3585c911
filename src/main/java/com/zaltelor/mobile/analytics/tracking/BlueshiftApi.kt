package com.zaltelor.mobile.analytics.tracking

/**
 * Thin surface over the Blueshift SDK used by callers.
 */
interface BlueshiftApi {

    fun trackAppOpen(isNewSession: Boolean)

    /**
     * Will make any calls/events made after this will be sent with this identity
     *
     * @param uuid User Unique identifier
     * @param userEmail user email
     */
    fun identify(uuid: String, userEmail: String)
}
