/*
 * Loads one lender's FAQ article for the screen and turns clicks on its call-to-action into
 * navigation events. loadLenderFaq stores the lender name and position, then fetchLenderFaq asks
 * the use case for the FAQ and maps the result to view data. The same map step caches the action
 * item, content id and analytics name. Results and failures reach the view through viewData as
 * Loading, Data or Error. onFaqActionClicked reads the cached action to post an OpenDialer or
 * OpenFaqLink event on navigation, so a click only acts after a successful load.
 */
package com.zaltelor.mobile.contact.ui.chat

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.content.model.CtaData
import com.zaltelor.mobile.lender.content.model.CtaType
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.FaqAction
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.OpenDialer
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.OpenFaqLink
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderFaqViewData
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory

class LenderFaqViewModel(
    private val getLenderFaqUseCase: LenderFaqUseCase,
    private val dataMapper: ResolveDataMapper2,
    private val schedulerProvider: SchedulerProvider,
    private val resolveAnalytics: ResolveAnalytics,
    private val devAnalytics: CrashReporter,
    private val phoneNumberFormatter: TelLinkFactory
) : DisposableViewModel() {

    /**
     * Action item for the loaded article; it is null until a load succeeds and is reset to null
     * each time a new request starts.
     */
    private var lenderFaq: CtaData? = null
    private var lenderId: String? = null
    /**
     * Set only inside a successful map step, just before lenderFaq, so onFaqActionClicked reads it
     * only once it has been assigned.
     */
    private lateinit var contentId: String
    private lateinit var lenderName: String
    private var position: Int? = null
    val viewData = MutableLiveData<Resource<ResolveLenderFaqViewData>>()
    val navigation = MutableLiveData<Event<FaqAction>>()

    fun loadLenderFaq(lenderName: String, position: Int) {
        this.lenderName = lenderName
        this.position = position
        fetchLenderFaq()
    }

    /**
     * Only valid after loadLenderFaq has run, because it reuses the stored lenderName and
     * position.
     */
    fun retryFetch() {
        fetchLenderFaq()
    }

    private fun fetchLenderFaq() {
        val single = getLenderFaqUseCase.loadFaqs(lenderName, position!!)
            .map {
                // A null contentId throws inside map, before lenderFaq is set, so the failure
                // reaches lenderFaqFetchError instead of the success path and a click stays
                // unavailable.
                contentId = it.contentId!!
                lenderFaq = dataMapper.findActionItem(it)
                lenderId = it.analyticsName
                dataMapper.mapArticle(it)
            }
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe {
                // Clearing the cached action as the request starts means a click during a reload
                // is tracked as unavailable, instead of acting on the previous article.
                lenderFaq = null
                viewData.postValue(Resource.Loading())
            }
            .subscribe(::lenderFaqFetchSuccess, ::lenderFaqFetchError)

        bind(single)
    }

    private fun lenderFaqFetchError(throwable: Throwable) {
        resolveAnalytics.trackLenderFaqRetrievalError()
        devAnalytics.recordNonFatal(throwable)
        viewData.postValue(Resource.Error(throwable))
    }

    private fun lenderFaqFetchSuccess(data: ResolveLenderFaqViewData) {
        viewData.postValue(Resource.Data(data))
    }

    /**
     * If toTelLink rejects the number with IllegalArgumentException, the error is tracked and
     * recorded and no navigation event is posted, so the click has no visible effect.
     */
    private fun postCallEvent(phoneNumber: String) {
        try {
            val telLinkFormat = phoneNumberFormatter.toTelLink(phoneNumber)
            navigation.postValue(Event(OpenDialer(telLinkFormat)))
        } catch (e: IllegalArgumentException) {
            resolveAnalytics.trackPhoneNumberFormattingError("Lender FAQ", phoneNumber)
            devAnalytics.recordNonFatal(e)
        }
    }

    private fun postRedirectEvent(url: String) {
        navigation.postValue(Event(OpenFaqLink(url)))
    }

    fun onFaqActionClicked() {
        val lenderFaq = lenderFaq
        if (lenderFaq != null) {
            val lenderId = lenderId
            if (lenderId != null) {
                resolveAnalytics.trackHelpArticleCtaClicked(lenderId, contentId)
            } else {
                resolveAnalytics.trackLenderFaqArticleMissingAnalyticsName()
            }
            // Only REDIRECT and CALL post an event; any other type ends quietly, after the click
            // has already been tracked.
            when (lenderFaq.type!!) {
                CtaType.REDIRECT -> postRedirectEvent(lenderFaq.value!!)
                CtaType.CALL -> postCallEvent(lenderFaq.value!!)
                else -> return
            }
        } else {
            resolveAnalytics.trackLenderFaqCtaDataUnavailable()
        }
    }
}
