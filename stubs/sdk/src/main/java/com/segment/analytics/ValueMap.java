// Stand-in for Segment's Android analytics SDK (com.segment.analytics): the real SDK sends events
// to Segment's servers, needs a write key and allows one client per process, so it can't run
// here. Only the members the app calls; nothing is recorded or sent.
package com.segment.analytics;

import java.util.LinkedHashMap;

/** A map of event values. */
public class ValueMap extends LinkedHashMap<String, Object> {
    public ValueMap putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
