/*
 * Dagger module with one unscoped provider under the OPEN_BANKING_QUERY name. Consumers must
 * request it with the same @Named qualifier.
 */
package com.zaltelor.mobile.openbanking.injection

import android.net.UrlQuerySanitizer
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The query parser of the open banking graph (the initiate URL's redirect path, the bank's
 * redirect fragment). Named, since the product picker's screen binds its own one below the
 * user's graph.
 */
@Module
class UrlQuerySanitizerModule {

    /** A new parser for each use, since parsing keeps the last query. */
    @Provides
    @Named(OPEN_BANKING_QUERY)
    fun provideUrlQuerySanitizer(): UrlQuerySanitizer = UrlQuerySanitizer()

    companion object {
        // The qualifier string, which must match the @Named here and at each injection site.
        const val OPEN_BANKING_QUERY = "openBankingQuery"
    }
}
