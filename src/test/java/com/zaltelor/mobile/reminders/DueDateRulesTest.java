/*
 * Checks the date helpers that decide whether a period of months is still running, how calendar
 * months are counted, and how months are added.
 */
package com.zaltelor.mobile.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.reminders.util.DateUtilsKtKt;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;

/** The due-date rules the set and change screens rest on: month periods and past dates. */
public class DueDateRulesTest {

    @Test
    public void aPeriodIsValidOnlyWhenPositiveAndItsDueDateHasNotPassed() {
        // The start is set relative to now so the result doesn't change with the day of the run.
        // With a start four months ago, a 6-month period is due in two months and is valid, while
        // a 2-month period fell due two months ago. Zero and null are rejected for any start.
        LocalDateTime appliedFourMonthsAgo = LocalDateTime.now().minusMonths(4);

        assertTrue(DateUtilsKtKt.isValidMonths(appliedFourMonthsAgo, 6));
        assertFalse("due two months ago", DateUtilsKtKt.isValidMonths(appliedFourMonthsAgo, 2));
        assertFalse(DateUtilsKtKt.isValidMonths(LocalDateTime.now(), 0));
        assertFalse(DateUtilsKtKt.isValidMonths(LocalDateTime.now(), null));
    }

    @Test
    public void periodsCountCalendarMonthsIgnoringTheDay() {
        // A last-of-month start tests clamping. One day later already counts as one month, and
        // adding one month keeps the hour but clamps the day to the 28th.
        LocalDateTime endOfJanuary = LocalDateTime.of(2026, 1, 31, 23, 0);

        assertEquals(1L, DateUtilsKtKt.monthsBetween(endOfJanuary, LocalDate.of(2026, 2, 1)));
        assertEquals(LocalDateTime.of(2026, 2, 28, 23, 0), DateUtilsKtKt.addMonths(endOfJanuary, 1));
    }
}
