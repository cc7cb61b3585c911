/*
 * Supplies the DismissedOffersSource binding in the same way as the writer factory. It holds the
 * module and a KeyValueStore provider and, on get(), builds the source through the module's
 * provideReportPreferencesSource.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportPreferencesSourceFactory(
    private val module: ReportOverviewModule,
    private val preferencesProvider: Provider<KeyValueStore>
) : Factory<DismissedOffersSource> {
    /**
     * Each call asks the provider again, so no source instance is reused between calls.
     */
    override fun get(): DismissedOffersSource {
        return provideReportPreferencesSource(
            module,
            preferencesProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            preferencesProvider: Provider<KeyValueStore>
        ): ReportPreferencesSourceFactory {
            return ReportPreferencesSourceFactory(
                module,
                preferencesProvider
            )
        }

        fun provideReportPreferencesSource(
            instance: ReportOverviewModule,
            preferences: KeyValueStore
        ): DismissedOffersSource {
            // A null from the module makes checkNotNull throw a NullPointerException with this
            // message, so get() never returns null.
            return Preconditions.checkNotNull(
                instance.provideReportPreferencesSource(preferences),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
