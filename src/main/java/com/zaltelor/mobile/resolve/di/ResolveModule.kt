package com.zaltelor.mobile.resolve.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.diagnosis.DiagnosisRepositoryImpl
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Part of the signed-in user's component. The repository is user-scoped, so the resolve screens
 * share its caches and the reasons saved on one diagnosis step for the next; the other bindings
 * are unscoped.
 */
@Module
class ResolveModule {

    /**
     * Retrofit builds the ResolveApi implementation from the interface's annotations.
     */
    @Provides
    fun provideResolveApi(@UserScopedMobileApi retrofit: Retrofit): MissedPaymentsApi =
        retrofit.create(MissedPaymentsApi::class.java)

    /**
     * No declared return type, so the binding is the inferred ResolveDataMapper.
     */
    @Provides
    fun provideResolveDataMapper() = ResolveDataMapper()

    /**
     * Binds DiagnosisRepository to DiagnosisRepositoryImpl; ResolveDataMapper is not passed in.
     */
    @Provides
    @UserScoped
    fun provideResolveRepository(
        api: MissedPaymentsApi,
        schedulerProvider: SchedulerProvider
    ): DiagnosisRepository = DiagnosisRepositoryImpl(
        api,
        schedulerProvider
    )
}
