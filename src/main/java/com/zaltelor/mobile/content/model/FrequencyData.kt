package com.zaltelor.mobile.content.model

// frequency is required by the constructor but not stored
class FrequencyData(
    frequency: String,
    val value: String?,
)
