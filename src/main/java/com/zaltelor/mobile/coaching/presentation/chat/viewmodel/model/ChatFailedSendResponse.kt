/*
 * Error carrying the id of a response that failed to send.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

class ChatFailedSendResponse(val responseId: String, cause: Throwable? = null) : Error(cause)
