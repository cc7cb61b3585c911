/*
 * Shows one report insight as a header, a list of content components and a second page of
 * additional details that slides in over it. Dependencies are injected in onAttach. onViewCreated
 * then attaches observers to the view model and asks it to load the insight whose id comes from
 * the navigation arguments. Loaded data is rendered by onNext, one-shot actions are handled by
 * onEvent, and sheet-state changes drive the view flipper and motion layout. That sheet state is
 * also read by isEnabled and reset by onDismiss and the back button, so every way back to the
 * first page goes through the view model.
 */
package com.zaltelor.mobile.report.insight.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.webview.callbacks.WebViewListener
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
import com.zaltelor.mobile.design.text.special.CSTag
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.adapter.ContentListDelegate
import com.zaltelor.mobile.report.content.presentation.view.AdapterProvider
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentComponentViewData
import com.zaltelor.mobile.report.insight.presentation.view.model.InsightDetailAction
import com.zaltelor.mobile.report.insight.presentation.view.model.InsightDetailSection
import com.zaltelor.mobile.report.insight.presentation.view.model.OpenDeeplink
import com.zaltelor.mobile.report.insight.presentation.view.model.ReportInsightDetailViewData
import com.zaltelor.mobile.insightdetail.viewmodel.ReportInsightDetailViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class InsightDetailFragment : BaseFragment(), FullscreenConfigProvider, WebViewListener {
    @Inject lateinit var factory: ViewModelFactory<ReportInsightDetailViewModel>
    @Inject lateinit var adapterProvider: AdapterProvider
    @Inject lateinit var intentUtils: IntentFactory
    @Inject lateinit var screenNavigator: Navigator

    /**
     * Created on first access in onViewCreated. The callbacks are bound references, so building
     * the adapter resolves the view model, which needs the injected factory to already be set.
     */
    private val componentsAdapter: DelegateAdapter<ReportContentComponentViewData> by lazy {
        adapterProvider.createAdapter(
            viewModel::onCtaClick,
            viewModel::dismissCrossSell,
            viewModel::onAdditionalDetailsClicked
        )
    }

    /**
     * Uses a single fixed delegate, and onNext replaces its whole item list on every emission.
     */
    private val additionalDetailsAdapter: DelegateAdapter<ReportContentListViewData> by lazy {
        DelegateAdapter(DelegateManager(ContentListDelegate()))
    }

    /**
     * Resolved lazily from the injected factory and scoped to this fragment. It must not be
     * touched before onAttach has run injection.
     */
    private val viewModel: ReportInsightDetailViewModel by viewModels { factory }
    private val navArgs: InsightDetailFragmentArgs by navArgs()

    override val layoutResource: Int
        get() = R.layout.fragment_report_insight_detail

    /**
     * One instance is kept and handed back on every read of fullscreenConfiguration, so callers
     * always see the same settings.
     */
    private val fullscreenConfig = FullscreenConfig(
        drawsBehindStatusbar = false,
        statusbarColor = R.color.white
    )
    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override fun onAttach(context: Context) {
        // Fills the @Inject fields before any later lifecycle step reads factory, adapterProvider,
        // intentUtils or screenNavigator.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the onNext callback is passed, so successful data is rendered here. The content
        // state layout observes the same live data on the next line to show its own states.
        viewModel.getViewData().observeResourceCallbacks(
            this,
            onNext = ::onNext
        )
        requireView().findViewById<ContentStateLayout>(R.id.contentStateLayout).observe(viewModel.getViewData(), this)
        viewModel.getContentLiveData().observeWithOwner(this, ::onEvent)
        // Runs after the observers are attached. The retry listener in setupContentState repeats
        // this call with the same insight id.
        viewModel.loadInsightDetail(navArgs.insightId)

        // Leaves the screen whatever the sheet state is, unlike the back button, which only
        // returns to the first page.
        requireView().findViewById<View>(R.id.closeBtn).setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<RecyclerView>(R.id.componentsRecyclerView).apply {
            adapter = componentsAdapter
            addItemDecoration(SpacingBottomDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.margin_16dp), true))
        }
        setupContentState()

        requireView().findViewById<RecyclerView>(R.id.additionalDetailsRecyclerView).apply {
            adapter = additionalDetailsAdapter
        }
        // Each branch sets the flipper's out and in animations before changing displayedChild,
        // because the flipper uses the animations that are set when the child switches. DEFAULT
        // shows child 0 and slides the details page out to the right. ADDITIONAL_DETAILS shows
        // child 1 and slides it in from the right. Any other value leaves the views unchanged.
        viewModel.getSheetStateLiveData().observeWithOwner(this) {
            when (it) {
                InsightDetailSection.DEFAULT -> {
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper).setOutAnimation(
                        requireContext(),
                        R.anim.slide_out_to_right
                    )
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper).setInAnimation(
                        requireContext(),
                        R.anim.slide_in_from_left
                    )
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
                    requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToStart()
                }
                InsightDetailSection.ADDITIONAL_DETAILS -> {
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper).setOutAnimation(
                        requireContext(),
                        R.anim.slide_out_to_left
                    )
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper).setInAnimation(
                        requireContext(),
                        R.anim.slide_in_from_right
                    )
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
                    requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
                }
                else -> Unit
            }
        }
        // Only asks the view model to reset. The resulting state change is rendered by the
        // sheet-state observer above.
        requireView().findViewById<View>(R.id.backBtn).setOnClickListener {
            viewModel.resetSheetState()
        }
    }

    // Back presses are intercepted while the additional details page is shown.
    override fun isEnabled(): Boolean {
        // Before any state has been set, value is null, so this returns false.
        return viewModel.getSheetStateLiveData().value == InsightDetailSection.ADDITIONAL_DETAILS
    }

    /**
     * Uses the same reset as the back button, so both paths leave the view in whatever state the
     * view model reports.
     */
    override fun onDismiss() {
        viewModel.resetSheetState()
    }

    /**
     * The null branch makes an event that has already been consumed do nothing, so a replayed
     * event does not open the destination a second time.
     */
    private fun onEvent(content: Event<InsightDetailAction>) {
        when (val action = content.getContentIfNotHandled()) {
            is OpenDeeplink -> {
                // A false result from the navigator falls back to the generic CTA handling with
                // the same destination.
                if (!screenNavigator.openDeeplink(action.destination, action.source)) {
                    handleCtaClick(action.destination)
                }
            }
            null -> Unit
        }
    }

    /**
     * Called for every successful emission, so it overwrites every header field and list each time
     * instead of adding to them.
     */
    private fun onNext(viewData: ReportInsightDetailViewData) {
        requireView().findViewById<CSHeading2>(R.id.headerTitle).apply {
            text = viewData.header.title
        }
        requireView().findViewById<CSBody2>(R.id.headerDescription).apply {
            // Hides the description for both null and empty subtitles. For example, a subtitle of
            // "" makes the view gone, while "abc" shows it.
            setVisibleOrGone(!viewData.header.subtitle.isNullOrEmpty())
        }
        requireView().findViewById<CSBody2>(R.id.headerDescription).apply {
            text = viewData.header.subtitle
        }
        requireView().findViewById<CSTag>(R.id.insightStatus).apply {
            // The tag takes its label and both colours from the status. Each colour is wrapped as
            // a single-colour state list, so it does not change with view state.
            text = viewData.header.status.name
            setTextColor(ColorStateList.valueOf(viewData.header.status.textColor))
            backgroundTintList = ColorStateList.valueOf(viewData.header.status.backgroundColor)
        }
        requireView().findViewById<RecyclerView>(R.id.componentsRecyclerView).apply {
            // The list background comes from the view data, so it is set again on every emission.
            setBackgroundColor(viewData.componentListBackgroundColor)
        }
        // The diff has to be computed against the adapter's current list before setItems replaces
        // it. Reversing these steps would diff the new list against itself and dispatch no
        // changes.
        val diffResult = DiffUtil.calculateDiff(
            ItemDiffCallback(oldItems = componentsAdapter.items, newItems = viewData.components)
        )
        componentsAdapter.setItems(viewData.components)
        // Dispatching after setItems means the adapter already holds the new items when the
        // granular change callbacks arrive.
        diffResult.dispatchUpdatesTo(componentsAdapter)

        // Unlike the components list, this list is not diffed. Every emission replaces the items
        // and rebinds all rows.
        additionalDetailsAdapter.setItems(viewData.additionalDetailsComponents)
        additionalDetailsAdapter.notifyDataSetChanged()
    }

    private fun setupContentState() {
        // Retry reloads the same insight id that onViewCreated used. Contact us starts an email
        // intent built for the current context.
        requireView().findViewById<ContentStateLayout>(R.id.contentStateLayout).setClickListeners(
            retryClickListener = { viewModel.loadInsightDetail(navArgs.insightId) },
            contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
        )
    }
}
