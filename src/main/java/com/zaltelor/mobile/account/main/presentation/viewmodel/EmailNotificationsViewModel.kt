/*
 * Shows seven email notification channels as rows for an ItemListViewModel host, and toggles them
 * on click. Row loading reads the account channel's status and passes that one flag to the mapper
 * for all rows. A click on the account row flips every channel together, and any other row flips
 * only its own channel. While an update runs, the rows are shown as loading. A failure becomes an
 * error dialog, and the rows are reloaded afterwards.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.DeleteAccountEvent
import com.zaltelor.mobile.account.main.presentation.view.event.LoadingState
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionErrorDialog
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.account.api.repository.EmailNotificationsChannel
import com.zaltelor.mobile.settings2.ChannelStatusSource
import com.zaltelor.mobile.settings2.EmailChannelSettingsUpdater
import com.zaltelor.mobile.notifications.settings.EmailNotificationRowMapper
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class EmailNotificationsViewModel(
    resourceProvider: ResourceProvider,
    private val viewDataMapper: EmailNotificationRowMapper,
    private val getChannelUseCase: ChannelStatusSource,
    private val setChannelUseCase: EmailChannelSettingsUpdater,
) : ItemListViewModel(resourceProvider) {

    /**
     * defer rebuilds the chain on each subscription, so every loadItems subscriber reads a fresh
     * status instead of a cached result.
     */
    private val items: Single<List<RowViewData>> =
        Single.defer { loadChannelRows(isLoading = false) }

    /**
     * Carries the Loading event that is sent after the account row has switched every channel off.
     */
    private val dialogEvents = MutableLiveData<Event<LoadingState>>()

    fun getDialogEvents(): LiveData<Event<LoadingState>> {
        return dialogEvents
    }

    override fun loadItems(): Single<List<RowViewData>> = items

    override fun getTitleResId(): Int = Strings2.email_notifications_section_title

    override fun onItemClick(item: RowViewData) {
        when (val type = item.type) {
            is DeleteAccountEvent -> {
                // Example: if the account channel reports enabled=true, this yields
                // setChannels(all seven, false) with enabling=false, so the Loading event follows
                // completion. If it reports enabled=false, all channels are switched on and no
                // event is sent.
                val setInfoChannelUseCase = if (type == DeleteAccountEvent.Opened) {
                    // The account channel switches every email channel at once
                    Single.zip<List<EmailNotificationsChannel>, Pair<EmailNotificationsChannel, Boolean>, Pair<Completable, Boolean>>(
                        notificationChannels,
                        getChannelUseCase.observeChannelStatus(EmailNotificationsChannel.EmailAccountChannel),
                        { channels, (_, enabled) ->
                            Pair(
                                setChannels(
                                    channels,
                                    enabled.not(),
                                ),
                                enabled.not(),
                            )
                        },
                    ).flatMapCompletable { (completable, enabling) ->
                        completable
                            .doOnComplete {
                                if (!enabling) {
                                    dialogEvents.value = Event(LoadingState.Loading)
                                }
                            }
                    }
                } else {
                    // Example: Confirmed maps to EmailCoachChannel; if that channel reports
                    // enabled=true, updateChannel(EmailCoachChannel, false) is issued.
                    getChannelUseCase.observeChannelStatus(channel = type.toChannel())
                        .flatMapCompletable { (channel, enabled) ->
                            setChannelUseCase.updateChannel(channel, enabled.not())
                        }
                }
                // refreshItems is subscribed separately in doOnSubscribe, so loading rows appear
                // while the update runs. onErrorComplete turns a failed update into completion
                // once the error dialog is posted, so updateViewData reloads the rows on both
                // paths.
                setInfoChannelUseCase
                    .doOnSubscribe { refreshItems().subscribeEmpty().bind() }
                    .doOnError { postViewError(buildErrorDialogData()) }
                    .onErrorComplete()
                    .andThen(updateViewData())
                    .subscribeEmpty()
                    .bind()
            }
            else -> Unit
        }
    }

    /**
     * This order sets both the row order and the set of channels that the account row switches.
     */
    private val notificationChannels by lazy {
        listOf<EmailNotificationsChannel>(
            EmailNotificationsChannel.EmailAccountChannel,
            EmailNotificationsChannel.EmailNewsChannel,
            EmailNotificationsChannel.EmailCoachChannel,
            EmailNotificationsChannel.EmailTipsChannel,
            EmailNotificationsChannel.EmailOffersChannel,
            EmailNotificationsChannel.EmailInfoChannel,
            EmailNotificationsChannel.EmailMarketingChannel,
        ).toRxSingle()
    }

    /**
     * zipArray waits for every per-row Single and emits their values in source order. The cast
     * holds because each source is a Single<RowViewData>. An empty mapper result makes zipArray
     * fail with NoSuchElementException.
     */
    private fun buildChannelRows(isLoading: Boolean, isEnabled: Boolean): Single<List<RowViewData>> {
        return notificationChannels
            .flatMap { channels ->
                Single.zipArray(
                    // Collects the zipped rows into one list
                    { array: Array<Any> ->
                        @Suppress("UNCHECKED_CAST")
                        (array.asList() as List<RowViewData>)
                    },
                    *(
                        mapToRowSingles(
                            channels = channels,
                            isLoading = isLoading,
                            isEnabled = isEnabled,
                        )
                        ).toTypedArray(),
                )
            }
    }

    private fun mapToRowSingles(
        channels: List<EmailNotificationsChannel>,
        isLoading: Boolean,
        isEnabled: Boolean,
    ): List<Single<RowViewData>> {
        return viewDataMapper.buildRowsWithDivider(channels, isLoading, isEnabled)
    }

    /**
     * Only the account channel's status becomes isEnabled for every row; the statuses of the other
     * channels are not read here.
     */
    private fun loadChannelRows(isLoading: Boolean): Single<List<RowViewData>> =
        getChannelUseCase.observeChannelStatus(EmailNotificationsChannel.EmailAccountChannel)
            .flatMap { (_, enabled) -> buildChannelRows(isLoading, enabled) }

    /**
     * The when has no else, so every DeleteAccountEvent value needs a case. onItemClick handles
     * Opened in its own branch, so that case is not reached from there.
     */
    private fun DeleteAccountEvent.toChannel(): EmailNotificationsChannel {
        return when (this) {
            DeleteAccountEvent.Opened -> EmailNotificationsChannel.EmailAccountChannel
            DeleteAccountEvent.Cancelled -> EmailNotificationsChannel.EmailNewsChannel
            DeleteAccountEvent.Confirmed -> EmailNotificationsChannel.EmailCoachChannel
            DeleteAccountEvent.Failed -> EmailNotificationsChannel.EmailTipsChannel
            DeleteAccountEvent.Succeeded -> EmailNotificationsChannel.EmailOffersChannel
            DeleteAccountEvent.Submitted -> EmailNotificationsChannel.EmailInfoChannel
            DeleteAccountEvent.Closed -> EmailNotificationsChannel.EmailMarketingChannel
        }
    }

    private fun buildErrorDialogData(): SectionErrorDialog {
        return SectionErrorDialog(
            title = getString(Strings2.email_notifications_dialog_error_title),
            message = getString(Strings2.email_notifications_dialog_error_message),
            positiveLabel = getString(Strings2.email_notifications_dialog_error_positive_button),
        )
    }

    /**
     * Posts rows built with isLoading=true through postItemsState; defer makes each run read the
     * status afresh.
     */
    private fun refreshItems(): Completable = Completable.defer {
        loadChannelRows(isLoading = true)
            .doOnSuccess { rows -> postItemsState(rows, true) }
            .ignoreElement()
    }

    /**
     * Sends one updateChannels call with every listed channel spread into its vararg, all set to
     * the same flag.
     */
    private fun setChannels(list: List<EmailNotificationsChannel>, enabled: Boolean): Completable =
        setChannelUseCase.updateChannels(
            enabled,
            *list.toTypedArray(),
        )

    /**
     * The final reload with isLoading=false, handed to updateItems at the end of each click flow.
     */
    private fun updateViewData(): Completable = Completable.defer {
        loadChannelRows(isLoading = false)
            .doOnSuccess(this::updateItems)
            .ignoreElement()
    }
}
