/*
 * ReasonsEvent holding a title and a message, both non-null Strings.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation

data class SubmitReasonsFailed(val title: String, val message: String) : ReasonsEvent()
