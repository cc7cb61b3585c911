/*
 * Holds six int fields: four are compile-time constants copied into callers, while
 * filter_result_count and view_filtered_result_count get their values from the static block and
 * are read at run time.
 */
package com.zaltelor.mobile.resources2;

public final class StringResources {
    public static final int days_ago = 2131820544;
    public static final int filter_result_count;
    public static final int hours_ago = 2131820548;
    public static final int minutes_ago = 2131820550;
    public static final int mtrl_badge_content_description = 2131820553;
    public static final int view_filtered_result_count;

    // Assigned here, so these values are not compile-time constants.
    static {
        filter_result_count = 2131820545;
        view_filtered_result_count = 2131820564;
    }
}
