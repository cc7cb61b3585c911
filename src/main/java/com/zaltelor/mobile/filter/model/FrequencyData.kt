package com.zaltelor.mobile.filter.model

/**
 * Constructor parameters are not properties, so the values passed in are not kept or readable.
 */
class FrequencyData(frequency: String, value: String?) {
}
