/*
 * Static helper that calls DesignModule.provideDesignConfig with the given Context and throws,
 * with a fixed message, if the module returns null.
 */
package com.zaltelor.mobile.report.di

import android.content.Context
import com.zaltelor.mobile.design.markdown.DesignConfig
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class DesignConfigFactory : Factory<DesignConfig> {
  companion object {
    @JvmStatic
    fun provideDesignConfig(module: DesignModule, param0: Context): DesignConfig =
        Preconditions.checkNotNull(module.provideDesignConfig(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
