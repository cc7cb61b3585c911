/*
 * Lists lenders in a RecyclerView and opens a lender's detail screen when one is tapped. Lender
 * taps and the help button are forwarded to LendersListViewModel. The view model publishes list
 * data, which onNext pushes into the adapter, and navigation events, which onEvent turns into
 * navigation-component actions. Observers are tied to viewLifecycleOwner, and the screen view is
 * tracked on every resume rather than once per creation.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.resolve.lenders.adapters.LenderDelegate
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveAction
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLendersListViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ShowLenderDetail
import com.zaltelor.mobile.contact.ui.chat.LendersListViewModel
import com.zaltelor.mobile.contact.ui.chat.LendersListViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resolve_lenders_list.*

class ResolveLendersListFragment : BaseFragment(), FullscreenConfigProvider {

    // Keeps the bottom navigation bar visible and lays content out below the status bar, which is
    // tinted pickled_bluewood.
    override val fullscreenConfiguration = FullscreenConfig(
        hidesBottomNavigationBar = false,
        drawsBehindStatusbar = false,
        statusbarColor = R.color.pickled_bluewood
    )

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var factory: LendersListViewModelFactory

    private lateinit var viewModel: LendersListViewModel
    private lateinit var adapter: DelegateAdapter<LenderItem>

    override val layoutResource = R.layout.fragment_resolve_lenders_list

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, LendersListViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this list from a detail screen counts as another
        // screen view.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The adapter must exist before the view-data observer is registered, because onNext reads
        // the lateinit adapter and would throw if data arrived first.
        setupRecycler()
        setupContent()
        setupHelpButton()

        val viewDataSource = viewModel.viewData
        viewDataSource.observeResourceCallbacks(
            viewLifecycleOwner,
            onNext = ::onNext
        )
        contentLayout.observe(viewDataSource, viewLifecycleOwner)
        viewModel.navigation.observeWithOwner(viewLifecycleOwner, ::onEvent)
    }

    fun onNext(viewData: ResolveLendersListViewData) {
        adapter.setItems(viewData.lenders)
        // The whole list is replaced, so every row is rebound instead of individual changes being
        // animated.
        adapter.notifyDataSetChanged()
    }

    private fun setupRecycler() {
        adapter = DelegateAdapter(
            DelegateManager(
                LenderDelegate(::lenderItemClick)
            )
        )
        // Stable ids have to be enabled before the adapter is attached below, because RecyclerView
        // rejects this change once the adapter has observers.
        adapter.setHasStableIds(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun setupContent() {
        // fetchLendersList is passed as one handler, and the other starts the intent built by
        // createDefaultEmailIntent.
        contentLayout.setClickListeners(viewModel::fetchLendersList) {
            startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
        }
    }

    private fun setupHelpButton() {
        helpButton.setOnClickListener { viewModel.onFaqClicked() }
    }

    // Adapts LenderDelegate's two-string callback to the view model, keeping the order of lender
    // name then reference code.
    private fun lenderItemClick(lenderName: String, refCode: String) {
        viewModel.onLenderClicked(lenderName, refCode)
    }

    private fun onEvent(action: Event<ResolveAction>) {
        when (val event = action.getContentIfNotHandled()) {
            is ShowLenderDetail -> {
                // The redirection flag only chooses the navigation action, and both actions
                // receive the same lender name and content id. For example, redirection true picks
                // actionRedirectionLenderDetail.
                val direction = if (event.redirection) {
                    ResolveLenderDetailDirections.actionRedirectionLenderDetail(event.lenderName, event.contentId)
                } else {
                    ResolveLenderDetailDirections.actionNavigationLenderDetail(event.lenderName, event.contentId)
                }
                findNavController().navigate(direction)
            }
            else -> {}
        }
    }
}
