/*
 * Carries one completion flag, which Gson serializes into a cookie value.
 */
package com.zaltelor.mobile.timeline.api.domain

import androidx.annotation.Keep

@Keep
data class IntroCookie(
    private val isCompleted: Boolean
)
