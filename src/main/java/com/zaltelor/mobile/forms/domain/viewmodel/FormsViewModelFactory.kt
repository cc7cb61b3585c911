/*
 * Builds FormsViewModel instances for the ViewModelProvider. Injection fills the constructor once,
 * and each create call passes those same held objects into a new view model. Any other requested
 * class is rejected with an exception.
 */
package com.zaltelor.mobile.forms.domain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.analytics3.FormsAnalytics
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.domain.DownloadFileUseCase
import com.zaltelor.mobile.forms.domain.FormsDataUtils
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.GetFormUseCase
import com.zaltelor.mobile.forms.ui.FileUtils
import com.zaltelor.mobile.forms.ui.FormUiMapper
import com.zaltelor.mobile.resources9.fileupload.upload.service.FileUploadService
import javax.inject.Inject

/**
 * Holds every dependency the view model needs, so the provider can build it without arguments of
 * its own. Every view model this factory creates receives the same held instances.
 */
class FormsViewModelFactory @Inject constructor(
	private val schedulerProvider: SchedulerProvider,
	private val getFormUseCase: GetFormUseCase,
	private val fileUploadUseCase: FileUploadService,
	private val formsValidationUtils: FormsValidationUtils,
	private val formsViewDataMapper: FormUiMapper,
	private val formsDataUtils: FormsDataUtils,
	private val formsAnalytics: FormsAnalytics,
	private val resourceProvider: ResourceProvider,
	private val fileUtils: FileUtils,
	private val downloadFileUseCase: DownloadFileUseCase,
): ViewModelProvider.NewInstanceFactory() {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom accepts FormsViewModel itself or any supertype of it, such as
		// ViewModel, so asking for a base type still yields a FormsViewModel.
		if (modelClass.isAssignableFrom(FormsViewModel::class.java)) {
			// The unchecked cast holds because the check above limits T to FormsViewModel or a
			// supertype. Arguments are positional, so they follow the FormsViewModel constructor's
			// order, where downloadFileUseCase comes fourth rather than last.
			return FormsViewModel(
				schedulerProvider,
				getFormUseCase,
				fileUploadUseCase,
				downloadFileUseCase,
				formsValidationUtils,
				formsViewDataMapper,
				formsDataUtils,
				formsAnalytics,
				resourceProvider,
				fileUtils,
			) as T
		} else{
			// An unrelated class fails at once instead of returning an object of the wrong type.
			throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
		}
	}
}
