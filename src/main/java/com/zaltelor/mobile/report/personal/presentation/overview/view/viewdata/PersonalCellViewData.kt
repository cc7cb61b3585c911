/*
 * Immutable model for a detail row with a title and value, a clickable flag, an optional divider,
 * bottom spacing and padding.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

import com.zaltelor.mobile.k0.k.h.detail.DetailType

data class PersonalCellViewData(

    override val identifier: Long,
    val type: DetailType,
    val title: String,
    val value: String,
    val clickable: Boolean,
    val showDivider: Boolean,
    val addBottomSpacing: Boolean,
    val topPadding: Int,
    val bottomPadding: Int

) : CellViewData()
