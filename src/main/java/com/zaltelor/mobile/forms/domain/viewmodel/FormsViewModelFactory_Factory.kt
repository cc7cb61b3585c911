/*
 * Supplies FormsViewModelFactory to the Dagger graph. It keeps a Provider for each of the ten
 * dependencies, and each get call asks every Provider for an instance and passes the results to
 * the factory's constructor. The static create builds this supplier from Providers, while
 * newInstance builds the factory directly from ready objects. Argument order in every method
 * matches the FormsViewModelFactory constructor.
 */
package com.zaltelor.mobile.forms.domain.viewmodel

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

import dagger.internal.Factory

import javax.inject.Provider

/**
 * Providers are held rather than values, so nothing is resolved until get runs. Whether a Provider
 * returns a new or a shared object depends on its binding.
 */
class FormsViewModelFactory_Factory(
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val getFormUseCase: Provider<GetFormUseCase>,
  private val fileUploadService: Provider<FileUploadService>,
  private val formsValidationUtils: Provider<FormsValidationUtils>,
  private val formUiMapper: Provider<FormUiMapper>,
  private val formsDataUtils: Provider<FormsDataUtils>,
  private val formsAnalytics: Provider<FormsAnalytics>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val fileUtils: Provider<FileUtils>,
  private val downloadFileUseCase: Provider<DownloadFileUseCase>,
) : Factory<FormsViewModelFactory> {
  /**
   * Each call resolves all ten Providers again and returns a new FormsViewModelFactory, since
   * nothing is cached here.
   */
  override fun `get`(): FormsViewModelFactory = newInstance(schedulerProvider.get(), getFormUseCase.get(), fileUploadService.get(), formsValidationUtils.get(), formUiMapper.get(), formsDataUtils.get(), formsAnalytics.get(), resourceProvider.get(), fileUtils.get(), downloadFileUseCase.get())

  companion object {
    // @JvmStatic makes these real static methods, so Java callers can use create and newInstance
    // without going through Companion.
    @JvmStatic
    fun create(
      schedulerProvider: Provider<SchedulerProvider>,
      getFormUseCase: Provider<GetFormUseCase>,
      fileUploadService: Provider<FileUploadService>,
      formsValidationUtils: Provider<FormsValidationUtils>,
      formUiMapper: Provider<FormUiMapper>,
      formsDataUtils: Provider<FormsDataUtils>,
      formsAnalytics: Provider<FormsAnalytics>,
      resourceProvider: Provider<ResourceProvider>,
      fileUtils: Provider<FileUtils>,
      downloadFileUseCase: Provider<DownloadFileUseCase>,
    ): FormsViewModelFactory_Factory = FormsViewModelFactory_Factory(schedulerProvider, getFormUseCase, fileUploadService, formsValidationUtils, formUiMapper, formsDataUtils, formsAnalytics, resourceProvider, fileUtils, downloadFileUseCase)

    // Skips Providers entirely and forwards its arguments in order to the constructor.
    @JvmStatic
    fun newInstance(
      schedulerProvider: SchedulerProvider,
      getFormUseCase: GetFormUseCase,
      fileUploadService: FileUploadService,
      formsValidationUtils: FormsValidationUtils,
      formUiMapper: FormUiMapper,
      formsDataUtils: FormsDataUtils,
      formsAnalytics: FormsAnalytics,
      resourceProvider: ResourceProvider,
      fileUtils: FileUtils,
      downloadFileUseCase: DownloadFileUseCase,
    ): FormsViewModelFactory = FormsViewModelFactory(schedulerProvider, getFormUseCase, fileUploadService, formsValidationUtils, formUiMapper, formsDataUtils, formsAnalytics, resourceProvider, fileUtils, downloadFileUseCase)
  }
}
