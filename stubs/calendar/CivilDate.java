// Replacement for the calendar library's Gregorian date, read from a java.util.Calendar in its zone.
package calendar;

import java.util.Calendar;

public class CivilDate extends AbstractDate {
    public CivilDate(Calendar c) {
        super(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
