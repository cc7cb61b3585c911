/*
 * Drives the User Intent Capture screen. start() loads the config through GetUserIntentConfig,
 * maps it to view data and stores it; onIntentSelected and submit then work on that stored copy.
 * Screen state goes out through viewData as Loading or Data, and one-off outcomes go out through
 * events as DialogDismissed or SubmitErrorDialog. start() must succeed before onIntentSelected is
 * called or a submit failure is handled, because both read the lateinit config without a guard.
 * Analytics calls record closing, skipping, and load and submit failures.
 */
package com.zaltelor.mobile.userintent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.user_intent_capture.R
import com.zaltelor.mobile.intentcapture.analytics.IntentCaptureEvents
import com.zaltelor.mobile.userintent.domain.GetUserIntentConfig
import com.zaltelor.mobile.userintent.domain.SubmitUserIntent
import com.zaltelor.mobile.userintent.domain.model.UserIntentCaptureConfigData
import com.zaltelor.mobile.userintent.domain.model.UserIntentData
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.DialogDismissed
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.SubmitErrorDialog
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.UserIntentCaptureViewData
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.UserIntentViewData
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.ViewState
import io.reactivex.Completable
import io.reactivex.Single

/**
 * View model to handle UI logic for the User Intent Capture screen.
 *
 */

class UserIntentCaptureViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: IntentCaptureEvents,
    private val getUserIntentCaptureConfigUseCase: GetUserIntentConfig,
    private val setUserIntentUseCase: SubmitUserIntent
) : DisposableViewModel(), HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    //<editor-fold desc="Backend">
    private lateinit var userIntentCaptureConfig: UserIntentCaptureViewData
    /**
     * Reading this before start() has succeeded throws UninitializedPropertyAccessException.
     */
    private val requireConfig get() = userIntentCaptureConfig

    /**
     * Holds the copy of the row picked in the last onIntentSelected. submit requires it to be
     * non-null.
     */
    private var selectedIntent: UserIntentViewData? = null
    //</editor-fold>

    //<editor-fold desc="UI">
    private val mutableViewData = MutableLiveData<Resource<UserIntentCaptureViewData>>()
    val viewData: LiveData<Resource<UserIntentCaptureViewData>> get() = mutableViewData

    private val mutableEvents = MutableLiveData<Event<ViewState>>()
    val events: LiveData<Event<ViewState>> get() = mutableEvents
    //</editor-fold>

    /**
     * Retrieve user intent config
     */
    fun start() {
        // defer calls execute() again on each subscription, so retry(3) re-runs the use case up to
        // three more times (four attempts in all) before getConfigFailure. Errors thrown in
        // toViewData are retried as well.
        Single.defer { getUserIntentCaptureConfigUseCase.execute() }
            .map(::toViewData)
            .retry(3)
            .doOnSubscribe {
                // Sits after retry, so Loading is posted once, not once per attempt.
                mutableViewData.value = Resource.Loading()
            }
            .subscribe(::getConfigSuccess, ::getConfigFailure)
            .bind()
    }

    /**
     * Invoked when a user intent is selected from the list
     */
    fun onIntentSelected(intent: UserIntentViewData) {

        // Rebuilds the rows so that only rows whose id matches are selected. For example, with
        // rows a, b and c and b tapped, the flags become false, true, false and selectedIntent
        // becomes the new copy of b. If ids repeat, every match is selected and selectedIntent
        // ends on the last one.
        val newConfig = requireConfig.let { config ->

            val userIntents = config.userIntents.map {

                val isSelected = intent.id == it.id
                it.copy(isSelected = isSelected).also { i ->
                    if (i.isSelected) selectedIntent = i
                }
            }

            // The call to action is enabled once any row has been tapped.
            config.copy(
                userIntents = userIntents,
                isCtaEnabled = true
            )
        }

        // The config is stored before posting, so a later submit or submit failure sees this
        // selection.
        this@UserIntentCaptureViewModel.userIntentCaptureConfig = newConfig
        postViewData(newConfig)
    }

    fun trackClosed() {
        analytics.openUserGoals()
    }

    /**
     * Invoked when dismiss request
     */
    fun onErrorDismissed() {
        // Records the skip, then tells the view to close.
        analytics.onQuestionSkipped()
        postEvent(DialogDismissed)
    }

    /**
     * Submit the question from the view
     */
    fun submit() {
        // defer runs this body at subscription time. A missing selection therefore makes
        // requireNotNull throw IllegalArgumentException there, and it arrives at submitFailure as
        // an error rather than escaping submit().
        Completable.defer {
            requireNotNull(selectedIntent).run {
                // Sends the stored config id, the selected row's id and its extraReason, which may
                // be null.
                setUserIntentUseCase.submitUserIntent(
                    requireConfig.configId,
                    id,
                    extraReason
                )
            }
        }.doOnSubscribe {
            // Posting Loading replaces the list. submitFailure later reposts the stored config to
            // bring it back.
            mutableViewData.value = Resource.Loading()
        }.subscribe(
            ::submitSuccess,
            ::submitFailure
        ).bind()
    }

    //<editor-fold desc="Helpers">
    private fun toViewData(config: UserIntentCaptureConfigData) =
        UserIntentCaptureViewData(
            configId = config.id,
            title = config.title,
            description = config.description,
            userIntents = config.userIntents.map(::toViewItem),
            isCtaEnabled = selectedIntent != null
        )

    /**
     * Keeps an earlier selection across reloads by matching id. extraReason always starts as null,
     * so text typed before a reload is dropped.
     */
    private fun toViewItem(item: UserIntentData) =
        UserIntentViewData(
            id = item.id,
            reason = item.reason,
            requireExtraReason = item.requireExtraReason,
            extraReasonHint = item.extraReasonHint,
            extraReason = null,
            isSelected = selectedIntent?.id == item.id
        )
    //</editor-fold>

    //<editor-fold desc="Forward">
    private fun getConfigSuccess(data: UserIntentCaptureViewData) {
        setConfig(data)
    }

    /**
     * Stores the config before posting it, so the view never shows a config this class does not
     * hold.
     */
    private fun setConfig(data: UserIntentCaptureViewData) {
        userIntentCaptureConfig = data
        postViewData(data)
    }

    /**
     * A load that still fails after all retries closes the screen instead of showing an error.
     */
    private fun getConfigFailure(e: Throwable) {
        analytics.onConfigFailure(e)
        postEvent(DialogDismissed)
    }
    //</editor-fold>

    //<editor-fold desc="Submit">
    private fun submitSuccess() {
        // Success ends the flow with the same DialogDismissed event used for skips and load
        // failures.
        postEvent(DialogDismissed)
    }

    private fun submitFailure(e: Throwable) {
        analytics.onSubmitFailure(e)
        // Reposts the last stored config to replace the Loading state posted by submit. This
        // restores the user's selection behind the error dialog.
        postViewData(requireConfig)
        postEvent(
            SubmitErrorDialog(
                getString(R.string.user_intent_capture_submit_error_title),
                getString(R.string.user_intent_capture_submit_error_message),
                getString(R.string.user_intent_capture_submit_error_positiveLabel),
                getString(R.string.user_intent_capture_submit_error_negativeLabel),
            )
        )
    }
    //</editor-fold>

    //<editor-fold desc="View helpers">
    private fun postViewData(data: UserIntentCaptureViewData) {
        // Setting value must happen on the main thread, so results from both use cases have to
        // arrive there.
        mutableViewData.value = Resource.Data(data)
    }

    private fun postEvent(event: ViewState) {
        mutableEvents.value = Event(event)
    }
    //</editor-fold>
}
