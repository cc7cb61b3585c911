/*
 * Models the bottom-nav destinations as a closed set of item kinds, each with an id and a title.
 * Only webapp items carry extra data.
 */
package com.zaltelor.mobile.bottomnav.item

sealed class MenuItem2(open val id: String, open val title: String) {
    data class Dashboard(
        override val id: String,
        override val title: String
    ) : MenuItem2(id, title)

    data class Report(
        override val id: String,
        override val title: String
    ) : MenuItem2(id, title)

    data class Offers(
        override val id: String,
        override val title: String
    ) : MenuItem2(id, title)

    data class Protect(
        override val id: String,
        override val title: String
    ) : MenuItem2(id, title)

    data class Timeline(
        override val id: String,
        override val title: String
    ) : MenuItem2(id, title)

    data class CoachingHub(
        override val id: String,
        override val title: String
    ) : MenuItem2(id, title)

    /**
     * Holds the title and destination taken from the session config's webapp content, plus an icon
     * URL that may be null.
     */
    data class Webapp(
        override val id: String,
        override val title: String,
        val iconUrl: String?,
        val webappTitle: String,
        val webappDestination: String
    ) : MenuItem2(id, title)
}
