/*
 * Turns a URL-encoded referrer query string into ReferrerInfo and its Gson JSON form, and reads
 * that JSON back. extractReferrerJson runs extractReferrerInfo, which decodes the query into a map
 * and requires the three UTM parameters, then serializes the result.
 */
package com.zaltelor.mobile.authentication.domain

import com.zaltelor.mobile.prospect.ReferrerInfo
import com.google.gson.Gson
import java.net.URLDecoder

class ReferrerParser(private val gson: Gson) {

    private fun toJsonString(referrerInfo: ReferrerInfo): String {
        return gson.toJson(referrerInfo)
    }

    private fun parseQuery(query: String): Map<String, String> {
        // A pair without '=' uses its whole text as both key and value, and a repeated key keeps
        // its last value, so "a=1&a=2" gives a to 2.
        return query.split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    fun parseReferrerInfoJson(json: String): ReferrerInfo {
        return gson.fromJson(json, ReferrerInfo::class.java)
    }

    fun extractReferrerInfo(query: String): ReferrerInfo {
        return parseQuery(query).run {
            val source = get("utm_source") ?: throw MissingReferrerParameterException("utm_source")
            val medium = get("utm_medium") ?: throw MissingReferrerParameterException("utm_medium")
            val campaign = get("utm_campaign") ?: throw MissingReferrerParameterException("utm_campaign")

            ReferrerInfo(source, medium, campaign)
        }
    }

    @Suppress("SwallowedException")
    fun extractReferrerJson(url: String): String {
        return extractReferrerInfo(url).let { referrerInfo ->
            toJsonString(referrerInfo)
        }
    }
}
