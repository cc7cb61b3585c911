/*
 * Drives the lender detail screen: loadLender stores the lender name and content id, then fetches
 * the lender's content, caches the raw model and its help articles, maps it to view data and
 * publishes Loading, Data or Error through viewData. Taps on CTAs and articles are resolved
 * against that cached model and turned into one-shot events on effects for the view to carry out,
 * with analytics recorded along the way. loadLender must run before load, onArticleClicked or
 * trackLenderView, since these read lateinit fields that it or the fetch sets.
 */
package com.zaltelor.mobile.contact.ui.chat

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.contact.R
import com.zaltelor.mobile.lender.content.model.ArticleData
import com.zaltelor.mobile.lender.content.model.CtaType
import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import com.zaltelor.mobile.lender.data.LenderContentUseCase
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderAction
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderActionOpenDialer
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderActionOpenLink
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderActionSmsSend
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderDetailViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ShowLenderFaq

class LenderDetailViewModel(
    private val getLenderUseCase: LenderContentUseCase,
    private val dataMapper: ResolveDataMapper2,
    private val resolveAnalytics: ResolveAnalytics,
    private val devAnalytics: CrashReporter,
    private val screenNavigator: Navigator,
    private val schedulerProvider: SchedulerProvider,
    private val getPhoneNumberFormattedUseCase: TelLinkFactory,
) : DisposableViewModel() {
    private lateinit var lenderName: String
    private lateinit var contentId: String
    /**
     * Stays null until the first fetch reaches the map step, so CTA taps before then find nothing
     * and are reported as missing data.
     */
    private var lenderDetail: LenderWithContentData? = null
    private lateinit var articleData: List<ArticleData>

    private fun fetchLenderDetail() {
        val observe =
            getLenderUseCase.loadLenderContent(lenderName, contentId, true)
                .map { data ->
                    lenderDetail = data
                    articleData = data.helpArticles!!.articles!!
                    dataMapper.mapLenderDetail(data)
                }
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { viewData.postValue(Resource.Loading()) }
        // Mapping failures, such as a missing required field, reach lenderFetchError along with
        // load errors.
        bind(observe.subscribe(::lenderFetchSuccess, ::lenderFetchError))
    }

    private fun lenderFetchError(error: Throwable) {
        viewData.postValue(Resource.Error(error))
    }

    private fun lenderFetchSuccess(successData: ResolveLenderDetailViewData) {
        viewData.postValue(Resource.Data(successData))
    }

    private fun showPhoneCall(phoneNo: String) {
        try {
            // Attempt to format the number
            val formatted = getPhoneNumberFormattedUseCase.toTelLink(phoneNo)
            effects.postValue(Event(LenderActionOpenDialer(formatted)))
        } catch (e: IllegalArgumentException) {
            resolveAnalytics.trackPhoneNumberFormattingError("LenderDetail", phoneNo)
            devAnalytics.recordNonFatal(e)
        }
    }

    private fun showExternalLink(link: String) {
        effects.postValue(Event(LenderActionOpenLink(link)))
    }

    private fun showSms(
        phoneNo: String,
        msgBody: String,
    ) {
        effects.postValue(Event(LenderActionSmsSend(phoneNo, msgBody)))
    }

    fun openFaq() {
        screenNavigator.navigateTo(R.id.navigation_resolve_faq)
        resolveAnalytics.trackHelpTooltipClicked("lender_generic")
    }

    fun onActionClicked(actionId: Int) {
        val cta =
            lenderDetail
                ?.actions
                ?.ctas
                ?.firstOrNull { it.id == actionId }
        if (cta != null) {
            resolveAnalytics.trackLenderCtaClicked(lenderName, cta.type)
            when (cta.type) {
                CtaType.CALL -> showPhoneCall(cta.value)
                // Chat and redirect CTAs both open their value as a link, while an SMS CTA uses
                // its value as the number and its content as the message body.
                CtaType.CHAT, CtaType.REDIRECT -> showExternalLink(cta.value)
                CtaType.SMS -> showSms(cta.value, cta.content)
            }
            return
        }
        resolveAnalytics.trackLenderActionCtaDataMissing()
    }

    fun onArticleClicked(articleId: Int) {
        // The FAQ event is posted first, so it goes out even when the id is not among the cached
        // articles; only the analytics below depend on finding it.
        effects.postValue(Event(ShowLenderFaq(lenderName, articleId)))
        val article = articleData.firstOrNull { it.id == articleId }
        if (article != null) {
            val id = article.analyticsName
            if (id != null) {
                resolveAnalytics.trackHelpArticleClicked(id, contentId)
            } else {
                resolveAnalytics.trackLenderFaqArticleMissingAnalyticsName()
            }
        }
    }

    fun trackLenderView() {
        resolveAnalytics.openLenderPage(lenderName)
    }

    /**
     * Re-fetches with the name and id stored by an earlier loadLender call.
     */
    fun load() {
        fetchLenderDetail()
    }

    fun loadLender(
        lenderName: String,
        contentId: String,
    ) {
        this.lenderName = lenderName
        this.contentId = contentId
        fetchLenderDetail()
    }

    val viewData = MutableLiveData<Resource<ResolveLenderDetailViewData>>()
    val effects = MutableLiveData<Event<LenderAction>>()
}
