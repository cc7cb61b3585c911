/*
 * Gives DesignConfig by passing the stored Application to DesignModule.provideDesignConfig, which
 * returns DesignDefaults.
 */
package com.zaltelor.mobile.dashboard.di

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import dagger.internal.Factory
import dagger.internal.Preconditions

class ProvidesDesignConfigFactory(private val module: DesignModule,
                                  private val param0: Application) : Factory<DesignConfig> {
    override fun get(): DesignConfig = Companion.provideDesignConfig(module, param0)

    companion object {
        @JvmStatic
        fun provideDesignConfig(module: DesignModule, param0: Application): DesignConfig {
            // A null result throws a NullPointerException carrying this message.
            return Preconditions.checkNotNull(module.provideDesignConfig(param0), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
