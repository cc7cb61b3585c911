package com.zaltelor.mobile.user_intent_capture.presentation.view.model

/**
 * Represents the different visual states of the user intent capture view.
 */
sealed class ViewState
