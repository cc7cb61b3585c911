/*
 * Hands FilterSelectionMapper to Dagger: create returns this single factory object, and each get
 * call builds a new mapper.
 */
package com.zaltelor.mobile.offers.results.filter.mapping

object FilterSelectionMapperProvider : dagger.internal.Factory<FilterSelectionMapper> {

    @JvmStatic
    fun create(): FilterSelectionMapperProvider = this

    @JvmStatic
    fun createMapper() : FilterSelectionMapper = FilterSelectionMapper()

    override fun get(): FilterSelectionMapper  = createMapper()
}
