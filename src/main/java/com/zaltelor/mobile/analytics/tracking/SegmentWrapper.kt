package com.zaltelor.mobile.analytics.tracking

import com.zaltelor.mobile.user.info.UserInformation

/**
 * The anonymous id is readable before identify and can be used as a label.
 */
interface SegmentWrapper {
    fun getAnonymousId(): String

    fun track(event: String, properties: Map<String, String>? = null)
    fun reset()
    fun screen(screenName: String, properties: Map<String, String>? = null)
    /**
     * Identifies the user with both uuid and userType; null clears the identity.
     */
    fun identify(userInformation: UserInformation?)
    fun putContext(key: String, value: Any)
    fun flush()
}
