/*
 * Builds or reuses the page views for the secondary donut pager, keyed by page position.
 * createView first checks a per-position cache. It returns the cached view only if that view was
 * built for an equal model and no longer has a parent. Otherwise it creates a text view bound to
 * the model and stores it under that position.
 */
package com.zaltelor.mobile.dashboard.presentation.view.secondarydonut

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.analytics.summary.DashboardSummaryTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.SummaryViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutTextViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser

class SecondaryDonutViewFactory(
        private val owner: Fragment,
        private val screenNavigator: Navigator,
        private val viewModelFactory: SummaryViewModelFactory,
        private val markdown: MarkdownParser
) {

    private val viewCache: MutableMap<Int, Pair<View, Any>> = mutableMapOf() // views cached by page position

    /**
     * The !! throws if the fragment has no context, so views can only be created while it is
     * attached.
     */
    private val context: Context
        get() = owner.context!!

    fun createView(model: SecondaryDonutPage, position: Int): View {
        // With looped items [C, A, B, C, A], positions 0 and 3 both hold C but are cached
        // separately, so each gets its own view.
        viewCache[position]?.let {
            // if page types match and the cached view is not a sibling of another view, we can be sure it's safe to use
            if (it.second == model && it.first.parent == null) {
                return it.first
            }
        }

        return when (model) {
            is SecondaryDonutTextViewData -> {
                val viewModel = owner.obtainViewModel(viewModelFactory, DashboardSummaryTracker::class.java)

                SecondaryDonutTextView(context, screenNavigator, viewModel, markdown)
                    .apply {
                        viewData = model
                        viewCache[position] = Pair(this, model)
                    }
            }
        }
    }
}
