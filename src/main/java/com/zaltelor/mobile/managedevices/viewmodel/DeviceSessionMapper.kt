/*
 * Turns SessionData into the clickable rows of the device list. Both public methods go through
 * buildSessionItem, so single and bulk mapping give identical rows. The isLoading flag is inverted
 * into isEnabled, which marks every row disabled while a request runs. The current session's row
 * carries no last-active value.
 */
package com.zaltelor.mobile.managedevices.viewmodel

import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.core.binding.formatRelativeTime
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resources3.Drawables
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.profile.domain.verification.SessionData

class DeviceSessionMapper(private val resourceProvider: ResourceProvider) {

    fun mapSession(item: SessionData, isLoading: Boolean): SessionListItem =
        buildSessionItem(item, isLoading)

    fun mapSessions(items: List<SessionData>, isLoading: Boolean): List<SessionListItem> =
        buildSessionItems(items, isLoading)

    private fun buildSessionItems(
        sessions: List<SessionData>,
        isLoading: Boolean
    ): List<SessionListItem> {
        return sessions.map { session ->
            buildSessionItem(session, isLoading)
        }
    }

    /**
     * sessionId is taken from deviceId. SessionsViewModel later hands this id on when the row is
     * clicked.
     */
    private fun buildSessionItem(session: SessionData, isLoading: Boolean): SessionListItem =
        SessionListItem.Item(
            sessionId = session.deviceId,
            title = session.deviceData.deviceName,
            description = session.locationOrUnknown,
            value = session.lastActiveText,
            drawableRes = session.getIcon(),
            isEnabled = !isLoading
        )

    private fun SessionData.getIcon() = when {
        isNative() -> Drawables.ic_manage_devices_native
        else -> Drawables.ic_manage_devices_laptop
    }

    /**
     * Null for the current session so it shows no time. Other sessions show lastActive passed
     * through formatRelativeTime.
     */
    private val SessionData.lastActiveText
        get() = if (isCurrent) null else lastActive.formatRelativeTime(resourceProvider)

    /**
     * Null, empty or whitespace-only locations fall back to the list's unknown-location string.
     * This is a different key from the one the detail mapper uses.
     */
    private val SessionData.locationOrUnknown
        get() = deviceData.deviceLocation.takeUnless { it.isNullOrBlank() }
            ?: resourceProvider.getString(Strings.manage_devices_location_unknown)

    private fun SessionData.isNative(): Boolean = SessionNativePlatformCheck.isNative(deviceData.deviceType)

    private object SessionNativePlatformCheck {
        // Same whole-string, case-insensitive check as the detail mapper. "ios" and "Android"
        // match, but "iOS 17" does not.
        private val regex = "(?i)(android|ios)".toRegex()

        fun isNative(platform: String) = platform.matches(regex)
    }
}
