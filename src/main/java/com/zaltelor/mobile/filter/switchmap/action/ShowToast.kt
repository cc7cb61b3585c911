/*
 * ViewAction carrying the message text for a toast, compared by value.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class ShowToast(val toastMessage: String): ViewAction()
