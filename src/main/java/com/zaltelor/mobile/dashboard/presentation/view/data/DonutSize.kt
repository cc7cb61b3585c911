/*
 * Two size values for a donut: small or normal.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

enum class DonutSize { SMALL, NORMAL }
