/*
 * Data-free ChatEvent singleton, so listeners can match it by identity.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

object RedirectToToDo : ChatEvent()
