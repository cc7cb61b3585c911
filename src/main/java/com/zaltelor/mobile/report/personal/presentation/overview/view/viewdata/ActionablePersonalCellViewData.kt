/*
 * Immutable cell model for a detail row with a title and value, divider, spacing and padding, plus
 * an optional labelled action button of a given ActionType.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

import com.zaltelor.mobile.k0.k.h.detail.DetailType

data class ActionablePersonalCellViewData(

    override val identifier: Long,
    val type: DetailType,
    val title: String,
    val value: String,
    val showDivider: Boolean,
    val addBottomSpacing: Boolean,
    val topPadding: Int,
    val bottomPadding: Int,
    val showActionButton: Boolean,
    val actionButtonLabel: String,
    val actionType: ActionType

) : CellViewData()
