/*
 * Dagger factory for ComponentMapper that delegates to ReportContentModule.provideMapper on each
 * get. If the module returns null, it throws a NullPointerException carrying the stated message.
 * create only wraps the module, since the mapper needs no other dependencies.
 */
package com.zaltelor.mobile.report.content.di2

import com.zaltelor.mobile.report.text.alignment.switchmap.ComponentMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ReportMapperProvider(
    module: ReportContentModule
) : Factory<ComponentMapper> {
    private val module: ReportContentModule

    init {
        this.module = module
    }

    public override fun `get`(): ComponentMapper = provideMapper(module)

    public companion object {
        @JvmStatic
        public fun create(module: ReportContentModule): `ReportMapperProvider` =
                ReportMapperProvider(module)

        @JvmStatic
        public fun provideMapper(module: ReportContentModule): ComponentMapper =
                Preconditions.checkNotNull(module.provideMapper(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
