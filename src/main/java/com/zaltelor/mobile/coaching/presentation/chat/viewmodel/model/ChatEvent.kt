/*
 * Sealed base type, so when over chat events can be exhaustive.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

sealed class ChatEvent
