package com.zaltelor.mobile.forms.domain

/**
 * Event asking to open url in a web view for the given job.
 */
data class OpenWebpage(val url: String, val jobId: String) : FormsEvent()
