package calendar;

import java.time.DayOfWeek;
import java.time.Month;

import app.ui.support.UiSupportKt;

import collections.ImmutableList;

public abstract class CalendarNames {
    /**
     * Built once at class load from every DayOfWeek and Month value, in enum order.
     */
    public static final ImmutableList dayOfWeekNames = UiSupportKt.enumEntriesOf(DayOfWeek.values());
    public static final ImmutableList monthsOfYearNames = UiSupportKt.enumEntriesOf(Month.values());
}
