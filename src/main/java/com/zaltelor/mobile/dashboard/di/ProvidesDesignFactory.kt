/*
 * Produces the MarkdownParser through DesignModule.provideDesign.
 */
package com.zaltelor.mobile.dashboard.di

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.MarkdownParser
import dagger.internal.Factory
import dagger.internal.Preconditions

class ProvidesDesignFactory(private val module: DesignModule,
                            private val param0: Application,
                            private val param1: DesignConfig) : Factory<MarkdownParser> {
    override fun get(): MarkdownParser = Companion.provideDesign(module, param0, param1)

    companion object {
        @JvmStatic
        fun provideDesign(module: DesignModule, param0: Application, param1: DesignConfig): MarkdownParser {
            // checkNotNull throws a NullPointerException with this message if the module yields
            // null.
            return Preconditions.checkNotNull(module.provideDesign(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
