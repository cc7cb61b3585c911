/*
 * Three feedback states. NONE is kept separate from NEUTRAL.
 */
package com.zaltelor.mobile.offers.viewdata

enum class FeedbackSentiment {
    POSITIVE,
    NEUTRAL,
    NONE
}
