/*
 * Common contract for HomeViewModel and CategoryDetailViewModel: state in viewData, one-shot
 * navigation in navigationEvents, lifecycle through onResume and start, plus course click and
 * reset actions.
 */
package com.zaltelor.mobile.coaching.hub.ui

import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.coaching.events.CoachingHubEvent
import com.zaltelor.mobile.coachinghub.viewdata.HubViewData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource

internal interface HubViewModel {

  val viewData: MutableLiveData<Resource<HubViewData>>
  val navigationEvents: MutableLiveData<Event<CoachingHubEvent>>
  fun onResume()
  fun start()
  /** Does nothing unless overridden. */
  fun selectCategory(categoryId: String, categoryTitle: String) {}
  fun onCourseClicked(courseId: String)
  /**
   * Reads categoryId on each call, so it reflects any later assignment.
   */
  fun hasCategoryId(): Boolean = categoryId != null
  fun resetCourse(courseId: String)
  val categoryId: String?
}
