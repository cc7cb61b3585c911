/*
 * Builds the View for each primary donut page by matching the page model's concrete type to a
 * template view, and keeps the last view built at each position so it can be handed back. Every
 * template gets the owning fragment's context, the markdown parser and a tracker view model
 * obtained from that fragment through the shared EventViewModelFactory. All templates except the
 * next-report one also get the navigator.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import android.view.View
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.presentation.view.data.DebtTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.NextReportTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.OffersTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreChangeTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.DebtTemplateView
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.NextReportTemplateView
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.OffersTemplateView
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.ScoreChangeTemplateView
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.ScoreTemplateView
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.dashboard.presentation.tracking.EventViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ClickTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ErrorTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ExitTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ImpressionTracker
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ViewTracker

class DashboardViewFactory(
    private val owner: Fragment,
    private val screenNavigator: Navigator,
    private val viewModelFactory: EventViewModelFactory,
    private val markdown: MarkdownParser
) : TemplateViewFactory {

    /**
     * Read on each access and forced non-null, so createView throws if the fragment has no context
     * at that moment.
     */
    private val context
        get() = owner.context!!

    /**
     * The key is the page position and the value is the view built there, paired with the model it
     * was built from. Each new build replaces the entry for its position.
     */
    private val viewCache = mutableMapOf<Int, Pair<View, PrimaryDonutPage>>()

    override fun createView(model: PrimaryDonutPage, position: Int): View {
        // Reuse needs an equal model, compared with equals, and a view with no parent, since a
        // View can sit in only one parent. A view that is still attached, or a changed model,
        // leads to a fresh build.
        if (viewCache[position]?.second == model && viewCache[position]?.first?.parent == null) {
            return viewCache[position]!!.first
        }

        // Each template type asks the fragment for a different tracker class; for example, a score
        // page gets ExitTracker and a debt page gets ClickTracker.
        return when (model) {
            is ScoreTemplateViewData -> ScoreTemplateView(context, screenNavigator,
                owner.obtainViewModel(viewModelFactory, ExitTracker::class.java), markdown).apply {
                // The ticker animation is kept only at position 1 and forced off everywhere else.
                // The cache stores the incoming model, not this copy, so a repeat call with the
                // same model still matches.
                viewData = model.copy(
                    useTickerAnimation = model.useTickerAnimation && position == 1
                )
            }
            is ScoreChangeTemplateViewData -> ScoreChangeTemplateView(
                context,
                screenNavigator,
                owner.obtainViewModel(viewModelFactory, ImpressionTracker::class.java),
                markdown
            ).apply {
                viewData = model
            }
            is NextReportTemplateViewData -> NextReportTemplateView(context,
                owner.obtainViewModel(viewModelFactory, ViewTracker::class.java), markdown).apply {
                viewData = model
            }
            is OffersTemplateViewData -> OffersTemplateView(context, screenNavigator,
                owner.obtainViewModel(viewModelFactory, ErrorTracker::class.java), markdown).apply {
                viewData = model
            }
            is DebtTemplateViewData -> DebtTemplateView(context, screenNavigator,
                owner.obtainViewModel(viewModelFactory, ClickTracker::class.java), markdown).apply {
                viewData = model
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${model.javaClass.name}")
        }.also { viewCache[position] = it to model }
    }
}
