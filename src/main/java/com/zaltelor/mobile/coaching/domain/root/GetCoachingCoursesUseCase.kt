/*
 * Contract for supplying the course list, wrapped in view-model data, as an RxJava Observable.
 */
package com.zaltelor.mobile.coaching.domain.root

import com.zaltelor.mobile.coaching.presentation.root.viewmodel.model.CoachingCourseViewModelData

import io.reactivex.Observable

interface GetCoachingCoursesUseCase {
    fun getCoachingCourses(): Observable<CoachingCourseViewModelData>
}
