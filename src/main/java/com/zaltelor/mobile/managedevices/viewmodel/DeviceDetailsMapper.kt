/*
 * Builds the three detail rows for one session, always in the order last active, location, IP
 * address. Each row's text comes from the resource provider, which the class returns from
 * getResourceProvider so the imported getString helper can read strings. Location and IP fall back
 * to an "unknown" string when the value is null or blank. The IP row's icon depends on whether the
 * device type names a mobile platform.
 */
package com.zaltelor.mobile.managedevices.viewmodel

import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem.ItemDetail
import com.zaltelor.mobile.core.binding.formatRelativeTime
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resources3.Drawables
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.profile.domain.verification.SessionData

internal class DeviceDetailsMapper(private val resourceProvider: ResourceProvider) :
    HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    fun buildDetailItems(item: SessionData): Array<SessionListItem> = arrayOf(
        buildLastActiveItem(item),
        buildLocationItem(item),
        buildIpAddressItem(item)
    )

    @Suppress("SameReturnValue")
    private fun buildLastActiveItem(sessionData: SessionData) = when {
        sessionData.isCurrent -> ItemDetail(
            title = getString(Strings.manage_device_detail_current_session_title),
            description = null,
            drawableRes = Drawables.ic_manage_device_detail_last_active
        )
        else -> ItemDetail(
            title = getString(Strings.manage_device_detail_last_active_title),
            description = sessionData.lastActive.formatRelativeTime(resourceProvider),
            drawableRes = Drawables.ic_manage_device_detail_last_active
        )
    }

    private fun buildLocationItem(sessionData: SessionData) = ItemDetail(
        title = getString(Strings.manage_device_detail_location_title),
        description = sessionData.deviceData.deviceLocation.takeUnless { it.isNullOrBlank() }
            ?: getString(Strings.manage_device_detail_location_unknown),
        drawableRes = Drawables.ic_manage_device_detail_location
    )

    private fun buildIpAddressItem(sessionData: SessionData) = ItemDetail(
        title = getString(Strings.manage_device_detail_ip_address_title),
        description = sessionData.ipOrUnknown,
        drawableRes = sessionData.getIcon()
    )

    /**
     * Uses the same blank check as the location row, with the detail screen's own unknown-IP
     * string.
     */
    private val SessionData.ipOrUnknown
        get() = deviceData.deviceIp.takeUnless { it.isNullOrBlank() }
            ?: getString(Strings.manage_device_detail_ip_address_unknown)

    private fun SessionData.getIcon() = when {
        isNative() -> Drawables.ic_manage_devices_native
        else -> Drawables.ic_manage_devices_laptop
    }

    private fun SessionData.isNative() = NativePlatformCheck.isNative(deviceData.deviceType)

    private object NativePlatformCheck {
        // matches() must cover the whole string and the match ignores case. So "Android" and "IOS"
        // count as native, but "android tv" or "iPadOS" get the laptop icon.
        val regex = "(?i)(android|ios)".toRegex()

        fun isNative(platform: String) = platform.matches(regex)
    }
}
