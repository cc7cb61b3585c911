package com.zaltelor.mobile.account.api.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Adapts the push channel API onto the shared NotificationsRepository. It pairs the toggle value
 * with a set of channels and narrows results back to the push type.
 */
internal class PushNotificationsManagerImpl(private val notificationsRepository: NotificationsRepository) :
    PushNotificationsManager {
    override fun setChannelEnabled(channel: PushNotificationsChannel, enabled: Boolean): Completable {
        return notificationsRepository.setChannelsEnabled(enabled to setOf(channel))
    }

    override fun observeChannel(channel: PushNotificationsChannel): Single<Pair<PushNotificationsChannel, Boolean>> {
        // The cast relies on the repository returning the requested channel. Any other type fails
        // the Single with ClassCastException.
        return notificationsRepository.observeChannel(channel).map { (c, v) -> c as PushNotificationsChannel to v }
    }

    override fun setChannelsEnabled(enabled: Boolean, vararg channels: PushNotificationsChannel): Completable {
        // toSet removes duplicate channels before the single pair is sent.
        return notificationsRepository.setChannelsEnabled(enabled to channels.toSet())
    }
}
