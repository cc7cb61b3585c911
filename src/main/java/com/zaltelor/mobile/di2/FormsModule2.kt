/*
 * Declares how the forms feature's objects are built for Dagger: each @Provides method calls one
 * constructor, and factory classes such as CameraFileHandlerFactory call these methods. Ten
 * validation handlers are created independently and then gathered into a
 * ValidationHandlerProvider, which FormsValidationUtils combines with FormsAnalytics. The graph
 * therefore builds the handlers first, then the provider and the analytics, then the utils.
 * Context, BuildInfoProvider, ResourceProvider, CrashReporter, SegmentWrapper and UniqueFormUtil
 * are not provided here and must be bound elsewhere in the component. No method carries a scope
 * annotation, so each request gets a fresh instance.
 */
package com.zaltelor.mobile.di2

import android.content.Context
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics3.FormsAnalytics
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.DownloadManagerFileDownloader
import com.zaltelor.mobile.core.utils.FileDownloader
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.UniqueFormUtil
import com.zaltelor.mobile.forms.domain.validation.CheckboxQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.DatePickerQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.DoubleNumberQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.FileUploadValidationHandler
import com.zaltelor.mobile.forms.domain.validation.LongNumberQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.RadioSelectQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.SearchQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.TextQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.TextSelectQuestionValidationHandler
import com.zaltelor.mobile.forms.domain.validation.UnknownValidationHandler
import com.zaltelor.mobile.forms.domain.validation.ValidationHandlerProvider
import com.zaltelor.mobile.forms.ui.FileUtils
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadPreviewViewModel
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadViewModel
import dagger.Module
import dagger.Provides

@Module
class FormsModule2 {
    /**
     * The same CameraFileHandler type feeds both view-model bindings below, but because the
     * binding is unscoped, each view model gets its own instance.
     */
    @Provides
    fun provideCameraFileHandler(buildInfoProvider: BuildInfoProvider, context: Context): CameraFileHandler =
        CameraFileHandler(buildInfoProvider, context)

    @Provides
    fun provideCheckboxQuestionValidationHandler(): CheckboxQuestionValidationHandler = CheckboxQuestionValidationHandler()

    @Provides
    fun provideDatePickerQuestionValidationHandler(): DatePickerQuestionValidationHandler = DatePickerQuestionValidationHandler()

    @Provides
    fun provideDoubleNumberQuestionValidationHandler(): DoubleNumberQuestionValidationHandler = DoubleNumberQuestionValidationHandler()

    /**
     * Binds the FileDownloader interface to the DownloadManagerFileDownloader implementation, so
     * callers depend only on the interface and the downloader can be swapped here alone.
     */
    @Provides
    fun provideContextUtils(context: Context): FileDownloader = DownloadManagerFileDownloader(context)

    /**
     * Builds a FileUploadViewModel from resources and a camera handler; FileUploadPresenterFactory
     * calls this method.
     */
    @Provides
    fun provideFileUploadPresenter(resourceProvider: ResourceProvider, cameraFileHandler: CameraFileHandler): FileUploadViewModel =
        FileUploadViewModel(resourceProvider, cameraFileHandler)

    /**
     * FileUploadViewModelFactory calls this method; the crash reporter is the only dependency here
     * that the binding above does not share.
     */
    @Provides
    fun provideFileUploadViewModel(cameraFileHandler: CameraFileHandler, resourceProvider: ResourceProvider,
        devAnalytics: CrashReporter): FileUploadPreviewViewModel =
        FileUploadPreviewViewModel(cameraFileHandler, resourceProvider, devAnalytics)

    /**
     * This is the only validation handler that needs a Context, so it is the only handler whose
     * construction depends on the component supplying one.
     */
    @Provides
    fun provideFileUploadValidationHandler(context: Context): FileUploadValidationHandler = FileUploadValidationHandler(context)

    /**
     * Builds FileUtils from the crash reporter and Context; nothing in this module consumes it.
     */
    @Provides
    fun provideFormsUiHelper(devAnalytics: CrashReporter, context: Context): FileUtils = FileUtils(devAnalytics, context)

    @Provides
    fun provideLongNumberQuestionValidationHandler(): LongNumberQuestionValidationHandler = LongNumberQuestionValidationHandler()

    @Provides
    fun provideRadioSelectQuestionValidationHandler(): RadioSelectQuestionValidationHandler = RadioSelectQuestionValidationHandler()

    @Provides
    fun provideSearchQuestionValidationHandler(): SearchQuestionValidationHandler = SearchQuestionValidationHandler()

    @Provides
    fun provideTextQuestionValidationHandler(): TextQuestionValidationHandler = TextQuestionValidationHandler()

    @Provides
    fun provideTextSelectQuestionValidationHandler(): TextSelectQuestionValidationHandler = TextSelectQuestionValidationHandler()

    @Provides
    fun provideUnknownValidationHandler(): UnknownValidationHandler = UnknownValidationHandler()

    /**
     * The analytics object built here is one of the two inputs to provideFormsValidationUtils
     * below.
     */
    @Provides
    fun provideFormsAnalytics(
        segmentWrapper: SegmentWrapper,
        uniqueFormUtil: UniqueFormUtil,
        devAnalytics: CrashReporter,
    ): FormsAnalytics =
        FormsAnalytics(segmentWrapper, uniqueFormUtil, devAnalytics)

    /**
     * Requests FormsAnalytics and ValidationHandlerProvider, so Dagger runs provideFormsAnalytics
     * and provideValidationHandlerProvider, and through it all ten handler bindings, before this
     * constructor call.
     */
    @Provides
    fun provideFormsValidationUtils(formsAnalytics: FormsAnalytics, validationHandlerProvider: ValidationHandlerProvider): FormsValidationUtils =
        FormsValidationUtils(formsAnalytics, validationHandlerProvider)

    @Provides
    fun provideValidationHandlerProvider(
        longNumberQuestionValidationHandler: LongNumberQuestionValidationHandler,
        doubleNumberQuestionValidationHandler: DoubleNumberQuestionValidationHandler,
        textSelectQuestionValidationHandler: TextSelectQuestionValidationHandler,
        radioSelectQuestionValidationHandler: RadioSelectQuestionValidationHandler,
        textQuestionValidationHandler: TextQuestionValidationHandler,
        checkboxQuestionValidationHandler: CheckboxQuestionValidationHandler,
        datePickerQuestionValidationHandler: DatePickerQuestionValidationHandler,
        searchQuestionValidationHandler: SearchQuestionValidationHandler,
        unknownValidationHandler: UnknownValidationHandler,
        fileUploadValidationHandler: FileUploadValidationHandler
    ): ValidationHandlerProvider =
        ValidationHandlerProvider(
            longNumberQuestionValidationHandler,
            doubleNumberQuestionValidationHandler,
            textSelectQuestionValidationHandler,
            radioSelectQuestionValidationHandler,
            textQuestionValidationHandler,
            checkboxQuestionValidationHandler,
            datePickerQuestionValidationHandler,
            searchQuestionValidationHandler,
            unknownValidationHandler,
            fileUploadValidationHandler
        )
}
