/*
 * Swaps placeholder path segments of an HttpUrl for values by comparing each whole segment with
 * each replacement key.
 */
package com.zaltelor.mobile.core.utils.pathparams

import okhttp3.HttpUrl

fun HttpUrl.replacePathParameters(replacement: ParameterReplacement): HttpUrl =
    replacePathParameters(listOf(replacement))

fun HttpUrl.replacePathParameters(
    replacements: Collection<ParameterReplacement>
): HttpUrl {
    val builder = this.newBuilder()
    this.pathSegments.forEachIndexed { index, segment ->
        replacements.firstOrNull { it.key == segment }?.let {
            builder.setPathSegment(index, it.value)
        }
    }
    return builder.build()
}
