/*
 * Shared row type; each subclass supplies identifier through Identifiable.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class DebtOverviewItem : Identifiable
