/*
 * Hands a view model factory to a scroll fragment by writing its field directly; @JvmStatic
 * exposes inject to Java as a static method.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import com.zaltelor.mobile.dashboard.presentation.ftw.FtwViewModelFactory

internal class NoFileFtwScrollInjector {
 companion object {
     @JvmStatic
     fun inject(instance: NoFileFtwScrollFragment, viewModelFactory: FtwViewModelFactory) {
         instance.viewModelFactory = viewModelFactory
     }
 }
}
