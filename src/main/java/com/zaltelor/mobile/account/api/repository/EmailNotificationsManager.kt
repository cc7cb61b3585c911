package com.zaltelor.mobile.account.api.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Typed email-only view over NotificationsRepository, mirroring PushNotificationsManager.
 */
internal interface EmailNotificationsManager {

    /**
     * Updates value of a single [EmailNotificationsChannel]
     *
     * @param channel the [EmailNotificationsChannel] which value should be updated
     * @param enabled toggle value for the channel. If `True` messages on the channel will be received.
     * If `False` messages on the channel won't be received.
     *
     * @return completable that will be successful only if the operation was successful otherwise error
     */
    fun setChannelEnabled(channel: EmailNotificationsChannel, enabled: Boolean): Completable

    /**
     * Updates value for multiple [EmailNotificationsChannel]
     *
     * @param enabled shared toggle value for the channels. If `True` messages on the channels will be received.
     * If `False` messages on the channels won't be received.
     * @param channels one or multiple [EmailNotificationsChannel] which values should be updated
     *
     * @return completable that will be successful only if the operation was successful otherwise error
     */
    fun setChannelsEnabled(enabled: Boolean, vararg channels: EmailNotificationsChannel): Completable

    /**
     * Returns the value for the requested channel
     *
     * @param channel single channel for value
     * @return the channel paired with its value
     */
    fun observeChannel(channel: EmailNotificationsChannel): Single<Pair<EmailNotificationsChannel, Boolean>>
}
