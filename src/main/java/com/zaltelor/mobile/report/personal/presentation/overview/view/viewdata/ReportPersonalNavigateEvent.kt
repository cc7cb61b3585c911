/*
 * Event that carries a navigation destination id and an optional argument bundle.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

import android.os.Bundle

data class ReportPersonalNavigateEvent(val navigationId: Int, val bundle: Bundle?) : ReportPersonalEvent()
