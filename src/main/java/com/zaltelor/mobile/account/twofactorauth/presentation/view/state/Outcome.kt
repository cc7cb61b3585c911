/*
 * Splits outcomes into Pending and Finished groups, so one is-check can match a whole group.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

sealed class Outcome {
    sealed class Pending : Outcome() {
        object Started : Pending()
        object Waiting : Pending()
    }

    sealed class Finished : Outcome() {
        object Done : Finished()
        object Cancelled : Finished()
    }
}
