package com.zaltelor.mobile.core.observe

/**
 * Represents the loading, data and error states of a resource.
 */
sealed class Resource<out T> {

    /**
     * isLoading defaults to true; false can signal loading has ended.
     */
    data class Loading<out T>(
        val isLoading: Boolean = true,
    ) : Resource<T>()

    data class Data<out T>(
        val data: T,
    ) : Resource<T>()

    /**
     * Carries the failure that ended loading.
     */
    data class Error<out T>(
        val throwable: Throwable,
    ) : Resource<T>()
}
