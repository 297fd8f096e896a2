package tw.pelrolio.android.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import tw.pelrolio.android.util.DateUtils;

/**
 * The week range the task lists filter by runs from this week's Monday to its Sunday, on every day
 * of the week (Sundays included).
 */
public class DateRangeTest {

    @Test
    public void weekRangeIsTheCurrentMondayToSunday() {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        assertEquals(monday + " 00:00:00.000", DateUtils.getDateRange(3));
        assertEquals(monday.plusDays(6) + " 23:59:59.000", DateUtils.getDateRange(4));
    }
}
