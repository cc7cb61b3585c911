/*
 * Stateless navigation event singleton, so every use is the same instance.
 */
package com.zaltelor.mobile.protect.presentation.view.model

object NavigateBack : NavigationEvent()
