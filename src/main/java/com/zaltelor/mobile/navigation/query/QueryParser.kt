package com.zaltelor.mobile.navigation.query

/**
 * Implementations turn raw string query values into typed values.
 */
interface QueryParser {
  /**
   * Parse query params into another shape
   */
  fun parse(queryParams: Map<String, String>): Map<String, Any>
}
