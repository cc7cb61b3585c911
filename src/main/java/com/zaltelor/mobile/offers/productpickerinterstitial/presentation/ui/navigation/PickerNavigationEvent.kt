/*
 * Sealed base for the navigation events the presenter emits to the view.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui.navigation

sealed class PickerNavigationEvent
