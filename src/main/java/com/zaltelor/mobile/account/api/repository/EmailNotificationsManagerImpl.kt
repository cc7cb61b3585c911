/*
 * Adapts the email channel API onto the shared NotificationsRepository. It wraps channels in a
 * value-to-set pair and narrows results back to the email type.
 */
package com.zaltelor.mobile.account.api.repository

import io.reactivex.Completable
import io.reactivex.Single

internal class EmailNotificationsManagerImpl(
    private val notificationsRepository: NotificationsRepository
) : EmailNotificationsManager {

    override fun setChannelEnabled(channel: EmailNotificationsChannel, enabled: Boolean): Completable {
        return notificationsRepository.setChannelsEnabled(enabled to setOf(channel))
    }

    override fun setChannelsEnabled(enabled: Boolean, vararg channels: EmailNotificationsChannel) =
        notificationsRepository.setChannelsEnabled(enabled to channels.toSet())


    override fun observeChannel(channel: EmailNotificationsChannel): Single<Pair<EmailNotificationsChannel, Boolean>> {
        // The cast relies on the repository returning the channel it was asked for. Any other type
        // fails the Single with ClassCastException.
        return notificationsRepository.observeChannel(channel).map { (c, v) -> c as EmailNotificationsChannel to v }
    }

}
