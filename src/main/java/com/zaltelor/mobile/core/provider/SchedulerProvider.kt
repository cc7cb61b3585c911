package com.zaltelor.mobile.core.provider

import io.reactivex.Scheduler

/**
 * Callers take their threads from here instead of naming schedulers directly.
 */
interface SchedulerProvider {
    /**
     * Scheduler for UI-related operations
     */
    fun mainThread(): Scheduler

    /**
     * Scheduler for computation-bound operations
     */
    fun computation(): Scheduler

    /**
     * Scheduler for I/O operations
     */
    fun io(): Scheduler
}
