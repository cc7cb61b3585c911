/*
 * Data-free ChatEvent singleton; every reference shares one instance.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

object CollapseHeader : ChatEvent()
