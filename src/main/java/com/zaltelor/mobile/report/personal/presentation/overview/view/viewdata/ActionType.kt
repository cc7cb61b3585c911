/*
 * Lists the actions a personal overview cell can carry.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

/**
 * Only editing the address is offered as an action here, so any new actionable cell kind needs a
 * value added to this enum.
 */
enum class ActionType {

    EDIT_ADDRESS
}
