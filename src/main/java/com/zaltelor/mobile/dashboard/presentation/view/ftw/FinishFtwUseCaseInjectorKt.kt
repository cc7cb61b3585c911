/*
 * A static helper that assigns the given DesktopDonutsSetting to the activity's finishFtwUseCase
 * field. @JvmStatic exposes it to Java as a plain static method.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import com.zaltelor.mobile.dashboard.domain.DesktopDonutsSetting

class FinishFtwUseCaseInjector {
    companion object {
        @JvmStatic
        fun inject(instance: NoFileFtwActivity, finishFtwUseCase: DesktopDonutsSetting) {
            instance.finishFtwUseCase = finishFtwUseCase
        }
    }
}
