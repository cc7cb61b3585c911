/*
 * Contract for switching email notification channels on or off, either one at a time or as a batch
 * sharing one enabled flag.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import io.reactivex.Completable

interface EmailChannelSettingsUpdater {

    fun updateChannel(channel: EmailNotificationsChannel, enabled: Boolean): Completable

    fun updateChannels(
        enabled: Boolean,
        vararg channels: EmailNotificationsChannel
    ): Completable
}
