/*
 * Shows the details of one offer. It reads a parcelled bundle, asks DetailsPresenter to load the
 * details, and renders each DetailsViewData it emits as a RecyclerView of delegate-built
 * components, a tinted toolbar and a floating secondary apply button. Presenter callbacks are
 * wired into the delegates and produce navigation effects. onEvent consumes each effect and turns
 * it into nav-controller moves, dialogs, browser intents or Navigator calls. Scrolling fades the
 * toolbar background, blends the title colour toward white, and feeds a PublishSubject that,
 * together with onApplyButtonPositionChanged, is handed to ApplyButtonAdapter so the floating
 * button can slide in or out. onViewCreated must assign viewModel before setupRecyclerView,
 * because createComponents binds presenter method references.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.getStatusBarHeight
import com.zaltelor.mobile.core.binding.isPdfPath
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.forms.FormCreationData
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.dashboard.helpview.HelpView
import com.zaltelor.mobile.design.markdown.plugins.MarkdownLinkPlugin
import com.zaltelor.mobile.design.offers.viewdata.LinkData
import com.zaltelor.mobile.offers.details.presentation.data.ComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.DetailsViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoAdditionalInfoViewData
import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragmentArgs
import com.zaltelor.mobile.offers.productpicker.presentation.view.HeadingSizePlugin
import com.zaltelor.mobile.offersmodule.R
import com.zaltelor.mobile.offers.details.adapters.ApplyButtonAdapter
import com.zaltelor.mobile.offers.details.adapters.BetaHeaderDelegate
import com.zaltelor.mobile.offers.details.adapters.CollapsibleProductAdapter
import com.zaltelor.mobile.offers.details.adapters.DeltaHeaderDelegate
import com.zaltelor.mobile.offers.details.adapters.DeltaOfferDelegate
import com.zaltelor.mobile.offers.details.adapters.DetailedDeltaRatingAdapter
import com.zaltelor.mobile.offers.details.adapters.DisclaimerAdapter
import com.zaltelor.mobile.offers.details.adapters.AdditionalOffersDelegate
import com.zaltelor.mobile.offers.details.adapters.EchoHeaderDelegate
import com.zaltelor.mobile.offers.details.adapters.GammaHeaderDelegate
import com.zaltelor.mobile.offers.details.adapters.NestedCollapsibleProductAdapter
import com.zaltelor.mobile.offers.details.adapters.OfferDelegate
import com.zaltelor.mobile.offers.details.adapters.OffersDetailsAlphaHeaderAdapter
import com.zaltelor.mobile.offers.details.adapters.ProductDetailDelegate
import com.zaltelor.mobile.offers.details.adapters.DetailedRatingDelegate
import com.zaltelor.mobile.offers.details.adapters.SocialProofDelegate
import com.zaltelor.mobile.offers.details.adapters.CollapsibleProductDelegate
import com.zaltelor.mobile.offers.details.adapters.DeltaHeaderDelegate2
import com.zaltelor.mobile.partnerinfo.delegates.PartnerInfoAdditionalInfoDelegate
import com.zaltelor.mobile.offeraction.switchmap.DetailsPresenter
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
import com.zaltelor.mobile.offers.list.scroll.listenForOffset

import dagger.android.support.AndroidSupportInjection
import io.noties.markwon.Markwon
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Passes itself to observeResource as the ResultObserver, so loading, data and error results
 * arrive in onLoading, onNext and onError; as FullscreenConfigProvider it returns one fixed
 * FullscreenConfig instance.
 */
class OffersDetailsFragment :
    BaseFragment(),
    ResultObserver<DetailsViewData>,
    FullscreenConfigProvider {

    companion object {
        /**
         * Stores the data under "offers_detail_bundle", the same key onViewCreated reads back with
         * non-null assertions, so callers must build the arguments through this function or use
         * that exact key.
         */
        fun createBundle(data: OffersDetailsBundleData) =
            Bundle().apply { putParcelable("offers_detail_bundle", data) }
    }

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var webUtils: LinkLauncher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DetailsPresenter>
    /**
     * Assigned in onViewCreated; createComponents, observeViewModel, onResume and the click
     * listeners all dereference it, so none of them may run earlier.
     */
    lateinit var viewModel: DetailsPresenter

    private lateinit var componentAdapter: DelegateAdapter<ComponentViewData>
    /**
     * These three are filled from the arguments in onViewCreated; verticalId and verticalTitle are
     * later copied into FormCreationData when dynamic forms open.
     */
    private lateinit var verticalId: String
    private lateinit var verticalTitle: String
    private lateinit var jobId: String

    /**
     * Holds the layout manager state from onPause until the next onNext, which restores it once
     * and clears it so later data emissions do not jump the list back.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Mirrors the floating button's current state so setApplyButtonHidden only starts an animation
     * when the state actually changes.
     */
    private var buttonsHidden: Boolean = false
    /**
     * Color.WHITE doubles as "no contrast colour yet": onNext adopts viewData.contrastColor only
     * while this is still white, and setAlphaAndTextShadeForToolbar blends only when it is not
     * white.
     */
    private var toolbarTitleColor: Int = Color.WHITE

    override val layoutResource: Int = R.layout.fragment_offers_details
    private val fullscreenConfig = FullscreenConfig(
        false,
        false,
        R.color.pickled_bluewood
    )
    override val fullscreenConfiguration: FullscreenConfig get() = fullscreenConfig

    /**
     * Emits Unit on every RecyclerView scroll callback and is passed into ApplyButtonAdapter
     * together with onApplyButtonPositionChanged.
     */
    private val scrollSubject = PublishSubject.create<Unit>()

    /**
     * Used as a callback by DeltaHeaderDelegate and EchoHeaderDelegate; it navigates first and
     * only then reports the partner id to the presenter.
     */
    private fun onEligibilityInfoClicked(title: String, description: String, crossSellPartnerId: Double) {
        screenNavigator.navigateTo(
            R.id.navigation_offers_eligibility_info,
            EligibilityInfoFragmentArgs(title, description).toBundle()
        )
        viewModel.onEligibilityInfoShown(crossSellPartnerId)
    }

    /**
     * Wired into MarkdownLinkPlugin for DisclaimerAdapter and SocialProofDelegate. PDF paths go to
     * an external ACTION_VIEW intent; every other link opens the in-app document viewer, and a
     * null title becomes an empty string.
     */
    private fun onMarkdownLinkClicked(url: String, title: String?) {
        if (url.isPdfPath()) {
            openUrlInBrowser(url)
        } else {
            openDocumentViewer(LinkData(title.orEmpty(), url))
        }
    }
    
    private fun navigateToScreen(deeplink: String) {
        screenNavigator.openDeeplink(deeplink)
    }

    /**
     * Receives an alpha from 0 to 255, either from the scroll offset listener or as 0 from
     * setupToolbar.
     */
    private fun setAlphaAndTextShadeForToolbar(alpha: Int) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // mutate() gives this toolbar its own drawable state, so changing the alpha does not alter
        // other views that share the same background drawable.
        toolbar.background?.mutate()?.alpha = alpha
        val originalToolbarTitleColor = toolbarTitleColor

        // With a white title, blending toward white would change nothing, so only the background
        // alpha is updated.
        if (originalToolbarTitleColor != Color.WHITE) {
            // Converts the alpha into a whole percentage; for example, 128 / 255 × 100 truncates
            // to 50.
            val percentage = ((alpha.toDouble() / 255) * 100).toInt()

            // At 0 percent the title keeps its contrast colour, and at 100 percent it is pure
            // white. The same colour tints the navigation icon so both fade together.
            val color = blendColors(originalToolbarTitleColor, Color.WHITE, percentage)
            requireView().findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(color)
            requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Needs an attached context (context!! throws otherwise) and an assigned viewModel. One
     * Markwon instance is shared by DisclaimerAdapter and SocialProofDelegate, so both render
     * links and heading sizes the same way.
     */
    private fun createComponents(): DelegateManager<ComponentViewData> {
        val markdown = Markwon.builder(context!!)
            .usePlugins(
                listOf(
                    MarkdownLinkPlugin(::onMarkdownLinkClicked),
                    HeadingSizePlugin(resources.getDimension(R.dimen.line_spacing_2dp).toInt())
                )
            )
            .build()

        return DelegateManager(
            DeltaHeaderDelegate2(),
            ProductDetailDelegate(),
            NestedCollapsibleProductAdapter(viewModel::onLinkClicked),
            OffersDetailsAlphaHeaderAdapter(viewModel::onRatingClicked),
            BetaHeaderDelegate(viewModel::onRatingClicked),
            GammaHeaderDelegate(viewModel::onRatingClicked),
            DeltaHeaderDelegate(::onEligibilityInfoClicked, viewModel::onRatingClicked),
            EchoHeaderDelegate(::onEligibilityInfoClicked, viewModel::onRatingClicked),
            DetailedRatingDelegate(viewModel::onRatingClicked),
            OfferDelegate(),
            DeltaOfferDelegate(),
            ApplyButtonAdapter(
                viewModel::onApplyClicked,
                ::onApplyButtonPositionChanged,
                scrollSubject
            ),
            CollapsibleProductAdapter(viewModel::onLinkClicked),
            CollapsibleProductDelegate(),
            DetailedDeltaRatingAdapter(viewModel::onRatingClicked),
            AdditionalOffersDelegate(),
            IneligibleOffersDelegate(
                viewModel::onEligibilityCtaClicked,
            ),
            DisclaimerAdapter(markdown),
            SocialProofDelegate(markdown),
            PartnerInfoAdditionalInfoDelegate(viewModel::onPartnerInfoClicked)
        )
    }

    /**
     * Called once per created view; the adapter it builds is reused by every later onNext.
     */
    private fun setupRecyclerView() {
        val components = createComponents()
        componentAdapter = DelegateAdapter(components)
        with(requireView().findViewById<RecyclerView>(R.id.offerDetailsRecyclerView)) {
            layoutManager = LinearLayoutManager(context)
            adapter = componentAdapter
        }

        // Passes the alpha offset dimension in pixels along with setAlphaAndTextShadeForToolbar as
        // the callback.
        requireView().findViewById<RecyclerView>(R.id.offerDetailsRecyclerView).listenForOffset(
            resources.getDimensionPixelOffset(R.dimen.offers_details_toolbar_alpha_offset),
            ::setAlphaAndTextShadeForToolbar
        )

        requireView().findViewById<RecyclerView>(R.id.offerDetailsRecyclerView).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires for every scroll delta, horizontal or vertical, with no throttling at this
                // point.
                scrollSubject.onNext(Unit)
            }
        })
    }

    private fun setupToolbar() {
        // Starts with a transparent toolbar background. toolbarTitleColor has just been reset to
        // white in onViewCreated, so no title blending happens yet.
        setAlphaAndTextShadeForToolbar(0)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * "No" only dismisses and "Yes" runs the effect's positiveAction. The dismiss listener runs
     * after either button or a cancel, and asks the presenter to refresh the apply button state;
     * the secondary button's click handler disabled that button before onApplyClicked.
     */
    private fun showConfirmDialog(
        warning: OffersDetailsShowApplyWarning
    ) {
        AlertDialog.Builder(context!!).apply {
            setTitle(warning.title)
            setMessage(warning.description)
            setNegativeButton(R.string.no) { _, _ -> }
            setPositiveButton(R.string.yes) { _, _ -> warning.positiveAction.invoke() }
            setOnDismissListener { viewModel.updateApplyButtonState() }
        }.show()
    }

    private fun onEvent(event: Event<NavigationEffect>?) {
        // A null event or null content fails every type check and falls through to the empty else
        // branch.
        when (val content = event?.getContentIfNotHandled()) {
            is NoAction -> {
                // Despite its name, NoAction navigates back to the offers destination.
                findNavController().navigate(R.id.navigation_offers)
            }

            is OffersDetailsShowApplyWarning -> {
                showConfirmDialog(content)
            }

            is OffersDetailsOpenDynamicForms -> {
                // Opens forms with the schema URL from the effect, the current vertical, a return
                // destination of the offers screen and source "list_detail".
                findNavController().navigate(
                    R.id.navigation_forms,
                    Bundle().apply {
                        putParcelable(
                            "form_creation",
                            FormCreationData(
                                schemaPath = content.url,
                                verticalId = verticalId,
                                verticalTitle = verticalTitle,
                                destinationId = R.id.navigation_offers,
                                source = "list_detail",
                                shouldUseLegacyResultsLoader = false,
                                resultsLoadingContentData = null
                            )
                        )
                    }
                )
            }

            is OffersDetailsOpenWebView -> {
                findNavController().run {
                    navigate(
                        R.id.navigation_offers_web_view,
                        Bundle().apply {
                            // The web view destination reads these three keys: "url", "title" and
                            // "webOffersData".
                            putString("url", content.url)
                            putString("title", content.title)
                            putParcelable("webOffersData", content.offerData)
                        }
                    )
                }
            }

            is OffersDetailsOpenTransferView -> {
                findNavController().run {
                    navigate(
                        R.id.navigation_offers_transfer,
                        Bundle().apply {
                            putParcelable("KEY_TRANSFER_PARCEL", content.transferParcel)
                        }
                    )
                }
            }

            is LaunchWebDocumentViewer -> {
                openDocumentViewer(content.linkData)
            }

            is LaunchWeb -> {
                // Goes through the injected LinkLauncher with the hosting activity, not through a
                // raw intent.
                webUtils.openLink(requireActivity(), content.url)
            }

            is LaunchPdf -> {
                // Uses openUrlInBrowser, which ignores ActivityNotFoundException, whereas
                // LaunchExternalBrowser below goes through openUrl, which has no catch.
                openUrlInBrowser(content.linkData.linkUrl)
            }

            is LaunchExternalBrowser -> {
                openUrl(content.url)
            }

            is LaunchPartnerInfoModal -> {
                openPartnerInfo(content.additionalInfoViewData)
            }

            is OffersShowWebContent -> {
               screenNavigator.openWebContent(content.webContent)
            }

            is OpenDeeplink -> {
                navigateToScreen(content.url)
            }

            is LaunchNextBestActions -> {
                openNextBestActions(content.url,content.verticalId)
            }
            else -> {}
        }
    }

    /**
     * Weights the larger channel by percentage and the smaller one by the remainder, regardless of
     * argument order. Example: base 32, target 255, percentage 50 gives (32×50 + 255×50) / 100 =
     * 143; at 0 the result is 32, and at 100 it is 255.
     */
    private fun interpolate(base: Int, target: Int, percentage: Int): Int {
        val min = min(base, target)
        val max = max(base, target)

        val percentageMax = percentage
        val percentageMin = 100 - percentage

        return ((min * percentageMin) + (max * percentageMax)) / 100
    }

    /**
     * Interpolates red, green and blue separately; Color.rgb produces a fully opaque result, so
     * any alpha in either input is dropped.
     */
    private fun blendColors(color1: Int, color2: Int, percentage: Int): Int {
        val red = interpolate(Color.red(color1), Color.red(color2), percentage)
        val green = interpolate(Color.green(color1), Color.green(color2), percentage)
        val blue = interpolate(Color.blue(color1), Color.blue(color2), percentage)

        return Color.rgb(red, green, blue)
    }

    /**
     * Builds a plain ACTION_VIEW intent from the raw URL string and starts it directly.
     */
    private fun openUrl(url: String) {
        val urlIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        startActivity(urlIntent)
    }

    /**
     * Builds the arguments through the generated NextBestActionsFragmentArgs and navigates via the
     * injected Navigator, not the nav controller.
     */
    private fun openNextBestActions(url: String, verticalId:String) {
        val bundle = NextBestActionsFragmentArgs(url, verticalId).toBundle()
        screenNavigator.navigateTo(
            R.id.navigation_offers_next_best_actions,
            bundle
        )
    }

    /**
     * The partner info modal receives its data under the "additional_info_data" key.
     */
    private fun openPartnerInfo(data: PartnerInfoAdditionalInfoViewData) {
        screenNavigator.navigateTo(
            R.id.navigation_partner_info_modal,
            Bundle().apply { putParcelable("additional_info_data", data) }
        )
    }

    private fun openUrlInBrowser(url: String) {
        try {
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            startActivity(urlIntent)
        } catch (e: ActivityNotFoundException) {
            // Ignored: no installed app can open the link
        }
    }

    /**
     * OfferDocumentViewerFragment.createBundle receives the title first and then the URL.
     */
    private fun openDocumentViewer(linkData: LinkData) {
        findNavController().run {
            navigate(
                R.id.navigation_offers_document_viewer,
                OfferDocumentViewerFragment.createBundle(linkData.linkTitle, linkData.linkUrl)
            )
        }
    }

    /**
     * Must run after setupRecyclerView, because onNext writes into componentAdapter as soon as
     * data arrives.
     */
    private fun observeViewModel() {
        viewModel.viewData.observeResource(this, true, this)
        viewModel.navigationEffect.observeWithOwner(this, ::onEvent)
    }

    /**
     * origin holds x and y. An origin of exactly (0, 0) shows the floating button without any
     * check. Otherwise the button is hidden once y + maxScreenHeight reaches the toolbar height
     * plus the status bar height. Example: with a threshold of 56 + 24 = 80, y = 500 and height 80
     * give 580 ≥ 80, so the button hides, while y = -100 gives -20 < 80, so it shows.
     */
    private fun onApplyButtonPositionChanged(origin: IntArray, maxScreenHeight: Int) {
        if (origin[0] == 0 && origin[1] == 0) {
            setApplyButtonHidden(false)
            return
        }

        val applyButtonMaxY = origin[1] + maxScreenHeight
        val screenYThreshold = requireView().findViewById<Toolbar>(R.id.toolbar).height + requireContext().getStatusBarHeight()
        val shouldHideButton = applyButtonMaxY >= screenYThreshold

        setApplyButtonHidden(shouldHideButton)
    }

    /**
     * The early return prevents restarting animations on every scroll callback that reports the
     * same state.
     */
    private fun setApplyButtonHidden(hidden: Boolean) {
        if (hidden == this.buttonsHidden) {
            return
        }

        this.buttonsHidden = hidden

        val buttonY = if (hidden) {
            // When the floating button is hidden, the help button drops back to its resting
            // position.
            requireView().findViewById<HelpView>(R.id.helpButton).animate().translationY(0f)
            resources.getDimension(R.dimen.apply_button_hidden_translation_y)
        } else {
            // When the floating button is shown, the help button is lifted by the button height
            // plus a 16dp margin so it sits above the button.
            val margin = requireView().findViewById<CSPrimaryButton>(R.id.secondaryApplyButton).height + resources.getDimension(R.dimen.margin_16dp)
            requireView().findViewById<HelpView>(R.id.helpButton).animate().translationY(-margin)
            0f
        }

        requireView().findViewById<CSPrimaryButton>(R.id.secondaryApplyButton).animate().translationY(buttonY)
    }

    /**
     * Runs for every data emission. The title is set each time, but the contrast colour is taken
     * only from the first emission that provides one.
     */
    override fun onNext(viewData: DetailsViewData) {
        with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            title = viewData.title

            if (toolbarTitleColor != Color.WHITE) {
                return@with
            }

            // return@with exits only the with block, so a null contrastColor still lets the list,
            // button and help updates below run.
            toolbarTitleColor = viewData.contrastColor ?: return@with

            requireView().findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(toolbarTitleColor)
            requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(toolbarTitleColor, PorterDuff.Mode.SRC_ATOP)
        }

        componentAdapter.updateItems(viewData.components)
        // Refreshes the whole list on every emission, with no item diffing.
        componentAdapter.notifyDataSetChanged()
        requireView().findViewById<CSPrimaryButton>(R.id.secondaryApplyButton).setText(viewData.applyInformation.applyCtaCopy)
        requireView().findViewById<CSPrimaryButton>(R.id.secondaryApplyButton).isEnabled = viewData.applyInformation.secondaryApplyButtonEnabled

        // The layout is restored after the new items are set, so the saved position applies to the
        // current content.
        savedLayoutState?.let {
            requireView().findViewById<RecyclerView>(R.id.offerDetailsRecyclerView).layoutManager?.onRestoreInstanceState(it)
            savedLayoutState = null
        }

        // The help button appears only when the data carries help content.
        requireView().findViewById<HelpView>(R.id.helpButton).setVisibleOrGone(viewData.helpContent != null)
    }

    override fun onError(error: Throwable) {
        // Any load error closes the screen by navigating up.
        findNavController().navigateUp()
    }

    override fun onLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.loadingSpinner).setVisibleOrGone(isLoading)
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so the @Inject fields are set before
        // any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        // Captures the scroll position whenever the screen pauses; the next onNext restores it.
        savedLayoutState =
            requireView().findViewById<RecyclerView>(R.id.offerDetailsRecyclerView).layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the apply button state on every resume, for instance after returning from a
        // screen opened by an apply click that had disabled the button.
        viewModel.updateApplyButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields survive view recreation while the fragment instance lives, so the colour is reset
        // here to let the next data emission apply a contrast colour again.
        toolbarTitleColor = Color.WHITE
        // Throws if the arguments or the "offers_detail_bundle" entry are missing.
        val args = arguments!!.getParcelable<OffersDetailsBundleData>("offers_detail_bundle")!!

        verticalId = args.verticalId
        verticalTitle = args.verticalTitle
        jobId = args.jobId

        viewModel = obtainViewModel(viewModelFactory, DetailsPresenter::class.java)
        // Runs on every onViewCreated, so a recreated view asks the presenter to load the details
        // again.
        viewModel.loadDetails(args.offerId, args.offersPath, verticalId, args.overseerVerticalId, verticalTitle, jobId)

        setupRecyclerView()
        setupToolbar()
        observeViewModel()

        requireView().findViewById<CSPrimaryButton>(R.id.secondaryApplyButton).setOnClickListener {
            // Disables the button before notifying the presenter; it stays disabled until
            // updateApplyButtonState runs or the next onNext sets isEnabled from the data.
            requireView().findViewById<CSPrimaryButton>(R.id.secondaryApplyButton).isEnabled = false
            viewModel.onApplyClicked()
        }
        requireView().findViewById<HelpView>(R.id.helpButton).setOnClickListener { viewModel.onContextualHelpClicked() }
    }

    /**
     * Releases nothing here: componentAdapter and savedLayoutState keep their values until the
     * next onViewCreated and onNext replace or consume them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
