/*
 * Exposes the Java day-of-week and month enums as lists in declaration order, Monday through
 * Sunday and January through December.
 */
package calendar;

import java.time.DayOfWeek;
import java.time.Month;

import java.util.List;

import kotlin.enums.EnumEntriesKt;

public abstract class CalendarNames {
    public static final List<DayOfWeek> daysOfWeek = EnumEntriesKt.enumEntries(DayOfWeek.values());
    public static final List<Month> monthsOfYear = EnumEntriesKt.enumEntries(Month.values());
}
