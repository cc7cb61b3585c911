/*
 * Turns hub home and category detail data into the flat list of header, carousel, course and
 * category items the hub screen shows. Each public map call picks a header, falling back to a
 * string resource, then hands buildHubView a lambda that builds its sections in a fixed order.
 * Items with a missing required field are dropped. A section left with no items adds nothing, not
 * even its header. Item ids come from string hash codes, so equal titles or course ids give equal
 * ids.
 */
package com.zaltelor.mobile.coaching.hub.ui

import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.events.CoachingCourseData
import com.zaltelor.mobile.coaching.events.CoachingHubCategoryData
import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import com.zaltelor.mobile.coachinghub.viewdata.CarouselItemsViewData
import com.zaltelor.mobile.coachinghub.viewdata.CategoryViewData
import com.zaltelor.mobile.coachinghub.viewdata.CourseViewData
import com.zaltelor.mobile.coachinghub.viewdata.HubItemViewData
import com.zaltelor.mobile.coachinghub.viewdata.HubViewData
import com.zaltelor.mobile.coachinghub.viewdata.SectionHeaderViewData
import com.zaltelor.mobile.core.binding.addAllNullable
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Single

internal class HubMapper(
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider
) : ViewModelMapper {

    override fun mapHome(data: CoachingHubHomeData): Single<HubViewData> {
        // A null or empty header both fall back to the resource string.
        val headerText: String = data.header
            ?.takeIf { it.isNotEmpty() }
            ?: resourceProvider.getString(R.string.hub_header_text_fallback)

        // Sections appear in this order: in progress, recommended, then categories. A null list
        // adds nothing.
        return buildHubView(headerText) {
            mutableListOf<HubItemViewData>().apply {
                addAllNullable(data.inProgress?.mapCourseItems(HubSection.IN_PROGRESS))
                addAllNullable(data.recommended?.mapCourseItems(HubSection.RECOMMENDED))
                addAllNullable(data.categories?.mapCategoryItems())
            }
        }
    }

    override fun mapCategoryDetail(data: CoachingHubCategoryDetailData): Single<HubViewData> {
        val headerText: String = data.header
            ?.takeIf { it.isNotEmpty() }
            ?: resourceProvider.getString(R.string.hub_header_text_fallback)

        // Detail sections appear in this order: in progress, discover, then completed.
        return buildHubView(headerText) {
            mutableListOf<HubItemViewData>().apply {
                addAllNullable(data.inProgress?.mapCourseItems(HubSection.IN_PROGRESS))
                addAllNullable(data.discover?.mapCourseItems(HubSection.DISCOVER))
                addAllNullable(data.completed?.mapCourseItems(HubSection.COMPLETED))
            }
        }
    }

    private fun buildHubView(
        headerText: String,
        items: () -> List<HubItemViewData>
    ): Single<HubViewData> {
        // The item lambda runs inside fromCallable, so the list is built only when the Single is
        // subscribed, on the computation scheduler. The result is delivered on the main thread.
        return Single.fromCallable { HubViewData(header = headerText, data = items.invoke()) }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
    }

    private fun List<CoachingHubCategoryData>.mapCategoryItems(): List<HubItemViewData> {
        // Any category missing one of its fields is skipped rather than failing the whole list.
        val categoryViewData = mapNotNull { category ->
            category.toCategoryViewData()
        }
        if (categoryViewData.isEmpty()) {
            return emptyList()
        }
        // The header's id is the hash of the resolved title, so it changes when the title text
        // changes.
        val sectionTitle = resourceProvider.getString(HubSection.PLAN_CATEGORIES.titleRes)
        return listOf<HubItemViewData>(
            SectionHeaderViewData(sectionTitle.hashCode().toLong(), sectionTitle)
        ) + categoryViewData
    }

    private fun List<CoachingCourseData>.mapCourseItems(hubSection: HubSection): List<HubItemViewData> {
        val courseViewData = mapNotNull { course ->
            course.toCourseViewData()
        }
        if (courseViewData.isEmpty()) {
            return emptyList()
        }
        // Only resolved once at least one course survived the mapping.
        val sectionTitle = resourceProvider.getString(hubSection.titleRes)
        // Carousel sections wrap all their courses in one item, while DISCOVER lists each course
        // as its own item. PLAN_CATEGORIES reaches the else branch and throws.
        val items: List<HubItemViewData> = when (hubSection) {
            HubSection.IN_PROGRESS,
            HubSection.COMPLETED,
            HubSection.RECOMMENDED -> {
                // The suffix keeps the carousel's id apart from its header's id. For example, a
                // title T gives the header hash(T) and the carousel hash(T + "_carousel").
                val carouselKey = sectionTitle + "_carousel"
                listOf(CarouselItemsViewData(carouselKey.hashCode().toLong(), courseViewData))
            }
            HubSection.DISCOVER -> courseViewData
            else -> throw IllegalArgumentException("Other HubSections cannot be mapped here!")
        }
        return listOf<HubItemViewData>(
            SectionHeaderViewData(sectionTitle.hashCode().toLong(), sectionTitle)
        ) + items
    }

    private fun CoachingHubCategoryData.toCategoryViewData(): CategoryViewData? {
        // Each !! throws NullPointerException on a missing field, which is caught and turned into
        // null so mapNotNull drops the category.
        return try {
            CategoryViewData(
                identifier = this.id!!.hashCode().toLong(),
                id = this.id!!,
                title = this.title!!,
                description = this.description!!,
                icon = this.icon!!,
            )
        } catch (e: NullPointerException) {
            null
        }
    }

    private fun CoachingCourseData.toCourseViewData(): CourseViewData? {
        // A null id, chatTitle, chatDescription or chatIcon makes this return null. Progress comes
        // from progressPercent, as 0, 33, 66 or 100.
        return try {
            CourseViewData(
                identifier = this.id!!.hashCode().toLong(),
                id = this.id!!,
                title = this.chatTitle!!,
                description = this.chatDescription!!,
                iconUrl = this.chatIcon!!,
                progress = this.progressPercent
            )
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Each section is tied to the string resource used for its header title.
     */
    private enum class HubSection (val titleRes: Int) {
        IN_PROGRESS(R.string.section_in_progress),
        RECOMMENDED(R.string.section_recommended_title),
        PLAN_CATEGORIES(R.string.section_categories),
        DISCOVER(R.string.section_discover),
        COMPLETED(R.string.section_completed)
    }
}
