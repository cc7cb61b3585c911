package com.zaltelor.mobile.analytics.identity

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.i.analytics.label.Labeled

/**
 * Labels by the Segment anonymous id, not by the signed-in user's uuid.
 */
class UserIdProvider(
    private val segmentWrapper: SegmentWrapper
): Labeled {
    // Read on every access, so the label follows whatever anonymousId currently returns.
    override val label: String
        get() = segmentWrapper.getAnonymousId()
}
