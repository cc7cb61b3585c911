/*
 * Implements the channel status contract by passing the channel straight to the email
 * notifications manager. Nothing is mapped, cached or caught on the way, so the manager's Single
 * is returned as is.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import com.zaltelor.mobile.account.api.repository.EmailNotificationsManager
import io.reactivex.Single

internal class ChannelStatusSourceImpl(
    private val emailNotificationsRepository: EmailNotificationsManager
) : ChannelStatusSource {

    override fun observeChannelStatus(channel: EmailNotificationsChannel) =
        emailNotificationsRepository.observeChannel(channel)
}
