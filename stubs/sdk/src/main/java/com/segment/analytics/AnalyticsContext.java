// Stand-in for Segment's Android analytics SDK: see ValueMap.
package com.segment.analytics;

/** Values sent with every event, and the user's traits. */
public class AnalyticsContext extends ValueMap {
    private final Traits traits;

    AnalyticsContext(Traits traits) {
        this.traits = traits;
    }

    public Traits traits() {
        return traits;
    }
}
