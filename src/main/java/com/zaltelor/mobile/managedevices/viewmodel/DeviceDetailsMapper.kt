package com.zaltelor.mobile.managedevices.viewmodel

import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.ItemDetailItem
import com.zaltelor.mobile.core.binding.formatRelativeTime
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resources3.Drawables
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.profile.domain.verification.SessionData

/**
 * Builds the three detail rows for one session, always in the order last active, location, IP
 * address.
 */
internal class DeviceDetailsMapper(override val resourceProvider: ResourceProvider) :
    HasResourceProvider {

    fun buildDetailItems(item: SessionData): Array<SessionListItem> = arrayOf(
        buildLastActiveItem(item),
        buildLocationItem(item),
        buildIpAddressItem(item)
    )

    /**
     * Both branches use the same icon, which is what this suppression keeps quiet.
     */
    @Suppress("SameReturnValue")
    private fun buildLastActiveItem(sessionData: SessionData) = when {
        // The current session shows a fixed label with no relative time, since it is active now.
        sessionData.isCurrent -> ItemDetailItem(
            label = getString(Strings.manage_device_detail_current_session_title),
            description = null,
            icon = Drawables.ic_manage_device_detail_last_active
        )
        else -> ItemDetailItem(
            label = getString(Strings.manage_device_detail_last_active_title),
            description = sessionData.lastActive.formatRelativeTime(resourceProvider),
            icon = Drawables.ic_manage_device_detail_last_active
        )
    }

    private fun buildLocationItem(sessionData: SessionData) = ItemDetailItem(
        label = getString(Strings.manage_device_detail_location_title),
        description = sessionData.deviceData.location.takeUnless { it.isNullOrBlank() }
            ?: getString(Strings.manage_device_detail_location_unknown),
        icon = Drawables.ic_manage_device_detail_location
    )

    private fun buildIpAddressItem(sessionData: SessionData) = ItemDetailItem(
        label = getString(Strings.manage_device_detail_ip_address_title),
        description = sessionData.ipOrUnknown,
        icon = sessionData.getIcon()
    )

    private val SessionData.ipOrUnknown
        get() = deviceData.ipAddressText.takeUnless { it.isNullOrBlank() }
            ?: getString(Strings.manage_device_detail_ip_address_unknown)

    private fun SessionData.getIcon() = when {
        isNative() -> Drawables.ic_manage_devices_native
        else -> Drawables.ic_manage_devices_laptop
    }

    private fun SessionData.isNative() = NativePlatformCheck.isNative(deviceData.platform)

    /**
     * matches needs the whole platform string to equal android or ios, ignoring case; a value like
     * "android-tv" counts as a laptop.
     */
    private object NativePlatformCheck {
        val regex = "(?i)(android|ios)".toRegex()

        fun isNative(platform: String) = platform.matches(regex)
    }
}
