/*
 * Turns a list of email notification channels into a list of pending screen rows, one Single per
 * channel, plus a divider. buildRowsWithDivider is the entry point. buildRows picks a builder and
 * an enabled flag for each channel. Each builder asks the ChannelStatusSource for that channel's
 * status and maps it into a TitleWithSwitchRowViewData with fixed title and description strings.
 * addDivider then inserts an empty row at index 1. Nothing here subscribes to the Singles, so the
 * caller decides when the status lookups run and how the results are combined.
 */
package com.zaltelor.mobile.notifications.settings

import com.zaltelor.mobile.account.main.presentation.view.event.DeleteAccountEvent
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import com.zaltelor.mobile.settings2.ChannelStatusSource
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

/**
 * Keeps the resource provider for string lookups and the status source, which is queried once per
 * channel row.
 */
class EmailNotificationRowMapper(
    private val resourceProvider: ResourceProvider,
    private val getEmailNotificationChannelUseCase: ChannelStatusSource,
) : HasResourceProvider {

    /**
     * Exposes the injected provider through HasResourceProvider, the interface that supplies the
     * imported getString helper used by every row builder.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * The output keeps the order of the input list, with the divider inserted at index 1. For
     * channels [EmailAccountChannel, EmailNewsChannel, EmailCoachChannel] the result is [account
     * row, divider, news row, coach row]. The list must hold at least one channel because
     * addDivider inserts at index 1.
     */
    fun buildRowsWithDivider(
        list: List<EmailNotificationsChannel>,
        isAccountBlocklisted: Boolean,
        isEmailPrefEnabled: Boolean
    ) = list
        .let { buildRows(it, isAccountBlocklisted, isEmailPrefEnabled) }
        .let { addDivider(it) }

    /**
     * Both flags apply the same way to every channel. Only the account row ignores
     * isEmailPrefEnabled.
     */
    private fun buildRows(
        emailNotificationsChannels: List<EmailNotificationsChannel>,
        isAccountBlocklisted: Boolean,
        isEmailPrefEnabled: Boolean
    ): List<Single<RowViewData>> = emailNotificationsChannels
        .map { channel ->
            val isGreyedOut = isAccountBlocklisted
            // Every row except the account row is switchable only when the account is not
            // blocklisted and the email preference is on. With blocklisted=false and pref=false,
            // isDisabled is true, so those rows get enabled=false while the account row stays
            // enabled. With blocklisted=true, every row is disabled.
            val isDisabled = isAccountBlocklisted || !isEmailPrefEnabled
            // This when is used as an expression and has no else branch, so it compiles only while
            // it covers every EmailNotificationsChannel case. A new channel type therefore needs a
            // branch and a builder here.
            when (channel) {
                EmailNotificationsChannel.EmailAccountChannel ->
                    buildAllowRow(EmailNotificationsChannel.EmailAccountChannel, !isGreyedOut)

                EmailNotificationsChannel.EmailNewsChannel ->
                    buildWeeklyReportRow(EmailNotificationsChannel.EmailNewsChannel, !isDisabled)

                EmailNotificationsChannel.EmailCoachChannel ->
                    buildFeaturesRow(EmailNotificationsChannel.EmailCoachChannel, !isDisabled)

                EmailNotificationsChannel.EmailTipsChannel ->
                    buildOffersRow(EmailNotificationsChannel.EmailTipsChannel, !isDisabled)

                EmailNotificationsChannel.EmailOffersChannel ->
                    buildTipsRow(EmailNotificationsChannel.EmailOffersChannel, !isDisabled)

                EmailNotificationsChannel.EmailInfoChannel ->
                    buildResearchRow(EmailNotificationsChannel.EmailInfoChannel, !isDisabled)

                EmailNotificationsChannel.EmailMarketingChannel ->
                    buildCoachingRow(EmailNotificationsChannel.EmailMarketingChannel, !isDisabled)
            }
        }

    /**
     * Each builder below follows the same pattern. It fetches the channel's status, takes the
     * second component of the result as the switch state, and pairs it with a fixed
     * DeleteAccountEvent value and this row's title and description strings. An error from the
     * status source passes through map unchanged and becomes that row's error.
     */
    private fun buildCoachingRow(
        emailNotificationsChannel: EmailNotificationsChannel.EmailMarketingChannel,
        isActive: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(emailNotificationsChannel)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Closed,
                getString(Strings.email_notifications_coaching_report_section_title),
                getString(Strings.email_notifications_coaching_report_section_description),
                value = isChecked,
                enabled = isActive
            )
        }

    private fun buildResearchRow(
        emailNotificationsChannels: EmailNotificationsChannel.EmailInfoChannel,
        isEmailPrefEnabled: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(emailNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Submitted,
                getString(Strings.email_notifications_research_section_title),
                getString(Strings.email_notifications_research_section_description),
                value = isChecked,
                enabled = isEmailPrefEnabled
            )
        }

    private fun buildTipsRow(
        emailNotificationsChannels: EmailNotificationsChannel.EmailOffersChannel,
        isEmailPrefEnabled: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(emailNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Succeeded,
                getString(Strings.email_notifications_tips_section_title),
                getString(Strings.email_notifications_tips_section_description),
                value = isChecked,
                enabled = isEmailPrefEnabled
            )
        }

    private fun buildOffersRow(
        emailNotificationsChannels: EmailNotificationsChannel.EmailTipsChannel,
        isEmailPrefEnabled: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(emailNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Failed,
                getString(Strings.email_notifications_product_offers_section_title),
                getString(Strings.email_notifications_product_offers_section_description),
                value = isChecked,
                enabled = isEmailPrefEnabled
            )
        }

    private fun buildFeaturesRow(
        emailNotificationsChannels: EmailNotificationsChannel.EmailCoachChannel,
        isEmailPrefEnabled: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(emailNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Confirmed,
                getString(Strings.email_notifications_features_and_news_section_title),
                getString(Strings.email_notifications_features_and_news_section_description),
                value = isChecked,
                enabled = isEmailPrefEnabled
            )
        }

    private fun buildWeeklyReportRow(
        emailNotificationsChannels: EmailNotificationsChannel.EmailNewsChannel,
        isEmailPrefEnabled: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(emailNotificationsChannels)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Cancelled,
                getString(Strings.email_notifications_weekly_credit_report_section_title),
                getString(Strings.email_notifications_weekly_credit_report_section_description),
                value = isChecked,
                enabled = isEmailPrefEnabled
            )
        }

    /**
     * This row's enabled flag comes only from the blocklist check, and its description depends on
     * the fetched state. When the switch is checked, takeIf turns the resource id into null, so no
     * string is looked up and the row gets a null description.
     */
    private fun buildAllowRow(
        channel: EmailNotificationsChannel.EmailAccountChannel,
        isActive: Boolean
    ): Single<RowViewData> = getEmailNotificationChannelUseCase
        .observeChannelStatus(channel)
        .map { (_, isChecked) ->
            RowViewData.TitleWithSwitchRowViewData(
                DeleteAccountEvent.Opened,
                getString(Strings.email_notifications_allow_notifications_section_title),
                // The description is only shown while the switch is off
                Strings.email_notifications_allow_notifications_section_description
                    .takeIf { !isChecked }
                    ?.let { getString(it) },
                value = isChecked,
                enabled = isActive
            )
        }

    // Inserts a divider after the first row
    private fun addDivider(rows: List<Single<RowViewData>>) = rows
        .toMutableList()
        .apply {
            // Index 1 puts the divider right after the first row, and with a single row it lands
            // at the end. With an empty list, add throws IndexOutOfBoundsException because 1
            // exceeds the size. The divider is wrapped in Single.just so it has the same type as
            // the pending rows. toMutableList works on a new list, so the caller's list is left
            // unchanged.
            add(
                1,
                Single.just(RowViewData.EmptyRowViewData)
            )
        }
}
