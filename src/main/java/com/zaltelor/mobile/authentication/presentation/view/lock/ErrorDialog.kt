/*
 * Describes a dialog: title and message are required, and all button texts and actions are null
 * unless an implementer overrides them.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

interface ErrorDialog {
    val title: String
    val message: String
    val positiveButtonText: String?
        get() = null
    val negativeButtonText: String?
        get() = null
    val onNegativeButton: (() -> Unit)?
        get() = null
    val onPositiveButton: (() -> Unit)?
        get() = null
}
