/*
 * Supplies page views for the tertiary donut pager and can reuse at most one text view it built
 * earlier. getView tries the single-slot cache first and falls back to createView. createView
 * builds a text view bound to the model and records it as the new cache entry, or returns a plain,
 * uncached View for the empty page.
 */
package com.zaltelor.mobile.dashboard.presentation.view.tertiarydonut

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.analytics.details.DashboardDetailsTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.HistoryViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.view.data.EmptyTertiaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutTextViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser

class TertiaryDonutViewFactory(
        private val owner: Fragment,
        private val screenNavigator: Navigator,
        private val viewModelFactory: HistoryViewModelFactory,
        private val markdown: MarkdownParser
) {

    /**
     * Holds only the last text view built; each new text view replaces it, and empty pages never
     * enter it.
     */
    private var viewCache: Pair<View, Any>? = null

    private val context: Context
        get() = owner.context!!

    fun getView(model: TertiaryDonutPage): View {
        return findCachedView(model) ?: createView(model)
    }

    private fun findCachedView(model: TertiaryDonutPage): View? {
        viewCache?.let {
            // if page types match and the cached view is not a sibling of another view, we can be sure it's safe to use
            if (it.second == model && it.first.parent == null) {
                return it.first
            }
        }

        return null
    }

    private fun createView(model: TertiaryDonutPage): View {
        return when (model) {
            is TertiaryDonutTextViewData -> {
                val viewModel = owner.obtainViewModel(viewModelFactory, DashboardDetailsTracker::class.java)

                TertiaryDonutTextView(context, screenNavigator, viewModel, markdown)
                        .apply {
                            viewData = model
                            viewCache = Pair(this, model)
                        }
            }
            EmptyTertiaryDonutPage -> View(context)
        }
    }
}
