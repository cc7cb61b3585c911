/*
 * Loads the coaching hub home from CoachingHubSource, maps it with ViewModelMapper and publishes
 * it through viewData as a Resource of HubViewData. User actions become one-shot Event values on
 * navigationEvents: picking a category, opening a course page, or clicking a course found in the
 * last loaded home data. Unlike CategoryDetailViewModel, it needs no id to load. A successful
 * reset reloads the whole hub through start.
 */
package com.zaltelor.mobile.coaching.hub.ui

import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.coaching.events.CoachingHubEvent
import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import com.zaltelor.mobile.coachinghub.viewdata.HubViewData
import com.zaltelor.mobile.coaching.tracking.CoachingTracker
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.PlanPage
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSource
import com.zaltelor.mobile.hub.domain.CoachingHubSource

/**
 * ViewModel which handles the coaching hub flow, using [ViewModelMapper] to provide a view of it.
 */
internal class HomeViewModel(
  private val getHomeUseCase: CoachingHubSource,
  private val resetCourseUseCase: CoachingCourseResetSource,
  private val viewModelMapper: ViewModelMapper,
  private val coachingAnalytics: CoachingTracker,
) : DisposableViewModel(), HubViewModel {

  /**
   * Raw data from the last successful fetch, used for course lookups; it is null before then.
   */
  private var selectedHome: CoachingHubHomeData? = null

  /**
   * The setter is private and the class never assigns it, so it stays null and hasCategoryId
   * returns false here.
   */
  override var categoryId: String? = null
    private set
  private val viewState = MutableLiveData<Resource<HubViewData>>()
    .apply { value = Resource.Loading() }
  override val viewData: MutableLiveData<Resource<HubViewData>> get() = viewState
  override val navigationEvents: MutableLiveData<Event<CoachingHubEvent>> = MutableLiveData()

  override fun onResume() {
    // Tracked on every resume, before the Loading check, so it fires even when no reload follows.
    coachingAnalytics.openCoachingScreen()
    if (viewData.value is Resource.Loading) return
    start()
  }

  override fun selectCategory(categoryId: String, categoryTitle: String) {
    navigationEvents.value = Event(CoachingHubEvent.OpenCategoryEvent(categoryId, categoryTitle))
  }

  /** Opens the plan of [courseId]: the to-do page for the "plan" variant, the chat page otherwise. */
  fun openCoursePage(courseId: String, planVariant: String?) {
    val page = if (planVariant == "plan")
        PlanPage.TODO
     else PlanPage.CHAT

    // Hyphens become underscores, so "intro-week-1" is sent as "intro_week_1"; onCourseClicked
    // forwards its id unchanged.
    navigationEvents.value =
      Event(CoachingHubEvent.OpenPlanEvent(courseId.replace('-','_'), page))
  }

  /**
   * Initialises this request, triggering a request for the coaching hub data and mapping it to a view.
   */
  override fun start() {
    // Sets Loading on subscribe, then Data on success or a generic Error on any fetch or mapping
    // failure.
    val disposable = getHomeUseCase.getCoachingHub()
      .flatMap { data ->
        selectedHome = data
        viewModelMapper.mapHome(data)
      }
      .doOnSubscribe { viewData.value = Resource.Loading() }
      .subscribe({ data ->
        viewData.value = Resource.Data(data)
      }, {
        viewData.value = Resource.Error(Error())
      })
    bind(disposable)
  }

  override fun resetCourse(courseId: String) {
    // Failures of the reset are ignored.
    val disposable = resetCourseUseCase.resetCourse(courseId).subscribe(::start, {})
    bind(disposable)
  }

  override fun onCourseClicked(courseId: String) {
    // The lookup yields null if no home data has loaded yet or the course is absent; in that case
    // only analytics runs.
    val course = selectedHome?.findCourse(courseId)
    if (course != null) {
      coachingAnalytics.trackCoursePlanClicked(course)
      navigationEvents.value = Event(CoachingHubEvent.OpenPlanEvent(courseId, course.getPlanPage()))
    } else {
      coachingAnalytics.trackMissingCourseData()
    }
  }
}
