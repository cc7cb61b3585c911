/*
 * A dialog error whose only buttons are a required negative button text and its action.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class DupLock(
    override val title: String,
    override val message: String,
    override val negativeButtonText: String,
    override val onNegativeButton: () -> Unit
) : ErrorState(), ErrorDialog
