/*
 * Builds the push notification settings rows, one pending Single per channel, with an empty
 * divider row inserted after the first. buildRowsWithDivider runs buildRows and then addDivider.
 * buildRows chooses a per-channel builder and an enabled flag from the blocklist and push
 * preference inputs. Every builder reads the channel's status through
 * PushChannelStatusUseCase.getChannelStatus and maps the checked state into a
 * TitleWithSwitchRowViewData carrying a fixed ScreenEvent and push-specific strings.
 */
package com.zaltelor.mobile.notifications.settings

import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

/**
 * Keeps the resource provider used for titles and descriptions and the use case queried once per
 * channel.
 */
class PushNotificationRowMapper(
    private val resourceProvider: ResourceProvider,
    private val getPushNotificationChannelUseCase: PushChannelStatusUseCase,
) : HasResourceProvider {

    /**
     * Satisfies HasResourceProvider so the imported getString helper called by the builders has a
     * provider to read from.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Rows keep the input order, with the divider placed at index 1. For [AccountChannel,
     * NewsChannel] the result is [account row, divider, news row]. An empty input makes addDivider
     * throw.
     */
    fun buildRowsWithDivider(
        list: List<PushNotificationsChannel>,
        isAccountBlocklisted: Boolean,
        isPushPrefEnabled: Boolean
    ) = list
        .let { buildRows(it, isAccountBlocklisted, isPushPrefEnabled) }
        .let { addDivider(it) }

    /**
     * Each channel maps to exactly one Single, so the result has the same size and order as the
     * input.
     */
    private fun buildRows(
        pushNotificationsChannels: List<PushNotificationsChannel>,
        isAccountBlocklisted: Boolean,
        isPushPrefEnabled: Boolean
    ): List<Single<RowViewData>> = pushNotificationsChannels
        .map { channel ->
            val isGreyedOut = isAccountBlocklisted
            // The account row uses only the blocklist flag, while every other row also needs the
            // push preference on. With blocklisted=false and pref=false, only the account row is
            // enabled. With blocklisted=true, no row is enabled.
            val isDisabled = isAccountBlocklisted || !isPushPrefEnabled
            // As an expression without an else branch, this when must cover every
            // PushNotificationsChannel case to compile. Adding a channel type means adding a
            // branch and a builder.
            when (channel) {
                PushNotificationsChannel.AccountChannel ->
                    buildAllowRow(PushNotificationsChannel.AccountChannel, !isGreyedOut)

                PushNotificationsChannel.NewsChannel ->
                    buildWeeklyReportRow(PushNotificationsChannel.NewsChannel, !isDisabled)

                PushNotificationsChannel.CoachChannel ->
                    buildFeaturesRow(PushNotificationsChannel.CoachChannel, !isDisabled)

                PushNotificationsChannel.TipsChannel ->
                    buildOffersRow(PushNotificationsChannel.TipsChannel, !isDisabled)

                PushNotificationsChannel.OffersChannel ->
                    buildTipsRow(PushNotificationsChannel.OffersChannel, !isDisabled)

                PushNotificationsChannel.InfoChannel ->
                    buildResearchRow(PushNotificationsChannel.InfoChannel, !isDisabled)

                PushNotificationsChannel.MarketingChannel ->
                    buildCoachingRow(PushNotificationsChannel.MarketingChannel, !isDisabled)
            }
        }

    /**
     * Every builder in this class repeats this shape. It calls getChannelStatus, ignores the first
     * component of the result, and uses the second as the switch value. Any error emitted by the
     * use case flows through map unchanged.
     */
    private fun buildCoachingRow(
        pushNotificationsChannel: PushNotificationsChannel.MarketingChannel,
        isActive: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(pushNotificationsChannel)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.CancelEvent,
                getString(Strings.push_notifications_coaching_report_section_title),
                getString(Strings.push_notifications_coaching_report_section_description),
                value = isChecked,
                enabled = isActive
            )
        }

    private fun buildResearchRow(
        pushNotificationsChannels: PushNotificationsChannel.InfoChannel,
        isPushPrefEnabled: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(pushNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.ReloadEvent,
                getString(Strings.push_notifications_research_section_title),
                getString(Strings.push_notifications_research_section_description),
                value = isChecked,
                enabled = isPushPrefEnabled
            )
        }

    private fun buildTipsRow(
        pushNotificationsChannels: PushNotificationsChannel.OffersChannel,
        isPushPrefEnabled: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(pushNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.SubmitEvent,
                getString(Strings.push_notifications_tips_section_title),
                getString(Strings.push_notifications_tips_section_description),
                value = isChecked,
                enabled = isPushPrefEnabled
            )
        }

    private fun buildOffersRow(
        pushNotificationsChannels: PushNotificationsChannel.TipsChannel,
        isPushPrefEnabled: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(pushNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.CloseEvent,
                getString(Strings.push_notifications_product_offers_section_title),
                getString(Strings.push_notifications_product_offers_section_description),
                value = isChecked,
                enabled = isPushPrefEnabled
            )
        }

    private fun buildFeaturesRow(
        pushNotificationsChannels: PushNotificationsChannel.CoachChannel,
        isPushPrefEnabled: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(pushNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.RefreshEvent,
                getString(Strings.push_notifications_features_and_news_section_title),
                getString(Strings.push_notifications_features_and_news_section_description),
                value = isChecked,
                enabled = isPushPrefEnabled
            )
        }

    private fun buildWeeklyReportRow(
        pushNotificationsChannels: PushNotificationsChannel.NewsChannel,
        isPushPrefEnabled: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(pushNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.DismissEvent,
                getString(Strings.push_notifications_weekly_credit_report_section_title),
                getString(Strings.push_notifications_weekly_credit_report_section_description),
                value = isChecked,
                enabled = isPushPrefEnabled
            )
        }

    /**
     * This is the only builder whose enabled flag skips the push preference. It also passes no
     * description argument, so its row has only a title and the switch state.
     */
    private fun buildAllowRow(
        channel: PushNotificationsChannel.AccountChannel,
        isActive: Boolean
    ): Single<RowViewData> = getPushNotificationChannelUseCase
        .getChannelStatus(channel)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                ScreenEvent.RetryEvent,
                getString(Strings.push_notifications_allow_notifications_section_title),
                value = isChecked,
                enabled = isActive
            )
        }

    // Inserts a divider after the first row
    private fun addDivider(rows: List<Single<RowViewData>>) = rows
        .toMutableList()
        .apply {
            // Inserting at index 1 places the divider after the first row; a single-row list gets
            // the divider appended at the end. Index 1 is larger than the size of an empty list,
            // so add throws there. Single.just gives the divider the same type as the fetched
            // rows.
            add(
                1,
                Single.just(RowViewData.EmptyRowViewData)
            )
        }
}
