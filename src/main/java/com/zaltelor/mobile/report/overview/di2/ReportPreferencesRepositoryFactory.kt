/*
 * Supplies the DismissedOffersWriter binding. get() fetches a KeyValueStore from its provider and
 * passes it, with the module, to provideReportPreferencesRepository, whose result is checked for
 * null.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportPreferencesRepositoryFactory(
    private val module: ReportOverviewModule,
    private val preferencesProvider: Provider<KeyValueStore>
) : Factory<DismissedOffersWriter> {
    /**
     * The store is resolved on every call and no writer is cached, so repeated get() calls build
     * separate writers, each over whatever store the provider returns at that moment.
     */
    override fun get(): DismissedOffersWriter {
        return provideReportPreferencesRepository(
            module,
            preferencesProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            preferencesProvider: Provider<KeyValueStore>
        ): ReportPreferencesRepositoryFactory {
            return ReportPreferencesRepositoryFactory(
                module,
                preferencesProvider
            )
        }

        fun provideReportPreferencesRepository(
            instance: ReportOverviewModule,
            preferences: KeyValueStore
        ): DismissedOffersWriter {
            return Preconditions.checkNotNull(
                instance.provideReportPreferencesRepository(preferences),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
