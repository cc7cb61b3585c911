/*
 * Parses a hex color string with Color.parseColor and returns null instead of throwing. A null or
 * empty input fails the require check, and any parse failure sends the config's parameters plus
 * the actual value to the crash reporter.
 */
package com.zaltelor.mobile.core.utils.colors

import android.graphics.Color

import com.zaltelor.mobile.analytics.CrashReporter

class DefaultColorParser(
    private val devAnalytics: CrashReporter
) : ColorParser {

    override fun parseColor(
        hexInput: String?,
        errorConfig: ColorParser.ColorErrorConfig
    ): Int? {
        return try {
            require(!hexInput.isNullOrEmpty())
            Color.parseColor(hexInput)
        } catch (e: IllegalArgumentException) {
            // Copies the config's map so that adding the actual value leaves the config unchanged
            // for later calls.
            val errorParameters = errorConfig.parameters.toMutableMap().apply {
                put("actual value", hexInput ?: "null")
            }
            devAnalytics.trackDataTransformError(
                "color_parsing_error",
                customKeys = errorParameters
            )
            null
        }
    }
}
