// Replacement for the calendar library's date base: a year, month (1-based) and day of month.
package calendar;

public abstract class AbstractDate {
    private final int year, month, day;

    AbstractDate(int year, int month, int day) { this.year = year; this.month = month; this.day = day; }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDayOfMonth() { return day; }
}
