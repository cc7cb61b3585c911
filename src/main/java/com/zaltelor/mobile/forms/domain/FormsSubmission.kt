/*
 * Form event carrying an optional request url, body and method, plus a required job id.
 */
package com.zaltelor.mobile.forms.domain

data class FormsSubmission(
    val url: String?,
    val requestBody: String?,
    val requestMethod: String?,
    val jobId: String,
) : FormsEvent()
