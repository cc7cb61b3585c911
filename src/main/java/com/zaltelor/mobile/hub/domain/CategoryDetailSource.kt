package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import j.b.y

/**
 * Loads the detail for one category.
 */
interface CategoryDetailSource {
    fun getCategoryDetail(categoryId: String): y<CoachingHubCategoryDetailData>
}
