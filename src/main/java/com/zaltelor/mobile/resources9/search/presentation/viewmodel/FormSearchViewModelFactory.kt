/*
 * Builds FormSearchViewModel from injected dependencies for a ViewModelProvider.
 */
package com.zaltelor.mobile.resources9.search.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.domain.GetFormUseCase
import com.zaltelor.mobile.forms.ui.FormUiMapper
import javax.inject.Inject

class FormSearchViewModelFactory @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val formsViewDataMapper: FormUiMapper,
    private val getFormUseCase: GetFormUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, which
        // then receives a FormSearchViewModel; the unchecked cast holds only in that direction.
        if (modelClass.isAssignableFrom(FormSearchViewModel::class.java)) {
            return FormSearchViewModel(
                schedulerProvider,
                formsViewDataMapper,
                getFormUseCase
            ) as T
        }

        // Any other requested class fails fast rather than getting an unrelated instance.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
