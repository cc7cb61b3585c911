/*
 * Supplies a ReferrerParser built by AuthenticationModule.provideReferrerMapper from a Gson
 * instance, which get() takes from gsonProvider on every call. ReferrerParser is also the type
 * that StorageFactory takes as an input.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.authentication.domain.ReferrerParser
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ParserFactory(
    private val module: AuthenticationModule,
    private val gsonProvider: Provider<Gson>
) : Factory<ReferrerParser> {
    override fun get(): ReferrerParser {
        return provide(
            module = module,
            gson = gsonProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthenticationModule,
            gsonProvider: Provider<Gson>
        ): ParserFactory {
            return ParserFactory(
                module = module,
                gsonProvider = gsonProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            gson: Gson
        ): ReferrerParser {
            // Rejects a null parser from the module by throwing NullPointerException with the
            // message below.
            return Preconditions.checkNotNull(
                module.provideReferrerMapper(gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
