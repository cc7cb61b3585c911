/*
 * Forwards push channel enable and disable requests straight to the push notifications manager
 * without adding logic, so completion and error behaviour are the manager's.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsManager
import io.reactivex.Completable

internal class PushChannelSettingsImpl(private val pushNotificationsRepository: PushNotificationsManager) :
    PushChannelSettings {
    override fun setChannelEnabled(
        channel: PushNotificationsChannel,
        enabled: Boolean
    ): Completable {
        return pushNotificationsRepository.setChannelEnabled(channel, enabled)
    }

    override fun setChannelsEnabled(
        enabled: Boolean,
        vararg channels: PushNotificationsChannel
    ): Completable {
        // The spread operator passes the vararg array on as separate arguments, and with no
        // channels the manager receives an empty vararg.
        return pushNotificationsRepository.setChannelsEnabled(enabled, *channels)
    }
}
