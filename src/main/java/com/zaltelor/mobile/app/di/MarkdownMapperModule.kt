/*
 * Dagger module that builds a new AccountInputFieldMapper around the injected MarkdownParser on
 * each call.
 */
package com.zaltelor.mobile.app.di

import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import dagger.Module
import dagger.Provides

@Module
class MarkdownMapperModule {
    @Provides
    fun provideMarkdownMapper(markDownParser: MarkdownParser) =
        AccountInputFieldMapper(markDownParser = markDownParser)
}
