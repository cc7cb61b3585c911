/*
 * Exposes ResolveDesignModule.provideDesignConfig as a static call that rejects a null result; the
 * instance holds no module or Application, so its get only throws.
 */
package com.zaltelor.mobile.resolve.di3

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import dagger.internal.Factory
import dagger.internal.Preconditions

class ResolveDesignConfigFactory : Factory<DesignConfig> {
  override fun `get`(): DesignConfig = throw UnsupportedOperationException("Cannot be created without parameters")

  companion object {
    @JvmStatic
    fun provideDesignConfig(module: ResolveDesignModule, param0: Application): DesignConfig =
        Preconditions.checkNotNull(module.provideDesignConfig(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
