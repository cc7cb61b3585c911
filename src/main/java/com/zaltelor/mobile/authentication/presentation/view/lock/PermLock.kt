/*
 * ErrorState that can also be shown as an ErrorDialog; as a data class, its equality and copy
 * cover only title and message.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class PermLock(
    override val title: String,
    override val message: String
) : ErrorState(), ErrorDialog {
  /**
   * Each button member returns the inherited value unchanged.
   */
  override val positiveButtonText: String?
    get() = super.positiveButtonText
  override val negativeButtonText: String?
    get() = super.negativeButtonText
  override val onNegativeButton: (() -> Unit)?
    get() = super.onNegativeButton
  override val onPositiveButton: (() -> Unit)?
    get() = super.onPositiveButton
}
