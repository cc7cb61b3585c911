/*
 * One-shot effects that navigate to an id resource, show a submit-error dialog, or dismiss.
 */
package com.zaltelor.mobile.contact.presentation.model

import androidx.annotation.IdRes

sealed class ContactEffect {
    data class Navigate(@IdRes val destinationId: Int) : ContactEffect()

    /**
     * Only the positive button gets a callback; the negative button has just a label.
     */
    data class SubmitErrorDialog(
        val title: String,
        val message: String,
        val positiveLabel: String,
        val positiveAction: () -> Unit,
        val negativeLabel: String
    ) : ContactEffect()

    object Dismiss : ContactEffect()
}
