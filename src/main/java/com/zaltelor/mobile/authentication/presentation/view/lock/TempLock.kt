/*
 * Data-class ErrorState that doubles as an ErrorDialog; equals, hashCode and copy use only title
 * and message.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class TempLock(
    override val title: String,
    override val message: String
) : ErrorState(), ErrorDialog {
  /**
   * The four button members pass through the inherited values.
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
