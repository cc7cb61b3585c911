/*
 * Sealed root of the search list entries, each one Identifiable through an identifier.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class SearchItem : Identifiable
