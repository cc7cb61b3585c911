/*
 * Shows the offers product picker as a list and turns taps in it into navigation. The view model
 * publishes the screen's data as a resource, which onNext renders into a delegate adapter. Each
 * delegate reports taps back to the view model, which emits navigation actions that onEvent
 * carries out. A deep link passed in the arguments is held in pendingDeepLink until list data is
 * on screen, then given to the view model once. isEnabled decides both the toolbar's back icon and
 * what a tap on it does.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.forms.FormCreationData
import com.zaltelor.mobile.core.forms.ResultsLoadingContentCopyData
import com.zaltelor.mobile.core.forms.ResultsLoadingContentData
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.ScrollPositionTracker
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.R.anim as Anim
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.resources2.DrawableResources
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.offers.productpicker.adapters.HeroCardAdapter
import com.zaltelor.mobile.offers.productpicker.adapters.IntroAdapter
import com.zaltelor.mobile.offers.productpicker.adapters.ProductCarouselAdapter
import com.zaltelor.mobile.offers.productpicker.adapters.ProductPickerCellDelegate
import com.zaltelor.mobile.offers.productpicker.adapters.ProductPickerCellWithDescriptionDelegate
import com.zaltelor.mobile.offers.productpicker.adapters.ProductPickerHeaderAdapter
import com.zaltelor.mobile.offers.productpicker.adapters.ProductPickerItemDelegate
import com.zaltelor.mobile.offerlink.switchmap.ProductPickerViewModel
import com.zaltelor.mobile.navigation.action.GoBack
import com.zaltelor.mobile.navigation.action.GoToContentDetail
import com.zaltelor.mobile.navigation.action.GoToDeeplink
import com.zaltelor.mobile.navigation.action.GoToHome
import com.zaltelor.mobile.navigation.action.GoToModal
import com.zaltelor.mobile.navigation.action.GoToOffersOnboarding
import com.zaltelor.mobile.navigation.action.GoToWeb
import com.zaltelor.mobile.navigation.action.NavigationAction
import com.zaltelor.mobile.navigation.action.VerticalSelected
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerItemViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view.ProductPickerInterstitialFragmentArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_product_picker.*

class ProductPickerFragment : BaseFragment(), ResultObserver<ProductPickerViewData>,
    WebViewListener, FullscreenConfigProvider {

    companion object {
        /**
         * The "deeplink" and "source" keys are the ones onViewCreated reads. openBankingData is
         * merged flat afterwards, so its "open_banking_bank_name" and "open_banking_link_result"
         * entries become top-level arguments. Any "deeplink" or "source" key inside it replaces
         * the values put here.
         */
        fun buildArguments(deepLink: String, source: String, openBankingData: Bundle?): Bundle {
            val args = Bundle()
            args.putString("deeplink", deepLink)
            args.putString("source", source)
            openBankingData?.let { args.putAll(it) }
            return args
        }
    }

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProductPickerViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var webUtils: LinkLauncher

    private lateinit var viewModel: ProductPickerViewModel
    // The delegates take method references bound to viewModel when the adapter is first read. That
    // read must come after viewModel is assigned, or the lateinit access throws. The adapter
    // outlives the view, so a recreated view reuses its current items.
    private val adapter: DelegateAdapter<ProductPickerItemViewData> by lazy {
        DelegateAdapter(
            DelegateManager(
                ProductPickerItemDelegate(viewModel::navigateToVertical),
                ProductPickerCellDelegate(viewModel::navigateToVertical),
                ProductPickerCellWithDescriptionDelegate(viewModel::navigateToVertical),
                ProductCarouselAdapter(viewModel::trackAndEmitCta),
                HeroCardAdapter(viewModel::onCardCta),
                ProductPickerHeaderAdapter(
                    viewModel::trackAndEmitNotificationCta,
                    viewModel::dismissHeader
                ),
                IntroAdapter(viewModel::onGenericCta)
            )
        )
    }
    // Its position is stored on a GoToHome action and applied again on GoBack. It must be attached
    // to the list first, which setupRecyclerView does.
    private val scrollPositionTracker = ScrollPositionTracker()
    override val fullscreenConfiguration: FullscreenConfig by lazy {
        FullscreenConfig(
            false,
            false,
            Color2.pickled_bluewood
        )
    }
    private lateinit var source: String
    // Kept so onResume can put the title back, since onNext may leave the toolbar title unset.
    private var toolbarTitle: String? = null
    // It is non-null from onViewCreated until the first time data is handled. While it is set,
    // onResume does not call viewModel.start().
    private var pendingDeepLink: String? = null
    // This value and openBankingLinkResult are passed to the form only as a pair.
    private var openBankingBankName: String? = null
    private var openBankingLinkResult: String? = null
    override val layoutResource: Int
        get() = LayoutResources.fragment_product_picker

    // It also serves as the toolbar navigation action whenever isEnabled is true.
    override fun onDismiss() {
        viewModel.refresh()
    }

    // It is the inverse of the view model's check and is read at each toolbar tap and each icon
    // update.
    override fun isEnabled(): Boolean = !viewModel.isSelectedProductCurrent()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onError(error: Throwable) {
        errorView.show()
    }

    override fun onLoading(isLoading: Boolean) {
        // The error view is hidden on every loading change, so a retry clears the previous error
        // before the spinner shows.
        errorView.hide()
        pickerLoadingSpinner.setVisibleOrGone(isLoading)
    }

    override fun onResume() {
        super.onResume()
        if (pendingDeepLink == null)
            viewModel.start()
        toolbar.title = toolbarTitle
        updateNavigationIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "source" is required: the !! below throws if the arguments lack it.
        pendingDeepLink = arguments?.getString("deeplink")
        openBankingBankName = arguments?.getString("open_banking_bank_name")
        openBankingLinkResult = arguments?.getString("open_banking_link_result")
        // The deep link is consumed once; it is not read again from the arguments
        arguments?.remove("deeplink")
        source = arguments?.getString("source")!!

        // This has to come before setupRecyclerView, because that step first reads the lazy
        // adapter, which binds viewModel.
        viewModel = obtainViewModel(viewModelFactory, ProductPickerViewModel::class.java)
        setupRecyclerView()
        toolbar.setNavigationOnClickListener {
            if (isEnabled()) {
                onDismiss()
            } else {
                findNavController().navigate(ResourceIds.navigation_dashboard)
            }
        }
        viewModel.viewData.observeResource(this, true, this)
        viewModel.eventData.observeWithOwner(this, ::onEvent)

        // When the view model already holds data, no reload happens. The held items can equal the
        // adapter's current items, and then onNext skips its whole body, including the deep link
        // dispatch. For that reason the link is handled here directly.
        if (viewModel.viewData.value !is Resource.Data) {
            viewModel.loadProductPicker()
        } else {
            handlePendingDeepLink()
        }

        errorView.retryClickListener = {
            viewModel.loadProductPicker()
        }
        errorView.contactUsClickListener = {
            startActivity(intentUtils.createEmailIntent(activity!!))
        }
    }

    override fun onNext(viewData: ProductPickerViewData) {
        productPickerRecyclerView.visibility = View.VISIBLE
        // Items equal to those already shown cause no scroll reset, no fade animation and no deep
        // link handling. So a resource re-delivered with the same list leaves the screen as it is.
        if (adapter.items != viewData.productPickerItems) {
            productPickerRecyclerView
                .scrollToPosition(0)
            adapter.items = viewData.productPickerItems
            adapter.notifyDataSetChanged()
            toolbarTitle = viewData.title
            updateNavigationIcon()
            // While a deep link is pending, the title is applied only if the view model classes
            // the link as an offers deep link. Otherwise the title stays cached for onResume.
            if (pendingDeepLink != null) {
                if (viewModel.isOffersDeepLink(pendingDeepLink!!))
                    toolbar.title = toolbarTitle
            } else {
                toolbar.title = toolbarTitle
            }

            val layoutAnimationController =
                AnimationUtils.loadLayoutAnimation(
                    context,
                    Anim.layout_animation_fade_in
                )
            productPickerRecyclerView
                .layoutAnimation = layoutAnimationController
            productPickerRecyclerView
                .scheduleLayoutAnimation()

            // The deep link is dispatched only after the new items are installed in the adapter.
            handlePendingDeepLink()
        }
    }

    // Both callers go through here. Clearing the field after dispatch means the same link is
    // handled at most once and stops suppressing viewModel.start() in onResume.
    private fun handlePendingDeepLink() {
        pendingDeepLink?.let {
            viewModel.handleDeepLink(it)
            pendingDeepLink = null
        }
    }

    private fun navigateToInterstitial(contentUrl: String, contentId: String, source: String) {
        val args: Bundle = ProductPickerInterstitialFragmentArgs(
            contentUrl,
            contentId,
            source
        ).toBundle()
        screenNavigator.navigateTo(ResourceIds.navigation_offers_product_picker_interstitial, args)
    }

    private fun navigateToForm(verticalSelected: VerticalSelected) {
        val verticalUrl = verticalSelected.verticalUrl
        val analyticsValue = verticalSelected.analyticsValue
        val verticalName = verticalSelected.verticalName
        val navigationId = ResourceIds.navigation_offers_results
        val source = this.source
        val verticalProductId = verticalSelected.productId
        val deepLinkQueryParams = verticalSelected.deepLinkQueryParams
        val lpqParams = verticalSelected.filtersToApply
        val useLegacyResultsLoader = verticalSelected.shouldUseLegacyResultsLoader
        // The loading content is copied into the forms module's data types. A null value stays
        // null.
        val resultsLoadingContent = verticalSelected.loadingResultsContent?.let {
            ResultsLoadingContentData(
                it.imageUrl,
                it.copyList.map { copyData ->
                    ResultsLoadingContentCopyData(
                        copyData.title,
                        copyData.description
                    )
                }
            )
        }
        val formCreationData = FormCreationData(
            verticalUrl, analyticsValue,
            verticalName, navigationId,
            source, verticalProductId,
            deepLinkQueryParams,
            lpqParams,
            shouldUseLegacyResultsLoader = useLegacyResultsLoader,
            resultsLoadingContentData = resultsLoadingContent
        )

        val args = Bundle()
        args.putParcelable("form_creation", formCreationData)
        // If only one of the two open banking values is present, neither is forwarded.
        if (openBankingBankName != null && openBankingLinkResult != null) {
            args.putString("open_banking_bank_name", openBankingBankName)
            args.putString("open_banking_link_result", openBankingLinkResult)
        }
        screenNavigator.navigateTo(ResourceIds.navigation_forms, args)
    }

    private fun onEvent(event: Event<NavigationAction>) {
        // A null result skips handling, so a re-delivered event does not navigate twice.
        event.getContentIfNotHandled()?.let { action ->
            when (action) {
                is VerticalSelected -> navigateToForm(action)
                is GoToDeeplink -> screenNavigator.openDeeplink(action.deepLink, action.source)
                is GoToContentDetail -> navigateToInterstitial(action.contentUrl, action.contentId, action.source)
                is GoToWeb -> webUtils.openLink(requireActivity(), action.url)
                is GoToModal -> {
                    // A missing modal title or body becomes an empty string.
                    val introModalFragmentArgs = IntroModalFragmentArgs(action.modalTitle ?: "", action.modalBody ?: "")
                    screenNavigator.navigateTo(ResourceIds.navigation_info_modal, introModalFragmentArgs.toBundle())
                }
                is GoToOffersOnboarding -> {
                    val args = Bundle()
                    args.putParcelable("on_boarding_data", action.data)
                    screenNavigator.navigateTo(ResourceIds.navigation_offers_onboarding, args)
                }
                is GoToHome -> scrollPositionTracker.saveScrollPosition()
                is GoBack -> scrollPositionTracker.restoreScrollPosition()
            }
        }
    }

    private fun updateNavigationIcon() {
        if (isEnabled()) {
            context?.let {
                // mutate() gives this drawable its own state, so the white tint does not change
                // other users of the same resource. The !! below throws if the drawable cannot be
                // loaded.
                val icon = AppCompatResources.getDrawable(
                    it,
                    DrawableResources.ic_arrow_back)?.mutate()
                icon!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                toolbar.navigationIcon = icon
            }
        } else {
            // Clearing the icon hides the toolbar's navigation button when isEnabled is false.
            toolbar.navigationIcon = null
        }
    }

    private fun setupRecyclerView() {
        productPickerRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ProductPickerFragment.adapter
            // The tracker needs this list to save and restore positions for GoToHome and GoBack.
            scrollPositionTracker.attachRecyclerView(this)
        }
    }
}
