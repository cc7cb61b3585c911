package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import io.reactivex.Single

/**
 * Reads the enabled state of one push notification channel.
 */
interface PushChannelStatusUseCase {
    /**
     * Observe push channel status
     *
     * @param channel the push notification channel to observe status for.
     * @return the channel paired with its state.
     */
    fun getChannelStatus(channel: PushNotificationsChannel): Single<Pair<PushNotificationsChannel, Boolean>>
}
