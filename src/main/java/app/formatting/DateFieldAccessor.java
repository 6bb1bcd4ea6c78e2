/*
 * Read-write access to date parts: year, month as a MonthValue or as a number, day, day index and
 * weekday. The values are boxed or object types, so each can be null.
 */
package app.formatting;

import calendar.MonthValue;

public interface DateFieldAccessor {

    Integer getYear();

    void setYear(Integer year);

    MonthValue getMonth();

    void setMonth(MonthValue month);

    Integer getMonthNumber();

    void setMonthNumber(Integer month);

    Integer getDay();

    void setDay(Integer day);

    Integer getDayIndex();

    void setDayIndex(Integer day);

    WeekDayValue getWeekDay();

    void setWeekDay(WeekDayValue weekDay);
}
