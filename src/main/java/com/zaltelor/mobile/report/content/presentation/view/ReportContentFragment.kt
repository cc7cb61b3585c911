/*
 * Shows the report content screen. Once the view exists, it asks the view model to load the
 * content named by the navigation arguments. It then fills the header and diffs the component list
 * on each view data update, and handles one-shot CTA events by opening deeplinks. Dependencies are
 * injected in onAttach, before viewModel or the lazy adapter are first read in onViewCreated. The
 * adapter's callbacks feed clicks back into the view model, which answers through ctaEvents.
 */
package com.zaltelor.mobile.report.content.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.recycler.NestedRecyclerView
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.utils.spacing.SpacingBottomDecoration
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.OpenDeeplink
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentAction
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData
import com.zaltelor.mobile.reportcontent.viewmodel.ReportContentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportContentFragment : BaseFragment(), FullscreenConfigProvider {

    /**
     * Used only in onEvent. A false return from openDeeplink sends the destination to the generic
     * CTA handling.
     */
    @Inject
    lateinit var screenNavigator: Navigator
    /**
     * Read only when the error link is tapped.
     */
    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var adapterProvider: AdapterProvider

    /**
     * Read by the viewModels factory producer on first access to viewModel, so injection must
     * already have run.
     */
    @Inject
    lateinit var factory: ViewModelFactory<ReportContentViewModel>

    /**
     * Scoped to this fragment, so the same instance and its loaded data survive configuration
     * changes.
     */
    private val viewModel: ReportContentViewModel by viewModels(factoryProducer = { factory })

    /**
     * Parsed lazily from the fragment's arguments through ReportContentFragmentArgs.fromBundle. It
     * throws if the required keys are missing.
     */
    private val args by navArgs<ReportContentFragmentArgs>()

    /**
     * Lazy so that the injected adapterProvider is read only after onAttach. It is built once per
     * fragment instance, so it outlives each view and is reattached in setupRecyclerView. No
     * content list listener is passed, so that delegate gets null.
     */
    private val adapter by lazy {
        adapterProvider.createAdapter(
            onCtaClickedListener = viewModel::onCtaClicked,
            onCrossSellDismissedListener = viewModel::dismissCrossSell
        )
    }

    override val layoutResource: Int = R.layout.fragment_report_content

    override val fullscreenConfiguration = FullscreenConfig(
        statusbarColor = R.color.white
    )

    /**
     * Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
     * code reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Runs on every view creation, including a return from the back stack, so content is
            // requested again each time.
            loadReportContent(args.contentId, args.dataId)
        }

        with(requireView()) {
            findViewById<View>(R.id.closeClickHandler).setOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The retry handler and the RecyclerView with its adapter are set up before observation
        // starts, so the first onNext already has a list to update.
        setupContentState()
        setupRecyclerView()

        viewModel.viewData.apply {
            observeResourceCallbacks(viewLifecycleOwner, onNext = ::onNext)
            // The same viewData stream also drives the content state layout, bound to the view
            // lifecycle so observation stops with the view.
            requireView().findViewById<ContentStateLayout>(R.id.contentLayout).observe(this, viewLifecycleOwner)
        }
        // Actions arrive wrapped in Event so each one is acted on once, even if the observer is
        // attached again.
        viewModel.ctaEvents.observeWithOwner(viewLifecycleOwner, ::onEvent)

    }

    private fun onEvent(event: Event<ReportContentAction>) {
        // Returns null when the event was already handled, which falls to the null branch and does
        // nothing.
        with(event.getContentIfNotHandled()) {
            when(this) {
                is OpenDeeplink -> {
                    // Fall back to generic CTA handling when the navigator cannot open the deeplink
                    if (!screenNavigator.openDeeplink(destination, source)) {
                        handleCtaClick(destination)
                    }
                }
                null -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets both header texts and hides the subtitle when it is null. It then moves the list to the
     * new components.
     */
    private fun onNext(data: ReportContentViewData) {
        with(data) {
            requireView().findViewById<CSHeading2>(R.id.headerTitle).text = headerTitle
            requireView().findViewById<CSBody2>(R.id.headerSubTitle).text = headerSubtitle

            requireView().findViewById<CSBody2>(R.id.headerSubTitle)
                .setVisibleOrGone(headerSubtitle != null)
            // The diff is computed against the adapter's current items before they are replaced.
            // Items must be assigned before dispatchUpdatesTo, or the adapter would bind the stale
            // list when the notifications arrive.
            val differ = ItemDiffCallback(adapter.items, components)
            DiffUtil.calculateDiff(differ).also {
                adapter.items = components
                it.dispatchUpdatesTo(adapter)
            }
        }
    }

    private fun setupContentState() {
        with(requireView().findViewById<ContentStateLayout>(R.id.contentLayout)) {
            // Retry repeats the initial load with the same contentId and dataId. Contact us starts
            // the email intent from intentUtils.
            setClickListeners(
                retryClickListener = {
                    viewModel.loadReportContent(args.contentId, args.dataId)
                },
                contactUsClickListener = {
                    startActivity(intentUtils.createEmailIntent(requireContext()))
                }
            )
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<NestedRecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            // The label picks the fragment's adapter. A bare adapter inside apply would refer to
            // the RecyclerView's own property.
            this.adapter = this@ReportContentFragment.adapter
        }

        // The 16dp dimension is converted to whole pixels for the bottom spacing decoration. A
        // fresh view gets it once per setup, so decorations do not stack.
        val margin16 = requireContext().resources.getDimensionPixelSize(R.dimen.margin_16dp)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpacingBottomDecoration(margin16, includeLast = true))
    }
}
