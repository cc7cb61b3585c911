package com.zaltelor.mobile.content.model

// frequency is required by the constructor and stored
class FrequencyData(
    val frequency: String,
    val value: String?,
)
