/*
 * Serves CoachingCourseMapper through Dagger's Factory interface. get() delegates to the module,
 * which builds a fresh mapper with no inputs on every call.
 */
package com.zaltelor.mobile.coaching.di

import com.zaltelor.mobile.coaching.domain.root.CoachingCourseMapper

import dagger.internal.Factory
import dagger.internal.Preconditions

class CoachingModule_ProvideCoachingCourseMapperFactory(
  private val module: CoachingModule
) : Factory<CoachingCourseMapper> {
  override fun get(): CoachingCourseMapper = provideCoachingCourseMapper(module)

  companion object {
    @JvmStatic
    fun create(module: CoachingModule): CoachingModule_ProvideCoachingCourseMapperFactory =
        CoachingModule_ProvideCoachingCourseMapperFactory(module)

    // Throws NullPointerException with the message below if the module yields null.
    @JvmStatic
    fun provideCoachingCourseMapper(module: CoachingModule): CoachingCourseMapper =

        Preconditions.checkNotNull(module.provideCoachingCourseMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
