/*
 * A dialog event carrying the title, message and positive button label to show.
 */
package com.zaltelor.mobile.account.viewdata

data class ErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String
): DialogEvent()
