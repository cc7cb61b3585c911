/*
 * Object effect with no payload, one case of ViewEffect.
 */
package com.zaltelor.mobile.account.protect.presentation.view.effect

object Dismiss : ViewEffect()
