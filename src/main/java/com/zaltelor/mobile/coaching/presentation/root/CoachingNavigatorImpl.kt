/*
 * Resolves coaching links against a fixed table of screen keys. A key found in the table becomes
 * an in-app path opened through the screen navigator. Any other link counts as external and goes
 * to the link launcher. Videos start through the activity navigator.
 */
package com.zaltelor.mobile.coaching.presentation.root

import android.content.Context
import android.content.Intent
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.navigator.ActivityNavigator

class CoachingNavigatorImpl(
    private val context: Context,
    private val screenNavigator: Navigator,
    private val webUtils: LinkLauncher,
    private val activityNavigator: ActivityNavigator
): CoachingNavigator {

    companion object {
        /**
         * Both mortgage keys lead to one path. The dashboard key maps to an empty path, which is
         * still non-null, so it counts as a deep link.
         */
        private val screenMap = mapOf(
            "app.product.home" to "/offers",
            "app.report.overview" to "/report/overview",
            "app.report.accounts" to "/report/accounts",
            "app.product.mortgage" to "/offers/mortgages",
            "app.product.mortgages" to "/offers/mortgages",
            "app.product.cards" to "/offers/cards",
            "app.product.loans" to "/offers/loans",
            "app.product.carFinance" to "/offers/car-finance",
            "app.dashboard" to "",
            "app.timeline" to "/timeline",
            "app.coaching.overview" to "/coaching"
        )
    }

    override fun navigationResultForUrl(url: String): CoachingNavigator.NavigationResult {
        return if (screenMap[url] != null) {
            CoachingNavigator.NavigationResult.DEEPLINK
        } else {
            CoachingNavigator.NavigationResult.EXTERNAL
        }
    }

    override fun translateLinkToUri(link: String): String {
        // Links not in the table come back unchanged: a web address is returned as is, while
        // app.timeline becomes /timeline.
        return screenMap[link] ?: link
    }

    /**
     * Classifies the link the same way as navigationResultForUrl, then also performs the
     * navigation.
     */
    override fun openUrl(url: String): CoachingNavigator.NavigationResult {
        val screen = screenMap[url]
        return if (screen != null) {
            screenNavigator.openDeeplink(screen)
            CoachingNavigator.NavigationResult.DEEPLINK
        } else {
            webUtils.openUrl(url)
            CoachingNavigator.NavigationResult.EXTERNAL
        }
    }

    override fun openVideoUrl(url: String) {
        // The new-task flag lets the player start from a context that is not an activity.
        activityNavigator.openVideoPlayer(context, url, true, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun openYoutubeVideo(youtubeId: String) {
        activityNavigator.openYoutubePlayer(context, youtubeId, Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
