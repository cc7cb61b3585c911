/*
 * Shows the linked bank accounts as a list and turns view-model output into UI. Section and
 * add-account rows come from a delegate adapter, and list data arrives through onNext. One-time
 * navigation events open account details, the providers list or a consent page, or show a
 * snackbar. The fragment is injected in onAttach; onViewCreated then builds the adapter,
 * subscribes to the view model, hands it the navigation arguments and only then calls start. Row
 * clicks come back through BankAccountListener and are forwarded to the view model.
 */
package com.zaltelor.mobile.open_banking.accounts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.R.id as IdResources
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.open_banking.accounts.adapters.AccountSectionDelegate
import com.zaltelor.mobile.open_banking.accounts.adapters.AddAccountDelegate
import com.zaltelor.mobile.open_banking.accounts.view.data.AccountsViewState
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import com.zaltelor.mobile.open_banking.accounts.view.data.LinkResultData
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ClearNavigation
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewData
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewModel
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.NavigateConsentPage
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.NavigateProvidersList
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.NavigateToBankAccountDetails
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.NavigationEvent
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ShowSnackBar
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_manage_bank_accounts.*

class ManageBankAccountsFragment : BaseFragment(), FullscreenConfigProvider,
    BankAccountListener {

    @Inject
    lateinit var factory: ViewModelFactory<ManageBankAccountsViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    // Lazy because factory is only injected in onAttach; reading viewModel earlier would hit an
    // uninitialized lateinit.
    private val viewModel: ManageBankAccountsViewModel by lazy {
        obtainViewModel(factory, ManageBankAccountsViewModel::class.java)
    }

    private lateinit var adapter: DelegateAdapter<AccountsViewState>

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    @LayoutRes
    override val layoutResource: Int = LayoutIds.fragment_manage_bank_accounts

    override fun onAttach(context: Context) {
        // Injection runs first, so factory and intentUtils are set before onViewCreated first
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The adapter is created before any observation starts, so onNext never touches the
        // lateinit adapter before it exists.
        setupAdapter()
        with(viewModel.viewData) {
            // Here "this" is viewModel.viewData; the view lifecycle is passed as the owner.
            contentStateLayout.observe(this, viewLifecycleOwner)
            observeResourceCallbacks(this@ManageBankAccountsFragment, onNext = ::onNext)
            contentStateLayout.setClickListeners(
                retryClickListener = { viewModel.activate() },
                contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
            )
        }
        // Navigation events are tied to the fragment's own lifecycle, while the content layout
        // uses viewLifecycleOwner.
        viewModel.navigationEvents.observeWithOwner(this, ::onEvent)
        // Registers the view model for lifecycle callbacks of the view, not of the fragment.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        val safeArgs: ManageBankAccountsFragmentArgs by navArgs()
        // Both navigation arguments and the link result reach the view model before start() is
        // called.
        viewModel.onUnlinkResult(safeArgs.unlinkResult)
        viewModel.onObSourceDestinationChanged(safeArgs.sourceDestination)

        // Link result data
        val linkResultData = arguments?.getParcelable<LinkResultData>("link_result_key")
        // The link result is read by key straight from arguments. It is null when none was passed
        // or after ClearNavigation has emptied the arguments.
        viewModel.onLinkResult(linkResultData)

        viewModel.start()
    }

    override fun onBankAccountClicked(model: BankAccountData) {
        viewModel.onBankAccountClicked(model)
    }

    override fun onAddAccountClicked() {
        // Adding an account asks the view model for the available providers rather than navigating
        // directly.
        viewModel.postAvailableProviders()
    }

    // Empties the argument bundle, so if the view is created again, the link_result_key lookup
    // finds nothing and onLinkResult receives null.
    private fun clearArguments() {
        arguments?.clear()
    }

    private fun onEvent(event: Event<out NavigationEvent>) {
        // Each event's content is taken through getContentIfNotHandled; any value matching no
        // branch falls to else and is ignored.
        when (val value = event.getContentIfNotHandled()) {
            is ShowSnackBar -> showSnackbar(value.message)
            is NavigateProvidersList -> navigateToProvidersList(value.availableProviders)
            is NavigateToBankAccountDetails -> navigateToBankAccountDetails(value.bankAccountData)
            is ClearNavigation -> clearArguments()
            is NavigateConsentPage -> navigateToProviderDetails(value.providerDetails)
            else -> Unit
        }
    }

    private fun navigateToBankAccountDetails(bankAccountData: BankAccountData) {
        // The key string must match what the details destination reads, because the data travels
        // in a plain bundle.
        val bundle = Bundle().apply { putParcelable("bank_data_key", bankAccountData) }
        findNavController()
            .navigate(IdResources.action_navigation_manage_bank_accounts_to_navigation_bank_account_details, bundle)
    }

    private fun navigateToProviderDetails(providerDetails: ProviderDetailsData) {
        val bundle = Bundle().apply { putParcelable("providers_details", providerDetails) }
        // Only the action id is taken from the generated directions; the data travels in the
        // hand-built bundle under providers_details.
        val actionConsent = ManageBankAccountsFragmentDirections.actionToConsent()
        findNavController().navigate(actionConsent.actionId, bundle)
    }

    private fun navigateToProvidersList(availableProviders: ProvidersData) {
        val bundle = Bundle().apply { putParcelable("PROVIDERS_LIST", availableProviders) }
        findNavController()
            .navigate(IdResources.action_navigation_manage_bank_accounts_to_navigation_providers_list, bundle)
    }

    // On each emission, reattaches the adapter, replaces its items with the new sections and
    // redraws the whole list with notifyDataSetChanged.
    private fun onNext(viewData: ManageBankAccountsViewData) {
        with(recyclerView) {
            adapter = this@ManageBankAccountsFragment.adapter
            this@ManageBankAccountsFragment.adapter.setItems(viewData.sections)
            this@ManageBankAccountsFragment.adapter.notifyDataSetChanged()
        }
    }

    private fun setupAdapter() {
        // Both delegates receive this fragment, which implements BankAccountListener.
        val delegateManager = DelegateManager<AccountsViewState>(
            AccountSectionDelegate(this),
            AddAccountDelegate(this)
        )
        adapter = DelegateAdapter(delegateManager)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ManageBankAccountsFragment.adapter
        }
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
    }
}
