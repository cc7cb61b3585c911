/*
 * Produces a QuestionDetailsViewModel for injection by resolving six providers and handing
 * construction to QuestionModule.provideViewModel. Each get call pulls a value from every provider
 * in parameter order. The companion's provideQuestionViewModel then forwards those values to the
 * module and null-checks the result. create only wraps the constructor, so the providers stay
 * unresolved until get runs.
 */
package com.zaltelor.mobile.question.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.question.analytics.QuestionAnalytics
import com.zaltelor.mobile.questions.mapper.QuestionViewMapper
import com.zaltelor.mobile.questions.viewmodel.QuestionDetailsViewModel
import com.zaltelor.mobile.settings2.DetailsUpdater
import com.zaltelor.mobile.features.settings.domain.GetUserQuestionByIdUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ViewModelFactory(
    private val module: QuestionModule,
    private val getUserQuestionUseCaseProvider: Provider<GetUserQuestionByIdUseCase>,
    private val answerQuestionUseCaseProvider: Provider<DetailsUpdater>,
    private val mapperProvider: Provider<QuestionViewMapper>,
    private val questionAnalyticsProvider: Provider<QuestionAnalytics>,
    private val devAnalyticsProvider: Provider<CrashReporter>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<QuestionDetailsViewModel> {

    /**
     * Providers are resolved in the order listed, so any work they trigger happens in that order
     * on every call.
     */
    override fun get(): QuestionDetailsViewModel {
        return Companion.provideQuestionViewModel(
            module,
            getUserQuestionUseCaseProvider.get(),
            answerQuestionUseCaseProvider.get(),
            mapperProvider.get(),
            questionAnalyticsProvider.get(),
            devAnalyticsProvider.get(),
            resourceProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: QuestionModule,
            getUserQuestionUseCaseProvider: Provider<GetUserQuestionByIdUseCase>,
            answerQuestionUseCaseProvider: Provider<DetailsUpdater>,
            mapperProvider: Provider<QuestionViewMapper>,
            questionAnalyticsProvider: Provider<QuestionAnalytics>,
            devAnalyticsProvider: Provider<CrashReporter>,
            resourceProviderProvider: Provider<ResourceProvider>
        ): ViewModelFactory {
            return ViewModelFactory(
                module,
                getUserQuestionUseCaseProvider,
                answerQuestionUseCaseProvider,
                mapperProvider,
                questionAnalyticsProvider,
                devAnalyticsProvider,
                resourceProviderProvider
            )
        }

        /**
         * Because it is static, the construction step can be called directly with ready-made
         * instances instead of providers.
         */
        fun provideQuestionViewModel(
            module: QuestionModule,
            getUserQuestionUseCase: GetUserQuestionByIdUseCase,
            answerQuestionUseCase: DetailsUpdater,
            mapper: QuestionViewMapper,
            questionAnalytics: QuestionAnalytics,
            devAnalytics: CrashReporter,
            resourceProvider: ResourceProvider
            ): QuestionDetailsViewModel {
            // checkNotNull throws a NullPointerException with this message when the module returns
            // null; otherwise it returns the value unchanged.
            return Preconditions.checkNotNull(
                module.provideViewModel(
                    getUserQuestionUseCase,
                    answerQuestionUseCase,
                    mapper,
                    questionAnalytics,
                    devAnalytics,
                    resourceProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
