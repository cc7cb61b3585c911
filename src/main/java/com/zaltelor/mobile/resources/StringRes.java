/*
 * Holds int ids for string and plural resources; two are set in the static block instead of being
 * inlined constants.
 */
package com.zaltelor.mobile.resources;

/** String and plural resource ids. */
public final class StringRes {

    public static final int days_ago = 2131820544;

    public static final int hours_ago = 2131820548;

    public static final int minutes_ago = 2131820550;

    public static final int mtrl_badge_content_description = 2131820553;

    public static final int notification_hub_timestamp_days_ago;

    public static final int notification_hub_timestamp_weeks_ago;

    static {
        // Runs at class initialization; values keep rising past 2131820553.
        notification_hub_timestamp_days_ago = 2131820554;
        notification_hub_timestamp_weeks_ago = 2131820555;
    }
}
