/*
 * Turns home and category detail data into the HubViewData that the hub view models publish. Both
 * methods return a Single, so a mapping failure reaches the view models' error branch.
 */
package com.zaltelor.mobile.coaching.hub.ui

import com.zaltelor.mobile.coaching.events.CoachingHubCategoryDetailData
import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import com.zaltelor.mobile.coachinghub.viewdata.HubViewData

import io.reactivex.Single

/** Data mapper to transform coaching hub data into [HubViewData]. */
interface ViewModelMapper {
  fun mapHome(data: CoachingHubHomeData): Single<HubViewData>
  fun mapCategoryDetail(data: CoachingHubCategoryDetailData): Single<HubViewData>
}
