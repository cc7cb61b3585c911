/*
 * Dagger module that wires the offers and product picker objects together. One KeyValueStore feeds
 * both the dismissed-ids reader and the dismissed picker writer. The CTA mapper feeds the data
 * mapper, and that mapper joins the product list source and the scheduler to build
 * ProductPickerSource. The onboarding use case is built from the offer repository and the
 * scheduler. No method carries a scope annotation, so Dagger calls the method again for each
 * injection.
 */
package com.zaltelor.mobile.offers.productpicker.di

import android.content.Context
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.core.utils.PreferenceStore
import com.zaltelor.mobile.offers.onboarding.usecase.SetOnboardingSeenUseCase
import com.zaltelor.mobile.offers.onboarding.usecase.SetOnboardingSeenUseCaseImpl
import com.zaltelor.mobile.productpicker.data.DismissedIdsReader
import com.zaltelor.mobile.productpicker.data.DismissedPickerWriter
import com.zaltelor.mobile.productpicker.data.PreferencesDismissedIdsReader
import com.zaltelor.mobile.productpicker.data.PreferencesDismissedPickerWriter
import com.zaltelor.mobile.productpicker.data.ProductPickerSource
import com.zaltelor.mobile.productpicker.data.ProductPickerSourceImpl
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.repository.ProductListSource
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapper
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapperImpl
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerDataMapper
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerDataMapperImpl
import dagger.Module
import dagger.Provides

@Module
class OffersModule {

    /**
     * Each call builds a new PreferenceStore with the same fixed sharedPreferencesName, and both
     * the reader and the writer below take this KeyValueStore.
     */
    @Provides
    fun provideUserPreferences(context: Context): KeyValueStore {
        return PreferenceStore(
            sharedPreferencesName = "OffersPreferences",
            context = context,
        )
    }

    /**
     * Binds the reader despite the "store" name, and ProductPickerPreferencesFactory calls this
     * method by name.
     */
    @Provides
    fun provideProductPickerStore(
        userPreferences: KeyValueStore
    ): DismissedIdsReader {
        return PreferencesDismissedIdsReader(
            userPreferences = userPreferences
        )
    }

    /**
     * Binds the writer from the same KeyValueStore type, but as nothing is scoped it may receive a
     * different PreferenceStore instance than the reader.
     */
    @Provides
    fun provideProductPickerPreferences(
        userPreferences: KeyValueStore
    ): DismissedPickerWriter {
        return PreferencesDismissedPickerWriter(
            userPreferences = userPreferences
        )
    }

    /**
     * Depends on the ProductPickerCtaDataMapper binding from provideCtaDataMapper, so Dagger
     * resolves the CTA mapper first.
     */
    @Provides
    fun provideProductPickerDataMapper(
        ctaDataMapper: ProductPickerCtaDataMapper
    ): ProductPickerDataMapper = ProductPickerDataMapperImpl(ctaDataMapper)

    @Provides
    fun provideCtaDataMapper(): ProductPickerCtaDataMapper {
        return ProductPickerCtaDataMapperImpl()
    }

    /**
     * Named for a repository but binds ProductPickerSource, and ProductListSource and
     * SchedulerProvider must come from elsewhere in the component graph.
     */
    @Provides
    fun provideProductPickerRepository(
        repository: ProductListSource,
        mapper: ProductPickerDataMapper,
        scheduler: SchedulerProvider
    ): ProductPickerSource {
        return ProductPickerSourceImpl(
            repository = repository,
            mapper = mapper,
            schedulerProvider = scheduler
        )
    }

    /**
     * Consumers depend on the SetOnboardingSeenUseCase interface, while the Impl class stays
     * internal to its module.
     */
    @Provides
    fun provideSetOnboardingSeenUseCase(
        repository: OfferRepository,
        schedulerProvider: SchedulerProvider,
    ): SetOnboardingSeenUseCase {
        return SetOnboardingSeenUseCaseImpl(
            repository = repository,
            schedulerProvider = schedulerProvider,
        )
    }
}
