/*
 * Copies each network course record field by field into the presentation course model. The public
 * list method hands each element to the private converter and keeps the input order.
 */
package com.zaltelor.mobile.coaching.domain.root

import com.zaltelor.mobile.coaching.presentation.root.viewmodel.model.CoachingCourseData
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CoachingCourseDto

class CoachingCourseMapper {

    /**
     * Arguments are passed by position, so their order must match the CoachingCourseData
     * constructor; reordering either side can swap two fields of the same type without a compile
     * error.
     */
    private fun dtoToCoachingCourse(coachingCourseDto: CoachingCourseDto): CoachingCourseData {
        return CoachingCourseData(
            coachingCourseDto.chatComplete,
            coachingCourseDto.firstTimeCompleted,
            coachingCourseDto.selected,
            coachingCourseDto.id,
            coachingCourseDto.completed,
            coachingCourseDto.subscribed,
            coachingCourseDto.available,
            coachingCourseDto.started,
            coachingCourseDto.chatTitle,
            coachingCourseDto.chatDescription,
            coachingCourseDto.chatIcon
        )
    }

    fun dtoTocoachingCourses(dto: List<CoachingCourseDto>): List<CoachingCourseData> {
        return dto.map(::dtoToCoachingCourse)
    }
}
