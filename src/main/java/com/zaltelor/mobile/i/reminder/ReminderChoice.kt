/*
 * Names the three reminder choices passed to ReminderListener.
 */
package com.zaltelor.mobile.i.reminder

enum class ReminderChoice {
    YES,
    NO,
    REMIND_ME_LATER,
}
