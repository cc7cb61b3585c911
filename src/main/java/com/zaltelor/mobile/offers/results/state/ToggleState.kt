/*
 * ResultsState variant that carries only whether a toggle is enabled.
 */
package com.zaltelor.mobile.offers.results.state

internal class ToggleState(val isEnabled: Boolean) : ResultsState()
