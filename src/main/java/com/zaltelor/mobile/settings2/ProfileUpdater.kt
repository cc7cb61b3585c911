/*
 * Applies notification preferences by combining an account update from AccountUpdateUseCase with
 * channel switches in NotificationsRepository. It then calls clearAll on that repository once the
 * switches have completed without error.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import com.zaltelor.mobile.account.api.repository.NotificationsRepository
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import io.reactivex.Completable

class ProfileUpdater(
    private val setProfilePropertyUseCase: AccountUpdateUseCase,
    private val notificationsRepository: NotificationsRepository
) : NotificationSettingsGateway {

    /**
     * mergeArray subscribes to both updates at once and completes when both do. If either fails,
     * the chain fails and clearAll is skipped. Only the two tips channels follow enabled; the six
     * other push channels are forced on. So enabled = false turns off EmailTipsChannel and
     * TipsChannel alone. The id goes to updateAccountInt regardless of enabled.
     */
    override fun setNotificationSetting(id: Int, enabled: Boolean): Completable {
        return Completable
            .mergeArray(
                setProfilePropertyUseCase.updateAccountInt(id),
                notificationsRepository.setChannelsEnabled(
                    enabled to setOf(
                        EmailNotificationsChannel.EmailTipsChannel,
                        PushNotificationsChannel.TipsChannel
                    ),
                    true to setOf(
                        PushNotificationsChannel.AccountChannel,
                        PushNotificationsChannel.NewsChannel,
                        PushNotificationsChannel.CoachChannel,
                        PushNotificationsChannel.OffersChannel,
                        PushNotificationsChannel.InfoChannel,
                        PushNotificationsChannel.MarketingChannel
                    )
                )
            )
            .andThen(notificationsRepository.clearAll())
    }

    /**
     * Turns all seven push channels on, including TipsChannel. It leaves EmailTipsChannel and the
     * account property untouched.
     */
    override fun resetNotificationSettings(): Completable {
        return notificationsRepository
            .setChannelsEnabled(
                true to setOf(
                    PushNotificationsChannel.AccountChannel,
                    PushNotificationsChannel.NewsChannel,
                    PushNotificationsChannel.CoachChannel,
                    PushNotificationsChannel.TipsChannel,
                    PushNotificationsChannel.OffersChannel,
                    PushNotificationsChannel.InfoChannel,
                    PushNotificationsChannel.MarketingChannel
                )
            )
            .andThen(notificationsRepository.clearAll())
    }
}
