/*
 * Dagger factory for the web document view model. get delegates to the static provideViewModel,
 * which calls the module's provider. It then rejects a null result with the given message before
 * returning the model.
 */
package com.zaltelor.mobile.webdoc.di

import com.zaltelor.mobile.webdoc.viewmodel.WebDocViewerViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

class WebDocViewerModule_ProvideViewModelFactory(
    private val module: WebDocViewerModule
) : Factory<WebDocViewerViewModel> {

    override fun get(): WebDocViewerViewModel = provideViewModel(module)

    companion object {

        @JvmStatic
        fun provideViewModel(module: WebDocViewerModule): WebDocViewerViewModel {
            val viewModel = module.provideViewModel()
            Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method")
            return viewModel
        }
    }
}
