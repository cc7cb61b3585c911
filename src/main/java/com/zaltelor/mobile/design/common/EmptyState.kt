package com.zaltelor.mobile.design.common

/**
 * Marker interface for data that should be shown as an empty state.
 * When the data of a Resource.Data implements it, ContentStateLayout shows its empty view instead of the content.
 */
interface EmptyState
