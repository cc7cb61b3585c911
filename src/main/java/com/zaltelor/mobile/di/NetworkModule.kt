/*
 * Builds the Gson used for JSON parsing by registering per-type deserializers, and wraps it in the
 * GsonConverterFactory, so responses parsed through that factory pass through the same adapters.
 * Bindings are unscoped, so each injection builds a new, identically configured Gson.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.csapi.IntegerTypeAdapter
import com.zaltelor.mobile.dashboard.repository.model.TemplatedPageDeserializer
import com.zaltelor.mobile.dashboard.repository.model.TemplatedPageDto
import com.zaltelor.mobile.document.AuthUrlProvider
import com.zaltelor.mobile.f.switchmaps.FeedbackCapturePageDeserializer
import com.zaltelor.mobile.forms.serializers.Element
import com.zaltelor.mobile.forms.serializers.ElementDeserializer
import com.zaltelor.mobile.forms.serializers.Rule
import com.zaltelor.mobile.forms.serializers.RuleDeserializer
import com.zaltelor.mobile.forms.serializers.TableRow
import com.zaltelor.mobile.forms.serializers.TableRowDeserializer
import com.zaltelor.mobile.offers.dto.DetailsBlock
import com.zaltelor.mobile.offers.dto2.IdentifiedDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionContentDto
import com.zaltelor.mobile.offers.remote.adapters.ContentTypeDeserializer
import com.zaltelor.mobile.offers.remote.adapters.DetailTypeDeserializer
import com.zaltelor.mobile.offers.remote.adapters.FilterTypeDeserializer
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePage
import com.zaltelor.mobile.report.content.gson.ComponentTypeDeserializer
import com.zaltelor.mobile.report.dto.ComponentDto
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    fun provideFeedbackCaptureDeserializer(devAnalytics: CrashReporter): FeedbackCapturePageDeserializer = FeedbackCapturePageDeserializer(devAnalytics)

    @Provides
    fun provideGson(
        reportContentComponentDeserializer: ComponentTypeDeserializer,
        feedbackCapturePageDeserializer: FeedbackCapturePageDeserializer
    ): Gson = GsonBuilder()
        .apply {
            // Int::class.javaObjectType is java.lang.Integer, so this adapter covers boxed values
            // such as Int? fields or List<Int> elements, while non-null Int fields compiled to
            // primitive int keep Gson's built-in handling.
            registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter())
            // registerTypeAdapter matches only the exact class given, so a field declared as a
            // subclass of Element, DetailsBlock or the other types here does not use these
            // deserializers.
            registerTypeAdapter(Element::class.java, ElementDeserializer())
            registerTypeAdapter(DetailsBlock::class.java, DetailTypeDeserializer())
            registerTypeAdapter(Rule::class.java, RuleDeserializer())
            registerTypeAdapter(TableRow::class.java, TableRowDeserializer())
            registerTypeAdapter(TemplatedPageDto::class.java, TemplatedPageDeserializer())
            registerTypeAdapter(IdentifiedDto::class.java, FilterTypeDeserializer())
            registerTypeAdapter(NextBestActionContentDto::class.java, ContentTypeDeserializer())
            // These two adapters are the injected instances, each built by its own provider with
            // the CrashReporter binding; the rest are constructed inline.
            registerTypeAdapter(ComponentDto::class.java, reportContentComponentDeserializer)
            registerTypeAdapter(FeedbackCapturePage::class.java, feedbackCapturePageDeserializer)
        }.create()

    @Provides
    fun provideReportContentComponentDeserializer(devAnalytics: CrashReporter): ComponentTypeDeserializer = ComponentTypeDeserializer(devAnalytics)

    /**
     * Returns the injected AuthUrlProvider itself as the UrlProvider.
     */
    @Provides
    fun provideUrlProvider(webAuthUrlProvider: AuthUrlProvider): UrlProvider = webAuthUrlProvider

}
