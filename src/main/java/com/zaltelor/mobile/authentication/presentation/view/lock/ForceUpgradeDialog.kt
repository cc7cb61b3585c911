/*
 * Sets the positive button text and action plus the negative button text, but no negative action,
 * so onNegativeButton stays null.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class ForceUpgradeDialog(
    override val title: String,
    override val message: String,
    override val positiveButtonText: String?,
    override val onPositiveButton: (() -> Unit)?,
    override val negativeButtonText: String?
) : ErrorState(), ErrorDialog
