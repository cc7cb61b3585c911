/*
 * Fetches course records from the repository, maps each emitted list through CoachingCourseMapper
 * and wraps the result in CoachingCourseViewModelData.
 */
package com.zaltelor.mobile.coaching.domain.root

import com.zaltelor.mobile.coaching.presentation.root.viewmodel.model.CoachingCourseViewModelData
import com.zaltelor.mobile.coaching.repository.CoachingRepository

import io.reactivex.Observable

class GetCoachingCoursesUseCaseImpl(
    private val coachingRepository: CoachingRepository,
    private val coachingCourseMapper: CoachingCourseMapper
) : GetCoachingCoursesUseCase {

    override fun getCoachingCourses(): Observable<CoachingCourseViewModelData> =
        coachingRepository.getCoachingCourses()
            .map { courseDtoList ->
                CoachingCourseViewModelData(coachingCourseMapper.dtoTocoachingCourses(courseDtoList))
            }

}
