/*
 * Turns a network DTO into a SeasonalImage and adds a signature built from market, revision and
 * band slug.
 */
package com.zaltelor.mobile.seasonal.image

import com.zaltelor.mobile.dashboard.domain.model.DashboardTab
import com.zaltelor.mobile.seasonal.image.model.SeasonalImage
import com.zaltelor.mobile.seasonal.network.SeasonalImageDto

internal class SeasonalImageMapper {

    /**
     * For example, market "GB", revision 3 and slug "x" give "GB/3/x".
     */
    private fun buildSignature(band: String, revision: Int, marketIso: String) =
        "$marketIso/$revision/$band"

    fun toSeasonalImage(
        dto: SeasonalImageDto,
        scoreBand: DashboardTab,
        fromCache: Boolean,
        marketIso: String
    ) = SeasonalImage(
        url = dto.bgImage!!,
        fromCache = fromCache,
        signature = buildSignature(scoreBand.slug, dto.revision, marketIso)
    )
}
