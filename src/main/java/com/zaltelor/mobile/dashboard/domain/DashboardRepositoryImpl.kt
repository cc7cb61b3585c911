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
                    cachedDashboard = it
                    // If mapping throws, the cached DTO is already updated but cachedData is not,
                    // so the error reaches the Single's subscriber.
                    cachedData = mapper.dtoToDashboardModel(it)
                }
                cachedData
            }
    }
}
