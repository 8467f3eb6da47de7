// Replacement for the calendar library's converter: Gregorian to Julian day number by java.time,
// Julian day number to Persian date by ICU4J's Persian calendar.
package calendar;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;
import java.time.LocalDate;
import java.time.temporal.JulianFields;

public class DateConverter {
    public static long civilToJdn(CivilDate d) {
        return LocalDate.of(d.getYear(), d.getMonth(), d.getDayOfMonth()).getLong(JulianFields.JULIAN_DAY);
    }

    public static PersianDate jdnToPersian(long jdn) {
        Calendar c = Calendar.getInstance(TimeZone.GMT_ZONE, new ULocale("@calendar=persian"));
        c.clear();
        c.set(Calendar.JULIAN_DAY, (int) jdn);
        return new PersianDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
