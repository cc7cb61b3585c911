package com.zaltelor.mobile.analytics.tracking

import com.zaltelor.mobile.user.info.UserInformation

/**
 * anonymousId is readable before identify and can be used as a label.
 */
interface SegmentWrapper {
    val anonymousId: String

    fun trackEvent(eventName: String, eventAttributes: Map<String, String>? = null)
    fun reset()
    fun trackScreen(screenName: String, eventAttributes: Map<String, String>? = null)
    /**
     * Identifies the user with both uuid and userType.
     */
    fun identify(userInformation: UserInformation)
    fun putContext(key: String, value: Any)
    fun flush()
}
