package com.zaltelor.mobile.coaching.presentation.root

class CoachingCoordinator(private val coachingNavigator: CoachingNavigator) {

    /**
     * Returns the link replacement if we can process it internally.
     * Returns null after opening it externally.
     */
    fun navigateOrTranslateToDeepLink(link: String): String? {
        // Unmapped links come back unchanged, so an external URL passes straight through to
        // openUrl below.
        val navLink = coachingNavigator.translateLinkToUri(link)
        val res = coachingNavigator.navigationResultForUrl(link)

        // The result of openUrl is ignored here; a null return only means the link was handed off,
        // not where it went.
        if (res == CoachingNavigator.NavigationResult.DEEPLINK) {
            return navLink
        }
        coachingNavigator.openUrl(navLink)
        return null
    }

    fun openVideoUrl(url: String) {
        coachingNavigator.openVideoUrl(url)
    }

    fun openYoutubeVideo(youtubeId: String) {
        coachingNavigator.openYoutubeVideo(youtubeId)
    }
}
