/*
 * Reads and writes per-channel notification opt-ins on top of a marketing-preferences repository.
 * Reading a channel fetches the preferences and picks one nullable flag. Writing folds the
 * requested on/off choices into one preferences object and sends it as a single patch. Both paths
 * are wrapped in defer, so no repository call starts until subscription, and each new subscription
 * repeats the work. Channels outside the handled email and push channels fail on read but are
 * skipped on write.
 */
package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every read and write goes through the injected repository; this class keeps no state of its own
 * between calls.
 */
internal class ChannelSubscriptionManager(private val communicationRepository: MarketingPreferencesRepository) :
    NotificationsRepository {

    /**
     * Emits the channel together with its flag, so callers that merge several of these streams can
     * tell the results apart.
     */
    override fun observeChannel(channel: NotificationChannel): Single<Pair<NotificationChannel, Boolean>> {
        return Single.defer {
            // Each branch picks one boolean property of the preferences object for the channel.
            // Any other channel yields an error Single instead of throwing, so the
            // IllegalArgumentException reaches the subscriber.
            val getter: Single<Boolean> = when (channel) {
                EmailNotificationsChannel.EmailAccountChannel -> filterByPredicate(MarketingPreferencesDto::emailSubscribed)
                EmailNotificationsChannel.EmailNewsChannel -> filterByPredicate(MarketingPreferencesDto::rtcEmailSubscribed)
                EmailNotificationsChannel.EmailCoachChannel -> filterByPredicate(MarketingPreferencesDto::newsEmailSubscribed)
                EmailNotificationsChannel.EmailTipsChannel -> filterByPredicate(MarketingPreferencesDto::offersEmailSubscribed)
                EmailNotificationsChannel.EmailOffersChannel -> filterByPredicate(MarketingPreferencesDto::tipsEmailSubscribed)
                EmailNotificationsChannel.EmailInfoChannel -> filterByPredicate(MarketingPreferencesDto::infoEmailSubscribed)
                EmailNotificationsChannel.EmailMarketingChannel -> filterByPredicate(MarketingPreferencesDto::coachEmailSubscribed)

                PushNotificationsChannel.AccountChannel -> filterByPredicate(MarketingPreferencesDto::pushSubscribed)
                PushNotificationsChannel.NewsChannel -> filterByPredicate(MarketingPreferencesDto::rtcPushSubscribed)
                PushNotificationsChannel.CoachChannel -> filterByPredicate(MarketingPreferencesDto::newsPushSubscribed)
                PushNotificationsChannel.TipsChannel -> filterByPredicate(MarketingPreferencesDto::offersPushSubscribed)
                PushNotificationsChannel.OffersChannel -> filterByPredicate(MarketingPreferencesDto::tipsPushSubscribed)
                PushNotificationsChannel.InfoChannel -> filterByPredicate(MarketingPreferencesDto::infoPushSubscribed)
                PushNotificationsChannel.MarketingChannel -> filterByPredicate(MarketingPreferencesDto::coachPushSubscribed)
                else -> Single.error(IllegalArgumentException("Channel $channel not found"))
            }
            getter.map { channel to it }
        }
    }

    override fun setChannelsEnabled(vararg channels: Pair<Boolean, Set<NotificationChannel>>): Completable {
        return Completable.defer {
            // The patch starts from a freshly constructed preferences object, not from fetched
            // preferences. Only the fields set by the loop below carry the caller's choices, and
            // the rest keep whatever defaults the object is built with.
            var currentDto = MarketingPreferencesDto()
            // Pairs and their sets are applied in order, so a channel named more than once ends
            // with the last value. For example, (true, {X}) followed by (false, {X}) sends false
            // for X. A channel that matches no branch leaves the object unchanged.
            channels.forEach { (enable, channelsCategory) ->
                channelsCategory.forEach { channel ->
                    currentDto = when (channel) {
                        EmailNotificationsChannel.EmailAccountChannel -> currentDto.copy(
                            emailSubscribed = enable
                        )
                        EmailNotificationsChannel.EmailNewsChannel -> currentDto.copy(
                            rtcEmailSubscribed = enable
                        )
                        EmailNotificationsChannel.EmailCoachChannel -> currentDto.copy(
                            newsEmailSubscribed = enable
                        )
                        EmailNotificationsChannel.EmailTipsChannel -> currentDto.copy(
                            offersEmailSubscribed = enable
                        )
                        EmailNotificationsChannel.EmailOffersChannel -> currentDto.copy(
                            tipsEmailSubscribed = enable
                        )
                        EmailNotificationsChannel.EmailInfoChannel -> currentDto.copy(
                            infoEmailSubscribed = enable
                        )
                        EmailNotificationsChannel.EmailMarketingChannel -> currentDto.copy(
                            coachEmailSubscribed = enable
                        )

                        PushNotificationsChannel.AccountChannel -> currentDto.copy(
                            pushSubscribed = enable
                        )
                        PushNotificationsChannel.NewsChannel -> currentDto.copy(
                            rtcPushSubscribed = enable
                        )
                        PushNotificationsChannel.CoachChannel -> currentDto.copy(
                            newsPushSubscribed = enable
                        )
                        PushNotificationsChannel.TipsChannel -> currentDto.copy(
                            offersPushSubscribed = enable
                        )
                        PushNotificationsChannel.OffersChannel -> currentDto.copy(
                            tipsPushSubscribed = enable
                        )
                        PushNotificationsChannel.InfoChannel -> currentDto.copy(
                            infoPushSubscribed = enable
                        )
                        PushNotificationsChannel.MarketingChannel -> currentDto.copy(
                            coachPushSubscribed = enable
                        )
                        else -> currentDto
                    }
                }
            }

            // The patch response is dropped. The Completable completes when the patch succeeds and
            // errors when it fails.
            communicationRepository.patchMarketingPreferences(currentDto).ignoreElement()
        }
    }

    /**
     * Not deferred: clearCache is called as soon as clearAll is called, not when the returned
     * Completable is subscribed.
     */
    override fun clearAll(): Completable = communicationRepository.clearCache()

    // A preference that is not set counts as subscribed.
    private fun filterByPredicate(filter: MarketingPreferencesDto.() -> Boolean?): Single<Boolean> {
        // Each read makes its own getMarketingPreferences call. A stored false yields false, and a
        // stored null yields true.
        return communicationRepository.getMarketingPreferences().map { it.filter() ?: true }
    }
}
