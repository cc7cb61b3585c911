/*
 * Answers segment-membership checks from the segment names in the session config.
 */
package com.zaltelor.mobile.session.segment

import com.zaltelor.mobile.featureflags.SegmenterFlagType
import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.session.config2.SessionConfigRepository

class SegmentChecker(
    private val sessionConfigRepository: SessionConfigRepository
) : Predicate {

    /**
     * Exact string match against the loaded names: with segments ["beta"], a flag whose
     * segmentName is "beta" matches and "Beta" does not.
     */
    override fun matches(segment: SegmenterFlagType): Boolean {
        return getSegments().contains(segment.segmentName)
    }

    /**
     * Each call subscribes again and blocks the calling thread with blockingGet until the
     * repository's Single succeeds or fails.
     */
    fun getSegments(): List<String> {
        var segments: List<String>? = null

        // Any failure while loading the session config means no segments apply
        runCatching { sessionConfigRepository.getSessionConfig().blockingGet() }
            .onSuccess { segments = it.segments }

        return segments ?: emptyList()
    }
}
