/*
 * Domain webapp entry made of a title and the destination it points to.
 */
package com.zaltelor.mobile.session.config.model

data class SessionConfigWebappContent(val title: String, val destination: String)
