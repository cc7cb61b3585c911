package com.zaltelor.mobile.dashboard.domain.model

/**
 * Which way the user's debt moved, as the debt slide's "direction" names it.
 */
enum class DebtDirection {
    UP,
    DOWN,
    NONE
}
