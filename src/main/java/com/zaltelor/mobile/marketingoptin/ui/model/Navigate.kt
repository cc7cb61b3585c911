/*
 * Navigation screen action carrying the target destination's resource id.
 */
package com.zaltelor.mobile.marketingoptin.ui.model

data class Navigate(val destinationId: Int) : ScreenAction()
