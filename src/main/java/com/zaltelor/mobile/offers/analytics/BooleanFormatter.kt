/*
 * Turns a Boolean into "yes" when true and "no" when false.
 */
package com.zaltelor.mobile.offers.analytics

fun toYesNo(value: Boolean): String = if (value) "yes" else "no"
