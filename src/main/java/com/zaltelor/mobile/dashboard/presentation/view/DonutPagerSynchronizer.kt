package com.zaltelor.mobile.dashboard.presentation.view

import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.DonutPagerAdapter
import com.zaltelor.mobile.design.dashboard.donut.Donut
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics

class DonutPagerSynchronizer(
    primaryDonut: Donut,
    private val secondaryDonut: Donut,
    secondaryDonutAnimationConfig: List<Boolean>,
    private val dashboardAnalytics: DashboardAnalytics
) {

    /**
     * The cast fails at construction unless the primary donut uses a DonutPagerAdapter.
     */
    private val pagerAdapter: DonutPagerAdapter = primaryDonut.adapter as DonutPagerAdapter

    /**
     * Pads the config with one entry at each end. A leading false, then the configured values,
     * then the last value repeated. Example: [true, false] becomes [false, true, false, false]. An
     * empty config throws here because last() has no element.
     */
    private val secondaryAnimationConfig: List<Boolean> = listOf(
        false,
        *secondaryDonutAnimationConfig.toTypedArray(),
        secondaryDonutAnimationConfig.last()
    )
    private var currentPage = 0

    init {
        primaryDonut.setOnDonutChangedListener(object : Donut.OnDonutChangedListener {
            override fun onDonutChanged(dir: Int) {
                // A failure while syncing is logged rather than allowed to crash the page change.
                runCatching { updateSecondaryDonut(dir) }.onFailure { dashboardAnalytics.logError(it) }
            }
        })
    }

    /**
     * If going to a temp page, select the appropriate secondary donut page immediately
     * regardless of animation and use the animation setting of the actual page to animate to.
     */
    private fun updateSecondaryDonut(newPage: Int) {
        val currentPageAnimationAllowed = secondaryAnimationConfig[currentPage]
        val newPageAnimationAllowed = secondaryAnimationConfig[newPage]
        // Moving forward uses the target page's setting and moving back uses the current page's
        // setting. Wrapping across an edge never animates.
        val animationEnabled =
            (if (currentPage < newPage) newPageAnimationAllowed else currentPageAnimationAllowed) && !isEdgePage(newPage)

        secondaryDonut.setPage(newPage, animationEnabled)
        currentPage = newPage
    }

    private fun isEdgePage(newPage: Int): Boolean {
        val pageCount = pagerAdapter.count

        return when (newPage) {
            // With pageCount 6, these are the jumps between 4 and 0, 5 and 1, 4 and 0, and 5 and
            // 1. They are the wrap-around moves between the outer pages.
            0 -> currentPage == pageCount - 1 - 1
            1 -> currentPage == pageCount - 1
            pageCount - 2 -> currentPage == 0
            pageCount - 1 -> currentPage == 1
            else -> false
        }
    }
}
