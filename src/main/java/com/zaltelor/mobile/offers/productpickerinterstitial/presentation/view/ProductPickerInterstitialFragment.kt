/*
 * Shows a scrollable list of product picker components loaded from the content URL in the
 * navigation arguments, under a toolbar whose background starts transparent and fades in as the
 * list scrolls. Injection runs in onAttach, and arguments and the view model are resolved in
 * onCreate. onViewCreated then sets up the toolbar and adapter, starts observing view data and
 * navigation events, and requests the fetch. View-data results drive onNext, onError and
 * onLoading. CTA clicks go to the view model, and the navigation events it sends back are opened
 * by onEvent as a deep link or a web link.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.list.scroll.listenForOffset
import com.zaltelor.mobile.productpicker.adapter.ContentComponentAdapterDelegate
import com.zaltelor.mobile.productpicker.adapter.CtaComponentAdapterDelegate
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.ProductPickerInterstitialContract
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.ProductPickerInterstitialPresenter
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.GoToDeeplink
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.GoToWeb
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation.PickerNavigationEvent
import com.zaltelor.mobile.productpicker.viewdata.ComponentViewData
import com.zaltelor.mobile.productpicker.viewdata.ProductPickerInterstitialViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_product_picker_interstitial.*

class ProductPickerInterstitialFragment : BaseFragment(), ResultObserver<ProductPickerInterstitialViewData>, FullscreenConfigProvider {

    // Set by AndroidSupportInjection in onAttach or by the injector's static setters, and read in
    // onCreate, so it must be assigned before onCreate runs.
    @Inject lateinit var viewModelFactory: ViewModelFactory<ProductPickerInterstitialPresenter>

    @Inject lateinit var screenNavigator: Navigator

    @Inject lateinit var webUtils: LinkLauncher

    // Assigned in onCreate and used by onViewCreated and by the CTA delegate's click callback.
    lateinit var viewModel: ProductPickerInterstitialContract

    // Copied from the navigation arguments in onCreate and handed, with source, to the CTA
    // delegate.
    private lateinit var contentId: String

    private lateinit var source: String

    override val layoutResource: Int = R.layout.fragment_product_picker_interstitial

    // Resolved lazily from the fragment's arguments through fromBundle, which throws if any of the
    // three keys is missing or holds null.
    private val args by navArgs<ProductPickerInterstitialFragmentArgs>()
    private lateinit var componentAdapter: DelegateAdapter<ComponentViewData>

    // Built on first read and reused for every later read.
    override val fullscreenConfiguration: FullscreenConfig by lazy { FullscreenConfig(
            false,
            false,
            R.color.pickled_bluewood
    ) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // contentId and source must be set here, before onViewCreated builds the CTA delegate that
        // captures them.
        contentId = args.contentId
        source = args.source
        viewModel = obtainViewModel(viewModelFactory, ProductPickerInterstitialPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The adapter must exist before observing starts, because onNext writes into
        // componentAdapter.
        setupContentRecycler()

        viewModel.viewData.observeResource(this, true, this)
        viewModel.navigationEvents.observeWithOwner(this) { event ->
            onEvent(event)
        }
        // Runs on every view creation, so coming back to this fragment with a new view fetches
        // again.
        viewModel.fetchProductPicker(args.contentUrl)
    }

    override fun onNext(viewData: ProductPickerInterstitialViewData) {
        toolbar.title = viewData.toolbarTitle
        componentAdapter.setItems(viewData.components)
        // The whole list is redrawn after each new view data, with no item-level diffing.
        componentAdapter.notifyDataSetChanged()
    }

    override fun onError(error: Throwable) {
        // This only shows the error view, and the next onLoading call hides it again.
        errorView.visibility = View.VISIBLE
    }

    override fun onLoading(isLoading: Boolean) {
        errorView.hide()
        loadingSpinner.setVisibleOrGone(isLoading)
    }

    private fun setupToolbar() {
        // Alpha 0 makes the toolbar background fully transparent until scrolling raises it.
        setAlphaAndTextShadeForToolbar(0)
        // mutate gives this fragment its own drawable state, so the white tint does not reach
        // other users of ic_arrow_back. The !! throws if the resource cannot be loaded.
        val arrowBackIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)!!.mutate()
        arrowBackIcon.setTint(ContextCompat.getColor(requireContext(), R.color.white))
        toolbar.navigationIcon = arrowBackIcon
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupContentRecycler() {
        componentAdapter = DelegateAdapter(createComponentsAdapterList())
        contentRecyclerView.layoutManager = LinearLayoutManager(contentRecyclerView.context)
        contentRecyclerView.adapter = componentAdapter
        // Fades the toolbar background in as the content scrolls past the offset
        contentRecyclerView.listenForOffset(resources.getDimensionPixelOffset(R.dimen.product_picker_interstitial_toolbar_alpha_offset)) { offset ->
            setAlphaAndTextShadeForToolbar(offset)
        }
    }

    // The CTA delegate receives contentId, source and a reference to viewModel.onCtaClicked, so
    // all three must be set before this runs.
    private fun createComponentsAdapterList() =
            DelegateManager<ComponentViewData>(
                    ContentComponentAdapterDelegate(),
                    CtaComponentAdapterDelegate(contentId, source, viewModel::onCtaClicked)
            )

    private fun setAlphaAndTextShadeForToolbar(alpha: Int) {
        // Drawable alpha runs from 0 (transparent) to 255 (opaque). mutate keeps the change off
        // other views that share this background, and a toolbar with no background is left
        // unchanged.
        toolbar.background?.mutate()?.alpha = alpha
    }

    fun onEvent(productPickerInterstitialEvent: Event<PickerNavigationEvent>) {
        // A null from getContentIfNotHandled ends the call without navigating.
        val navigationEvent = productPickerInterstitialEvent.getContentIfNotHandled() ?: return
        // The when is used as a statement, so any other PickerNavigationEvent subtype is ignored.
        when(navigationEvent) {
            is GoToDeeplink -> screenNavigator.openDeeplink(navigationEvent.deepLink, navigationEvent.source)
            is GoToWeb -> webUtils.openLink(requireActivity(), navigationEvent.url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
