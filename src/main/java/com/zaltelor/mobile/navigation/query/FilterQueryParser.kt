package com.zaltelor.mobile.navigation.query

class FilterQueryParser : QueryParser {

  override fun parse(queryParams: Map<String, String>): Map<String, Any> {
    // Keys like "filter-b[foo]" give name "filter-b" and key "foo"; unknown names are dropped, and
    // duplicate inner keys keep the last entry.
    return queryParams.entries.mapNotNull { queryParam ->
      val paramName = queryParam.key.substringBefore("[")
      // With no brackets, both name and key are the whole raw key.
      val paramKey = queryParam.key.substringAfter("[").substringBefore("]")

      val filter = findFilter(paramName)
      filter?.invoke(queryParam.value)?.let {
        paramKey to it
      }
    }.toMap()
  }

  /**
   * Find a filter, a function you can use to transform the query
   * value at runtime to a shape that works for the filter
   */
  private fun findFilter(filterStringValue: String): ((String) -> Any?)? = when (filterStringValue) {
    "filter-a" -> SplitListFilter
    "filter-b" -> BooleanFilter
    "filter-s" -> StringFilter
    "filter-n" -> NumberFilter
    else -> null
  }

  /**
   * Each filter function below converts the raw query value to the shape the filter uses
   */
  private object SplitListFilter : (String) -> Any {
    /**
     * "a,b" gives [a, b]; an empty value gives a one-element list holding "".
     */
    override fun invoke(value: String): Any {
      return value.split(",")
    }
  }

  private object NumberFilter : (String) -> Any? {
    override fun invoke(value: String): Any? {
      // Non-numeric input gives null, so that parameter is dropped like an unknown name.
      return value.toDoubleOrNull()
    }
  }

  private object StringFilter : (String) -> Any {
    override fun invoke(value: String): Any {
      passThrough(value)
      return value
    }

    fun passThrough(value: String): Any {
      return value
    }
  }

  private object BooleanFilter : (String) -> Any {
    override fun invoke(value: String): Any {
      // Only "true", ignoring case, gives true; any other text gives false.
      return value.toBoolean()
    }
  }
}
