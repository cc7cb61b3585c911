/*
 * A Dagger Factory for VersionSupportMapper. It needs only the module, because
 * versionSupportMapper takes no arguments.
 */
package com.zaltelor.mobile.versionsupport.di

import com.zaltelor.mobile.versionsupport.domain.mapper.VersionSupportMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class VersionSupportMapperFactory(
  private val module: VersionSupportModule
) : Factory<VersionSupportMapper> {
  /**
   * Each call returns a different mapper, because the module method builds a new one every time.
   */
  override fun get(): VersionSupportMapper = provideVersionSupportMapper(module)

  companion object {
    @JvmStatic
    fun create(module: VersionSupportModule): VersionSupportMapperFactory =
        VersionSupportMapperFactory(module)

    @JvmStatic
    fun provideVersionSupportMapper(module: VersionSupportModule): VersionSupportMapper =
        Preconditions.checkNotNull(module.versionSupportMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
