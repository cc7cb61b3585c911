/*
 * Dagger module providing a RedirectParser built on the UrlQuerySanitizer bound under the
 * OPEN_BANKING_QUERY name.
 */
package com.zaltelor.mobile.redirect.di

import android.net.UrlQuerySanitizer

import com.zaltelor.mobile.redirect.RedirectParser

import com.zaltelor.mobile.openbanking.injection.UrlQuerySanitizerModule.Companion.OPEN_BANKING_QUERY
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class RedirectModule {
    /**
     * No scope annotation, so each request builds a new RedirectParser.
     */
    @Provides
    fun provideRedirectParser(@Named(OPEN_BANKING_QUERY) urlQuerySanitizer: UrlQuerySanitizer) = RedirectParser(urlQuerySanitizer)
}
