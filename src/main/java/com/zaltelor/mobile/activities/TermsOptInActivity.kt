/*
 * Shows the opt-in graph in its navigation host, choosing the start point from an intent extra. It
 * then waits for the marketing opt-in fragment's completion callback, which opens home with the
 * URI this activity was launched with and finishes. The navigator is attached only between
 * onResume and onPause.
 */
package com.zaltelor.mobile.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zaltelor.mobile.R
import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInProductRecommendationsFragment
import com.zaltelor.mobile.core.utils.navigation.Navigator
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Hosts the terms opt-in flow (the terms_opt_in_graph navigation graph) that a user must pass
 * before reaching home; the launch URI is kept in the intent data for the flow to forward.
 * Without gdpr_terms_required (only the marketing preferences are out of date) the flow starts at
 * the marketing opt-in; when it completes, home opens.
 */
class TermsOptInActivity : BaseActivity(),
    MarketingOptInProductRecommendationsFragment.MarketingOptInListener {

    @Inject
    lateinit var screenNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The base class finishes the activity when the splash screen has not run yet.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_terms_opt_in)
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        navController.graph = navController.navInflater.inflate(R.navigation.terms_opt_in_graph).apply {
            // The extra defaults to true, so an intent without it keeps the graph's own start
            // destination, the full terms flow.
            if (!intent.getBooleanExtra("gdpr_terms_required", true)) startDestination = R.id.marketing_opt_in_graph
        }
    }

    /**
     * activityNavigator is inherited. Finishing after opening home keeps this flow off the back
     * stack.
     */
    override fun onOptInCompleted() {
        activityNavigator.openHome(this, intent.data)
        finish()
    }

    override fun onResume() {
        super.onResume()
        screenNavigator.attachActivity(this)
    }

    override fun onPause() {
        super.onPause()
        screenNavigator.attachActivity(null)
    }

    companion object {
        /**
         * A null uri leaves the intent without data, and home is then opened with null.
         */
        fun createIntent(context: Context, uri: Uri?): Intent =
            Intent(context, TermsOptInActivity::class.java).setData(uri)
    }
}
