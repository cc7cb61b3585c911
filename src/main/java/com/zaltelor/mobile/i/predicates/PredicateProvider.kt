package com.zaltelor.mobile.i.predicates

/**
 * Provides a predicate
 */
interface PredicateProvider {
    /**
     * Get predicate
     */
    fun getPredicate(): Predicate
}
