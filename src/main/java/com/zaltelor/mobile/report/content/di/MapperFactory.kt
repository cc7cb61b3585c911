/*
 * Dagger Factory that produces a ReportContentMapper by delegating to ContentModule.provideMapper
 * and failing fast if the module returns null.
 */
package com.zaltelor.mobile.report.content.di

import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MapperFactory(
  private val module: ContentModule
) : Factory<ReportContentMapper> {
  public override fun `get`(): ReportContentMapper = provideMapper(module)

  public companion object {
    @JvmStatic
    public fun create(module: ContentModule): MapperFactory = MapperFactory(module)

    // Both get and the static path route here; checkNotNull throws NullPointerException with the
    // given message when provideMapper yields null.
    public fun provideMapper(module: ContentModule): ReportContentMapper =
        Preconditions.checkNotNull(module.provideMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
