package com.zaltelor.mobile.account.api.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Typed push-only view over NotificationsRepository, so callers cannot pass an email channel.
 */
internal interface PushNotificationsManager {

    /**
     * Updates value of a single [PushNotificationsChannel]
     *
     * @param channel the [PushNotificationsChannel] which value should be updated
     * @param enabled toggle value for the channel. If `True` messages on the channel will be received.
     * If `False` messages on the channel won't be received.
     *
     * @return completable that will be successful only if the operation was successful otherwise error
     */
    fun setChannelEnabled(channel: PushNotificationsChannel, enabled: Boolean): Completable

    /**
     * Returns the value for the requested channel
     *
     * @param channel single channel for value
     * @return the channel paired with its value
     */
    fun observeChannel(channel: PushNotificationsChannel): Single<Pair<PushNotificationsChannel, Boolean>>

    /**
     * Updates value for multiple [PushNotificationsChannel]
     *
     * @param enabled shared toggle value for the channels. If `True` messages on the channels will be received.
     * If `False` messages on the channels won't be received.
     * @param channels one or multiple [PushNotificationsChannel] which values should be updated
     *
     * @return completable that will be successful only if the operation was successful otherwise error
     */
    fun setChannelsEnabled(enabled: Boolean, vararg channels: PushNotificationsChannel): Completable
}
