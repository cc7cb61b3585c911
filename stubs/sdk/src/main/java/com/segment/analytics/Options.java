// Stand-in for Segment's Android analytics SDK: see ValueMap.
package com.segment.analytics;

/** Per-call options; none are used. */
public class Options {
}
