package com.zaltelor.mobile.dashboard.domain.model

/**
 * Which way the score moved, as the score change slide's "direction" names it.
 */
enum class ScoreChangeDirection {
    UP,
    DOWN,
    NEUTRAL
}
