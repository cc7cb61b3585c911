/*
 * Sealed base for the cell models; each one supplies the Identifiable identifier.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class CellViewData : Identifiable
