/*
 * Sealed root, so a when over FilteredResults and ToggleState can be exhaustive.
 */
package com.zaltelor.mobile.offers.results.state

internal sealed class ResultsState
