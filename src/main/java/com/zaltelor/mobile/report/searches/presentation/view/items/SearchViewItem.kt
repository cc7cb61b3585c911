/*
 * Sealed root for the entries of a detail section, which are month and row entries.
 */
package com.zaltelor.mobile.report.searches.presentation.view.items

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class SearchViewItem : Identifiable
