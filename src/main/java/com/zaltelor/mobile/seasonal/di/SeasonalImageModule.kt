/*
 * Describes how the seasonal image objects are built from one another. The API comes from a
 * user-scoped Retrofit. The repository combines that API with schedulers, screen density and the
 * mapper. The provider then wraps the repository together with dashboard data and market
 * information. Dagger resolves these in dependency order, so the API and mapper exist before the
 * repository, and the repository exists before the provider.
 */
package com.zaltelor.mobile.seasonal.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.dashboard.domain.DashboardMapper
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.seasonal.image.DefaultSeasonalImageProvider
import com.zaltelor.mobile.seasonal.image.SeasonalImageMapper
import com.zaltelor.mobile.seasonal.image.SeasonalImageProvider
import com.zaltelor.mobile.seasonal.image.data.SeasonalImageDataSource
import com.zaltelor.mobile.seasonal.image.data.SeasonalImageRepository
import com.zaltelor.mobile.seasonal.network.SeasonalImagesApi
import dagger.Module
import dagger.Provides
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import retrofit2.Retrofit

@Module
public class SeasonalImageModule {

    /**
     * Binds the SeasonalImageProvider interface to DefaultSeasonalImageProvider, so consumers
     * depend only on the interface. The imageRepository argument is whatever
     * SeasonalImageDataSource the graph binds, which here is the result of
     * provideSeasonalImageRepository.
     */
    @Provides
    internal fun provideSeasonalImageUseCase(
        imageRepository: SeasonalImageDataSource,
        dashboardRepository: DashboardRepository,
        dashboardMapper: DashboardMapper,
        marketProvider: MarketManager
    ): SeasonalImageProvider {
        return DefaultSeasonalImageProvider(
            imageRepository,
            dashboardRepository,
            dashboardMapper,
            marketProvider
        )
    }

    /**
     * The method has no scope annotation, so each injection point that asks for a mapper gets a
     * fresh instance.
     */
    @Provides
    internal fun provideSeasonalImageMapper(): SeasonalImageMapper {
        return SeasonalImageMapper()
    }

    /**
     * Exposes the concrete SeasonalImageRepository only as SeasonalImageDataSource, which is the
     * type the provider method above asks for.
     */
    @Provides
    internal fun provideSeasonalImageRepository(
        seasonalImagesApi: SeasonalImagesApi,
        schedulerProvider: SchedulerProvider,
        densityHelper: DensityProvider,
        seasonalImageMapper: SeasonalImageMapper
    ): SeasonalImageDataSource {
        return SeasonalImageRepository(
                seasonalImagesApi,
                schedulerProvider,
                densityHelper,
                seasonalImageMapper
        )
    }

    /**
     * Needs the signed-in user's Retrofit from another module, which fixes the base URL and JSON
     * converter for SeasonalImagesApi.
     */
    @Provides
    public fun provideSeasonalImagesApi(@UserScopedMobileApi retrofit: Retrofit): SeasonalImagesApi {
        // Retrofit returns a proxy whose interface method calls become HTTP requests against that
        // Retrofit's configuration.
        return retrofit.create(SeasonalImagesApi::class.java)
    }
}
