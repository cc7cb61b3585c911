package com.zaltelor.mobile.dashboard.domain

import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.repository.model.DashboardDto
import com.zaltelor.mobile.dashboard.repository.DashboardRepository as DashboardDtoRepository

import io.reactivex.Single

class DashboardRepositoryImpl(
    private val dashboardRepository: DashboardDtoRepository,
    private val mapper: DashboardMapper
) : DashboardRepository {

    /**
     * The last raw response and its mapped result; cachedData is set in the same step, so it is
     * initialised whenever a response has been seen.
     */
    private var cachedDashboard: DashboardDto? = null
    private lateinit var cachedData: DashboardData

    override fun getDashboard(): Single<DashboardData> {
        return dashboardRepository.getDashboard()
            .map {
                // Only re-map when the response differs from the cached one
                if (cachedDashboard != it) {
                    // Mapped before the DTO is cached: if mapping throws, both stay as they were,
                    // so the error reaches the Single's subscriber and the same response is mapped
                    // again next time.
                    cachedData = mapper.dtoToDashboardModel(it)
                    cachedDashboard = it
                }
                cachedData
            }
    }
}
