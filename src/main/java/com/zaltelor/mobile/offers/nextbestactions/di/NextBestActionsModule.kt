/*
 * A Dagger module that binds NextBestActionsRepository to NextBestActionsRepositoryImpl and
 * NextBestActionMapper to NextBestActionMapperImpl. The mapper binding feeds the repository
 * binding. OfferRepository, SchedulerProvider and CtaDataMapper must be bound elsewhere in the
 * graph.
 */
package com.zaltelor.mobile.offers.nextbestactions.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepository
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepositoryImpl
import com.zaltelor.mobile.offers.nextbestaction.mapper.NextBestActionMapper
import com.zaltelor.mobile.offers.nextbestaction.mapper.NextBestActionMapperImpl
import com.zaltelor.mobile.offers.repository.OfferRepository
import dagger.Module
import dagger.Provides

@Module
class NextBestActionsModule {

    /**
     * This method has no scope annotation, so Dagger builds a new repository for each request.
     */
    @Provides
    fun provideNextBestActionsRepository(
        offersRepository: OfferRepository,
        nextBestActionsDataMapper: NextBestActionMapper,
        schedulerProvider: SchedulerProvider
    ): NextBestActionsRepository {
        return NextBestActionsRepositoryImpl(offersRepository, nextBestActionsDataMapper, schedulerProvider)
    }

    @Provides
    fun provideNextBestActionsDataMapper(ctaDataMapper: CtaDataMapper): NextBestActionMapper {
        return NextBestActionMapperImpl(ctaDataMapper)
    }
}
