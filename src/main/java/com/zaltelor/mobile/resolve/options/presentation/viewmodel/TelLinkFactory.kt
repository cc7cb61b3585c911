/*
 * Builds a dial link string from a phone number.
 */
package com.zaltelor.mobile.resolve.options.presentation.viewmodel

interface TelLinkFactory {
    fun toTelLink(number: String): String
}
