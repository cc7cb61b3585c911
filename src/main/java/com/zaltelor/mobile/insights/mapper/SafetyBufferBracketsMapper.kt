/*
 * Builds the three safety-buffer brackets for a day count and sets their flags. getBrackets starts
 * from full brackets whose progress ends at 30, 60 and 90. It swaps in a partial progress for the
 * bracket that holds the day count, then passes the list through applyBufferStates for the
 * selected flag and applyBracketStates for the completed, current and disabled flags. mapBrackets
 * runs the same two passes on brackets that already exist, with an explicit selection. Each pass
 * copies only its own fields, so their order does not change the result. Both passes index
 * positions 0 to 2, so every input list needs at least three entries, and exactly three come back.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.design.progress.ProgressData
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferBracket
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailedViewData

/**
 * Mapper for Safety buffer brackets to provide their states,
 * based on buffer days and the selected bracket
 */
class SafetyBufferBracketsMapper {

    /**
     * The branches are tried from the top, so the larger thresholds must come first. For example,
     * 45 days skips the checks for more than 90 and more than 60 and lands in the check for more
     * than 30: the first bracket is completed and the second is current. Exactly 90 days falls
     * into the branch for more than 60, so the third bracket is current, not completed. Zero is
     * the only case where every bracket is disabled and none is completed. Callers test for that
     * combination to show the target label. Days from 1 to 30, and negative days, make the first
     * bracket current.
     */
    private fun applyBracketStates(days: Int, brackets: List<SafetyBufferBracket>): List<SafetyBufferBracket> {
        return when {
            days > 90 -> {
                listOf(
                    brackets[0].copy(completed = true, disabled = true, current = false),
                    brackets[1].copy(completed = true, disabled = true, current = false),
                    brackets[2].copy(disabled = true, current = false, completed = true)
                )
            }

            days > 60 -> {
                listOf(
                    brackets[0].copy(completed = true, disabled = true, current = false),
                    brackets[1].copy(disabled = true, current = false, completed = true),
                    brackets[2].copy(disabled = false, current = true, completed = false)
                )
            }
            days > 30 -> {
                listOf(
                    brackets[0].copy(disabled = true, current = false, completed = true),
                    brackets[1].copy(disabled = false, current = true, completed = false),
                    brackets[2].copy(disabled = false, current = false, completed = false),
                )
            }
            days == 0 -> {
                listOf(
                    brackets[0].copy(disabled = true, current = false, completed = false),
                    brackets[1].copy(disabled = true, current = false, completed = false),
                    brackets[2].copy(disabled = true, current = false, completed = false),
                )
            }
            else -> {
                listOf(
                    brackets[0].copy(disabled = false, current = true, completed = false),
                    brackets[1].copy(disabled = false, current = false, completed = false),
                    brackets[2].copy(disabled = false, current = false, completed = false),
                )
            }
        }
    }

    /**
     * An explicit selectedBracket of 1, 2 or 3 is checked first and always wins. Any other value,
     * including null, falls through to a selection worked out from days. For example, null with 45
     * days selects the second bracket. Zero days selects none. Null days, or 1 to 30 days, selects
     * the first.
     */
    private fun applyBufferStates(
        selectedBracket: Int?,
        brackets: List<SafetyBufferBracket>,
        days: Int?
    ): List<SafetyBufferBracket> {
        return when {
            selectedBracket == 2 -> {
                listOf(
                    brackets[0].copy(selected = false),
                    brackets[1].copy(selected = true),
                    brackets[2].copy(selected = false)
                )
            }
            selectedBracket == 3 -> {
                listOf(
                    brackets[0].copy(selected = false),
                    brackets[1].copy(selected = false),
                    brackets[2].copy(selected = true)
                )
            }
            selectedBracket == 1 -> {
                listOf(
                    brackets[0].copy(selected = true),
                    brackets[1].copy(selected = false),
                    brackets[2].copy(selected = false)
                )
            }
            days != null && days > 60 -> {
                listOf(
                    brackets[0].copy(selected = false),
                    brackets[1].copy(selected = false),
                    brackets[2].copy(selected = true)
                )
            }
            days != null && days > 30 -> {
                listOf(
                    brackets[0].copy(selected = false),
                    brackets[1].copy(selected = true),
                    brackets[2].copy(selected = false)
                )
            }
            days != null && days == 0 -> {
                listOf(
                    brackets[0].copy(selected = false),
                    brackets[1].copy(selected = false),
                    brackets[2].copy(selected = false)
                )
            }

            else -> {
                listOf(
                    brackets[0].copy(selected = true),
                    brackets[1].copy(selected = false),
                    brackets[2].copy(selected = false)
                )
            }
        }
    }

    /**
     * The two ProgressData values of each bracket start equal, at the bracket's end of 30, 60 or
     * 90 on a scale of 90.
     */
    fun getBrackets(bufferDays: Int): List<SafetyBufferBracket> {
        val defaultBrackets = mutableListOf(
            SafetyBufferBracket(
                ProgressData(90, 30),
                completed = false,
                current = false,
                selected = false,
                disabled = false,
                ProgressData(90, 30)
            ),
            SafetyBufferBracket(
                ProgressData(90, 60),
                completed = false,
                current = false,
                selected = false,
                disabled = false,
                ProgressData(90, 60)
            ),
            SafetyBufferBracket(
                ProgressData(90, 90),
                completed = false,
                current = false,
                selected = false,
                disabled = false,
                ProgressData(90, 90)
            )
        )
        // Only the bracket that holds bufferDays gets bufferDays as its first progress value,
        // while its second value keeps the bracket end. For example, 45 replaces the middle
        // bracket with ProgressData(90, 45) and ProgressData(90, 60). Zero, and 90 or more, leave
        // all three at their defaults.
        if (bufferDays != 0 && bufferDays < 31) {
            defaultBrackets[0] =
                SafetyBufferBracket(
                    ProgressData(90, bufferDays),
                    completed = false,
                    current = false,
                    selected = false,
                    disabled = false,
                    ProgressData(90, 30)
                )
        } else if (bufferDays != 0 && bufferDays < 61) {
            defaultBrackets[1] =
                SafetyBufferBracket(
                    ProgressData(90, bufferDays),
                    completed = false,
                    current = false,
                    selected = false,
                    disabled = false,
                    ProgressData(90, 60)
                )
        } else if (bufferDays != 0 && bufferDays < 90) {
            defaultBrackets[2] =
                SafetyBufferBracket(
                    ProgressData(90, bufferDays),
                    completed = false,
                    current = false,
                    selected = false,
                    disabled = false,
                    ProgressData(90, 90)
                )
        }
        // The selection pass gets a null bracket, so the selection comes only from bufferDays.
        return applyBracketStates(
            bufferDays,
            applyBufferStates(null, defaultBrackets, bufferDays)
        )
    }

    /**
     * The progress values inside viewData.brackets are reused unchanged. Only the selected,
     * completed, current and disabled flags are worked out again from calculatedDays.
     */
    fun mapBrackets(
        bracket: Int?,
        viewData: SafetyBufferDetailedViewData,
        calculatedDays: Int
    ): List<SafetyBufferBracket> {
        return applyBracketStates(
            calculatedDays,
            applyBufferStates(bracket, viewData.brackets, calculatedDays)
        )
    }
}
