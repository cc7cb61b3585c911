/*
 * Loads the report overview, maps its personal section to domain data and returns the one item of
 * the requested category whose key matches. Any failure on the way, whether a missing section or
 * list, an unsupported category or no matching key, is thrown inside map, so it reaches
 * subscribers as the Single's error rather than escaping fetchDetails.
 */
package com.zaltelor.mobile.k0.k.h.detail

import com.zaltelor.mobile.creditreport.model.ReportItem
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import io.reactivex.Single

class DetailRepositoryImpl(
    private val repository: ReportRepository,
    private val mapper: ReportOverviewDataMapper
) : DetailRepository {

    override fun fetchDetails(type: DetailType, key: Long): Single<ReportItem> {
        return repository.getOverview(true)
            .map {
                val personal = mapper.dtoToPersonal(it.personal!!)
                val data: ReportItem = when (type) {
                    DetailType.PUBLIC_INFORMATION -> {
                        personal.publicInformation!!.items!!.findItem(key)
                    }
                    DetailType.CONNECTIONS_AND_OTHER_NAMES -> {
                        personal.connectionsAndOtherNames!!.items!!.findItem(key)
                    }
                    DetailType.ELECTORAL_ROLL -> {
                        personal.electoralRoll!!.items!!.findItem(key)
                    }
                    DetailType.PROTECTIVE_REGISTRATION -> {
                        personal.protectiveRegistration!!.items!!.findItem(key)
                    }
                    DetailType.EMPLOYER -> {
                        personal.employers!!.items!!.findItem(key)
                    }
                    // These two categories are rejected outright, so requesting them always fails
                    // the Single with IllegalArgumentException.
                    DetailType.PERSONAL_INFORMATION, DetailType.TELEPHONE_NUMBER -> {
                        throw IllegalArgumentException("Detail type $type is not supported!")
                    }
                }

                data
            }
    }

    /**
     * Returns the first element whose key equals the given one; for example, keys [7, 42, 42] with
     * 42 give the element at index 1, and no match throws NoSuchElementException.
     */
    private fun <T : ReportItem> List<T>.findItem(key: Long): T {
        return first { it.key == key }
    }
}
