/*
 * Builds its navigation graph at runtime from the resource id and start destination that launch
 * puts in the intent, so one activity can host any graph. The navigator is attached between
 * onResume and onPause, so this activity is its target only while in front. openLink ends the
 * activity with RESULT_OK and the link, which reaches the caller's onActivityResult under request
 * code 1.
 */
package com.zaltelor.mobile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.utils.navigation.ModalScreen
import com.zaltelor.mobile.core.utils.navigation.Navigator
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Hosts a destination that the home screen's graph can't take: the graph that owns it is set on
 * this activity's navigation host with the destination as its start, and the arguments as the
 * start arguments. While resumed it is the navigator's activity, so navigation from its screens
 * stays in this graph or opens another modal. A link its screens open comes back to the launching
 * activity as the result ("navigation_link").
 */
class ModalActivity : BaseActivity(), ModalScreen {

    @Inject
    lateinit var screenNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // When super.onCreate has already finished the activity, no layout or graph is set up.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_modal)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHost.navController
        // The activity must be started through launch, which sets both ids; a missing extra reads
        // as 0, which is not a valid resource id.
        val graph = navController.navInflater.inflate(intent.getIntExtra(EXTRA_NAVIGATION_RES_ID, 0))
        // Replacing the start destination after inflating lets any destination in the graph open
        // first. navArgs, which may be null, become its arguments.
        graph.startDestination = intent.getIntExtra(EXTRA_DESTINATION_ID, 0)
        navController.setGraph(graph, intent.getBundleExtra(EXTRA_NAV_ARGS))
    }

    override fun onResume() {
        super.onResume()
        // Attaching on resume and detaching on pause keep the navigator pointed only at an
        // activity that is in front.
        screenNavigator.attachActivity(this)
    }

    override fun onPause() {
        super.onPause()
        screenNavigator.attachActivity(null)
    }

    /** Closes with the link as its result: the activity that launched it opens the link. */
    override fun openLink(link: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_NAVIGATION_LINK, link))
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 1
        private const val EXTRA_NAVIGATION_LINK = "navigation_link"
        private const val EXTRA_NAVIGATION_RES_ID = "navigation_res_id"
        private const val EXTRA_DESTINATION_ID = "destination_id"
        private const val EXTRA_NAV_ARGS = "nav_args"

        fun launch(
            sourceActivity: Activity,
            @NavigationRes navigationResId: Int,
            @IdRes destinationId: Int,
            navArgs: Bundle?
        ) {
            sourceActivity.startActivityForResult(
                Intent(sourceActivity, ModalActivity::class.java)
                    .putExtra(EXTRA_NAVIGATION_RES_ID, navigationResId)
                    .putExtra(EXTRA_DESTINATION_ID, destinationId)
                    .putExtra(EXTRA_NAV_ARGS, navArgs),
                REQUEST_CODE
            )
        }
    }
}
