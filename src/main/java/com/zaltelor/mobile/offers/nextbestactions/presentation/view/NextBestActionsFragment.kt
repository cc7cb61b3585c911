/*
 * A screen that shows a RecyclerView of components loaded by NextBestActionsViewModel, with a
 * toolbar title taken from the loaded data. Dagger injects the fields in onAttach. onCreate then
 * reads the navigation args and obtains the ViewModel. onViewCreated builds the toolbar and the
 * adapter, subscribes to viewData through the ResultObserver callbacks and to eventData through
 * onEvent, and then starts the load. This order matters: the adapter delegates hold method
 * references to the ViewModel, and onNext needs the adapter to exist already.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.GenericErrorView
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.carousel2.CarouselListDelegate
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.resources2.DrawableResources
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.nextbestaction.viewdata.ComponentViewData
import com.zaltelor.mobile.nextbestaction.viewdata.NextBestActionsViewData
import com.zaltelor.mobile.offers.nextbestactions.presentation.NextBestActionsViewModel
import com.zaltelor.mobile.offers.nextbestactions.presentation.data.GoToDeepLink
import com.zaltelor.mobile.offers.nextbestactions.presentation.data.LaunchWeb
import com.zaltelor.mobile.offers.nextbestactions.presentation.data.NextBestActionsViewEvent
import com.zaltelor.mobile.b0.nextbestactions.view.NextBestActionCardDelegate
import com.zaltelor.mobile.b0.nextbestactions.view.NextBestActionHeaderDelegate
import com.zaltelor.mobile.b0.nextbestactions.view.NextBestActionSectionDelegate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NextBestActionsFragment : BaseFragment(), ResultObserver<NextBestActionsViewData>,
    FullscreenConfigProvider {
    /**
     * Filled by AndroidSupportInjection in onAttach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NextBestActionsViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var webUtils: LinkLauncher

    private val layoutResId: Int = LayoutResources.fragment_next_best_actions
    /**
     * The args are parsed from the arguments Bundle only on first access to value; a fragment with
     * no Bundle throws IllegalStateException at that point.
     */
    private val navArgs: NavArgsLazy<NextBestActionsFragmentArgs> =
        NavArgsLazy(NextBestActionsFragmentArgs::class.let { NextBestActionsFragmentArgs::class }) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private fun getNavArgs(): NextBestActionsFragmentArgs = navArgs.value

    /**
     * Built on first access and reused on every later read of fullscreenConfiguration.
     */
    private val fullscreenConfigLazy: FullscreenConfig by lazy {
        FullscreenConfig(
            false,
            false,
            Color2.pickled_bluewood
        )
    }

    lateinit var viewModel: NextBestActionsViewModel
    private lateinit var vertical: String
    private lateinit var nextBestActionsPath: String
    private lateinit var componentAdapter: DelegateAdapter<ComponentViewData>

    /**
     * The bound references viewModel::onCtaClicked and viewModel::onCarouselItemClicked capture
     * the ViewModel present at call time, so this must run after onCreate has set viewModel.
     */
    private fun buildAdapterDelegates(): DelegateManager<ComponentViewData> {
        return DelegateManager(
            NextBestActionCardDelegate(viewModel::onCtaClicked),
            // The carousel rows are CarouselViewData, the ComponentViewData that is a carousel source.
            @Suppress("UNCHECKED_CAST")
            (CarouselListDelegate(viewModel::onCarouselItemClicked, Dimen.margin_8dp)
                as AdapterDelegate<out ComponentViewData, *>),
            NextBestActionHeaderDelegate(),
            NextBestActionSectionDelegate()
        )
    }

    /**
     * Creates a new adapter each time, so a recreated view gets a fresh adapter, and later onNext
     * calls go to that adapter.
     */
    private fun setupRecycler() {
        componentAdapter = DelegateAdapter(buildAdapterDelegates())

        requireView().findViewById<RecyclerView>(ResourceIds.nextBestActionsRecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = componentAdapter
        }
    }

    private fun setupToolbar() {
        // mutate() gives this drawable its own state, so the white tint does not change other
        // users of the same resource; !! throws if the resource cannot be loaded.
        val iconDrawable = ContextCompat.getDrawable(requireContext(), DrawableResources.ic_arrow_back)!!.mutate()
        val color = ContextCompat.getColor(requireContext(), Color2.white)
        iconDrawable.setTint(color)

        requireView().findViewById<Toolbar>(ResourceIds.toolbar).run {
            navigationIcon = iconDrawable
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    override val layoutResource: Int
        get() = layoutResId

    /**
     * Replaces all items and redraws the whole list; requireView makes this valid only while the
     * view exists.
     */
    override fun onNext(viewData: NextBestActionsViewData) {
        requireView().findViewById<Toolbar>(ResourceIds.toolbar).title = viewData.title
        componentAdapter.setItems(viewData.components)
        componentAdapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes viewModelFactory and the other fields ready before
        // onCreate uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the lazily parsed args and are needed later by loadActions.
        vertical = getNavArgs().vertical
        nextBestActionsPath = getNavArgs().path
        viewModel = obtainViewModel(viewModelFactory, NextBestActionsViewModel::class.java)
    }

    /**
     * Only shows the error view; the next onLoading call hides it again.
     */
    override fun onError(error: Throwable) {
        requireView().findViewById<GenericErrorView>(ResourceIds.errorView).visibility = View.VISIBLE
    }

    fun onEvent(nextBestActionsEvent: Event<NextBestActionsViewEvent>) {
        // Only non-null content is dispatched. LaunchWeb opens the url in the current activity
        // through LinkLauncher, and GoToDeepLink hands the deep link and its source to the
        // Navigator.
        nextBestActionsEvent.getContentIfNotHandled()?.let { event ->
            when (event) {
                is LaunchWeb -> webUtils.openLink(requireActivity(), event.url)
                is GoToDeepLink -> {
                    screenNavigator.openDeeplink(event.deepLink, event.source)
                }
            }
        }
    }

    override fun onLoading(isLoading: Boolean) {
        // Each loading change, true or false, hides any earlier error before the spinner is
        // toggled.
        requireView().findViewById<GenericErrorView>(ResourceIds.errorView).hide()
        requireView().findViewById<ProgressBar>(ResourceIds.loadingSpinner).setVisibleOrGone(isLoading)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched link or deep link records another
        // screen view.
        viewModel.trackScreenViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
        // The fragment itself is the ResultObserver, so results arrive in onLoading, onNext and
        // onError.
        viewModel.viewData.observeResource(this, true, this)
        viewModel.eventData.observeWithOwner(this, ::onEvent)
        // Called on every view creation, so returning to this screen with a new view loads the
        // actions again with the same path and vertical.
        viewModel.loadActions(nextBestActionsPath, vertical)
    }

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfigLazy
}
