/*
 * Supplies DesignConfig for injection: get() and the companion provideDesignConfig share one path
 * through DesignConfigModule.provideDesignConfig, and create only wraps the module.
 */
package com.zaltelor.mobile.app.di

import com.zaltelor.mobile.design.markdown.DesignConfig
import dagger.internal.Factory
import dagger.internal.Preconditions

class DesignConfigFactory(
    private val module: DesignConfigModule,
) : Factory<DesignConfig> {

    override fun get(): DesignConfig = provideDesignConfig(module)

    companion object {
        @JvmStatic
        fun create(module: DesignConfigModule): DesignConfigFactory = DesignConfigFactory(module)

        // A null from the module makes checkNotNull throw with this message instead of handing
        // null on to the caller.
        fun provideDesignConfig(module: DesignConfigModule): DesignConfig =
            Preconditions.checkNotNull(
                module.provideDesignConfig(),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
