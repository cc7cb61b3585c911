/*
 * Declares completable operations that enable or disable one push notification channel, or apply
 * the same enabled state to several channels at once.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import io.reactivex.Completable

interface PushChannelSettings {
    fun setChannelEnabled(channel: PushNotificationsChannel, enabled: Boolean): Completable
    fun setChannelsEnabled(enabled: Boolean, vararg channels: PushNotificationsChannel): Completable
}
