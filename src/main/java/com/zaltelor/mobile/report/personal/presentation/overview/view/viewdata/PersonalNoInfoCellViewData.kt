/*
 * Cell model that holds only an identifier and a text line.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

data class PersonalNoInfoCellViewData(

    override val identifier: Long,
    val text: String

) : CellViewData()
