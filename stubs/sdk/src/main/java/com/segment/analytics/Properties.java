// Stand-in for Segment's Android analytics SDK: see ValueMap.
package com.segment.analytics;

/** The properties of a tracked event or screen. */
public class Properties extends ValueMap {
}
