/*
 * Four int constants with rising, non-consecutive values, inlined into callers at compile time.
 */
package com.zaltelor.mobile.resources6;

public final class TimeAgoIds {
    public static final int days_ago = 2131820544;
    public static final int hours_ago = 2131820548;
    public static final int minutes_ago = 2131820550;
    public static final int mtrl_badge_content_description = 2131820553;
}
