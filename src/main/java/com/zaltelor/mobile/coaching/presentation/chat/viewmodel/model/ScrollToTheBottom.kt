/*
 * Data-free ChatEvent singleton; one shared instance serves every emission.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

object ScrollToTheBottom : ChatEvent()
