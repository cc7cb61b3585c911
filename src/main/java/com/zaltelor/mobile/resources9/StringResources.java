/*
 * Holds six public static final int constants that are inlined into callers at compile time. Their
 * values ascend from 2131820544 but skip 2131820545, 2131820549, 2131820551 and 2131820552.
 */
package com.zaltelor.mobile.resources9;

public final class StringResources {
    public static final int days_ago = 2131820544;
    public static final int form_validation_error_too_few_files = 2131820546;
    public static final int form_validation_error_too_many_files = 2131820547;
    public static final int hours_ago = 2131820548;
    public static final int minutes_ago = 2131820550;
    public static final int mtrl_badge_content_description = 2131820553;
}
