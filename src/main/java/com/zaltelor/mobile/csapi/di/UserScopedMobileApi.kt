package com.zaltelor.mobile.csapi.di

import javax.inject.Qualifier

/**
 * The mobile API bindings of a user session: its client sends the user's bearer token.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScopedMobileApi
