/*
 * Answers a channel status request by returning the manager's observeChannel result as is, so the
 * channel-and-enabled pair and any error come straight from the manager.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsManager
import io.reactivex.Single

internal class PushChannelStatusUseCaseImpl(private val pushNotificationsRepository: PushNotificationsManager) :
    PushChannelStatusUseCase {
    override fun getChannelStatus(channel: PushNotificationsChannel): Single<Pair<PushNotificationsChannel, Boolean>> {
        return pushNotificationsRepository.observeChannel(channel)
    }
}
