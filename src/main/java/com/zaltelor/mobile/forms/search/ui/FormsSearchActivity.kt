/*
 * Runs a search screen that sends typed text to a view model as the query and lists the
 * suggestions it returns. The search path and input hint come from the launching intent. Before
 * the layout is inflated, the dashboard is loaded synchronously to choose the theme. View data
 * reaches this activity through its ResultObserver callbacks: onLoading, onNext and onError.
 * One-shot events arrive on a separate stream handled by the private onNext(Event). The activity
 * calls finish only from that event handler, so back and Up both go through viewModel.openSearch
 * instead of closing the screen directly.
 */
package com.zaltelor.mobile.forms.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.activities.BaseActivity
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.text.CallbackTextWatcher
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.dashboard.domain.model.DashboardTab
import com.zaltelor.mobile.design.accountcontrol.style.AccountControlStyle
import com.zaltelor.mobile.forms.search.ui.nameValue.NameValueAdapter
import com.zaltelor.mobile.forms.ui.FormsSearchViewData
import com.zaltelor.mobile.forms.ui.NameValuePair
import com.zaltelor.mobile.R.color as ColorResources
import com.zaltelor.mobile.resources9.DrawableResources
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import com.zaltelor.mobile.resources9.search.presentation.viewmodel.FormSearchViewModel
import com.zaltelor.mobile.resources9.search.presentation.viewmodel.FormSearchViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject

class FormsSearchActivity : BaseActivity(), ResultObserver<FormsSearchViewData> {

    private lateinit var viewModel: FormSearchViewModel
    private lateinit var adapter: DelegateAdapter<NameValuePair>

    @Inject
    lateinit var formsSearchViewModelFactory: FormSearchViewModelFactory

    @Inject
    lateinit var getDashboardUseCase: DashboardRepository

    @Inject
    lateinit var devAnalytics: CrashReporter

    /**
     * Blocks the calling thread until getDashboard emits. A no-file dashboard takes priority over
     * credit report info. With no file and no report info, the default style is used. Any failure
     * is recorded as a non-fatal wrapped in IllegalStateException and then rethrown, so onCreate
     * fails with it.
     */
    @Suppress("Detekt.TooGenericExceptionCaught")
    private fun resolveTheme(): Int {
        return try {
            val dashboard = getDashboardUseCase.getDashboard().blockingGet()
            val scoreBand = dashboard.creditReportInfo
            when {
                dashboard.isNoFile() -> AccountControlStyle.Theta
                scoreBand != null -> DashboardTab.fromScoreBand(scoreBand.scoreBand).toDesignTheme()
                else -> AccountControlStyle.Default
            }.styleResId
        } catch (ex: Throwable) {
            devAnalytics.recordNonFatal(IllegalStateException("DashboardTheme failed.", ex))
            throw ex
        }
    }

    /**
     * The when has no else branch, so each DashboardTab value needs its own case here.
     */
    private fun DashboardTab.toDesignTheme(): AccountControlStyle {
        return when (this) {
            DashboardTab.Alpha -> AccountControlStyle.Alpha
            DashboardTab.Beta -> AccountControlStyle.Beta
            DashboardTab.Gamma -> AccountControlStyle.Gamma
            DashboardTab.Delta -> AccountControlStyle.Delta
            DashboardTab.Epsilon -> AccountControlStyle.Epsilon
            DashboardTab.Theta -> AccountControlStyle.Theta
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because resolveTheme reads the injected getDashboardUseCase and
        // devAnalytics.
        AndroidInjection.inject(this)
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick up its style.
        super.setTheme(this.resolveTheme())
        super.onCreate(savedInstanceState)
        setContentView(FormLayouts.forms_search_activity)
        setSupportActionBar(findViewById(EulaViewIds.action_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        applyStatusBarColor(
            ColorResources.status_navigation_bar_dark_color,
            ColorResources.status_navigation_bar_color
        )

        viewModel = obtainViewModel(formsSearchViewModelFactory, FormSearchViewModel::class.java)
        // The search path is taken from the launching intent; it is missing, and this throws, when
        // the activity was not started through createIntent.
        viewModel.searchPath = intent.getStringExtra(EXTRA_SEARCH_PATH)!!

        // Item clicks from the single NameValueAdapter delegate are passed straight to
        // viewModel.onSuggestionSelected.
        adapter = DelegateAdapter(
            delegateManager = DelegateManager(
                delegates = arrayOf(
                    NameValueAdapter(viewModel::onSuggestionSelected)
                )
            )
        )
        findViewById<RecyclerView>(EulaViewIds.formsSearchRecycler)!!.apply {
            addItemDecoration(
                DividerItemDecoration(
                    /* context = */ this@FormsSearchActivity,
                    /* orientation = */ DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            this@FormsSearchActivity,
                            DrawableResources.list_divider
                        )!!
                    )
                }
            )
            layoutManager = LinearLayoutManager(this@FormsSearchActivity)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's field is named explicitly.
            adapter = this@FormsSearchActivity.adapter
        }

        findViewById<EditText>(EulaViewIds.formsSearchInput)!!.apply {
            // If the extra is absent, the hint is set to null and the field shows no hint.
            hint = intent.getStringExtra(EXTRA_INPUT_HINT)
            // After every edit, the clear button is shown or made invisible (keeping its space)
            // depending on whether the text is blank. The query is updated with the full text,
            // including blank text.
            addTextChangedListener(
                CallbackTextWatcher(
                    afterTextChangedListener = { s ->
                        this@FormsSearchActivity.findViewById<ImageButton>(EulaViewIds.formsSearchDelete)!!.setVisibleOrInvisible(
                            visible = s.isNotBlank()
                        )
                        viewModel.query = s.toString()
                    }
                )
            )
        }

        // Clearing the text fires the watcher above, which hides this button and sets the query to
        // an empty string.
        findViewById<ImageButton>(EulaViewIds.formsSearchDelete)!!.setOnClickListener {
            findViewById<EditText>(EulaViewIds.formsSearchInput)!!.setText("")
        }

        // This activity is the observer for view data, while events are observed separately.
        viewModel.getViewData().observeResource(
            owner = this,
            observer = this
        )
        viewModel.getEventData().observeWithOwner(owner = this) { event ->
            onNext(event)
        }
    }

    override fun onLoading(status: Boolean) {
        findViewById<FrameLayout>(EulaViewIds.formsSearchProgress)!!.setVisibleOrGone(status)
    }

    /**
     * Each result hides the error text, shows the list and diffs in the new suggestions. The error
     * text then reappears only for an empty list with non-blank input longer than one character.
     * For example, "a" keeps it hidden, "ab" shows it, and two spaces keep it hidden because they
     * are blank.
     */
    override fun onNext(viewData: FormsSearchViewData) {
        findViewById<TextView>(EulaViewIds.formsSearchError)!!.visibility = View.GONE
        findViewById<RecyclerView>(EulaViewIds.formsSearchRecycler)!!.visibility = View.VISIBLE
        submitList(viewData.suggestions)

        val isNoSuggestionsVisible = viewData.suggestions.isEmpty() &&
                findViewById<EditText>(EulaViewIds.formsSearchInput)!!.text.isNotBlank() &&
                findViewById<EditText>(EulaViewIds.formsSearchInput)!!.text.length > 1
        findViewById<TextView>(EulaViewIds.formsSearchError)!!.setVisibleOrGone(isNoSuggestionsVisible)
    }

    /**
     * The list is hidden but its items are not cleared, so they show again on the next onNext.
     */
    override fun onError(error: Throwable) {
        findViewById<TextView>(EulaViewIds.formsSearchError)!!.visibility = View.VISIBLE
        findViewById<RecyclerView>(EulaViewIds.formsSearchRecycler)!!.visibility = View.GONE
    }

    /**
     * Computes the diff from the adapter's current items to the new list and dispatches it. The
     * new list is then stored as the items. For example, old [A, B] and new [B] give a single
     * removal at position 0.
     */
    private fun submitList(list: List<NameValuePair>) {
        val oldList = adapter.items
        DiffUtil.calculateDiff(
            NameValueDiffCallback(
                oldList = oldList,
                newList = list
            )
        ).dispatchUpdatesTo(adapter)

        adapter.items = list
    }

    /**
     * A selection finishes with result code 3 and the pair under EXTRA_SELECTION. A dismissal
     * finishes with result code 2 and no data.
     */
    private fun onNext(event: Event<SearchEvent>) {
        // An event that has already been handled yields null, which is ignored.
        when (val eventData = event.getContentIfNotHandled()) {
            is SuggestionSelected -> {
                setResult(
                    3,
                    Intent().putExtra(EXTRA_SELECTION, eventData.suggestion)
                )
                finish()
            }

            is SearchDismissedEvent -> {
                setResult(2)
                finish()
            }

            null -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up is handled the same way as back.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * This does not call super, so the system back action does not close the activity here.
     */
    override fun onBackPressed() {
        viewModel.openSearch()
    }

    companion object {
        /**
         * This key is public so that callers can read the selection from the result intent. The
         * two private keys are set only through createIntent.
         */
        const val EXTRA_SELECTION = "extra_selection"
        private const val EXTRA_SEARCH_PATH = "forms_search_path"
        private const val EXTRA_INPUT_HINT = "forms_search_hint"

        fun createIntent(
            context: Context,
            searchPath: String,
            inputHint: String
        ): Intent = Intent(context, FormsSearchActivity::class.java)
            .putExtra(EXTRA_SEARCH_PATH, searchPath)
            .putExtra(EXTRA_INPUT_HINT, inputHint)
    }
}
