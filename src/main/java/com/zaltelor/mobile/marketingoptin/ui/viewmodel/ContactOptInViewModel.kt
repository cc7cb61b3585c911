/*
 * Drives the contact opt-in screen: start() loads the marketing opt-in config, and the page shown
 * is either the mapped contact page or, on failure, the mapper's default page. viewData only moves
 * from Loading to Data, so a failed load still ends with content and is reported only to
 * analytics. Navigation to the product recommendations step goes out as an Event on a separate
 * LiveData.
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
import com.zaltelor.mobile.marketingoptin.ui.mapper.ContactOptInViewMapper
import com.zaltelor.mobile.contact.presentation.model.ContactAction
import com.zaltelor.mobile.contact.presentation.model.ContactAction.Navigate
import com.zaltelor.mobile.contact.presentation.model.ContactPageViewData
import io.reactivex.functions.Consumer

class ContactOptInViewModel(
    private val viewMapper: ContactOptInViewMapper,
    private val analytics: MarketingOptInCallbacks,
    private val getMarketingOptInConfigUseCase: MarketingOptInUseCase
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Resource<ContactPageViewData>>()
    val viewData: LiveData<Resource<ContactPageViewData>> get() = _viewData

    private val _navigation = MutableLiveData<Event<ContactAction>>()
    val navigation: LiveData<Event<ContactAction>> get() = _navigation

    /**
     * Posts a Navigate action for the product recommendations destination; nothing is loaded or
     * saved first.
     */
    fun openProductRecommendations() {
        postNavigation(Navigate(R.id.navigation_marketing_opt_in_product_recommendations))
    }

    /**
     * Only reports to analytics through openContact; it posts no navigation and changes no view
     * data.
     */
    fun onCloseClick() = analytics.openContact()

    /**
     * Each call starts a new subscription. Loading is set in doOnSubscribe so observers see it
     * before the config result; because results go out through setValue, which LiveData allows
     * only on the main thread, the stream must deliver there.
     */
    fun start() {
        getMarketingOptInConfigUseCase.execute()
            .doOnSubscribe(Consumer { _viewData.setValue(Resource.Loading()) })
            .subscribe(::getConfigSuccess, ::getConfigFailure).bind()
    }

    /**
     * Only the contactPage section of the config is used here.
     */
    private fun getConfigSuccess(config: MarketingOptInConfigData) =
        postViewData(viewMapper.mapConfig(config.contactPage))

    /**
     * Reports the error, then posts the default page, so a failed load leaves the screen with
     * content rather than stuck in Loading.
     */
    private fun getConfigFailure(error: Throwable) {
        analytics.onGetConfigFailure(error)
        postViewData(viewMapper.getDefaultView())
    }

    private fun postViewData(viewData: ContactPageViewData) =
        _viewData.setValue(Resource.Data(viewData))

    private fun postNavigation(navigation: ContactAction) =
        _navigation.setValue(Event(navigation))
}
