// Replacement for the calendar library's Persian (Solar Hijri) date.
package calendar;

public class PersianDate extends AbstractDate {
    public PersianDate(int year, int month, int day) { super(year, month, day); }
}
