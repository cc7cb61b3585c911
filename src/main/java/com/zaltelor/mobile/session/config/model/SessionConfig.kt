/*
 * Domain session config: menu configuration, webapp content keyed by string, and segment names.
 */
package com.zaltelor.mobile.session.config.model

data class SessionConfig(
    val configuration: SessionConfigConfiguration,
    val webappContent: Map<String, SessionConfigWebappContent>,
    val segments: List<String>
)
