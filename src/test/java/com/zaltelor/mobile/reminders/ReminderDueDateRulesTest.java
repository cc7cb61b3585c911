package com.zaltelor.mobile.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.reminders.util.DateUtilsKtKt;

import org.junit.Test;

import java.time.LocalDateTime;

/** The due-date rules the set and update screens rest on: which month periods are valid, month counts. */
public class ReminderDueDateRulesTest {

    @Test
    public void aPeriodIsValidOnlyWhenPositiveAndItsDueDateIsStillAhead() {
        LocalDateTime now = LocalDateTime.now();
        assertTrue(DateUtilsKtKt.isValidMonths(now, 1));
        assertFalse(DateUtilsKtKt.isValidMonths(now, 0));
        assertFalse(DateUtilsKtKt.isValidMonths(now, null));
        // Applied for two years ago: a 12-month reminder would already be due.
        assertFalse(DateUtilsKtKt.isValidMonths(now.minusYears(2), 12));
    }

    @Test
    public void monthsBetweenCountsCalendarMonthsIgnoringDays() {
        LocalDateTime endOfJanuary = LocalDateTime.of(2027, 1, 31, 23, 0);
        assertEquals(1L, DateUtilsKtKt.monthsBetween(endOfJanuary, LocalDateTime.of(2027, 2, 1, 0, 0)));
        assertEquals(0L, DateUtilsKtKt.monthsBetween(endOfJanuary, LocalDateTime.of(2027, 1, 1, 0, 0)));
    }
}
