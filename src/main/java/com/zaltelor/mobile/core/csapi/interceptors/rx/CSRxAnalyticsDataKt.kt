/*
 * tag runs its block immediately and wraps the returned string in a CSRxAnalyticsTag.
 */
@file:JvmName("CSRxAnalyticsDataKt")

package com.zaltelor.mobile.core.csapi.interceptors.rx

fun tag(block: () -> String) = CSRxAnalyticsTag(block.invoke())
