/*
 * Builds the action from the sessions list to a session's detail screen. openSessionDetail wraps
 * the id in a private NavDirections whose Bundle stores it under "sessionId", the key that
 * ActiveSessionDetailFragmentArgs.fromBundle requires.
 */
package com.zaltelor.mobile.account.sessions.presentation.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaltelor.mobile.core.R

class ActiveSessionsFragmentDirections private constructor() {
    companion object {
        fun openSessionDetail(sessionId: String) : NavDirections = OpenSessionDetail(sessionId)
    }

    private data class OpenSessionDetail(
        val sessionId: String
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("sessionId", this.sessionId)
            return result
        }

        override fun getActionId(): Int = R.id.openSessionDetail
    }
}
