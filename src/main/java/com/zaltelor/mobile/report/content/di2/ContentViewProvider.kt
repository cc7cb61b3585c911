/*
 * Supplies an AdapterProvider to Dagger. On each get call it pulls a MarkdownParser from its
 * provider and hands it to ReportContentModule.provideContentView. The static provideContentView
 * serves callers that already hold a parser, and both paths reject a null result with the given
 * message.
 */
package com.zaltelor.mobile.report.content.di2

import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.report.content.presentation.view.AdapterProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ContentViewProvider(
    module: ReportContentModule,
    markDownParser: Provider<MarkdownParser>
) : Factory<AdapterProvider> {
    private val module: ReportContentModule

    private val markDownParser: Provider<MarkdownParser>

    init {
        this.module = module
        this.markDownParser = markDownParser
    }

    /**
     * The parser provider is resolved on every call and the result is not cached, so each get
     * builds a new AdapterProvider through the module.
     */
    public override fun `get`(): AdapterProvider = provideContentView(module, markDownParser.get())

    public companion object {
        @JvmStatic
        public fun provideContentView(module: ReportContentModule, markDownParser: MarkdownParser):
                AdapterProvider = Preconditions.checkNotNull(module.provideContentView(markDownParser),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
