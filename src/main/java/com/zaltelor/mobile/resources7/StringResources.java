/*
 * Holds int ids for strings. Four are constant variables fixed at compile time, and three are
 * blank finals filled in the static block and read at run time.
 */
package com.zaltelor.mobile.resources7;

public final class StringResources {

    public static final int days_ago = 2131820544;
    public static final int hours_ago = 2131820548;
    public static final int minutes_ago = 2131820550;
    public static final int mtrl_badge_content_description = 2131820553;
    /**
     * Blank final: it is not a constant variable, so it cannot label a switch case, and the first
     * read from another class runs the static block below.
     */
    public static final int reminders_set_question_default_item;
    public static final int reminders_set_question_other_item_input_label;
    public static final int reminders_update_question_other_item_input_label;

    // Assigned here so these ids are not inlined as compile-time constants.
    static {
        reminders_set_question_default_item = 2131820557;
        reminders_set_question_other_item_input_label = 2131820558;
        reminders_update_question_other_item_input_label = 2131820559;
    }
}
