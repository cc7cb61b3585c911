/*
 * Sealed base for the row types in the interstitial's component list.
 */
package com.zaltelor.mobile.productpicker.viewdata

sealed class ComponentViewData
