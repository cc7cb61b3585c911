package com.zaltelor.mobile.report.url

import android.net.Uri

/**
 * Utility class for parsing and extracting various components of a URL.
 *
 * This class leverages Android's `Uri` class to parse URLs and extract different parts such as
 * path segments and query parameters. It encodes brackets and colons in the URL before parsing
 * and decodes the brackets in query parameter names afterwards.
 */
class UrlParts {

    /**
     * Brackets and colons are percent-encoded before Uri.parse, so a raw colon in the string can
     * no longer mark a scheme, and "a[0]" becomes "a%5B0%5D" before parsing.
     */
    private fun getUri(url: String): Uri = Uri.parse(BracketEncoder.encode(url))

    /**
     * Extracts the path segments from a given URL.
     *
     * @param url The URL to extract path segments from.
     * @return A list of path segments as strings.
     */
    fun getPathSegments(url: String): List<String> = getUri(url)
        .pathSegments


    /**
     * Extracts the query parameters from a given URL.
     *
     * @param url The URL to extract query parameters from.
     * @return A map of query parameters as key-value pairs of strings.
     */
    fun getQueryParameters(url: String) = with(getUri(url)) {
        // Only the first value of a repeated key is kept, and keys whose getQueryParameter returns
        // null are dropped; a decoded key "a[0]" is restored from "a%5B0%5D".
        queryParameterNames
            .mapNotNull { key ->
                getQueryParameter(key)?.let { value ->
                    BracketEncoder.decode(key) to value
                }
            }
            .toMap()
    }

    /**
     * Removes the query parameters from a given URL.
     *
     * @param url The URL to remove query parameters from.
     * @return The URL without query parameters as a string.
     */
    fun stripQuery(url: String): String = getUri(url).buildUpon().clearQuery().toString()
}
