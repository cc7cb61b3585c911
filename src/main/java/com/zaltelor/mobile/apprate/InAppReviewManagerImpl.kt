/*
 * Keeps review-prompt state in a KeyValueStore: a JSON list holding the last two times passed to
 * setRemindAfter, a view counter and a show-again flag. shouldRemind is true when at least two
 * stored times fall within the last 30 days. isEnabled also needs the flag to be unset or true.
 * The time list is parsed once and cached until clear drops it.
 */
package com.zaltelor.mobile.apprate

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class InAppReviewManagerImpl(csUserPreferences: PreferencesHolder) : ReminderStore {

    private val loginHistoryKey = "in_app_review_login_history"
    private val viewCountKey = "in_app_review_view_count"
    private val showAgainKey = "in_app_review_show_again"

    private val periodInDays = 30
    private val maxLoginHistory = 2

    private val gson = Gson()

    private val userPreferences: KeyValueStore = csUserPreferences.userPreferences

    /**
     * Parses the stored JSON on first access, or after resetLoginHistory sets it to null; a
     * missing entry gives an empty list, so the getter never returns null.
     */
    private var loginHistory: MutableList<Long>? = null
        get() {
            if (field == null) {
                field = userPreferences.getString(loginHistoryKey)?.let {
                    val type = object : TypeToken<MutableList<Long>>() {}.type
                    gson.fromJson<MutableList<Long>>(it , type)
                } ?: mutableListOf()
            }

            return field
        }

    private fun resetLoginHistory() {
        loginHistory = null
        userPreferences.remove(loginHistoryKey)
    }

    private fun saveLoginHistory(loginHistory: List<Long>) {
        userPreferences.putString(loginHistoryKey, gson.toJson(loginHistory))
    }

    val isShowAgainEnabled: Boolean
        get() = userPreferences.getBoolean(showAgainKey, true)

    /**
     * Counts stored times strictly later than now minus 30 days; with times from 10 and 40 days
     * ago it returns 1.
     */
    fun countRecentLogins() = Calendar.getInstance().let {
        it.add(Calendar.DAY_OF_YEAR, -periodInDays)
        it.timeInMillis.let { startDate ->
            loginHistory!!.count { startDate < it }
        }
    }

    override fun setRemindAfter(time: Long) {
        if (!isShowAgainEnabled) {
            return
        }

        // The new time goes to index 0 and anything past index 1 is dropped, so adding t3 to [t2,
        // t1] saves [t3, t2].
        loginHistory!!.apply {
            add(0, time)
            val size = loginHistory!!.size
            if (size > maxLoginHistory) {
                subList(maxLoginHistory, size).clear()
            }

            saveLoginHistory(this)
        }
    }

    override fun shouldRemind(): Boolean {
        countRecentLogins().let {
            return it >= maxLoginHistory
        }
    }

    override var isEnabled: Boolean
        get() = isShowAgainEnabled && shouldRemind()
        set(value) {
            userPreferences.putBoolean(showAgainKey, value)
        }

    override fun clear() {
        resetLoginHistory()
    }

    /**
     * Reads 0 when nothing has been written; reset increments it by one.
     */
    override val count: Int
        get() = userPreferences.getInt(viewCountKey, 0)

    override fun reset() {
        userPreferences.putInt(viewCountKey, count + 1)
    }
}
