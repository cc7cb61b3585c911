/*
 * Implements the channel update contract by delegating both calls directly to the email
 * notifications manager. Arguments pass through unchanged, and the manager's Completable is
 * returned without extra handling.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import com.zaltelor.mobile.account.api.repository.EmailNotificationsManager
import io.reactivex.Completable

internal class EmailChannelSettingsUpdaterImpl(
    private val emailNotificationsRepository: EmailNotificationsManager
) : EmailChannelSettingsUpdater {

    override fun updateChannel(channel: EmailNotificationsChannel, enabled: Boolean) =
        emailNotificationsRepository.setChannelEnabled(channel, enabled)

    /**
     * The spread operator passes the received vararg array on as is, so a call with zero channels
     * reaches the manager with zero channels.
     */
    override fun updateChannels(
        enabled: Boolean,
        vararg channels: EmailNotificationsChannel
    ) = emailNotificationsRepository.setChannelsEnabled(enabled, *channels)
}
