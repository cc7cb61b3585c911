/*
 * Cell model for a heading row: an identifier plus its title text.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

data class PersonalTitleViewData(

    override val identifier: Long,
    val title: String

) : CellViewData()
