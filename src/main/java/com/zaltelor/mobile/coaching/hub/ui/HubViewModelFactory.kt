/*
 * Builds the two hub view models for Android's ViewModelProvider and gives each only the
 * dependencies it needs. HomeViewModel gets the hub source and CategoryDetailViewModel gets the
 * category detail source. Both share the reset source, the mapper and the tracker. Any other
 * requested class is rejected with an IllegalArgumentException naming it.
 */
package com.zaltelor.mobile.coaching.hub.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaltelor.mobile.coaching.tracking.CoachingTracker
import com.zaltelor.mobile.hub.domain.CategoryDetailSource
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSource
import com.zaltelor.mobile.hub.domain.CoachingHubSource

/**
 * Factory to provide [CategoryDetailViewModel] or [HomeViewModel]
 */
class HubViewModelFactory internal constructor(
  private val getHomeUseCase: CoachingHubSource,
  private val getHubCategoryDetailUseCase: CategoryDetailSource,
  private val resetCourseUseCase: CoachingCourseResetSource,
  private val viewModelMapper: ViewModelMapper,
  private val coachingAnalytics: CoachingTracker,
) : ViewModelProvider.NewInstanceFactory() {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T = with(modelClass) {
    val viewModel = when {
      // isAssignableFrom is true when the requested class is HomeViewModel or one of its
      // supertypes, so a request for ViewModel itself matches this branch first.
      isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(
        getHomeUseCase,
        resetCourseUseCase,
        viewModelMapper,
        coachingAnalytics,
      )
      isAssignableFrom(CategoryDetailViewModel::class.java) -> CategoryDetailViewModel(
        getHubCategoryDetailUseCase,
        resetCourseUseCase,
        viewModelMapper,
        coachingAnalytics
      )
      else -> throw IllegalArgumentException("Unknown ViewModel class: ${name}")
    }

    // T is erased, so this cast is not checked at runtime; the matched branch already guarantees
    // the object is an instance of modelClass.
    viewModel as T
  }
}
