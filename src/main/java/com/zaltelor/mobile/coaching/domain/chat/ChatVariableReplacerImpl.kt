/*
 * Fills the firstName, timeDay and dayIcon placeholders in chat text, with %% passed to
 * replacePlaceholders as both the opening and the closing tag. The time of day is fixed once, when
 * the instance is built, so a long-lived instance keeps its greeting and icon after the clock
 * moves on. The first name, by contrast, is read from the cached profile on every replace call.
 */
package com.zaltelor.mobile.coaching.domain.chat

import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.core.binding.replacePlaceholders
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import java.util.Calendar

class ChatVariableReplacerImpl(
    private val resourceProvider: ResourceProvider,
    private val getProfileUseCase: ProfileUseCase
) : ChatVariableReplacer {

    private enum class TimeEmoji(private val emojiCode: String) {
        SUN("\u2600\ufe0f\ufe0f"),
        MOON("\ud83c\udf19");

        override fun toString(): String {
            return emojiCode
        }
    }

    private enum class TimeOfDay(val timeEmoji: TimeEmoji, val greetingRes: Int) {
        MORNING(TimeEmoji.SUN, R.string.good_morning),
        AFTERNOON(TimeEmoji.SUN, R.string.good_afternoon),
        EVENING(TimeEmoji.MOON, R.string.good_evening)
    }

    /**
     * toString returns the placeholder name used as the map key in replace, so changing a
     * variableName string changes which placeholder in the text gets filled.
     */
    private enum class Variables(private val variableName: String) {
        FIRST_NAME("firstName"),
        TIME_DAY("timeDay"),
        DAY_ICON("dayIcon");

        override fun toString(): String {
            return variableName
        }
    }

    private val currentTimeOfDay: TimeOfDay

    init {
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 4 to 11 give MORNING and 12 to 16 give AFTERNOON; every other hour, such as 3 or
        // 17, falls to EVENING.
        currentTimeOfDay = when (hourOfDay) {
            in (MORNING_HOUR_RANGE_START..MORNING_HOUR_RANGE_END) -> TimeOfDay.MORNING
            in (AFTERNOON_HOUR_RANGE_START..AFTERNOON_HOUR_RANGE_END) -> TimeOfDay.AFTERNOON
            else -> TimeOfDay.EVENING
        }
    }

    override fun replace(text: String) =
        text.replacePlaceholders(
            replaceWith = Variables.values().associate {
                it.toString() to when (it) {
                    // With no cached profile or a null firstName, this placeholder maps to an
                    // empty string.
                    Variables.FIRST_NAME -> getProfileUseCase.getCachedProfile()?.firstName ?: ""
                    Variables.TIME_DAY -> resourceProvider.getString(currentTimeOfDay.greetingRes)
                    Variables.DAY_ICON -> currentTimeOfDay.timeEmoji.toString()
                }
            },
            openingTag = chatVariableTag,
            closingTag = chatVariableTag
        )

    private companion object {
        private const val MORNING_HOUR_RANGE_START = 4
        private const val MORNING_HOUR_RANGE_END = 11

        private const val AFTERNOON_HOUR_RANGE_START = 12
        private const val AFTERNOON_HOUR_RANGE_END = 16

        const val chatVariableTag = "%%"
    }
}
