/*
 * Fixed set of course kinds. from matches exact, case-sensitive constant names and returns null,
 * never throwing, when nothing matches.
 */
package com.zaltelor.mobile.coaching.domain.root.model

enum class CoachingCourse {
    BUILD,
    REPAIR,
    SHAPE_UP,
    INEXPERIENCED,
    NO_FILE,
    BUY_A_CAR,
    BUY_A_HOME,
    MORTGAGE;

    companion object {
        @JvmStatic
        fun from(findValue: String?): CoachingCourse? = values().find { it.name == findValue }
    }
}
