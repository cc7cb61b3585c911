package com.zaltelor.mobile.filter.model

/**
 * Constructor parameters are properties, so the values passed in are kept and readable.
 */
class FrequencyData(val frequency: String, val value: String?) {
}
