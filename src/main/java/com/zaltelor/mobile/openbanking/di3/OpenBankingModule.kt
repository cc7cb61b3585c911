package com.zaltelor.mobile.openbanking.di3

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.openbanking.api.OpenBankingRepositoryImpl
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.Provides
import retrofit2.Retrofit

class OpenBankingModule {

    /**
     * Retrofit builds the implementation from the interface's annotations, so base URL, client and
     * converters come from whichever Retrofit instance is injected here.
     */
    @Provides
    fun provideOpenBankingApi(retrofit: Retrofit): OpenBankingApi = retrofit.create(OpenBankingApi::class.java)

    @Provides
    fun provideOpenBankingRepository(
        api: OpenBankingApi,
        buildInfoProvider: BuildInfoProvider,
        densityHelper: DensityProvider,
        scheduler: SchedulerProvider,
    ): OpenBankingRepository = OpenBankingRepositoryImpl(api, scheduler)
}
