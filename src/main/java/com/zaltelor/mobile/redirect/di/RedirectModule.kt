package com.zaltelor.mobile.redirect.di

import android.net.UrlQuerySanitizer

import com.zaltelor.mobile.redirect.RedirectParser

import dagger.Module
import dagger.Provides

@Module
class RedirectModule {
    /**
     * A new parser is built on each request, around the sanitizer given by the graph.
     */
    @Provides
    fun provideRedirectParser(urlQuerySanitizer: UrlQuerySanitizer) = RedirectParser(urlQuerySanitizer)
}
