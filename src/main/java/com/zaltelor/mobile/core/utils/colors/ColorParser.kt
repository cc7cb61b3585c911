package com.zaltelor.mobile.core.utils.colors

interface ColorParser {
    /**
     * Transforms the given [String] into an [Int] representing a color. If the transformation
     * fails, it sends an error to the analytics system using the given [errorConfig], and returns
     * null.
     */
    fun parseColor(
        hexInput: String?,
        errorConfig: ColorErrorConfig
    ): Int?

    /**
     * This class is used to pass information about where the color transformation
     * error has happened to the analytics system.
     *
     * @param service The name of the service
     * @constructor Creates a [ColorErrorConfig].
     */
    class ColorErrorConfig constructor(service: String, vararg values: Pair<String, String>) {
        // Keys are applied in order, so a caller-supplied "service" overrides the first argument,
        // and "expected format" always overrides any value passed in.
        internal val parameters = mutableMapOf("service" to service).apply {
            putAll(values)
            put("expected format", "#ffffff")
        }

    }
}
