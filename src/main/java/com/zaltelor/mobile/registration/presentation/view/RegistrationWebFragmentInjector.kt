/*
 * Hands dependencies to a RegistrationWebFragment by passing each one to the fragment's matching
 * setter. Every static function in the object forwards its two arguments unchanged to the single
 * shared Injector instance. That instance's method of the same name calls one setter on the
 * fragment and returns nothing. The object keeps no state besides that one Injector, and the
 * functions are independent of each other. Nothing here imposes an order on the calls or checks
 * whether a dependency was already set, and both entry paths end at the same setters.
 */
package com.zaltelor.mobile.registration.presentation.view

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraPermissions
import com.zaltelor.mobile.registration.webflow.RegistrationWebViewModel
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel

object RegistrationWebFragmentInjector {

    @JvmField
    val injector = Injector()

    @JvmStatic
    fun injectFactory(
        fragment: RegistrationWebFragment,
        factory: ViewModelFactory<RegistrationWebViewModel>
    ) = injector.injectFactory(fragment, factory)

    @JvmStatic
    fun injectFileUploadPermissionHelper(
        fragment: RegistrationWebFragment,
        fileUploadPermissionHelper: CameraPermissions
    ) = injector.injectFileUploadPermissionHelper(fragment, fileUploadPermissionHelper)

    @JvmStatic
    fun injectFluxMonitor(fragment: RegistrationWebFragment, fluxMonitor: FluxMonitorViewModel) =
        injector.injectFluxMonitor(fragment, fluxMonitor)

    @JvmStatic
    fun injectIntentUtils(fragment: RegistrationWebFragment, intentUtils: IntentFactory) =
        injector.injectIntentUtils(fragment, intentUtils)

    @JvmStatic
    fun injectLogger(fragment: RegistrationWebFragment, logger: Logger) =
        injector.injectLogger(fragment, logger)

    @JvmStatic
    fun injectResourceProvider(fragment: RegistrationWebFragment, resourceProvider: ResourceProvider) =
        injector.injectResourceProvider(fragment, resourceProvider)

    /**
     * The parameter named settingService has type NetworkState and is passed to setSettingService
     * as it is.
     */
    @JvmStatic
    fun injectSettingService(fragment: RegistrationWebFragment, settingService: NetworkState) =
        injector.injectSettingService(fragment, settingService)

    @JvmStatic
    fun injectWebUtils(fragment: RegistrationWebFragment, webUtils: LinkLauncher) =
        injector.injectWebUtils(fragment, webUtils)

    /**
     * Holds no fields, so one instance can serve any number of fragments, and each method touches
     * only the fragment it is given.
     */
    class Injector {

        fun injectFactory(instance: RegistrationWebFragment, factory: ViewModelFactory<RegistrationWebViewModel>) {
            instance.setFactory(factory)
        }

        fun injectFileUploadPermissionHelper(instance: RegistrationWebFragment, fileUploadPermissionHelper: CameraPermissions) {
            instance.setFileUploadPermissionHelper(fileUploadPermissionHelper)
        }

        fun injectFluxMonitor(instance: RegistrationWebFragment, fluxMonitor: FluxMonitorViewModel) {
            instance.setFluxMonitor(fluxMonitor)
        }

        fun injectIntentUtils(instance: RegistrationWebFragment, intentUtils: IntentFactory) {
            instance.setIntentUtils(intentUtils)
        }

        fun injectLogger(instance: RegistrationWebFragment, logger: Logger) {
            instance.setLogger(logger)
        }

        fun injectResourceProvider(instance: RegistrationWebFragment, resourceProvider: ResourceProvider) {
            instance.setResourceProvider(resourceProvider)
        }

        fun injectSettingService(instance: RegistrationWebFragment, settingService: NetworkState) {
            instance.setSettingService(settingService)
        }

        fun injectWebUtils(instance: RegistrationWebFragment, webUtils: LinkLauncher) {
            instance.setWebUtils(webUtils)
        }
    }
}
