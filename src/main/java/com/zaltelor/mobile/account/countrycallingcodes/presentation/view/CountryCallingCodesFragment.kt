/*
 * Shows the calling codes for one country, lets the user pick one, and hands the pick back through
 * a view model shared across a navigation graph. On view creation the fragment asks its own view
 * model to load codes for navArgs.countryCode. It then renders each emitted view data into the
 * list, the button state and the scroll position. On confirm it writes the selection into the
 * shared view model before navigating up, so the graph-scoped view model is where the result is
 * passed back.
 */
package com.zaltelor.mobile.account.countrycallingcodes.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.adapter.CountryCallingCodeAdapter
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodeViewData
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodesViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.observe.ObservableViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.countrycallingcodes.presentation.view.CountryCallingCodesViewModel
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.reflect.KClass

class CountryCallingCodesFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CountryCallingCodesViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * Created lazily through the injected factory, so it must not be read before onAttach has run
     * injection.
     */
    private val viewModel: CountryCallingCodesViewModel by viewModels { vmFactory }

    // Scoped to the navigation graph whose id is passed in the arguments
    @Suppress("UNCHECKED_CAST")
    private val sharedViewModel: ObservableViewModel<CountryCallingCodeViewData> by run {
        // Lazy so the nav controller is looked up only on first access, which happens in
        // completeSelection after the view exists; the entry for navArgs.graphId must be on the
        // back stack, otherwise getBackStackEntry throws.
        val backStackEntry by lazy { findNavController().getBackStackEntry(navArgs.graphId) }
        createViewModelLazy(
            ObservableViewModel::class as KClass<ObservableViewModel<CountryCallingCodeViewData>>,
            { backStackEntry.viewModelStore },
            { backStackEntry.defaultViewModelProviderFactory }
        )
    }

    /**
     * Row clicks go straight to viewModel.selectCountry, and stable ids let RecyclerView keep item
     * identity across the diffed updates applied in onNext.
     */
    private val adapter by lazy {
        DelegateAdapter(
            DelegateManager(
                CountryCallingCodeAdapter(
                    viewModel::selectCountry
                )
            )
        ).apply { setHasStableIds(true) }
    }

    private val navArgs: CountryCallingCodesFragmentArgs by navArgs()

    override val layoutResource: Int = LayoutIds.fragment_country_calling_codes

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before the lazy
        // view model or any view code can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(ViewIds.toolbar).addTopPaddingForStatusBar()

        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Observe the view data
        val liveData = viewModel.getViewData()
        // Only successful emissions are handled here; the same LiveData also drives the content
        // state layout below, with this fragment passed as the owner.
        liveData.observeResourceCallbacks(
            viewLifecycleOwner,
            onNext = ::onNext
        )
        requireView().findViewById<ContentStateLayout>(ViewIds.contentView).observe(liveData, this)

        // Configure the RecyclerView
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        // Configure the Button
        requireView().findViewById<CSPrimaryButton>(ViewIds.updateButton).setOnClickListener {
            completeSelection()
        }

        setupContentState()


        // Load the calling codes for the given country
        viewModel.loadCountryCallingCodes(navArgs.countryCode)
    }

    private fun onNext(viewData: CountryCallingCodesViewData) {
        requireView().findViewById<CSPrimaryButton>(ViewIds.updateButton).isEnabled =
            viewData.isCtaEnabled

        // The diff must be computed against the old adapter.items before they are replaced and
        // only then dispatched; swapping those steps would compare the new list with itself and
        // animate nothing.
        val diffResult = calculateDiff(viewData.items)
        adapter.items = viewData.items
        diffResult.dispatchUpdatesTo(adapter)
        // A null position means there is no selection to reveal, so the list keeps its current
        // scroll.
        viewData.selectedItemPosition?.let {
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(it)
        }
    }

    private fun calculateDiff(items: List<CountryCallingCodeViewData>): DiffUtil.DiffResult =
        object : ItemDiffCallback<CountryCallingCodeViewData>(adapter.items, items) {
            // Returning null means changed rows are rebound in full rather than with a partial
            // payload.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                null
        }.let {
            DiffUtil.calculateDiff(it)
        }

    private fun completeSelection() {
        // With no selection the shared value is left untouched, but the screen still closes.
        viewModel.selectedCountry?.let { sharedViewModel.setValue(it) }
        findNavController().navigateUp()
    }

    private fun setupContentState() {
        // Retry repeats the first load with the same country code, and contact-us opens an email
        // intent built by the injected factory.
        requireView().findViewById<ContentStateLayout>(ViewIds.contentView).apply {
            // Configure retry for error state
            setClickListeners(
                retryClickListener = {
                    viewModel.loadCountryCallingCodes(navArgs.countryCode)
                },

                contactUsClickListener = {
                    startActivity(intentUtils.createEmailIntent(requireContext()))
                }
            )
        }
    }
}
