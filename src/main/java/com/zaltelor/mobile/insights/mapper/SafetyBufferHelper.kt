/*
 * Converts between buffer day counts and the three brackets. It gives each bracket's start day and
 * the gap to it, and loads the labels and days-to-gain text from string resources.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as WaysToImproveStrings

class SafetyBufferHelper(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Returns the start day of the bracket minus bufferDays. For example, bracket 2 with 20 days
     * gives 31 - 20 = 11, and bracket 1 with 45 days gives -44. A null bracket, or any number
     * other than 1, 2 or 3, gives 0.
     */
    fun calculateBracketOffset(actualBracket: Int?, bufferDays: Int): Int {
        return when {
            actualBracket != null && actualBracket == 2 -> {
                31 - bufferDays
            }
            actualBracket != null && actualBracket == 3 -> {
                61 - bufferDays
            }
            actualBracket != null && actualBracket == 1 -> {
                1 - bufferDays
            }
            else -> {
                0
            }
        }
    }

    fun getDaysToGainText(diff: Int): String? {
        // Text appears only when days remain to be gained. An offset of zero or less, meaning the
        // start was already reached or passed, gives null.
        return if (diff > 0) {
            resourceProvider.getFormattedString(
                WaysToImproveStrings.days_to_gain,
                diff
            )
        } else {
            null
        }
    }

    fun getBracketForDays(days: Int): Int? {
        // Negative days fall into bracket 1 and days above 90 fall into bracket 3.
        return when {
            days == 0 -> null // No bracket
            days < 31 -> 1 // 1-30 days: Bracket 1
            days < 61 -> 2 // 31-60 days: Bracket 2
            else -> 3 // 61-90 days: Bracket 3
        }
    }

    fun getBracketStartDay(bracket: Int): Int {
        return when (bracket) {
            1 -> 1 // Bracket 1 starts at day 1
            2 -> 31 // Bracket 2 starts at day 31
            3 -> 61 // Bracket 3 starts at day 61
            else -> 1 // Default to bracket 1
        }
    }

    /**
     * Any unknown bracket number gets the label for bracket 1.
     */
    fun getBracketLabel(bracket: Int): String {
        return when (bracket) {
            1 -> resourceProvider.getString(WaysToImproveStrings.bracket_one_label)
            2 -> resourceProvider.getString(WaysToImproveStrings.bracket_two_label)
            3 -> resourceProvider.getString(WaysToImproveStrings.bracket_three_label)
            else -> resourceProvider.getString(WaysToImproveStrings.bracket_one_label)
        }
    }
}
