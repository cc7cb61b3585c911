/*
 * Shows a report overview screen: a collapsible MotionLayout header with the score, its change,
 * two score donuts and a monthly changes view, above a RecyclerView of sections drawn by delegate
 * adapters. The presenter's viewData stream reaches onNext, which rebinds the header and replaces
 * the list, while its navigation stream reaches onEvent, which opens other screens, scrolls to a
 * section or shows a selected score. Header progress is kept across stop/start in a field and
 * across recreation in the saved bundle, and carousel positions are kept by one ScrollStateHolder
 * shared by the carousel delegates. The viewModel and scrollStateHolder made in onCreate must
 * exist before onViewCreated wires the views and the adapter.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zaltelor.blurview.BlurView
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ScrollStateHolder
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator as ScreenNavigator
import com.zaltelor.mobile.design.animation.setupStandardBlur
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.dashboard.helpview.BlurBackgroundProvider
import com.zaltelor.mobile.design.report.ScoreAreaDonut
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.account.presentation.detail.view.ReportAccountDetailFragmentArgs
import com.zaltelor.mobile.report.content.presentation.view.ReportContentFragmentArgs
import com.zaltelor.mobile.report.debtOverview.presentation.view.DebtOverviewCategoryFragmentArgs
import com.zaltelor.mobile.report.insight.presentation.view.InsightDetailFragmentArgs
import com.zaltelor.mobile.report.overview.adapter.AccountsCarouselDelegate
import com.zaltelor.mobile.report.overview.adapter.CrossSellDelegate
import com.zaltelor.mobile.report.overview.adapter.DashboardNavigationDelegate
import com.zaltelor.mobile.report.overview.adapter.DebtOverviewCarouselDelegate
import com.zaltelor.mobile.report.overview.adapter.InsightsCarouselDelegate
import com.zaltelor.mobile.report.overview.adapter.OffersCtaDelegate
import com.zaltelor.mobile.report.overview.adapter.OtherDetailDelegate
import com.zaltelor.mobile.report.overview.adapter.PaymentHistoryDelegate
import com.zaltelor.mobile.report.overview.adapter.SectionHeaderDelegate
import com.zaltelor.mobile.k0.q.c.presenter.ReportOverviewPresenter
import com.zaltelor.mobile.k0.q.c.presenter.ReportOverviewView
import com.zaltelor.mobile.report.overview.presentation.view.model.DismissAction
import com.zaltelor.mobile.report.overview.presentation.view.model.HeaderViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToInsight
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToAccount
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToContent
import com.zaltelor.mobile.report.overview.presentation.view.model.NavigateToDebtOverview
import com.zaltelor.mobile.report.overview.presentation.view.model.OpenDeeplink
import com.zaltelor.mobile.report.overview.presentation.view.model.OverviewEntry
import com.zaltelor.mobile.report.overview.presentation.view.model.OverviewItem
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ScoreSelected
import com.zaltelor.mobile.report.overview.presentation.view.model.ScoreViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ScrollToSection
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_report_overview.*
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Bundle key for the header MotionLayout's progress, written in onSaveInstanceState and read back
 * in onViewCreated.
 */
private const val KEY_CURRENT_HEADER_PROGRESS = "current_header_progress"

/**
 * Receives ReportViewData through the ResultObserver callbacks onLoading, onNext and onError,
 * which observeResource calls for the presenter's viewData.
 */
class ReportOverviewFragment : BaseFragment(), ResultObserver<ReportViewData> {

    @Inject
    internal lateinit var factory: ViewModelFactory<ReportOverviewPresenter>

    @Inject
    internal lateinit var screenNavigator: ScreenNavigator

    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * One holder is passed to every carousel delegate so their scroll positions can be restored;
     * it is built in onCreate from the saved bundle and written back in onSaveInstanceState.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder

    override val layoutResource: Int = R.layout.fragment_report_overview

    /**
     * Obtained as a ReportOverviewPresenter through the injected factory but used only through the
     * ReportOverviewView type.
     */
    private lateinit var viewModel: ReportOverviewView
    private lateinit var adapter: DelegateAdapter<OverviewItem>
    private lateinit var blurBackgroundProvider: BlurBackgroundProvider

    /**
     * Header progress to reapply in onStart, taken from the bundle in onViewCreated or from the
     * live layout in onStop; it stays null on a first creation, so the layout keeps its initial
     * state.
     */
    private var savedHeaderProgress: Float? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit injected fields are set before any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The host must implement BlurBackgroundProvider; checking here makes a wrong host fail at
        // attach time rather than when the blur is set up.
        if (context is BlurBackgroundProvider) {
            blurBackgroundProvider = context
        } else {
            throw IllegalStateException("Context has to implement BlurBackgroundProvider.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        viewModel = obtainViewModel(factory, ReportOverviewPresenter::class.java)
        // The anchorId navigation argument goes to the presenter in onCreate, before the start and
        // refresh calls made later in the lifecycle.
        val deeplink = ReportOverviewFragmentArgs.fromBundle(requireArguments()).anchorId
        viewModel.setPendingDeeplink(deeplink)
    }

    override fun onResume() {
        super.onResume()
        // start is called on every resume, not only on the first one.
        viewModel.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val headerLayout = reportOverviewContainer
        // The synthetic view reference is nullable here because state can be saved when no view
        // exists; then no progress is written and only the scroll state is saved.
        headerLayout?.run { outState.putFloat(KEY_CURRENT_HEADER_PROGRESS, headerLayout.progress) }
        scrollStateHolder.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // onStart comes after onViewCreated, so the restored progress is applied to a layout that
        // already exists.
        savedHeaderProgress?.let { progress -> reportOverviewContainer.progress = progress }
    }

    override fun onStop() {
        super.onStop()
        savedHeaderProgress = reportOverviewContainer.progress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Bundle.getFloat returns 0f when the key is missing, for example when no view existed
            // at save time.
            savedHeaderProgress = savedInstanceState.getFloat(KEY_CURRENT_HEADER_PROGRESS)
        }

        val headerBackdrop = view.findViewById<BlurView>(R.id.headerBlur)!!
        // The header blur draws over whatever background the host activity provides.
        headerBackdrop.setupStandardBlur(blurBackgroundProvider.provideBlurBackground(), false)

        view.findViewById<MonthlyChangesView>(R.id.monthlyChangesView)!!.run {
            onChangeClickedListener = viewModel::onChangeClicked
            onMonthSelectedListener = viewModel::selectMonth
            // The month's score change and score become the selected score and the score it
            // changed from.
            onSelectedScoreChangedListener = { changeInPoints, scoreToShow ->
                viewModel.showGraphTooltip(scoreToShow, scoreToShow - changeInPoints)
            }
        }

        val viewData = viewModel.viewData
        // observeResource routes each value to onLoading, onNext or onError, and contentView
        // observes the same LiveData for its own state display.
        viewData.observeResource(viewLifecycleOwner, observer = this)
        contentView.observe(viewData, viewLifecycleOwner)
        // Navigation arrives wrapped in Event and is handled by onEvent for as long as the view
        // lifecycle lasts.
        viewModel.navigation.observeWithOwner(viewLifecycleOwner) { onEvent(it) }

        // The adapter and content listeners are set up before refresh; because observers bound to
        // viewLifecycleOwner get values only once the view is started, onNext never sees an unset
        // adapter.
        setupAdapter()
        setupContentState()
        viewModel.refresh()
    }

    override fun onLoading(isLoading: Boolean) {
        // Do nothing
    }

    /**
     * Every emission rebinds the whole header, the monthly changes data and the section list;
     * nothing is diffed against the previous value.
     */
    override fun onNext(viewData: ReportViewData) {
        val overview = viewData.overview
        bindHeader(overview.header)
        headerScoreChangeText.text = overview.header.scoreChange.title
        showScoreChange(overview.header.scoreChange.value)
        bindScoreDonuts(overview.header.areaScore, overview.header.marketScore, overview.header.maxScore)
        requireView().findViewById<MonthlyChangesView>(R.id.monthlyChangesView)!!.run {
            data = overview.changes
        }
        // The section list is swapped and fully redrawn with notifyDataSetChanged; the stable ids
        // set in setupAdapter let the RecyclerView match items to their old views.
        adapter.setItems(overview.sections)
        adapter.notifyDataSetChanged()
    }

    override fun onError(error: Throwable) {
        // Do nothing
    }

    private fun onAccountsOffersCtaClicked(id: String, action: String) {
        // The carousel's offer CTA is opened as a deeplink with the fixed source
        // "report_carousel", with the arguments reordered to action, id, source.
        viewModel.openDeeplink(action, id, "report_carousel")
    }

    private fun bindHeader(header: HeaderViewData) {
        headerScore.run {
            val newScore = header.score.toString()
            // The numeric character list lets the ticker roll digits; here the text is set without
            // animation, and only the ScoreSelected path in onEvent animates it.
            setCharacterLists(TickerUtils.provideNumberList())
            setText(newScore, false)
            typeface = FontWeight.THIN.getTypeface(context)
        }
        // The provider logo is loaded through Glide with a cross-fade into the providerImage view.
        val request = Glide.with(requireContext())
            .load(header.providerImage)
        request.crossFade()
        request.into(requireView().findViewById<ImageView>(R.id.providerImage)!!)
    }

    /**
     * Both donuts get the same maxScore before their own title and score are set.
     */
    private fun bindScoreDonuts(areaData: ScoreViewData, marketData: ScoreViewData, maxScore: Int) {
        requireView().run {
            findViewById<ScoreAreaDonut>(R.id.scoreAreaDonut)!!
                .maxScore = maxScore
            findViewById<ScoreAreaDonut>(R.id.scoreMarketDonut)!!
                .maxScore = maxScore
        }

        requireView().findViewById<ScoreAreaDonut>(R.id.scoreAreaDonut)!!.run {
            text = areaData.title
            score = areaData.value
        }

        requireView().findViewById<ScoreAreaDonut>(R.id.scoreMarketDonut)!!.run {
            text = marketData.title
            score = marketData.value
        }
    }

    private fun setupAdapter() {
        // Each delegate gets presenter callbacks, so clicks, dismissals and tracking from list
        // items go straight to the presenter rather than through this fragment; only the offers
        // CTA goes through onAccountsOffersCtaClicked.
        adapter = DelegateAdapter(
            DelegateManager(
                DebtOverviewCarouselDelegate(scrollStateHolder, viewModel::onCategoryClicked),
                InsightsCarouselDelegate(scrollStateHolder, viewModel::updateInsightStatus),
                AccountsCarouselDelegate(
                    scrollStateHolder,
                    viewModel::onAccountClicked,
                    this::onAccountsOffersCtaClicked,
                    viewModel::dismissOffer
                ),
                PaymentHistoryDelegate(viewModel::trackScreen),
                OtherDetailDelegate { viewModel.openOverviewDeeplink(it.deeplink) },
                OffersCtaDelegate(viewModel::openOverviewDeeplink),
                SectionHeaderDelegate(viewModel::handleCta),
                CrossSellDelegate(viewModel::handleCrossSell),
                DashboardNavigationDelegate(viewModel::onInsightsCtaClicked)
            )
        ).apply { setHasStableIds(true) }

        // The RecyclerView uses a plain vertical LinearLayoutManager.
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReportOverviewFragment.adapter
        }
    }

    /**
     * Retry calls refresh again; contact us starts the default email intent from the injected
     * IntentFactory.
     */
    private fun setupContentState() {
        contentView.setClickListeners(
            retryClickListener = viewModel::refresh,
            contactUsClickListener = { startActivity(intentUtils.createDefaultEmailIntent(requireContext())) }
        )
    }

    /**
     * For -12 the change is shown as "12" in the negative colour with the down arrow; for 0 both
     * views are hidden and the text, colour and arrow from before stay as they were.
     */
    private fun showScoreChange(change: Int) {
        setHeaderScoreChangeVisible(change != 0)
        headerScoreChangeValue.text = abs(change).toString()
        if (change > 0) {
            headerScoreChangeValue.setTextColor(ContextCompat.getColor(context!!, R.color.score_change_positive))
            scoreArrow.setImageResource(R.drawable.ic_score_up)
        } else if (change < 0) {
            headerScoreChangeValue.setTextColor(ContextCompat.getColor(context!!, R.color.score_change_negative))
            scoreArrow.setImageResource(R.drawable.ic_score_down)
        }
    }

    private fun setHeaderScoreChangeVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        // Both motion states get the same visibility so the transition keeps it
        requireView().findViewById<MotionLayout>(R.id.reportOverviewContainer)!!.getConstraintSet(R.id.expanded)?.run {
            setVisibility(R.id.headerScoreChangeValue, visibility)
            setVisibility(R.id.scoreArrow, visibility)
        }
        requireView().findViewById<MotionLayout>(R.id.reportOverviewContainer)!!.getConstraintSet(R.id.collapsed)?.run {
            setVisibility(R.id.headerScoreChangeValue, visibility)
            setVisibility(R.id.scoreArrow, visibility)
        }
        // Edits to the constraint sets apply only when a state is applied, so the views are also
        // set directly to show the change at once.
        headerScoreChangeValue.visibility = visibility
        scoreArrow.visibility = visibility
    }

    private fun onEvent(event: Event<out OverviewEntry>) {
        // A value that matches no branch, including null, reaches else and does nothing.
        when (val navigation = event.getContentIfNotHandled()) {
            is NavigateToDebtOverview -> {
                val args = DebtOverviewCategoryFragmentArgs(navigation.categoryId).toBundle()
                screenNavigator.navigateTo(R.id.navigation_report_debt_overview, args)
            }
            is ScrollToSection ->
                scrollToCarouselItem(navigation.sectionId)
            // DismissAction is matched by equality, not with is, so it is a single object.
            DismissAction ->
                screenNavigator.navigateTo(R.id.navigation_report_accounts)
            is NavigateToAccount -> {
                val args = ReportAccountDetailFragmentArgs(navigation.accountId, navigation.source).toBundle()
                screenNavigator.navigateTo(R.id.navigation_report_account, args)
            }
            is NavigateToInsight ->
                screenNavigator.navigateTo(
                    R.id.navigation_report_insight,
                    InsightDetailFragmentArgs(navigation.insightId).toBundle()
                )
            is NavigateToContent ->
                screenNavigator.navigateTo(
                    R.id.navigation_report_content,
                    ReportContentFragmentArgs(navigation.contentId, navigation.dataId).toBundle()
                )
            is OpenDeeplink ->
                screenNavigator.openDeeplink(navigation.path, navigation.source)
            is ScoreSelected -> {
                // A selected score updates the change indicator and rolls the ticker to the new
                // score with animation.
                showScoreChange(navigation.scoreChange)
                requireView().findViewById<TickerView>(R.id.headerScore)!!.setText(navigation.selectedScore.toString(), true)
            }
            else -> Unit
        }
    }

    private fun scrollToCarouselItem(tag: String) {
        // Work waits for the next layout pass so that view holders for the current items exist.
        recyclerView.doOnNextLayout {
            val sectionTitles = ArrayList<View>()
            for (i in 0 until adapter.itemCount) {
                // Only positions that have a bound view holder are gathered; items not laid out
                // give null and are skipped.
                recyclerView.findViewHolderForAdapterPosition(i)?.itemView?.let { sectionTitles.add(it) }
            }
            // Item views are matched to the section by their view tag; views whose tag differs
            // from the section id are dropped.
            val sectionTitlesToUse = sectionTitles.filter { it.tag == tag }
            val monthlyChangesHeight = requireView().findViewById<RelativeLayout>(R.id.monthlyChangesView)!!.height
            val firstInSection = sectionTitlesToUse.minByOrNull { it.y }
            // When no laid-out item carries the tag, there is no scroll and the header keeps its
            // progress.
            if (firstInSection != null) {
                // Example: topmost item y 800, two items of height 300 give sectionHeight 600 and
                // offset 200; with a monthly changes height of 400 the header y is 1200, and a
                // 1000-pixel container scrolls to 1200 - 500 + 200 = 900.
                val topScrollPosition = firstInSection.y.roundToInt()
                val sectionHeight = sectionTitlesToUse.sumBy { it.height }
                val sectionOffset = sectionHeight / 3
                val headerYPosition = topScrollPosition + monthlyChangesHeight
                // Bring the section towards the middle of the scroll container
                val positionToScroll = headerYPosition - requireView().findViewById<NestedScrollView>(R.id.scrollableContainer)!!.height / 2 + sectionOffset
                requireView().findViewById<NestedScrollView>(R.id.scrollableContainer)!!.scrollTo(0, positionToScroll)
                val motionLayoutToUse = requireView().findViewById<MotionLayout>(R.id.reportOverviewContainer)!!
                // Progress 1f moves the header MotionLayout to the end of its transition after the
                // scroll.
                motionLayoutToUse.progress = 1f
            }
        }
    }
}
