/*
 * Error for chat failures, with an optional underlying cause.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

class ChatUnrecoverableError(cause: Throwable? = null) : Error(cause)
