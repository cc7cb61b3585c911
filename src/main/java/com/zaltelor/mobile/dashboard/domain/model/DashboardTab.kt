package com.zaltelor.mobile.dashboard.domain.model

/**
 * The dashboard's colour bands: Alpha to Epsilon for score bands 1 to 5, Theta for a user with
 * no credit file.
 */
enum class DashboardTab(val band: Int) {
    Theta(0),
    Alpha(1),
    Beta(2),
    Gamma(3),
    Delta(4),
    Epsilon(5);

    /**
     * The band's name as the theme endpoint takes it ("alpha", ...).
     */
    val slug: String
        get() = name.lowercase()

    companion object {
        /** A band outside 1 to 5 takes Alpha, the default style. */
        fun fromScoreBand(scoreBand: Int): DashboardTab =
            values().firstOrNull { it.band == scoreBand && it != Theta } ?: Alpha
    }
}
