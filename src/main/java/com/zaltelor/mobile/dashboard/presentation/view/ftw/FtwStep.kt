/*
 * Identifies which walkthrough page a fragment shows; it is passed through fragment arguments.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

enum class FtwStep (
) {
    STEP4,
    STEP3_WITH_CREDIT,
    STEP3_NO_CREDIT,
    CREDIT,
    WELCOME
}
