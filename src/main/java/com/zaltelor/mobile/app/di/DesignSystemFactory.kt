/*
 * Builds MarkdownParser instances for injection. get() pulls an Application and a DesignConfig
 * from its two providers and passes them, with the module, to the companion provideDesignSystem.
 * That method calls DesignConfigModule.provideDesignSystem and rejects a null result. The
 * providers are resolved only when get() runs, not at construction.
 */
package com.zaltelor.mobile.app.di

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.MarkdownParser
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DesignSystemFactory(
    private val module: DesignConfigModule,
    private val param0: Provider<Application>,
    private val param1: Provider<DesignConfig>,
) : Factory<MarkdownParser> {

    override fun get(): MarkdownParser = provideDesignSystem(module, param0.get(), param1.get())

    companion object {
        @JvmStatic
        fun create(
            module: DesignConfigModule,
            param0: Provider<Application>,
            param1: Provider<DesignConfig>,
        ): DesignSystemFactory = DesignSystemFactory(module, param0, param1)

        // Arguments keep the module's order: param0 is the Application and param1 the config.
        fun provideDesignSystem(module: DesignConfigModule, param0: Application, param1: DesignConfig): MarkdownParser =
            Preconditions.checkNotNull(
                module.provideDesignSystem(param0, param1),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
