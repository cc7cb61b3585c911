/*
 * Supplies the KeyValueStore binding of ReportOverviewModule on demand. create() stores the module
 * and a Context provider. Each get() then pulls a Context and hands it to the module's
 * providePreferences through the static helper, which rejects a null result. Nothing is cached
 * here, so every get() asks the module again.
 */
package com.zaltelor.mobile.report.overview.di2

import android.content.Context
import com.zaltelor.mobile.core.utils.KeyValueStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PreferencesFactory(
    private val module: ReportOverviewModule,
    private val contextProvider: Provider<Context>
) : Factory<KeyValueStore> {
    override fun get(): KeyValueStore {
        return providePreferences(
            module,
            contextProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportOverviewModule,
            contextProvider: Provider<Context>
        ): PreferencesFactory {
            return PreferencesFactory(
                module,
                contextProvider
            )
        }

        fun providePreferences(instance: ReportOverviewModule, context: Context): KeyValueStore {
            return Preconditions.checkNotNull(
                instance.providePreferences(context),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
