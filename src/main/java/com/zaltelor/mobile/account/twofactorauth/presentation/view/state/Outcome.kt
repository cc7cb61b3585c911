package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

/**
 * Pending and Finished are split so callers can check one group without listing each object.
 */
internal sealed class Outcome {
    internal sealed class Pending : Outcome() {
        object Started : Pending()
        object Waiting : Pending()
    }

    internal sealed class Finished : Outcome() {
        object Done : Finished()
        object Cancelled : Finished()
    }
}
