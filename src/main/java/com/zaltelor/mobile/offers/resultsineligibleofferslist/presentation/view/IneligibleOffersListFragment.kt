/*
 * Shows a list of offers the user is ineligible for, for one vertical. onAttach injects the
 * dependencies and onCreate copies the five navigation arguments and obtains the presenter.
 * onViewCreated builds the toolbar and the delegate-backed RecyclerView, subscribes to the
 * presenter's view data and navigation events, and only then starts the load. Results come back
 * through the ResultObserver callbacks onNext, onLoading and onError. Events are routed in onEvent
 * to a web link, a deep link, the next-best-actions screen or offer details. Clicks in product and
 * offer rows go back to the presenter through method references bound when the adapter is built.
 */
package com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsBundleData
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment
import com.zaltelor.mobile.offers.ineligible.list.delegates.FooterComponent
import com.zaltelor.mobile.offers.ineligible.list.delegates.HeaderComponent
import com.zaltelor.mobile.offers.ineligible.list.delegates.IneligibleOfferComponent
import com.zaltelor.mobile.offers.ineligible.list.delegates.IneligibleProductComponent
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleComponentViewData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleOffersListViewData
import com.zaltelor.mobile.action.switchmap.IneligibleOffersListPresenter
import com.zaltelor.mobile.navigation.action2.GoToDeepLink
import com.zaltelor.mobile.navigation.action2.LaunchNextBestActions
import com.zaltelor.mobile.navigation.action2.LaunchWeb
import com.zaltelor.mobile.navigation.action2.NavigationAction
import com.zaltelor.mobile.navigation.action2.OffersShowOfferDetails
import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragmentArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ineligible_list.*

class IneligibleOffersListFragment : BaseFragment(), ResultObserver<IneligibleOffersListViewData>,
    FullscreenConfigProvider {

    // Used for deep links and for the next-best-actions screen; offer details go through
    // findNavController instead.
    @Inject
    lateinit var screenNavigator: Navigator

    // Opens the URL of a LaunchWeb action, using the hosting activity.
    @Inject
    lateinit var webUtils: LinkLauncher

    // Read once in onCreate by obtainViewModel, so injection must already have happened by then.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<IneligibleOffersListPresenter>

    // Built from the fragment arguments on first access, in onCreate. Parsing throws if any of the
    // five string arguments is missing or null.
    private val navArgs by navArgs<IneligibleOffersListFragmentArgs>()

    // Assigned in onCreate. setupRecyclerView binds row callbacks to this instance, so it must be
    // set before the view is created.
    lateinit var viewModel: IneligibleOffersListPresenter
    // These five fields are copied from navArgs in onCreate and passed unchanged to
    // loadIneligibleOffers.
    private lateinit var vertical: String
    private lateinit var ineligibleResultsUrl: String
    private lateinit var jobId: String
    private lateinit var overseerVerticalId: String
    private lateinit var verticalTitle: String

    override val layoutResource: Int = R.layout.fragment_ineligible_list

    // Built once, on first read, with two false flags and the pickled_bluewood colour.
    override val fullscreenConfiguration: FullscreenConfig by lazy {
        FullscreenConfig(
            false,
            false,
            R.color.pickled_bluewood
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vertical = navArgs.vertical
        ineligibleResultsUrl = navArgs.url
        jobId = navArgs.jobId
        overseerVerticalId = navArgs.overseerVerticalId
        verticalTitle = navArgs.verticalTitle

        // This must come before onViewCreated, because buildComponentList captures method
        // references on this presenter.
        viewModel = obtainViewModel(viewModelFactory, IneligibleOffersListPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before the observers are attached, so componentAdapter exists
        // whenever onNext fires. The load is requested last, once both observers are in place.
        setupToolbar()
        setupRecyclerView()
        viewModel.viewData.observeResource(this, true, this)
        // onEvent acts only when getContentIfNotHandled returns a value, so a handled action is
        // not run again.
        viewModel.eventData.observeWithOwner(this) { onEvent(it) }
        viewModel.loadIneligibleOffers(ineligibleResultsUrl, jobId, vertical, overseerVerticalId, verticalTitle)
    }

    // Each emission replaces the whole item list and calls notifyDataSetChanged, so every visible
    // row is rebound. The toolbar title also comes from the view data.
    override fun onNext(viewData: IneligibleOffersListViewData) {
        toolbar.title = viewData.screenTitle
        componentAdapter.setItems(viewData.components)
        componentAdapter.notifyDataSetChanged()
    }

    // The error view is hidden on every loading change, so starting a new load clears an earlier
    // error. The spinner is shown while loading and gone otherwise.
    override fun onLoading(isLoading: Boolean) {
        errorView.hide()
        loadingSpinner.setVisibleOrGone(isLoading)
    }

    // The throwable is not inspected; every error shows the same error view.
    override fun onError(error: Throwable) {
        errorView.visibility = View.VISIBLE
    }

    // Tracks the page view on each resume, including the first one right after onViewCreated has
    // started the load.
    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
    }

    private fun setupToolbar() {
        toolbar.apply {
            // mutate() gives this fragment its own drawable state, so the white tint does not
            // change other uses of ic_arrow_back. The !! throws if the drawable cannot be loaded.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)!!.mutate().run {
                setTint(ContextCompat.getColor(requireContext(), R.color.white))
                navigationIcon = this
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }
    }

    // Called from the eventData observer. Web and deep-link actions go through the injected
    // helpers, while next-best-actions and offer details navigate to other destinations.
    fun onEvent(ineligibleOffersListEvent: Event<out NavigationAction>) {
        ineligibleOffersListEvent.getContentIfNotHandled()?.let { action ->
            when (action) {
                is LaunchWeb -> webUtils.openLink(requireActivity(), action.url)
                is GoToDeepLink -> screenNavigator.openDeeplink(action.deepLink, action.source)
                is LaunchNextBestActions -> navigateToNextBestActions(action.url, action.verticalId)
                is OffersShowOfferDetails -> {
                    // Passes the action's six fields to OffersDetailsFragment.createBundle and
                    // navigates with this fragment's own NavController.
                    findNavController().navigate(
                        R.id.navigation_offers_detail,
                        OffersDetailsFragment.createBundle(
                            OffersDetailsBundleData(
                                action.offerId,
                                action.path,
                                action.verticalId,
                                action.overseerVerticalId,
                                action.verticalTitle,
                                action.jobId
                            )
                        )
                    )
                }
            }
        }
    }

    // The path and vertical id are packed into NextBestActionsFragmentArgs. Navigation goes
    // through the injected Navigator, not findNavController.
    private fun navigateToNextBestActions(path: String, verticalId: String) {
        screenNavigator.navigateTo(
            R.id.navigation_offers_next_best_actions,
            NextBestActionsFragmentArgs(
                path,
                verticalId
            ).toBundle()
        )
    }

    private fun setupRecyclerView() {
        // A new adapter is created each time the view is created. It starts empty, and items
        // arrive only through onNext.
        componentAdapter = DelegateAdapter(buildComponentList())

        ineligibleOffersRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = componentAdapter
        }
    }

    // Reading this before setupRecyclerView has run throws UninitializedPropertyAccessException.
    private lateinit var componentAdapter: DelegateAdapter<IneligibleComponentViewData>

    // Holds four delegates. Product rows forward clicks to onCtaClicked and offer rows to
    // onViewAllClicked, while header and footer rows get no callback.
    private fun buildComponentList(): DelegateManager<IneligibleComponentViewData> =
        DelegateManager(
            HeaderComponent(),
            IneligibleProductComponent(viewModel::onCtaClicked),
            IneligibleOfferComponent(viewModel::onViewAllClicked),
            FooterComponent()
        )
}
