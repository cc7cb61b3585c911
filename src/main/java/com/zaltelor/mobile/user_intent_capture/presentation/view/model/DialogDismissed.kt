/*
 * A stateless ViewState singleton that marks the dialog as dismissed.
 */
package com.zaltelor.mobile.user_intent_capture.presentation.view.model

object DialogDismissed : ViewState()
