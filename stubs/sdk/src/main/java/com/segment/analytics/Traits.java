// Stand-in for Segment's Android analytics SDK: see ValueMap.
package com.segment.analytics;

/** What is known of a user; holds the anonymous id. */
public class Traits extends ValueMap {
    public String anonymousId() {
        Object id = get("anonymousId");
        return id == null ? null : id.toString();
    }
}
