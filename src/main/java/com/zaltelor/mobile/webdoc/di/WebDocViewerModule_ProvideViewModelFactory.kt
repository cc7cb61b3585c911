package com.zaltelor.mobile.webdoc.di

import com.zaltelor.mobile.webdoc.viewmodel.WebDocViewerViewModel
import h.a.c
import h.a.f_2

class WebDocViewerModule_ProvideViewModelFactory : c<WebDocViewerViewModel> {

    companion object {

        @JvmStatic
        fun provideViewModel(module: WebDocViewerModule): WebDocViewerViewModel {
            val viewModel = module.provideViewModel()
            // Enforces the non-null contract of the provider before handing the view model to the
            // graph.
            f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method")
            return viewModel
        }
    }
}
