/*
 * Event requesting navigation to destination id with optional arguments.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

import android.os.Bundle

data class Navigate(
    val id: Int,
    val bundle: Bundle?
) : DebtOverviewCategoryEvent()
