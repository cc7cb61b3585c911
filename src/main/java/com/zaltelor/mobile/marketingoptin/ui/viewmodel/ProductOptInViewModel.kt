/*
 * Drives the product recommendations opt-in screen: start() loads the config into viewData,
 * falling back to default content on failure, and the two buttons save the marketing choice. A
 * successful save moves on to the user intent capture graph when that feature is enabled,
 * otherwise it dismisses; a failed save raises an error dialog. Loading state and page content
 * share the one viewData stream, while every effect goes through navigation as an Event.
 */
package com.zaltelor.mobile.marketingoptin.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin.MarketingOptInCallbacks
import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInUseCase
import com.zaltelor.mobile.marketingoptin.domain.data.MarketingOptInConfigData
import com.zaltelor.mobile.marketingoptin.ui.mapper.ProductOptInViewMapper
import com.zaltelor.mobile.contact.presentation.model.ContactEffect
import com.zaltelor.mobile.contact.presentation.model.ContactEffect.Dismiss
import com.zaltelor.mobile.contact.presentation.model.ContactEffect.Navigate
import com.zaltelor.mobile.contact.presentation.model.ContactEffect.SubmitErrorDialog
import com.zaltelor.mobile.contact.presentation.model.ProductRecommendationsPageViewData
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.userintent.domain.IsUserIntentCaptureEnabled
import io.reactivex.functions.Consumer

class ProductOptInViewModel(
    private val resourceProvider: ResourceProvider,
    private val viewMapper: ProductOptInViewMapper,
    private val analytics: MarketingOptInCallbacks,
    private val getMarketingOptInConfigUseCase: MarketingOptInUseCase,
    private val updateMarketingPreferencesUseCase: NotificationSettingsGateway,
    private val isUserIntentCaptureEnabledUseCase: IsUserIntentCaptureEnabled
) : DisposableViewModel(), HasResourceProvider {

    /**
     * Lets the view model resolve the error dialog texts itself through the getString helper.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private val _viewData = MutableLiveData<Resource<ProductRecommendationsPageViewData>>()
    val viewData: LiveData<Resource<ProductRecommendationsPageViewData>> get() = _viewData

    private val _navigation = MutableLiveData<Event<ContactEffect>>()
    val navigation: LiveData<Event<ContactEffect>> get() = _navigation

    /**
     * Both buttons share updatePreferences and differ only in the optedIn flag: false here, true
     * for the positive button.
     */
    fun onNegativeButtonClick() = updatePreferences(false)

    fun onPositiveButtonClick() = updatePreferences(true)

    fun onCloseClick() = analytics.openProductRecommendations()

    /**
     * Same load flow as the contact screen, but reads the productRecommendationsPage section;
     * Loading is set on subscribe, before any result.
     */
    fun start() {
        getMarketingOptInConfigUseCase.execute()
            .doOnSubscribe(Consumer { _viewData.setValue(Resource.Loading()) })
            .subscribe(::getConfigSuccess, ::getConfigFailure).bind()
    }

    private fun getConfigSuccess(config: MarketingOptInConfigData) =
        postViewData(viewMapper.mapConfig(config.productRecommendationsPage))

    private fun getConfigFailure(error: Throwable) {
        analytics.onGetConfigFailure(error)
        postViewData(viewMapper.getDefaultView())
    }

    /**
     * Both choices call setNotificationSetting with the first argument fixed at 2. viewData is set
     * to Loading on subscribe, reusing the page stream. optedIn is captured in the error lambda so
     * the failure handler knows which click to offer again. Each click starts a separate
     * subscription, so two quick taps send two saves.
     */
    private fun updatePreferences(optedIn: Boolean) =
        updateMarketingPreferencesUseCase
            .setNotificationSetting(2, optedIn)
            .doOnSubscribe(Consumer { _viewData.setValue(Resource.Loading()) })
            .subscribe(::updatePreferencesSuccess) { updatePreferencesFailure(it, optedIn) }
            .bind()

    /**
     * The flag is read only once the save completes, not at start: true yields Navigate to the
     * user intent capture graph, and false yields Dismiss.
     */
    private fun updatePreferencesSuccess() =
        if (isUserIntentCaptureEnabledUseCase.execute()) {
            postNavigation(Navigate(R.id.user_intent_capture_graph))
        } else {
            postNavigation(Dismiss)
        }

    // The dialog's retry repeats the choice that failed
    private fun updatePreferencesFailure(error: Throwable, optedIn: Boolean) {
        // Analytics receives the error and the failed choice before the dialog is posted. Example:
        // a failed opt-out (optedIn false) reports false and wires the retry to
        // onNegativeButtonClick, which calls setNotificationSetting(2, false) again and comes back
        // here if that fails too.
        analytics.onUpdatePreferencesFailure(error, optedIn)
        postNavigation(
            SubmitErrorDialog(
                getString(R.string.marketing_opt_in_product_recommendations_submit_error_title),
                getString(R.string.marketing_opt_in_product_recommendations_submit_error_message),
                getString(R.string.marketing_opt_in_product_recommendations_submit_error_positiveLabel),
                if (optedIn) ::onPositiveButtonClick else ::onNegativeButtonClick,
                getString(R.string.marketing_opt_in_product_recommendations_submit_error_negativeLabel)
            )
        )
    }

    /**
     * Wraps the page in Resource.Data through setValue, so unlike postNavigation it must be called
     * on the main thread.
     */
    private fun postViewData(viewData: ProductRecommendationsPageViewData) =
        _viewData.setValue(Resource.Data(viewData))

    /**
     * Each action is wrapped in its own Event; the save completes off the main thread, so it is
     * posted.
     */
    private fun postNavigation(navigation: ContactEffect) =
        _navigation.postValue(Event(navigation))
}
