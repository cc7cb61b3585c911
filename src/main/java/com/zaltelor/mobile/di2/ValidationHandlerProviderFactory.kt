/*
 * Wires ten question-type validation handlers into one ValidationHandlerProvider through
 * FormsModule2.provideValidationHandlerProvider. The constructor and create keep one Provider per
 * handler type without resolving anything. get resolves all ten, from long number through file
 * upload, and forwards them to provide, which calls the module and null-checks the result. The
 * same ten parameters appear in the same order in the constructor, create, get, provide and the
 * module call. Adding or removing a handler type therefore means changing all five places
 * together.
 */
package com.zaltelor.mobile.di2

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
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Builds the ValidationHandlerProvider through FormsModule2 from one instance of each
 * question-type validation handler, fetched from its own Provider.
 */
class ValidationHandlerProviderFactory(
    private val module: FormsModule2,
    private val longNumberHandlerProvider: Provider<LongNumberQuestionValidationHandler>,
    private val doubleNumberHandlerProvider: Provider<DoubleNumberQuestionValidationHandler>,
    private val textSelectHandlerProvider: Provider<TextSelectQuestionValidationHandler>,
    private val radioSelectHandlerProvider: Provider<RadioSelectQuestionValidationHandler>,
    private val textHandlerProvider: Provider<TextQuestionValidationHandler>,
    private val checkboxHandlerProvider: Provider<CheckboxQuestionValidationHandler>,
    private val datePickerHandlerProvider: Provider<DatePickerQuestionValidationHandler>,
    private val searchHandlerProvider: Provider<SearchQuestionValidationHandler>,
    private val unknownHandlerProvider: Provider<UnknownValidationHandler>,
    private val fileUploadHandlerProvider: Provider<FileUploadValidationHandler>
) : Factory<ValidationHandlerProvider> {

    /**
     * Every Provider is resolved on every call, in declaration order, before the module is
     * invoked; if any Provider throws, the module method never runs. Each handler has a distinct
     * type, so passing them in the wrong order fails to compile rather than silently mixing
     * handlers up. That holds only while the module method keeps distinct parameter types.
     */
    override fun get(): ValidationHandlerProvider = provide(
        module,
        longNumberHandlerProvider.get(),
        doubleNumberHandlerProvider.get(),
        textSelectHandlerProvider.get(),
        radioSelectHandlerProvider.get(),
        textHandlerProvider.get(),
        checkboxHandlerProvider.get(),
        datePickerHandlerProvider.get(),
        searchHandlerProvider.get(),
        unknownHandlerProvider.get(),
        fileUploadHandlerProvider.get()
    )

    companion object {
        // Static entry point for the component. It only captures the module and the ten Providers,
        // so building the factory is cheap and creates no handler. The parameter order here must
        // match the constructor.
        @JvmStatic
        fun create(
            module: FormsModule2,
            longNumberHandlerProvider: Provider<LongNumberQuestionValidationHandler>,
            doubleNumberHandlerProvider: Provider<DoubleNumberQuestionValidationHandler>,
            textSelectHandlerProvider: Provider<TextSelectQuestionValidationHandler>,
            radioSelectHandlerProvider: Provider<RadioSelectQuestionValidationHandler>,
            textHandlerProvider: Provider<TextQuestionValidationHandler>,
            checkboxHandlerProvider: Provider<CheckboxQuestionValidationHandler>,
            datePickerHandlerProvider: Provider<DatePickerQuestionValidationHandler>,
            searchHandlerProvider: Provider<SearchQuestionValidationHandler>,
            unknownHandlerProvider: Provider<UnknownValidationHandler>,
            fileUploadHandlerProvider: Provider<FileUploadValidationHandler>
        ): ValidationHandlerProviderFactory = ValidationHandlerProviderFactory(
            module,
            longNumberHandlerProvider,
            doubleNumberHandlerProvider,
            textSelectHandlerProvider,
            radioSelectHandlerProvider,
            textHandlerProvider,
            checkboxHandlerProvider,
            datePickerHandlerProvider,
            searchHandlerProvider,
            unknownHandlerProvider,
            fileUploadHandlerProvider
        )

        // Can be called directly with already-built handlers, bypassing the Providers.
        // UnknownValidationHandler is passed like any other handler, and the module method, not
        // this code, decides how the returned provider picks a handler. A null from the module
        // throws NullPointerException with the message below.
        fun provide(
            module: FormsModule2,
            longNumberHandler: LongNumberQuestionValidationHandler,
            doubleNumberHandler: DoubleNumberQuestionValidationHandler,
            textSelectHandler: TextSelectQuestionValidationHandler,
            radioSelectHandler: RadioSelectQuestionValidationHandler,
            textHandler: TextQuestionValidationHandler,
            checkboxHandler: CheckboxQuestionValidationHandler,
            datePickerHandler: DatePickerQuestionValidationHandler,
            searchHandler: SearchQuestionValidationHandler,
            unknownHandler: UnknownValidationHandler,
            fileUploadHandler: FileUploadValidationHandler
        ): ValidationHandlerProvider = Preconditions.checkNotNull(
            module.provideValidationHandlerProvider(
                longNumberHandler,
                doubleNumberHandler,
                textSelectHandler,
                radioSelectHandler,
                textHandler,
                checkboxHandler,
                datePickerHandler,
                searchHandler,
                unknownHandler,
                fileUploadHandler
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
