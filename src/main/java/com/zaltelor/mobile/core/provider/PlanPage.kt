package com.zaltelor.mobile.core.provider

/**
 * The pages a plan screen can show.
 */
enum class PlanPage {
    CHAT,
    TODO
}
