/*
 * A DonutPage singleton with no properties, so every reference is the same instance.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

object EmptyDonutPage : DonutPage()
