package com.zaltelor.mobile.csapi.di

import javax.inject.Scope

/**
 * One instance per signed-in user session.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScoped
