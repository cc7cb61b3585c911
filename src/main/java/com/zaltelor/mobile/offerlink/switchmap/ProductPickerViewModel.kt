/*
 * Drives a product picker screen built from a tree of pickers, where an item's vertical can hold a
 * nested child picker. The loaded root is kept in productPickerData, the picker on screen is
 * published through viewData, and selectedProductId records which picker that is. One-shot
 * navigation goes out through eventData. loadProductPicker must have succeeded before refresh,
 * isSelectedProductCurrent or a startUrl-less navigateToVertical, since those dereference
 * productPickerData or a picker with !!. Deep links are resolved in this order: a bare offers link
 * is ignored, then an item match emits VerticalSelected, then a picker match swaps the shown
 * picker, and anything else is reported as unmatched.
 */
package com.zaltelor.mobile.offerlink.switchmap

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.productpicker.data.DismissedIdsReader
import com.zaltelor.mobile.productpicker.data.DismissedPickerWriter
import com.zaltelor.mobile.productpicker.data.ProductPickerSource
import com.zaltelor.mobile.offers.onboarding.OffersOnboardingManager
import com.zaltelor.mobile.navigation.query.QueryParser
import com.zaltelor.mobile.report.url.UrlParts
import com.zaltelor.mobile.offers.productpicker.mapping.ProductPickerMapper
import com.zaltelor.mobile.navigation.action.GoBack
import com.zaltelor.mobile.navigation.action.GoToContentDetail
import com.zaltelor.mobile.navigation.action.GoToDeeplink
import com.zaltelor.mobile.navigation.action.GoToHome
import com.zaltelor.mobile.navigation.action.GoToModal
import com.zaltelor.mobile.navigation.action.GoToOffersOnboarding
import com.zaltelor.mobile.navigation.action.GoToWeb
import com.zaltelor.mobile.navigation.action.NavigationAction
import com.zaltelor.mobile.navigation.action.VerticalSelected
import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsContentViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerItemViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData

class ProductPickerViewModel(
    private val productPickerUseCase: ProductPickerSource,
    private val mapper: ProductPickerMapper,
    private val schedulerProvider: SchedulerProvider,
    private val productPickerAnalytics: OfferNavigationAnalytics,
    private val devAnalytics: CrashReporter,
    private val uriWrapper: UrlParts,
    private val getDismissedProductPickerHeadersUseCase: DismissedIdsReader,
    private val setDismissedProductPickerHeaderUseCase: DismissedPickerWriter,
    private val getStartUrlUseCase: DeepLinkUrlResolver,
    private val resultsFilterDecoder: QueryParser,
    private val offersOnboardingManager: OffersOnboardingManager,
    private val setActionCardAsSeenUseCase: FirstTimeExpUseCases
) : DisposableViewModel() {

    /**
     * Starts in Loading so the screen has a state before the first load ends.
     */
    val viewData = MutableLiveData<Resource<ProductPickerViewData>>().apply { value = Resource.Loading() }
    /**
     * Each navigation action is wrapped in Event so an observer can treat it as a one-shot.
     */
    val eventData = MutableLiveData<Event<NavigationAction>>()

    /**
     * Root of the last loaded tree; it stays null until onSuccess runs.
     */
    private var productPickerData: ProductPickerViewData? = null
    /**
     * Id of the picker on screen, which is the root's id after each successful load.
     */
    private var selectedProductId: String? = null

    fun start() {
        // Records the navigation, then marks the offers action card dismissed; subscribeEmpty
        // handles that call's completion.
        productPickerAnalytics.trackOffersHomeNavigated()
        bind(
            setActionCardAsSeenUseCase.dismissOffersCard()
                .subscribeEmpty()
        )
    }

    fun loadProductPicker() {
        // The dismissed ids are read inside map, on the upstream thread, so every load filters
        // with the ids stored at that moment.
        val disposable = productPickerUseCase.getProductPickers()
            .map { data ->
                val dismissedHeaders = getDismissedProductPickerHeadersUseCase.getDismissedIds()
                mapper.mapPage(data, dismissedHeaders)
            }
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onSuccess, ::onError)
        // Registered with bind from DisposableViewModel.
        bind(disposable)
    }

    /**
     * Fills result with analyticsName to deepLink for every vertical in the tree, depth first; a
     * repeated analyticsName keeps the later link.
     */
    private fun collectDeepLinks(
        productPicker: ProductPickerViewData,
        result: MutableMap<String, String>
    ) {
        productPicker.productPickerItems.forEach { item ->
            item.verticalData?.let { vertical ->
                vertical.deepLink?.let { deepLink ->
                    result[vertical.analyticsName] = deepLink
                }
                // Recurses whether or not this vertical had its own deep link.
                vertical.child?.let { nestedPicker ->
                    collectDeepLinks(nestedPicker, result)
                }
            }
        }
    }

    /**
     * Looks only at direct children and returns the parent picker, not the child, when a child's
     * id equals selectedProductId; otherwise it returns null.
     */
    private fun findSelectedProduct(
        productPicker: ProductPickerViewData
    ): ProductPickerViewData? {
        var isSelectedProduct: ProductPickerViewData? = null
        productPicker.productPickerItems.forEach { item ->
            item.verticalData?.let { vertical ->
                vertical.child?.let { product ->
                    if (product.id == selectedProductId) isSelectedProduct = productPicker
                }
            }
        }
        return isSelectedProduct
    }

    /**
     * Depth-first search for the picker whose own deepLink matches the link's path; the picker
     * itself is tested before its children.
     */
    private fun findProductByDeepLink(
        productPicker: ProductPickerViewData?,
        deepLink: String
    ): ProductPickerViewData? {
        var productByDeeplink: ProductPickerViewData? = null
        productPicker?.let {
            if (matchesPath(productPicker.deepLink, deepLink)) {
                productByDeeplink = productPicker
            } else {
                productPicker.productPickerItems.forEach { item ->
                    item.verticalData?.let { vertical ->
                        vertical.child?.let { product ->
                            val recursiveSearchResult = findProductByDeepLink(product, deepLink)
                            // Later matching children overwrite earlier ones, so the last match in
                            // item order wins.
                            if (recursiveSearchResult != null) productByDeeplink = recursiveSearchResult
                        }
                    }
                }
            }
        }
        return productByDeeplink
    }

    // Finds the last item whose vertical matches the deep link, filling in the product id,
    // query parameters or result filters that the deep link carries.
    private fun findCtaByDeepLink(
        productPickerData: ProductPickerViewData?,
        deepLink: String
    ): ProductPickerItemViewData? {
        // Because the loop never stops early, a later matching item or nested result replaces an
        // earlier one.
        var cta: ProductPickerItemViewData? = null

        productPickerData?.productPickerItems?.forEach { item ->
            item.verticalData?.let { v ->
                when {
                    // An item with a child is never matched itself; only the leaves of its subtree
                    // can match.
                    v.child != null -> {
                        val recursiveCta = findCtaByDeepLink(v.child, deepLink)

                        if (recursiveCta != null) {
                            cta = recursiveCta
                        }
                    }
                    v.deepLink.isNullOrEmpty() -> Unit
                    // A link containing /details always takes this branch, even when its whole
                    // path equals the vertical's link; an exact path match without /details falls
                    // through to the final branch.
                    deepLink.indexOf("/details") != -1 || !matchesPath(v.deepLink, deepLink) -> {
                        when {
                            // Example: for link /offers/cards/details/abc?x=1, indexOf gives 13,
                            // so the prefix /offers/cards must equal the vertical's deepLink.
                            deepLink.indexOf("/details") != -1 && matchesPrefix(
                                path = v.deepLink,
                                deepLink = deepLink,
                                index = deepLink.indexOf("/details")
                            ) -> {
                                val productPathSegments = uriWrapper.getPathSegments(deepLink)

                                val productId =
                                    try {
                                        // If getPathSegments yields [offers, cards, details, abc],
                                        // "details" is at 2 and the id is segment 3, abc; a
                                        // trailing /details goes past the end and is caught below.
                                        val productIdIndex =
                                            productPathSegments.indexOf("details") + 1
                                        productPathSegments[productIdIndex]
                                    } catch (e: IndexOutOfBoundsException) {
                                        // The failing link is attached as a custom key before the
                                        // non-fatal is recorded, and the item still matches with a
                                        // null productId.
                                        devAnalytics.setCustomKeys(mapOf("failed_deeplink" to deepLink))
                                        devAnalytics.recordNonFatal(e)
                                        null
                                    }
                                val queryParameters = uriWrapper.getQueryParameters(deepLink)
                                // Mutates the shared vertical, so these values stay on it for
                                // later reads of the same tree until a reload replaces it.
                                v.productId = productId
                                v.deepLinkQueryParams = queryParameters

                                cta = item
                            }
                            // Same prefix rule as /details but cut at /results; it is only tried
                            // when the /details case did not match.
                            deepLink.indexOf("/results") != -1 && matchesPrefix(
                                path = v.deepLink,
                                deepLink = deepLink,
                                index = deepLink.indexOf("/results")
                            ) -> {
                                val queryParameters = uriWrapper.getQueryParameters(deepLink)

                                // Query parameters become filters; productId and query params on
                                // this vertical are left as they were.
                                v.filtersToApply = resultsFilterDecoder.parse(queryParameters)
                                cta = item
                            }
                            else -> {
                                val recursiveCta = findCtaByDeepLink(v.child, deepLink)
                                if (recursiveCta != null) {
                                    cta = recursiveCta
                                }
                            }
                        }
                    }
                    else -> cta = item
                }
            }
        }
        return cta
    }

    /**
     * index comes from indexOf on the same string and is checked against -1 first, so subSequence
     * stays in range.
     */
    private fun matchesPrefix(path: String?, deepLink: String, index: Int) =
        path == deepLink.subSequence(0, index).toString()

    /**
     * A null path never matches, and a trailing slash after query stripping is ignored, so
     * /offers/cards/ and /offers/cards compare equal.
     */
    private fun matchesPath(path: String?, deepLink: String) =
        path == uriWrapper.stripQuery(deepLink).removeSuffix("/")

    fun isSelectedProductCurrent(): Boolean {
        // With no selection recorded, the root counts as current.
        val selectedId = selectedProductId ?: return true
        return selectedId == productPickerData!!.id
    }

    fun isOffersDeepLink(deepLink: String): Boolean {
        // Removes every slash after stripping the query, so /offers and /offers/ give "offers" and
        // return true, while /offers/cards gives "offerscards" and returns false.
        val strippedUrl = uriWrapper.stripQuery(deepLink).replace("/", "")
        return strippedUrl == "offers"
    }

    fun refresh() {
        // The selection changes first, so the check below sees the updated id.
        applySelectedProduct()
        if (isSelectedProductCurrent()) {
            eventData.value = Event(GoBack)
        }
    }

    private fun applySelectedProduct() {
        // Requires a loaded tree and a selected id belonging to a direct child of the root;
        // otherwise a !! throws.
        val selectedProduct = findSelectedProduct(productPickerData!!)!!
        // Because findSelectedProduct returns the parent, this moves the selection up to the root.
        selectedProductId = selectedProduct.id
        viewData.value = Resource.Data(selectedProduct)
    }

    private fun onError(exception: Throwable) {
        // Only the exception message is tracked; the full exception goes to viewData for the
        // screen.
        productPickerAnalytics.trackProductNavigationError(errorMessage = exception.message)
        viewData.value = Resource.Error(exception)
    }

    private fun onSuccess(productPicker: ProductPickerViewData) {
        productPickerData = productPicker
        // Every successful load, including the one after dismissHeader, resets the screen to the
        // root picker.
        selectedProductId = productPicker.id
        // The shown flag is set before the event goes out, so onboarding is offered at most once
        // while the manager keeps the flag; a load without onboarding data leaves it unset.
        if (offersOnboardingManager.isOnboardingShown.not()) {
            productPicker.onboardingViewData?.let { viewData ->
                offersOnboardingManager.isOnboardingShown = true
                eventData.value = Event(GoToOffersOnboarding(viewData))
            }
        }
        // The onboarding event, when there is one, is emitted before the data is published.
        viewData.value = Resource.Data(productPicker)
    }

    fun handleDeepLink(deepLink: String) {
        // The bare offers link is the screen itself, so nothing is resolved for it.
        if (isOffersDeepLink(deepLink)) return

        val ctaItem = findCtaByDeepLink(productPickerData, deepLink)
        // The URL is resolved from the vertical's startUrl and the full deep link, and productId,
        // query params and filters set during the search travel in the event.
        ctaItem?.verticalData?.let { vertical ->
            val url = getStartUrlUseCase.resolve(vertical.startUrl, deepLink)
            eventData.value = Event(
                VerticalSelected(
                    vertical.verticalName,
                    vertical.analyticsName,
                    url,
                    vertical.productId,
                    vertical.deepLinkQueryParams,
                    vertical.filtersToApply,
                    vertical.shouldUseLegacyResultsLoader,
                    vertical.loadingResultsContent
                )
            )
        } ?: run {
            // Only reached when no item matched; the matched picker replaces the one on screen
            // without any navigation event.
            val productById = findProductByDeepLink(productPickerData, deepLink)
            if (productById != null) {
                selectedProductId = productById.id
                viewData.value = Resource.Data(productById)
            } else {
                val deepLinks = mutableMapOf<String, String>()
                // With no tree loaded the map stays empty, but the unmatched link is still
                // reported.
                productPickerData?.let { collectDeepLinks(it, deepLinks) }

                devAnalytics.trackCustomError(
                    "unmatched_deeplink",
                    customKeys = mapOf(
                        "deeplink" to deepLink,
                        "available_deeplinks" to deepLinks.toString()
                    )
                )
            }
        }
    }

    private fun emitCtaEvent(
        cardId: String,
        type: CtaType,
        ctaUrl: String,
        ctaTitle: String?,
        navPoint: String,
        modalTitle: String? = null,
        modalBody: String? = null
    ) {
        // Maps the CTA type to one navigation action; only MODAL uses modalTitle and modalBody.
        when (type) {
            CtaType.DEEP_LINK -> eventData.value =
                Event(GoToDeeplink(ctaUrl, navPoint))

            CtaType.CONTENT -> eventData.value =
                Event(GoToContentDetail(ctaUrl, cardId, navPoint))

            // A null title becomes an empty string for the web action.
            CtaType.WEB -> eventData.value =
                Event(GoToWeb(ctaUrl, ctaTitle.orEmpty()))

            CtaType.MODAL -> eventData.value =
                Event(GoToModal(modalTitle = modalTitle, modalBody = modalBody))

            // UNKNOWN emits nothing and is only reported; any other type is ignored.
            CtaType.UNKNOWN -> devAnalytics.trackCustomError(
                "offers_product_picker_unknown_cta_type"
            )

            else -> Unit
        }
    }

    fun trackAndEmitNotificationCta(
        headerId: String,
        ctaType: CtaType,
        url: String,
        ctaTitle: String?,
        content: String?
    ) {
        productPickerAnalytics.trackNotificationClicked(headerId, url, content)
        // Notification CTAs always use the same navigation point, with the header id as the card
        // id.
        emitCtaEvent(headerId, ctaType, url, ctaTitle, "product_picker_notification")
    }

    fun dismissHeader(
        ctaId: String,
        header: String?,
        content: String?
    ) {
        productPickerAnalytics.trackNotificationDismissed(ctaId, header, content)
        // The dismissed id is stored before the reload, so mapPage receives it through
        // getDismissedIds.
        setDismissedProductPickerHeaderUseCase.dismiss(ctaId)
        loadProductPicker()
    }

    fun trackAndEmitCta(
        cardId: String,
        ctaType: CtaType,
        url: String,
        ctaTitle: String?,
        position: Int?
    ) {
        productPickerAnalytics.trackHeroOrCarouselClicked(cardId, position, url, "product_picker")
        // A null position marks the hero card; any carousel position, including 0, counts as
        // content.
        val navPoint = if (position == null) {
            "product_picker_hero"
        } else {
            "product_picker_content"
        }
        emitCtaEvent(cardId, ctaType, url, ctaTitle, navPoint)
    }

    /**
     * Tracks and handles a card CTA that has no carousel position.
     */
    fun onCardCta(cardId: String, ctaType: CtaType, url: String, ctaTitle: String?) {
        trackAndEmitCta(cardId, ctaType, url, ctaTitle, position = null)
    }

    /**
     * Handles a CTA that isn't tied to a card, using [source] as the navigation point.
     */
    fun onGenericCta(
        ctaType: CtaType,
        url: String,
        source: String,
        modalTitle: String?,
        modalBody: String?
    ) {
        // Passes an empty card id and title and emits before tracking the intro view.
        emitCtaEvent("", ctaType, url, "", source, modalTitle, modalBody)
        productPickerAnalytics.trackIntroViewed()
    }

    fun navigateToVertical(
        verticalName: String,
        analyticsValue: String,
        startUrl: String?,
        productPicker: ProductPickerViewData?,
        shouldUseLegacyResultsLoader: Boolean,
        loadingResultsContent: LoadingResultsContentViewData?
    ) {
        productPickerAnalytics.trackProductNavigationClicked(analyticsValue)
        // A vertical with a start URL is opened directly, with no product id, query params or
        // filters.
        if (startUrl != null) {
            eventData.value =
                Event(
                    VerticalSelected(
                        verticalName = verticalName,
                        analyticsValue = analyticsValue,
                        verticalUrl = startUrl,
                        productId = null,
                        deepLinkQueryParams = null,
                        filtersToApply = null,
                        shouldUseLegacyResultsLoader = shouldUseLegacyResultsLoader,
                        loadingResultsContent = loadingResultsContent
                    )
                )
        } else {
            // Checked before the selection changes, so GoToHome is sent only when the root was on
            // screen.
            if (isSelectedProductCurrent()) {
                eventData.value = Event(GoToHome)
            }

            // Without a start URL the caller must supply the nested picker, which becomes the
            // shown picker.
            val newProductPicker = productPicker!!
            selectedProductId = newProductPicker.id
            viewData.value = Resource.Data(newProductPicker)
        }
    }
}
