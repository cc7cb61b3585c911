/*
 * Singleton event with no data, so it can be compared by identity or type.
 */
package com.zaltelor.mobile.protect.presentation.view.model

object NavigateUp : NavigationEvent()
