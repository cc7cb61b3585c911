/*
 * Immutable data for one corrections list row: identifier, title, description and a
 * divider-visibility flag.
 */
package com.zaltelor.mobile.report.corrections.presentation.view.viewdata

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class CorrectionsCellViewData(
    override val identifier: Long,
    val title: String,
    val description: String,
    val showDivider: Boolean
) : Identifiable
