/*
 * Shows a report's month-by-month changes: a horizontal strip of month tabs picks a month, and the
 * area below shows that month's change cards or an empty state. Assigning data fills the tabs,
 * renders the selected month and then scrolls the strip to it. Choosing a month, by tapping a tab
 * or by letting the strip settle on a snapped tab, goes through selectMonth, which re-renders the
 * page and reports the month to the three listeners. Every helper reads data!!, so they depend on
 * data having been assigned first.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.report.overview.presentation.view.model.HistoryData
import com.zaltelor.mobile.report.overview.presentation.view.model.HistoryViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ChangesSectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportPeriod
import com.zaltelor.mobile.report.overview.presentation.view.model.UpcomingHistoryViewData
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds

internal class MonthlyChangesView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Assigned in init by setupMonthsTabs and setupDetailsList, so they are ready before data can
     * be set.
     */
    private lateinit var monthsTabAdapter: MonthSelectorAdapter
    private lateinit var changesDetailAdapter: ChangeListAdapter
    private lateinit var linearSnapHelper: LinearSnapHelper

    var data: ChangesSectionViewData? = null
        set(value) {
            // The order matters: tab titles and the selected index must be set before setPageItem
            // and scrollToMonth read them. A null value leaves the current screen unchanged.
            field = value
            value?.let {
                it.selectedMonthIndex.apply {
                    setTabTitles(this)
                    setPageItem(this)
                    // The scroll runs 50 ms later rather than immediately; scrollToMonth only
                    // animates when the tab view at that index is already laid out, and otherwise
                    // jumps straight to the position.
                    findViewById<RecyclerView>(ViewIds.monthsRecyclerView)?.postDelayed(
                        { scrollToMonth(this) },
                        50
                    )
                }
            }
        }
    /**
     * With a horizontal grid, spanCount is the number of rows; showChangesDetails switches it
     * between 1 and 2 for each month.
     */
    private val gridManager by lazy { GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false) }

    init {
        // Inflation has to come first, because both setup functions look up child views with
        // findViewById.
        inflate(context, LayoutIds.view_monthly_changes, this)
        setupMonthsTabs()
        setupDetailsList()
    }

    private fun setupMonthsTabs() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        linearSnapHelper = LinearSnapHelper().apply {
            attachToRecyclerView(findViewById(ViewIds.monthsRecyclerView))
        }
        val screenWidth: Int = getScreenWidth()
        val tabTextWidth = context.resources.getDimensionPixelSize(DimenIds.tab_month_text_width)
        // Pads both sides by half the screen minus half a tab, so even the first and last tab can
        // be snapped to the centre; for example, a 1080 px screen with 200 px tabs gives 540 - 100
        // = 440 px on each side.
        val centreScreenPadding = (screenWidth / 2) - (tabTextWidth / 2)

        // Tapping a tab passes its index here; scroll snapping reaches the same selectMonth path
        // from the listener below.
        monthsTabAdapter = MonthSelectorAdapter { tabIndex -> selectMonth(tabIndex) }
        findViewById<RecyclerView>(ViewIds.monthsRecyclerView)!!.apply {
            setPadding(centreScreenPadding, 0, centreScreenPadding, 0)
            layoutManager = linearLayoutManager
            adapter = monthsTabAdapter
            isNestedScrollingEnabled = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, the tab the snap helper has centred becomes the
                    // selection, so a swipe selects a month without a tap.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        linearSnapHelper.findSnapView(recyclerView.layoutManager)?.let {
                            val centerItemPosition = recyclerView.layoutManager?.getPosition(it)
                            selectMonth(centerItemPosition)
                        }
                    }
                }
            })
        }
    }

    private fun setupDetailsList() {
        findViewById<RecyclerView>(ViewIds.detailsRecyclerView)!!.apply {
            addItemDecoration(
                SpacingRightDecoration(
                    spacing = context.resources.getDimensionPixelSize(DimenIds.changes_card_list_spacing),
                    includeLast = true
                )
            )
            // The click listener is read when a card is tapped, not when the adapter is built, so
            // onChangeClickedListener only has to be assigned before the first tap.
            changesDetailAdapter = ChangeListAdapter { change ->
                onChangeClickedListener(change.type, change.id.toString(), change.code, getCurrentMonthType())
            }
            layoutManager = gridManager
            adapter = changesDetailAdapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * For history [H0, H1, U], where H entries are HistoryViewData and U is upcoming: index 1
     * gives THIS_MONTH because H1 is the last HistoryViewData, index 0 gives PAST_MONTH and index
     * 2 gives NEXT_REPORT. The last { } search always finds an entry here, since it only runs when
     * the current item is itself a HistoryViewData.
     */
    private fun getCurrentMonthType(): ReportPeriod {
        val months = data!!.history
        val currentHistory = months[monthsTabAdapter.selectedIndex]
        return when(currentHistory) {
            is HistoryViewData ->
                if(months.last { it is HistoryViewData } == currentHistory) ReportPeriod.THIS_MONTH else ReportPeriod.PAST_MONTH
            is UpcomingHistoryViewData -> ReportPeriod.NEXT_REPORT
        }
    }

    /**
     * These are lateinit, so each must be assigned before a month is selected or a card or
     * call-to-action is tapped; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onMonthSelectedListener: (selectedItemCount: Int, monthType: ReportPeriod, monthIndex: Int) -> Unit
    lateinit var onSelectedScoreChangedListener: (changeInPoints: Int, scoreToShow: Int) -> Unit
    lateinit var onChangeClickedListener: (String, String, String, ReportPeriod) -> Unit

    // region - Adapters and other Support
    private fun selectMonth(tabIndex: Int?) {
        // A null index, such as when the snapped view has no layout manager position, selects
        // nothing.
        tabIndex?.let {
            // Prevent a double-click or a double scroll event from doing nough more than selecting the item should it
            // already selected.
            if (it != monthsTabAdapter.selectedIndex) {
                monthsTabAdapter.selectedIndex = it
                setPageItem(it)
                // Each newly selected month starts its card list at the first card.
                findViewById<RecyclerView>(ViewIds.detailsRecyclerView)!!.scrollToPosition(0)
                // selectedIndex was just set to it, so this reads the month being selected.
                val detailsAtIndex = data!!.history[monthsTabAdapter.selectedIndex]
                onMonthSelectedListener(
                        detailsAtIndex.changes?.size ?: 0,
                        getCurrentMonthType(),
                        it,
                )
                // Called after onMonthSelectedListener, with the chosen month's score change and
                // score.
                onSelectedScoreChangedListener(detailsAtIndex.scoreChange, detailsAtIndex.score)
            }
        }
    }

    /**
     * Measures the whole default display, not this view, so the centring padding assumes the strip
     * spans the screen width.
     */
    private fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * When the tab is laid out, it smooth-scrolls by the snap helper's horizontal distance, which
     * leaves the tab centred. Otherwise scrollToPosition only brings the tab into view, without
     * centring it.
     */
    private fun scrollToMonth(index: Int, animate: Boolean = true) {
        val recyclerView = findViewById<RecyclerView>(ViewIds.monthsRecyclerView)!!
        val layoutManager = recyclerView.layoutManager
        val selectedMonth = layoutManager?.findViewByPosition(index)
        if (animate && layoutManager != null && selectedMonth != null) {
            linearSnapHelper.calculateDistanceToFinalSnap(layoutManager, selectedMonth)?.let { snapDistance: IntArray ->
                recyclerView.post { recyclerView.smoothScrollBy(snapDistance[0], 0) }
            }
        } else {
            recyclerView.scrollToPosition(index)
        }
    }

    private fun setTabTitles(selectedMonthIndex: Int) {
        // The selected index is set before notifyDataSetChanged, so the rebind draws the new
        // selection.
        monthsTabAdapter.selectedIndex = selectedMonthIndex
        monthsTabAdapter.months = data!!.history
        monthsTabAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the section title's visibility and text from the month's title, then picks a layout: a
     * null or empty changes list shows the empty state, and anything else shows the cards.
     */
    private fun setPageItem(index: Int) {
        with(data!!.history[index]) {
            title.let {
                findViewById<TextView>(ViewIds.sectionTitle)!!.apply {
                    setVisibleOrGone(it != null)
                    text = it
                }
            }

            if(changes.isNullOrEmpty()) {
                showNoChangesState(index)
            } else {
                showChangesDetails(index)
            }
        }
    }

    private fun showChangesDetails(index: Int) {
        val monthData = data!!.history[index]
        val isUpcomingChanges = monthData is UpcomingHistoryViewData

        findViewById<RecyclerView>(ViewIds.detailsRecyclerView)!!.visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.noChangesCta)!!.visibility = View.GONE
        findViewById<TextView>(ViewIds.noUpcomingChangesDescription)!!.visibility = View.GONE

        findViewById<TextView>(ViewIds.daysUntilNextReport)!!.setVisibleOrGone(isUpcomingChanges)
        findViewById<TextView>(ViewIds.nextReportTitle)!!.setVisibleOrGone(isUpcomingChanges)

        findViewById<View>(ViewIds.overviewSectionHeader)!!.setVisibleOrGone(!isUpcomingChanges)

        // The threshold for a single row is 2 cards for a past or current month and 1 card for an
        // upcoming one, whose header takes the room.
        val monthDataSize = if(monthData is HistoryViewData) {
            findViewById<TextView>(ViewIds.sectionTitle)!!.text = monthData.title
            findViewById<TextView>(ViewIds.sectionDescription)!!.text = monthData.description
            2
        } else {
            if(monthData is UpcomingHistoryViewData) {
                findViewById<TextView>(ViewIds.daysUntilNextReport)!!.text = formatNextReportLabel(monthData)
                findViewById<TextView>(ViewIds.nextReportTitle)!!.text = monthData.title
            }
            1
        }

        // This cannot be null here, because setPageItem only calls this function when changes is
        // non-empty.
        val monthChanges = monthData.changes!!
        // For example, a past month with 2 changes gets one row and one with 3 gets two rows,
        // while an upcoming month with 2 changes already gets two rows.
        gridManager.spanCount = when(monthChanges.size <= monthDataSize) {
            true -> 1
            else -> 2
        }
        changesDetailAdapter.items = monthChanges.toList()
        // animate the list items if the data asks for it
        data.let { if(it!!.showChangesAppearAnimation) findViewById<RecyclerView>(ViewIds.detailsRecyclerView)!!.scheduleLayoutAnimation() }
    }

    private fun showNoChangesState(index: Int) {
        val monthData = data!!.history[index]
        val isUpcomingChanges = monthData is UpcomingHistoryViewData

        findViewById<TextView>(ViewIds.noChangesCta)!!.visibility = View.VISIBLE
        // Reuses the card-click listener with "past" or "future" as the type, a fixed
        // "understand-why" id and an empty code. The listener is replaced each time the empty
        // state is shown, so it always refers to the month rendered last.
        findViewById<TextView>(ViewIds.noChangesCta)!!.setOnClickListener {
            onChangeClickedListener(
                    monthTypeName(monthData),
                    "understand-why", "",
                    getCurrentMonthType()
            )
        }

        findViewById<RecyclerView>(ViewIds.detailsRecyclerView)!!.visibility = View.GONE

        findViewById<TextView>(ViewIds.daysUntilNextReport)!!.setVisibleOrGone(isUpcomingChanges)
        findViewById<TextView>(ViewIds.nextReportTitle)!!.setVisibleOrGone(isUpcomingChanges
                && monthData.title != null)

        findViewById<TextView>(ViewIds.noUpcomingChangesDescription)!!.setVisibleOrGone(isUpcomingChanges
                && monthData.noChangesDescription != null)

        findViewById<View>(ViewIds.overviewSectionHeader)!!.setVisibleOrGone(!isUpcomingChanges)

        if(monthData is HistoryViewData) {
            findViewById<TextView>(ViewIds.sectionTitle)!!.text = monthData.title
            findViewById<TextView>(ViewIds.sectionDescription)!!.text = monthData.noChangesDescription
        } else if(monthData is UpcomingHistoryViewData) {
            findViewById<TextView>(ViewIds.daysUntilNextReport)!!.text = formatNextReportLabel(monthData)
            findViewById<TextView>(ViewIds.nextReportTitle)!!.text = monthData.title
            findViewById<TextView>(ViewIds.noUpcomingChangesDescription)!!.text = monthData.noChangesDescription
        }

        // This overrides the VISIBLE set above, so the call-to-action stays hidden when the month
        // has no text for it.
        findViewById<TextView>(ViewIds.noChangesCta)!!.setVisibleOrGone(monthData.noChangesCta != null)
        findViewById<TextView>(ViewIds.noChangesCta)!!.text = monthData.noChangesCta
    }

    /**
     * Gives the type string that the empty-state call-to-action passes to onChangeClickedListener.
     */
    private fun monthTypeName(monthData: HistoryData) = when(monthData) {
        is HistoryViewData -> "past"
        is UpcomingHistoryViewData -> "future"
    }

    private fun formatNextReportLabel(monthData: UpcomingHistoryViewData): CharSequence {
        return SpannableStringBuilder(monthData.daysUntilNextReportPart1).apply {
            // The span covers 0 to the length of the first part only, measured before anything is
            // appended, and EXCLUSIVE_EXCLUSIVE keeps later text out of it. So a 7-character first
            // part is bold over 0..7, while the space and the second part stay plain.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" ")
            append(monthData.daysUntilNextReportPart2)
        }
    }
    // endregion

}
