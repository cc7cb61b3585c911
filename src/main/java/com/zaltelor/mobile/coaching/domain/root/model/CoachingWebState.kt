/*
 * Names three coaching screens, each paired with a fixed dotted state string.
 */
package com.zaltelor.mobile.coaching.domain.root.model

enum class CoachingWebState(val stateName: String) {
    COACHING_CHAT("app.coaching.course"),
    COACHING_OVERVIEW("app.coaching.overview"),
    COACHING_TODO("app.coaching.plan")
}
