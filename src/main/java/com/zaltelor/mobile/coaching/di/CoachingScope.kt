/*
 * Scope annotation: a binding tagged with it exists once per CoachingComponent instance.
 */
package com.zaltelor.mobile.coaching.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoachingScope
