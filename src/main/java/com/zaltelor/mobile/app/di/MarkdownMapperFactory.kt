/*
 * Yields AccountInputFieldMapper instances. get() asks param0 for a MarkdownParser, and the
 * companion provideMarkdownMapper passes it to MarkdownMapperModule.provideMarkdownMapper.
 * checkNotNull throws if the module returns null. create only stores the module and provider, so
 * nothing is resolved until get().
 */
package com.zaltelor.mobile.app.di

import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MarkdownMapperFactory(
    private val module: MarkdownMapperModule,
    private val param0: Provider<MarkdownParser>,
) : Factory<AccountInputFieldMapper> {

    override fun get(): AccountInputFieldMapper = provideMarkdownMapper(module, param0.get())

    companion object {
        @JvmStatic
        fun create(module: MarkdownMapperModule, param0: Provider<MarkdownParser>): MarkdownMapperFactory =
            MarkdownMapperFactory(module, param0)

        // Runs on every get(), so each call goes back to the module for a fresh mapper.
        fun provideMarkdownMapper(module: MarkdownMapperModule, param0: MarkdownParser): AccountInputFieldMapper =
            Preconditions.checkNotNull(
                module.provideMarkdownMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
