/*
 * Declares reminder state: a remind-after time, an enabled flag, a count, and reset and clear.
 */
package com.zaltelor.mobile.i.reminder

interface ReminderStore {
    fun setRemindAfter(time: Long)

    fun shouldRemind(): Boolean

    var isEnabled: Boolean

    val count: Int

    fun reset()

    fun clear()
}
