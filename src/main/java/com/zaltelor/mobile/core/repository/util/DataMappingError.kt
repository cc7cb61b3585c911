package com.zaltelor.mobile.core.repository.util

/**
 * Error thrown when there is a problem mapping data from one type to another.
 */
class DataMappingError(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
