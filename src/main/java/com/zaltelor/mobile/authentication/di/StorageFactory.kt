/*
 * Supplies ReferrerRepository instances. get() reads a ReferrerParser and an Android Context from
 * their providers and passes both to provide, which calls
 * AuthenticationModule.provideReferrerRepository and rejects null. ValidatorFactory takes a
 * Provider<ReferrerRepository>, the type produced here, and ParserFactory yields the
 * ReferrerParser type this factory consumes.
 */
package com.zaltelor.mobile.authentication.di

import android.content.Context
import com.zaltelor.mobile.auth.session.ReferrerRepository
import com.zaltelor.mobile.authentication.domain.ReferrerParser
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class StorageFactory(
    private val module: AuthenticationModule,
    private val parserProvider: Provider<ReferrerParser>,
    private val contextProvider: Provider<Context>
) : Factory<ReferrerRepository> {
    /**
     * The parser provider is read before the context provider, and both are read again on every
     * call.
     */
    override fun get(): ReferrerRepository {
        return provide(
            module = module,
            parser = parserProvider.get(),
            context = contextProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthenticationModule,
            parserProvider: Provider<ReferrerParser>,
            contextProvider: Provider<Context>
        ): StorageFactory {
            return StorageFactory(
                module = module,
                parserProvider = parserProvider,
                contextProvider = contextProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            parser: ReferrerParser,
            context: Context
        ): ReferrerRepository {
            // Arguments are passed to the module by name; if it returns null, checkNotNull throws
            // NullPointerException with the message below.
            return Preconditions.checkNotNull(
                module.provideReferrerRepository(
                    parser = parser,
                    context = context
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
