/*
 * Converts coaching hub DTOs into UI data. Sections such as recommended, inProgress, explore and
 * completed hold course ids, which are resolved against the DTO's shared course list. Categories
 * get their courses by matching categoryId. A missing course list is treated as empty, while a
 * missing section stays null.
 */
package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingCourseData
import com.zaltelor.mobile.coaching.events.CoachingHubCategoryData
import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import com.zaltelor.mobile.coaching.hub.dto.CoachingCourseDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDetailDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubCategoryDto
import com.zaltelor.mobile.coaching.hub.dto.CoachingHubDto

class CoachingHubMapper {
    fun dtoToHubData(dto: CoachingHubDto): CoachingHubHomeData {
        // With an empty fallback, any section ids resolve to an empty list instead of failing.
        val courses = dto.courses ?: emptyList()
        return CoachingHubHomeData(
            header = dto.header,
            recommended = dto.recommended?.toCourseData(courses),
            inProgress = dto.inProgress?.toCourseData(courses),
            categories = dto.categories?.map { categoryDto ->
                dtoToHubCategoryData(categoryDto)
                    .apply { addCoursesToCategory(this, courses) }
            }
        )
    }

    fun dtoToCategoryDetail(dto: CoachingHubCategoryDetailDto): CoachingHubCategoryDetailData {
        val courses = dto.courses ?: emptyList()

        return CoachingHubCategoryDetailData(
            header = dto.header,
            discover = dto.explore?.toCourseData(courses),
            inProgress = dto.inProgress?.toCourseData(courses),
            completed = dto.completed?.toCourseData(courses)
        )
    }

    /**
     * Mutates the given category in place, assigning every course whose categoryId equals the
     * category id. A course that matches no category appears in none, and the order follows the
     * course list.
     */
    private fun addCoursesToCategory(
        categoryData: CoachingHubCategoryData,
        courses: List<CoachingCourseDto>
    ) {
        val categoryCourses: List<CoachingCourseDto> = courses.filter { course ->
            course.categoryId == categoryData.id
        }

        val categoryCoursesData = categoryCourses
            .map { dtoToCourseData(it) }

        categoryData.courses = categoryCoursesData
    }

    private fun dtoToHubCategoryData(dto: CoachingHubCategoryDto): CoachingHubCategoryData =
        CoachingHubCategoryData(
            id = dto.id,
            title = dto.title,
            description = dto.description,
            icon = dto.icon
        )

    /**
     * Keeps the id list's order and drops ids that have no matching course. For example, ids [a,
     * x, b] against courses a and b yield data for a, then b. If course ids are duplicated, find
     * takes the first.
     */
    private fun List<String>.toCourseData(courses: List<CoachingCourseDto>) =
        this.mapNotNull { id -> courses.find { it.id == id } }
            .map(this@CoachingHubMapper::dtoToCourseData)

    /**
     * Copies the fields one to one; categoryId is not carried over.
     */
    private fun dtoToCourseData(dto: CoachingCourseDto): CoachingCourseData =
        CoachingCourseData(
            chatComplete = dto.chatComplete,
            firstTimeCompleted = dto.firstTimeCompleted,
            selected = dto.selected,
            id = dto.id,
            completed = dto.completed,
            subscribed = dto.subscribed,
            available = dto.available,
            started = dto.started,
            chatTitle = dto.chatTitle,
            chatDescription = dto.chatDescription,
            chatIcon = dto.chatIcon
        )
}
