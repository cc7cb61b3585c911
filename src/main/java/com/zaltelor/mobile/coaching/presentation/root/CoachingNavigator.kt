/*
 * Contract that decides whether a coaching link stays inside the app or leaves it, and opens links
 * and videos accordingly.
 */
package com.zaltelor.mobile.coaching.presentation.root

interface CoachingNavigator {

    enum class NavigationResult {
        DEEPLINK,
        EXTERNAL,
        NONE
    }

    fun navigationResultForUrl(url: String): NavigationResult
    fun translateLinkToUri(link: String): String
    fun openUrl(url: String): NavigationResult
    fun openVideoUrl(url: String)
    fun openYoutubeVideo(youtubeId: String)
}
