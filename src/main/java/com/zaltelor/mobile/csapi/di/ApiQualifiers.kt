package com.zaltelor.mobile.csapi.di

import javax.inject.Qualifier

/**
 * The mobile API host and client used without a user session (the unqualified Retrofit is built
 * from them).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileApi

/**
 * The mobile API client and Retrofit without the TLS settings of SslHelper.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NoPinningMobileApi

/**
 * The market-independent (global) API host, client and Retrofit.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GlobalApi
