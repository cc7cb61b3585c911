/*
 * Object effect with no payload, another fixed ViewEffect case.
 */
package com.zaltelor.mobile.account.protect.presentation.view.effect

object NavigateBack : ViewEffect()
