/*
 * Abstraction that loads one coaching hub category's detail by id as a Single.
 */
package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import io.reactivex.Single

interface CategoryDetailSource {
    fun getCategoryDetail(categoryId: String): Single<CoachingHubCategoryDetailData>
}
