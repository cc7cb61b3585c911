/*
 * Opens a banner's destination according to its destination type: an external browser link, an
 * in-app web view reached through the navigation graph, or a deeplink. Each call is first reported
 * to analytics as started. Any Throwable raised while opening is caught and reported as a failure
 * instead of propagating to the caller. Unknown types are only reported as ignored.
 */
package com.zaltelor.mobile.universalnotifier.banner.destination

import android.app.Activity
import com.zaltelor.mobile.R.id as NavigationIds
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.universalnotifier.usecase.UrlBuilder
import com.zaltelor.mobile.universalnotifier.model.BannerData
import com.zaltelor.mobile.universalnotifier.model.DestinationType
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics
import com.zaltelor.mobile.webview.view.WebViewFragmentArgs

class BannerDestinationOpener(
    private val analytics: UniversalNotifierAnalytics,
    private val webUtils: LinkLauncher,
    private val screenNavigator: Navigator,
    private val getUniversalNotifierUrlUseCase: UrlBuilder
) : OpenBannerDestination {

    override fun open(activity: Activity, banner: BannerData) {
        val destination = banner.destination
        val destinationType = banner.destinationType
        // This is tracked before the branch, so a start event is recorded even when opening then
        // fails or is ignored.
        analytics.trackOpenBannerDestinationStart(destination, destinationType)
        when (destinationType) {
            DestinationType.EXTERNAL_BROWSER -> {
                try {
                    webUtils.openLink(activity, destination)
                } catch (e: Throwable) {
                    analytics.trackOpenBannerDestinationFailed(destination, destinationType, e)
                }
            }
            DestinationType.WEBVIEW -> {
                try {
                    // The raw destination goes through the URL builder first. The web view then
                    // receives the built URL, the banner's title and the default fullscreen preset
                    // as bundled fragment arguments.
                    val url = getUniversalNotifierUrlUseCase.buildUrl(destination)
                    screenNavigator.navigateTo(
                        NavigationIds.webview_graph,
                        WebViewFragmentArgs(
                            url = url,
                            title = banner.webViewTitle,
                            fullScreenConfig = FullscreenConfigProvider.presets.defaultConfig
                        ).toBundle()
                    )
                } catch (e: Throwable) {
                    analytics.trackOpenBannerDestinationFailed(destination, destinationType, e)
                }
            }
            DestinationType.DEEPLINK -> {
                try {
                    // openDeeplink reports failure by returning false. Turning that into an
                    // exception sends it to the same failure tracking as thrown errors.
                    val didOpenDeeplink = screenNavigator.openDeeplink(destination)
                    if (!didOpenDeeplink) {
                        throw IllegalStateException("could not open deeplink $destination")
                    }
                } catch (e: Throwable) {
                    analytics.trackOpenBannerDestinationFailed(destination, destinationType, e)
                }
            }
            // No opening is attempted and no failure is tracked for this type.
            DestinationType.UNKNOWN -> {
                analytics.trackOpenBannerDestinationIgnored(destination, destinationType)
            }
        }
    }
}
