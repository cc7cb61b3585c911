/*
 * An empty Dagger module that adds no bindings to any graph.
 */
package com.zaltelor.mobile.coaching.di

import dagger.Module

@Module
class CoachingAppModule {
}
