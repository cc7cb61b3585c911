/*
 * Sealed base for overview list items, so a when over it is exhaustive.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class OverviewItem : Identifiable
