/*
 * Error for a missing question id; instances with equal ids compare equal.
 */
package com.zaltelor.mobile.settings2

data class UserQuestionNotFound(val id: String) : Throwable("User question $id not found")
