/*
 * Lists the response kinds an ActionButton can carry as its responseAction.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

enum class ButtonAction (
) {
    CONTINUE,
    EXIT,
    CONFIRM_HAS_CREDIT,
    ACCOUNT,
    CONTINUE_HAS_CREDIT_CONFIRM_NO_CREDIT
}
