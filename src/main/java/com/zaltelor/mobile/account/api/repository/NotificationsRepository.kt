package com.zaltelor.mobile.account.api.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Shared storage for both channel kinds. Each pair applies one value to every channel in its set.
 */
interface NotificationsRepository {

    /**
     * Updates value for multiple notification channels.
     *
     * @param channels collection of pairs in format (value to (collection of [NotificationChannel])). It will update
     * all the [NotificationChannel] of each pair with the value of that pair.
     *
     * @return completable that will be successful only if the operation was successful otherwise error
     */
    fun setChannelsEnabled(vararg channels: Pair<Boolean, Set<NotificationChannel>>): Completable

    /**
     * Returns the value for the requested channel
     *
     * @param channel defines which value needs to be returned
     * @return the channel paired with its value
     */
    fun observeChannel(channel: NotificationChannel): Single<Pair<NotificationChannel, Boolean>>

    /**
     * Clears the values of all channels.
     *
     * @return completable that will be successful only if the operation was successful otherwise error
     */
    fun clearAll(): Completable
}
