/*
 * Drives an offer details screen: it loads one offer's details, turns taps into one-shot
 * navigation effects and sends analytics events. The host calls loadDetails first, which stores
 * the vertical and job ids, fetches the offer and maps it into a Resource that the view observes.
 * Every click handler reads the currently loaded data through currentData, so most of them do
 * nothing until a fetch has succeeded. Navigation goes out as Event values on navigationEffect,
 * and the apply flow may pass through a warning dialog that calls back into onApply. Rx
 * subscriptions are tied to the view model's lifetime through bind.
 */
package com.zaltelor.mobile.offeraction.switchmap

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.binding.isPdfPath
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.design.offers.viewdata.LinkData
import com.zaltelor.mobile.offers.details.analytics.OffersDetailsAnalytics
import com.zaltelor.mobile.offers.details.mapping.PartnerDetailsLoader
import com.zaltelor.mobile.offers.navigation.effects.LaunchExternalBrowser
import com.zaltelor.mobile.offers.navigation.effects.LaunchNextBestActions
import com.zaltelor.mobile.offers.navigation.effects.LaunchPartnerInfoModal
import com.zaltelor.mobile.offers.navigation.effects.LaunchPdf
import com.zaltelor.mobile.offers.navigation.effects.LaunchWeb
import com.zaltelor.mobile.offers.navigation.effects.LaunchWebDocumentViewer
import com.zaltelor.mobile.offers.navigation.effects.NavigationEffect
import com.zaltelor.mobile.offers.navigation.effects.NoAction
import com.zaltelor.mobile.offers.navigation.effects.OffersDetailsOpenDynamicForms
import com.zaltelor.mobile.offers.navigation.effects.OffersDetailsOpenTransferView
import com.zaltelor.mobile.offers.navigation.effects.OffersDetailsOpenWebView
import com.zaltelor.mobile.offers.navigation.effects.OffersDetailsShowApplyWarning
import com.zaltelor.mobile.offers.navigation.effects.OffersShowWebContent
import com.zaltelor.mobile.offers.navigation.effects.OpenDeeplink
import com.zaltelor.mobile.offers.action.ApplyType
import com.zaltelor.mobile.offers.details.OfferAction
import com.zaltelor.mobile.offers.details.OfferDetailsSource
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.details.presentation.data.ApplyComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.DetailsViewData
import com.zaltelor.mobile.offers.details.presentation.data.EligibilityDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoAdditionalInfoViewData
import com.zaltelor.mobile.offers.transfer.presentation.data.TransferFragmentParcel
import kotlin.properties.Delegates

class DetailsPresenter constructor(
    private val mapper: PartnerDetailsLoader,
    private val useCase: OfferDetailsSource,
    private val schedulerProvider: SchedulerProvider,
    private val detailsAnalytics: OffersDetailsAnalytics,
    private val ineligibleOffersAnalytics: OfferAnalytics,
    private val clearUseCase: OfferAction,
) : DisposableViewModel() {

    /**
     * These lateinit ids are set only in loadDetails, so any method that reads them (analytics,
     * onError, onApply) must run after loadDetails or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var verticalId: String
    private lateinit var verticalTitle: String
    private lateinit var jobId: String
    /**
     * Every assignment, even one repeating the same id, calls observeDataExpiry and so adds one
     * more bound subscription to the offer id stream.
     */
    private var offerId: String? by Delegates.observable(null) { _, _, _ -> observeDataExpiry() }

    /**
     * Starts as Loading so the view shows progress before loadDetails has produced anything;
     * onSuccess and onError later swap it for Data or Error.
     */
    val viewData: MutableLiveData<Resource<DetailsViewData>> =
        MutableLiveData<Resource<DetailsViewData>>().apply { value = Resource.Loading() }
    val navigationEffect = MutableLiveData<Event<NavigationEffect>>()

    /**
     * Null while the screen is Loading or in Error, which is why the handlers below bail out or
     * send null fields until data arrives.
     */
    private val currentData: DetailsViewData?
        get() = (viewData.value as? Resource.Data)?.data

    /**
     * Picks the separator from whether a query string already exists: "/apply" becomes
     * "/apply?device=native_android&source=list_details", and "/apply?a=1" gets "&device=…" added
     * instead.
     */
    private fun appendDeviceParams(url: String) =
        "$url${if (url.contains("?")) "&" else "?"}device=native_android&source=list_details"

    /**
     * Runs directly, or later as the confirm callback of the apply warning, so it reads
     * currentData again at that time rather than using a copy taken at click time.
     */
    private fun onApply() {
        val currentData = currentData ?: return
        val applyInfo = currentData.applyInformation
        val interstitial = currentData.interstitial

        // The when covers every ApplyType and has no else branch, so a new enum value will not
        // compile until this mapping handles it.
        val linkEffect = when (applyInfo.applyType) {
            ApplyType.DYNAMIC_FORMS -> OffersDetailsOpenDynamicForms(applyInfo.url)
            ApplyType.DEEPLINK -> OpenDeeplink(applyInfo.url)
            ApplyType.EXTERNAL_REDIRECT -> LaunchExternalBrowser(applyInfo.url)
            // Only in-app redirects carry WebOfferData and the device parameters; deeplinks and
            // external browser launches use the raw URL.
            ApplyType.REDIRECT -> {
                val linkInfoData = WebOfferData(
                    currentData.issuer,
                    currentData.offerId,
                    currentData.productId,
                    jobId,
                    verticalId
                )
                // If the offer has an interstitial, the transfer screen is shown first with its
                // images, delay and disclaimer; otherwise the web view opens at once with the same
                // URL and link data.
                if (interstitial != null) {
                    val transferFragmentParcel = TransferFragmentParcel(
                        interstitial.primaryImage,
                        interstitial.description,
                        interstitial.transferDelay,
                        interstitial.secondaryImage,
                        interstitial.disclaimer,
                        appendDeviceParams(applyInfo.url),
                        verticalTitle,
                        linkInfoData
                    )
                    OffersDetailsOpenTransferView(transferFragmentParcel)
                } else {
                    OffersDetailsOpenWebView(
                        appendDeviceParams(applyInfo.url),
                        verticalTitle,
                        linkInfoData
                    )
                }
            }
        }

        // The apply click is recorded only after an effect has been chosen, and it is skipped
        // entirely when no data is loaded.
        detailsAnalytics.trackApplyClicked(
            verticalId,
            currentData.issuer
        )
        navigationEffect.value = Event(linkEffect)
    }

    /**
     * Subscribed only in loadDetails, which assigns offerId before fetching, so offerId is set
     * when this runs.
     */
    private fun onError(e: Throwable) {
        detailsAnalytics.recordNonFatal(e)
        detailsAnalytics.trackError(
            verticalId = verticalId,
            jobId = jobId,
            source = "results_details",
            message = e.message,
            offerId = offerId
        )

        // Clear the existing data before showing an error.
        clearUseCase.dismissOffer(offerId!!)
        viewData.value = Resource.Error(Error())
    }

    private fun onSuccess(viewData: DetailsViewData) {
        this.viewData.value = Resource.Data(viewData)
    }

    // Posts a navigation effect when the data of the displayed offer expires.
    private fun observeDataExpiry() {
        // No observeOn is applied, so emissions may arrive off the main thread; postValue is used
        // here for that reason. An effect is posted only when the emitted id matches the id shown
        // now.
        useCase.observeOfferIds()
            .doOnNext {
                if (offerId == it) {
                    navigationEffect.postValue(Event(NoAction))
                }
            }.subscribe()
            .bind()
    }

    /**
     * Rebuilds the component list and applyInformation from copies of the current values, then
     * sets a new Resource.Data so observers are notified again.
     */
    fun updateApplyButtonState() {
        currentData?.let { currentData ->
            val mutableList = currentData.components.toMutableList()
            currentData.components.forEachIndexed { index, component ->
                if (component is ApplyComponentViewData) {
                    mutableList[index] =
                        component.copy(isApplyButtonEnabled = component.isApplyButtonEnabled)
                }
            }
            val newApplyInfo =
                currentData.applyInformation.copy(secondaryApplyButtonEnabled = currentData.applyInformation.secondaryApplyButtonEnabled)
            this@DetailsPresenter.viewData.value =
                Resource.Data(currentData.copy(components = mutableList, applyInformation = newApplyInfo))
        }
    }

    /**
     * Must be called on the main thread: doOnSubscribe sets LiveData.value right away on the
     * subscribing thread. overseerVerticalId is used only by the mapper.
     */
    fun loadDetails(
        offerId: String,
        path: String,
        verticalId: String,
        overseerVerticalId: String,
        verticalTitle: String,
        jobId: String,
    ) {
        this.offerId = offerId
        this.verticalId = verticalId
        this.verticalTitle = verticalTitle
        this.jobId = jobId

        // The mapping runs on whatever scheduler fetchDetails emits on. observeOn ensures
        // onSuccess and onError set viewData on the main thread.
        useCase.fetchDetails(offerId, path, jobId)
            .map { mapper.loadPartnerDetails(it, overseerVerticalId) }
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { viewData.value = Resource.Loading() }
            .subscribe(::onSuccess, ::onError)
            .bind()
    }

    fun onApplyClicked() {
        val currentData = currentData ?: return
        // When a warning exists, onApply runs only if the user confirms in the dialog that
        // consumes this effect.
        if (currentData.applyWarning != null) {
            navigationEffect.value = Event(
                OffersDetailsShowApplyWarning(
                    currentData.applyWarning.title,
                    currentData.applyWarning.description,
                    ::onApply
                )
            )
        } else {
            onApply()
        }
    }

    fun onContextualHelpClicked() {
        // The contextual help event is tracked even when no data or no help content exists, and
        // then nothing is shown.
        detailsAnalytics.trackExplain(
            verticalId = verticalId,
            jobId = jobId,
            source = "results_details",
            explanation = "contextual_help"
        )

        val currentData = currentData ?: return
        val webContent = currentData.helpContent ?: return
        navigationEffect.value = Event(OffersShowWebContent(webContent))
    }

    fun onEligibilityCtaClicked(url: String, ctaType: CtaType, ctaCopy: String?) {
        ineligibleOffersAnalytics.trackIneligibleCtaClicked(
            verticalId,
            jobId,
            "results_details",
            url,
            OfferAnalytics.CtaProperty.INELIGIBLE_DETAIL_PAGE,
            ctaCopy.orEmpty(),
            ""
        )
        // CtaType values other than these three produce no navigation, though the analytics event
        // above has still been sent.
        when (ctaType) {
            CtaType.DEEP_LINK -> navigationEffect.value = Event(OpenDeeplink(url))
            CtaType.WEB -> navigationEffect.value = Event(LaunchWeb(url))
            CtaType.NEXT_BEST_ACTION -> navigationEffect.value = Event(LaunchNextBestActions(url, verticalId))
            else -> Unit
        }
    }

    fun onLinkClicked(linkData: LinkData) {
        val url = linkData.linkUrl
        // This local value hides the LiveData field of the same name, so the assignment below
        // needs this.navigationEffect.
        val navigationEffect: NavigationEffect =
            if (url.isPdfPath()) {
                // The choice rests only on isPdfPath of the link URL; both effects receive the
                // full LinkData.
                LaunchPdf(linkData)
            } else {
                LaunchWebDocumentViewer(linkData)
            }
        this.navigationEffect.value = Event(navigationEffect)
    }

    fun onPartnerInfoClicked(sectionTitle: String, additionalInfo: PartnerInfoAdditionalInfoViewData) {
        // Issuer and title are null if details have not loaded, but the modal is launched either
        // way.
        val issuer = currentData?.issuer
        detailsAnalytics.trackPartnerInfoClicked(
            verticalId,
            jobId,
            issuer,
            currentData?.title,
            sectionTitle
        )
        navigationEffect.value = Event(LaunchPartnerInfoModal(additionalInfo))
    }

    fun onComponentViewed(componentLocation: String, scrollDepth: Double, position: Int) {
        val data = currentData ?: return
        // Only the first EligibilityDetailViewData component supplies the eligibility value; if
        // there is none, null is sent.
        val eligibilityCriteria = data.components.filterIsInstance<EligibilityDetailViewData>()
        // The issuer is sent both as issuer and as partnerName.
        detailsAnalytics.trackComponentViewed(
            verticalId = verticalId,
            journeyId = jobId,
            offerId = data.offerId,
            issuer = data.issuer,
            productId = data.productId,
            partnerName = data.issuer,
            eligibility = if (eligibilityCriteria.isNotEmpty()) eligibilityCriteria[0].eligibility else null,
            scrollDepth = scrollDepth,
            position = position,
            componentName = componentLocation
        )
    }

    fun onScrolled(scrollDepth: Double) {
        // The depth is sent as text, so 0.5 goes out as "0.5".
        detailsAnalytics.trackScrollDepth(
            verticalId = verticalId,
            depth = scrollDepth.toString(),
            jobId = jobId
        )
    }

    /**
     * Nothing is tracked until details have loaded, since offerId, issuer and productId come from
     * the current data.
     */
    fun onRatingClicked(componentLocation: String, ratingScore: Double, ratingCount: Int) {
        val data = currentData ?: return
        detailsAnalytics.trackRatingClicked(
            verticalId, jobId, data.offerId, data.issuer, data.productId, data.title,
            null, ratingScore, ratingCount, componentLocation
        )
    }

    fun onEligibilityInfoShown(eligibility: Double) {
        // The eligibility score is sent as its Double string, for example 0.75 becomes "0.75".
        detailsAnalytics.trackExplainClicked(verticalId, eligibility.toString(), jobId)
    }
}
