/*
 * Two boolean constants, visible only inside this module.
 */
package com.zaltelor.mobile.market.config

/**
 * Readable values for the on/off switches in the market configs.
 */
internal const val ENABLED = true
internal const val DISABLED = false
