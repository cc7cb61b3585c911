/*
 * Declares the single conversion that turns a loaded debt overview and a category id into that
 * category's view data.
 */
package com.zaltelor.mobile.debtoverview.mapper

import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewCategoryViewData
import com.zaltelor.mobile.creditreport.model.DebtOverviewData

interface DebtOverviewMapper {
    fun mapCategory(debtOverview: DebtOverviewData, categoryId: String): DebtOverviewCategoryViewData
}
