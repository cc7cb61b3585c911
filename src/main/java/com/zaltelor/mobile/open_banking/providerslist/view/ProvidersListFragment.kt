/*
 * Shows the providers passed in the fragment arguments and moves to the consent screen when one is
 * picked. The view model publishes view data that both the content state layout and onNext
 * observe, and onNext fills the adapter. A tap goes from the adapter through onProviderSelected to
 * selectProvider, and the resulting navigation event becomes a navigate call carrying that
 * provider. If the arguments or their PROVIDERS_LIST entry are missing, null is passed to
 * onProvidersLoaded.
 */
package com.zaltelor.mobile.open_banking.providerslist.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.R.id as IdResources
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.open_banking.providerslist.viewmodel.ProvidersListViewModel
import com.zaltelor.mobile.open_banking.providerslist.view.adapter.ProviderListAdapter
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersNavigation
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ProvidersListFragment : BaseFragment(), FullscreenConfigProvider, ProviderSelectionListener {

    @Inject
    internal lateinit var factory: ViewModelFactory<ProvidersListViewModel>

    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig

    override val layoutResource = LayoutIds.fragment_providers_list

    /**
     * Built in setupList; onNext reads it, so setupList must run before any view data arrives.
     */
    private lateinit var adapter: DelegateAdapter<ProviderDetailsData>

    private val viewModel by viewModels<ProvidersListViewModel> { factory }

    override fun onAttach(context: Context) {
        // Injects factory before super.onAttach so viewModel can later be created from it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(IdResources.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        setupList()

        // The same view data drives both the layout's content state and the list contents.
        val viewData = viewModel.getViewData()
        requireView().findViewById<ContentStateLayout>(IdResources.contentStateLayout).observe(viewData, this)

        viewData.observeResourceCallbacks(
            this,
            onNext = ::onNext
        )

        // Navigation requests arrive as Event wrappers and are handled in onEvent.
        viewModel.getProviderDetails().observeWithOwner(this) { onEvent(it) }

        // load providers list
        viewModel.onProvidersLoaded(arguments?.getParcelable("PROVIDERS_LIST"))
    }

    override fun onProviderSelected(model: ProviderDetailsData) {
        viewModel.selectProvider(model)
    }

    private fun setupList() {
        // The adapter delegate gets this fragment as its ProviderSelectionListener, so row taps
        // call onProviderSelected.
        val delegateManager = DelegateManager(ProviderListAdapter(this))
        adapter = DelegateAdapter(delegateManager)
        requireView().findViewById<RecyclerView>(IdResources.recyclerView)
            .run {
                layoutManager = LinearLayoutManager(context)
                // The label is needed because inside run, plain adapter would mean the
                // RecyclerView's own adapter property.
                adapter = this@ProvidersListFragment.adapter
            }
    }

    private fun onNext(data: ProvidersData) {
        // Replaces the rows with the providers from the latest data, then redraws the whole list.
        adapter.setItems(data.availableProviders)
        adapter.notifyDataSetChanged()
    }

    private fun onEvent(event: Event<ProvidersNavigation>) {
        // Only NavigateToConsentPage navigates; any other content, including null, falls to else
        // and is ignored.
        when (val content = event.getContentIfNotHandled()) {
            is ProvidersNavigation.NavigateToConsentPage ->
                navigateToDetails(content.providerDetails)
            else -> Unit
        }
    }

    private fun navigateToDetails(data: ProviderDetailsData) {
        val bundle = Bundle().apply {
            // Key under which the chosen provider is passed to the consent destination.
            putParcelable("providers_details", data)
        }

        // Only the action id is taken from the directions; the provider goes in the separate
        // bundle because ActionOnlyNavDirections carries no arguments.
        findNavController().navigate(ProvidersListNavigation.consentAction().actionId, bundle)
    }
}
