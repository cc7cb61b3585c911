/*
 * Contract returning a Single that pairs the requested email notification channel with a Boolean.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import io.reactivex.Single

interface ChannelStatusSource {

    fun observeChannelStatus(channel: EmailNotificationsChannel): Single<Pair<EmailNotificationsChannel,
            Boolean>>
}
