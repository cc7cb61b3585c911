/*
 * Declares the Dagger bindings for the product picker screen. Small helpers are constructed
 * directly, while the deep-link resolver and the view-data mapper are built from other bindings in
 * this module. All of them meet in the ProductPickerViewModel provider. Types such as
 * ProductPickerSource, the two analytics types, the dismissed-id reader and writer, Context,
 * ResourceProvider and SchedulerProvider are not provided here, so Dagger must find bindings for
 * them in another module of the component. No method carries a scope annotation, so the module
 * caches nothing and each call constructs new objects.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import android.content.Context
import android.net.UrlQuerySanitizer
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.firstexp.di.FirstTimeExperienceModule
import com.zaltelor.mobile.offers.analytics.OfferNavigationAnalytics
import com.zaltelor.mobile.productpicker.data.DismissedIdsReader
import com.zaltelor.mobile.productpicker.data.DismissedPickerWriter
import com.zaltelor.mobile.productpicker.data.ProductPickerSource
import com.zaltelor.mobile.offers.onboarding.OffersOnboardingManager
import com.zaltelor.mobile.navigation.query.FilterQueryParser
import com.zaltelor.mobile.navigation.query.QueryParser
import com.zaltelor.mobile.report.url.UrlParts
import com.zaltelor.mobile.offers.productpicker.mapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.productpicker.mapping.DefaultCtaViewDataMapper
import com.zaltelor.mobile.offers.productpicker.mapping.ProductPickerDataMapper2
import com.zaltelor.mobile.offers.productpicker.mapping.ProductPickerMapper
import com.zaltelor.mobile.offerlink.switchmap.DeepLinkUrlResolver
import com.zaltelor.mobile.offerlink.switchmap.ProductPickerViewModel
import com.zaltelor.mobile.offerlink.switchmap.UrlQuerySanitizerDeepLinkResolver
import dagger.Module
import dagger.Provides

@Module
class ProductPickerModule {

    /**
     * The method name and return type differ here: this binds DeepLinkUrlResolver, backed by the
     * sanitizer from provideUrlQuerySanitizer below.
     */
    @Provides
    fun provideStartUrlUseCase(urlQuerySanitizer: UrlQuerySanitizer): DeepLinkUrlResolver = UrlQuerySanitizerDeepLinkResolver(urlQuerySanitizer)

    /**
     * The return type is inferred, so the binding key is OffersOnboardingManager itself rather
     * than any interface.
     */
    @Provides
    fun provideOffersOnboardingManager() = OffersOnboardingManager()

    /**
     * The mapper is bound to its interface, so provideProductPickerViewDataMapper and other
     * consumers depend only on CtaViewDataMapper.
     */
    @Provides
    fun provideCtaViewDataMapper(): CtaViewDataMapper = DefaultCtaViewDataMapper()

    /**
     * Builds on the CtaViewDataMapper binding above, so changing that binding changes what the
     * picker mapper receives.
     */
    @Provides
    fun provideProductPickerViewDataMapper(ctaViewDataMapper: CtaViewDataMapper): ProductPickerMapper =
        ProductPickerDataMapper2(ctaViewDataMapper)

    /**
     * Bound as QueryParser despite the method's name, so consumers ask for QueryParser and are
     * given a FilterQueryParser.
     */
    @Provides
    fun provideResultsFilterDecoder(): QueryParser = FilterQueryParser()

    @Provides
    fun provideUriWrapper(): UrlParts = UrlParts()

    /**
     * Returns a fresh sanitizer on each call, so resolvers built from separate calls do not share
     * a sanitizer's parsed query state.
     */
    @Provides
    fun provideUrlQuerySanitizer(): UrlQuerySanitizer = UrlQuerySanitizer()

    /**
     * Opening the offers marks the first-time experience's offers card as seen, in that feature's
     * own store ("FirstTimeExperiencePreferences"), not in the offers preferences bound here.
     */
    @Provides
    fun provideSetActionCardAsSeenUseCase(
        context: Context,
        resourceProvider: ResourceProvider,
        schedulerProvider: SchedulerProvider
    ): FirstTimeExpUseCases = FirstTimeExperienceModule().run {
        // The FirstTimeExperienceModule methods are called by hand rather than through the graph.
        // User preferences from the context feed the repository, which, together with the resource
        // provider, builds the data source. Each call of this provider builds the whole chain
        // anew.
        provideFirstTimeExperienceDataSource(
            provideRepository(resourceProvider, schedulerProvider, provideUserPreferences(context)),
            resourceProvider
        )
    }

    /**
     * Named arguments tie each dependency to its constructor parameter, so reordering the
     * parameters here or in the constructor cannot mismatch them.
     */
    @Provides
    fun provideProductPickerPresenter(
        productPickerUseCase: ProductPickerSource,
        productPickerViewDataMapper: ProductPickerMapper,
        schedulerProvider: SchedulerProvider,
        productPickerAnalytics: OfferNavigationAnalytics,
        devAnalytics: CrashReporter,
        uriWrapper: UrlParts,
        getDismissedProductPickerHeadersUseCase: DismissedIdsReader,
        setDismissedProductPickerHeaderUseCase: DismissedPickerWriter,
        getStartUrlUseCase: DeepLinkUrlResolver,
        resultsFilterDecoder: QueryParser,
        offersOnboardingManager: OffersOnboardingManager,
        setActionCardAsSeenUseCase: FirstTimeExpUseCases
    ): ProductPickerViewModel = ProductPickerViewModel(
        productPickerUseCase = productPickerUseCase,
        mapper = productPickerViewDataMapper,
        schedulerProvider = schedulerProvider,
        productPickerAnalytics = productPickerAnalytics,
        devAnalytics = devAnalytics,
        uriWrapper = uriWrapper,
        getDismissedProductPickerHeadersUseCase = getDismissedProductPickerHeadersUseCase,
        setDismissedProductPickerHeaderUseCase = setDismissedProductPickerHeaderUseCase,
        getStartUrlUseCase = getStartUrlUseCase,
        resultsFilterDecoder = resultsFilterDecoder,
        offersOnboardingManager = offersOnboardingManager,
        setActionCardAsSeenUseCase = setActionCardAsSeenUseCase
    )
}
