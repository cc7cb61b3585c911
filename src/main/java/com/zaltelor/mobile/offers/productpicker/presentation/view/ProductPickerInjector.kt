/*
 * Gives static entry points that pass dependencies into a `ProductPickerFragment`. Each entry
 * point forwards to one method of a private helper, which calls the matching setter on the
 * fragment. `@JvmStatic` lets Java callers invoke them as plain static methods on
 * `ProductPickerInjector`. None of the shown methods depend on each other or on the order of
 * calls.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.offerlink.switchmap.ProductPickerViewModel

object ProductPickerInjector {
    /**
     * One helper is created when the object is first loaded and is shared by all calls.
     */
    private val injectorHelper = InjectorHelper()

    @JvmStatic
    fun injectIntentUtils(instance: ProductPickerFragment, intentUtils: IntentFactory) =
        injectorHelper.injectIntentUtils(instance, intentUtils)

    @JvmStatic
    fun injectScreenNavigator(instance: ProductPickerFragment, screenNavigator: Navigator) =
        injectorHelper.injectScreenNavigator(instance, screenNavigator)

    @JvmStatic
    fun injectViewModelFactory(
        instance: ProductPickerFragment,
        viewModelFactory: ViewModelFactory<ProductPickerViewModel>
    ) = injectorHelper.injectViewModelFactory(instance, viewModelFactory)

    @JvmStatic
    fun injectWebUtils(instance: ProductPickerFragment, webUtils: LinkLauncher) =
        injectorHelper.injectWebUtils(instance, webUtils)

    /**
     * Each method only calls one setter on the given fragment and keeps no state of its own.
     */
    private class InjectorHelper {
        fun injectIntentUtils(instance: ProductPickerFragment, intentUtils: IntentFactory) {
            instance.setIntentUtils(intentUtils)
        }

        fun injectScreenNavigator(instance: ProductPickerFragment, screenNavigator: Navigator) {
            instance.setScreenNavigator(screenNavigator)
        }

        fun injectViewModelFactory(
            instance: ProductPickerFragment,
            viewModelFactory: ViewModelFactory<ProductPickerViewModel>
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }

        fun injectWebUtils(instance: ProductPickerFragment, webUtils: LinkLauncher) {
            instance.setWebUtils(webUtils)
        }
    }
}
