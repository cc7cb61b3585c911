package com.zaltelor.mobile.activities;

/**
 * One yes-or-no query: whether the implementer is available right now.
 */
public interface AvailabilityCheck {
    boolean isAvailable();
}
