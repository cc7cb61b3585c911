/*
 * Loads one coaching category, chosen by categoryId, and publishes it through viewData as a
 * Resource of HubViewData. Clicks and resets become navigation events, analytics calls and
 * reloads. start fetches from CategoryDetailSource, keeps the raw data in selectedCategory and
 * maps it with ViewModelMapper; onCourseClicked then looks up courses in that stored data.
 * categoryId must be set before start runs, otherwise the view shows an error. Subscriptions go to
 * bind from DisposableViewModel.
 */
package com.zaltelor.mobile.coaching.hub.ui

import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import com.zaltelor.mobile.coaching.events.CoachingHubEvent
import com.zaltelor.mobile.coachinghub.viewdata.HubViewData
import com.zaltelor.mobile.coaching.tracking.CoachingTracker
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.hub.domain.CategoryDetailSource
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSource

/**
 * ViewModel which handles the coaching category detail flow, using [ViewModelMapper] to provide a view of it.
 */
internal class CategoryDetailViewModel(
  private val getHubCategoryDetailUseCase: CategoryDetailSource,
  private val resetCourseUseCase: CoachingCourseResetSource,
  private val viewModelMapper: ViewModelMapper,
  private val coachingAnalytics: CoachingTracker,
) : DisposableViewModel(), HubViewModel {

  /**
   * Null until a fetch succeeds, so a click before the first load only tracks missing course data.
   */
  private var selectedCategory: CoachingHubCategoryDetailData? = null

  override var categoryId: String? = null
  /**
   * Starts as Loading, so the first onResume returns early and the first load has to come from a
   * direct call to start.
   */
  private val viewState = MutableLiveData<Resource<HubViewData>>()
    .apply { value = Resource.Loading() }
  override val viewData: MutableLiveData<Resource<HubViewData>> get() = viewState
  override val navigationEvents: MutableLiveData<Event<CoachingHubEvent>> = MutableLiveData()

  override fun onResume() {
    // Skips reloading both in the initial state and while a fetch is in flight, because
    // doOnSubscribe sets Loading; after Data or Error, every resume fetches again.
    if (viewData.value is Resource.Loading) return
    start()
  }

  /**
   * Initialises this request, triggering a request for the coaching category detail data and mapping it to a view.
   */
  override fun start() {
    categoryId?.let { categoryId ->
      val disposable = getHubCategoryDetailUseCase.getCategoryDetail(categoryId)
        .flatMap { data ->
          selectedCategory = data
          // Stored before mapping, so clicks resolve against the new data even when mapping then
          // fails.
          viewModelMapper.mapCategoryDetail(data)
        }
        .doOnSubscribe { viewData.value = Resource.Loading() }
        .subscribe({ data ->
          viewData.value = Resource.Data(data)
        }, {
          // Any failure, whether in the fetch or in mapping, becomes a generic Error and the cause
          // is dropped.
          viewData.value = Resource.Error(Error())
        })
      bind(disposable)
    } ?: run {
      // Without a categoryId nothing is fetched; the error state and the analytics call are the
      // only effects.
      viewData.value = Resource.Error(Error())
      coachingAnalytics.trackCategoryIdNull()
    }
  }

  /**
   * A successful reset reruns start, so the category reloads and passes through Loading again.
   */
  override fun resetCourse(courseId: String) {
    // Failures of the reset are ignored.
    val disposable = resetCourseUseCase.resetCourse(courseId).subscribe(::start, {})
    bind(disposable)
  }

  override fun onCourseClicked(courseId: String) {
    // The course id is forwarded unchanged and the page comes from the course itself, unlike
    // HomeViewModel.openCoursePage.
    val course = selectedCategory?.findCourse(courseId)
    if (course != null) {
      coachingAnalytics.trackCoursePlanClicked(course)
      navigationEvents.value = Event(CoachingHubEvent.OpenPlanEvent(courseId, course.getPlanPage()))
    } else {
      coachingAnalytics.trackMissingCourseData()
    }
  }
}
