/*
 * Drives a settings screen of switches for push notification channels, built on ItemListViewModel.
 * Rows come from reading the account channel's status and passing its second value into the row
 * mapper as the enabled flag for the seven listed channels, then zipping the results back into one
 * list. A click on a ScreenEvent row either flips one channel or, for RetryEvent, sets every
 * channel to the opposite of the account channel. Each write first posts loading rows, then
 * re-reads and posts fresh rows. When app-level notifications are off, starting the screen or
 * retrying switches all channels off and signals the dialog LiveData.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.CancelEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.CloseEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.DismissEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.RefreshEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.ReloadEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.RetryEvent
import com.zaltelor.mobile.account.main.presentation.view.event.ScreenEvent.SubmitEvent
import com.zaltelor.mobile.account.main.presentation.view.event.SectionErrorDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SignalEvent
import com.zaltelor.mobile.account.main.presentation.view.event.SignalEvent.IdleSignal
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.notifications.status.NotificationStatus
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.AccountChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.CoachChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.InfoChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.MarketingChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.NewsChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.OffersChannel
import com.zaltelor.mobile.account.api.repository.PushNotificationsChannel.TipsChannel
import com.zaltelor.mobile.settings2.PushChannelSettings
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import com.zaltelor.mobile.notifications.settings.PushNotificationRowMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class NotificationsPresenter(
    resourceProvider: ResourceProvider,
    private val viewDataMapper: PushNotificationRowMapper,
    private val notificationsAppSettings: NotificationStatus,
    private val getChannelUseCase: PushChannelStatusUseCase,
    private val setChannelUseCase: PushChannelSettings
) : ItemListViewModel(resourceProvider) {

    /**
     * Deferred so that each subscription reads the channel status afresh rather than once at
     * construction.
     */
    private val itemsSingle: Single<List<RowViewData>> = Single.defer { generateViewData(isLoading = false) }
    /**
     * Written with postValue, so values may come from a background thread; only disableAllChannels
     * posts here, sending IdleSignal.
     */
    private val dialogEvents = MutableLiveData<Event<SignalEvent>>()

    /**
     * This order is the order the channels are passed to the row mapper, and zipRows keeps the
     * order of its sources.
     */
    private val channels = listOf(
        PushNotificationsChannel.AccountChannel,
        PushNotificationsChannel.NewsChannel,
        PushNotificationsChannel.CoachChannel,
        PushNotificationsChannel.TipsChannel,
        PushNotificationsChannel.OffersChannel,
        PushNotificationsChannel.InfoChannel,
        PushNotificationsChannel.MarketingChannel
    )

    val dialog: LiveData<Event<SignalEvent>> get() = dialogEvents

    override fun loadItems(): Single<List<RowViewData>> = itemsSingle

    override fun getTitleResId(): Int = Strings.push_notifications_section_title

    /**
     * If app notifications are enabled this completes at once; otherwise all channels are switched
     * off, IdleSignal is posted and the rows are rebuilt through updateViewData.
     */
    override fun onStart(): Completable =
        completeIfEnabled({ andThen(updateViewData()) }, Completable.complete())

    override fun onItemClick(item: RowViewData) {
        // Rows whose type is not a ScreenEvent are ignored.
        val type = item.type as? ScreenEvent
        if (type != null) {
            val completable = when (type) {
                // Uses the default identity transform, so with app notifications off this only
                // disables every channel. With them on, the account channel's status decides all
                // seven: a second value of true sets every channel to false.
                RetryEvent -> completeIfEnabled(completable = Completable.defer {
                    getChannelUseCase.getChannelStatus(AccountChannel)
                        .flatMapCompletable { setChannels(channels, !it.second) }
                })
                // Flips the single channel chosen by toChannelType: for DismissEvent, a News
                // status whose second value is true is written back as false.
                DismissEvent,
                RefreshEvent,
                CloseEvent,
                SubmitEvent,
                ReloadEvent,
                CancelEvent -> getChannelUseCase.getChannelStatus(type.toChannelType)
                    .flatMapCompletable { setChannelUseCase.setChannelEnabled(it.first, !it.second) }
            }
            // doOnSubscribe posts loading rows before the write starts. A failure shows the error
            // dialog and is swallowed by onErrorComplete, so updateViewData still runs and the
            // rows show whatever state was actually stored.
            bind(completable
                .doOnSubscribe { bind(refreshItems().subscribeEmpty()) }
                .doOnError { postViewError(buildErrorDialog()) }
                .onErrorComplete()
                .andThen(updateViewData())
                .subscribeEmpty()
            )
        }
    }

    /**
     * Every row gets the account channel's second value as its enabled flag.
     */
    private fun generateViewData(isLoading: Boolean): Single<List<RowViewData>> =
        getChannelUseCase.getChannelStatus(AccountChannel)
            .flatMap { zipRows(isLoading, it.second) }

    private fun mapChannelRows(
        newChannels: List<PushNotificationsChannel>,
        makeLoading: Boolean,
        enabled: Boolean
    ): List<Single<RowViewData>> =
        viewDataMapper.buildRowsWithDivider(newChannels, makeLoading, enabled)

    // With notifications disabled in the app settings, all channels are switched off and the result is transformed;
    // otherwise the given completable runs.
    private fun completeIfEnabled(
        transform: Completable.() -> Completable = { this },
        completable: Completable
    ): Completable =
        notificationsAppSettings.observeNotificationsEnabled()
            .flatMapCompletable { enabled ->
                if (enabled) completable else disableAllChannels().transform()
            }

    /**
     * zipArray hands back an Array<Any>, so the cast restores the row type; elements keep the
     * order of the sources returned by the mapper.
     */
    private fun zipRows(isLoading: Boolean, enabled: Boolean): Single<List<RowViewData>> =
        Single.zipArray(
            Function<Array<Any>, List<RowViewData>> { array ->
                @Suppress("UNCHECKED_CAST")
                array.asList() as List<RowViewData>
            },
            *mapChannelRows(channels, isLoading, enabled).toTypedArray()
        )
    /**
     * Maps each ScreenEvent to the channel whose switch it toggles.
     */
    private val ScreenEvent.toChannelType: PushNotificationsChannel
        get() = when (this) {
            RetryEvent -> AccountChannel
            DismissEvent -> NewsChannel
            RefreshEvent -> CoachChannel
            CloseEvent -> TipsChannel
            SubmitEvent -> OffersChannel
            ReloadEvent -> InfoChannel
            CancelEvent -> MarketingChannel
        }
    private fun buildErrorDialog(): SectionErrorDialog = SectionErrorDialog(
        getString(Strings.push_notifications_dialog_error_title),
        getString(Strings.push_notifications_dialog_error_message),
        getString(Strings.push_notifications_dialog_error_positive_button)
    )
    private fun disableAllChannels(): Completable = setChannels(channels, false)
        .doOnComplete { dialogEvents.postValue(Event(IdleSignal)) }
    /**
     * Posts rows built with isLoading true through postItemsState while a write is in flight;
     * deferred so the status is read at subscription time.
     */
    private fun refreshItems(): Completable =
        Completable.defer { generateViewData(true).doOnSuccess { postItemsState(it, true) }.ignoreElement() }
    private fun setChannels(newChannels: List<PushNotificationsChannel>, enabled: Boolean): Completable =
        setChannelUseCase.setChannelsEnabled(enabled, *newChannels.toTypedArray())
    /**
     * Rebuilds non-loading rows from the stored state and hands them to updateItems once a write
     * or disable finishes.
     */
    private fun updateViewData(): Completable =
        Completable.defer { generateViewData(isLoading = false).doOnSuccess(::updateItems).ignoreElement() }
}
