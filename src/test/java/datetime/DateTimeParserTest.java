package datetime;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dateformat.DateFormatter;

/** The server's date strings as read: the instant they name, and the day written in them. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeParserTest {

    @Test
    public void serverTimesKeepTheirInstantAndTheDayWritten() {
        assertEquals(DateTimeParser.parse("2024-03-05T22:00:00Z", DateFormats.ISO_DATE_TIME_FORMAT).toInstant(),
                DateTimeParser.parse("2024-03-06T03:30:00.000+05:30", DateFormats.ISO_DATE_TIME_FORMAT).toInstant());
        assertEquals(LocalDate.of(2024, 3, 5),
                DateTimeParser.parseLocalDate("2024-03-05T23:30:00-05:00", DateFormats.ISO_DATE_TIME_FORMAT));
    }

    /** The asset screen's warranty date: an ISO date or date-time as its day, anything else as given. */
    @Test
    public void warrantyDateShowsTheDayWrittenOrTheValueAsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("05 Mar 2024", DateFormatter.format("2024-03-05T23:30:00-05:00", context));
        assertEquals("05 Mar 2024", DateFormatter.format("2024-03-05", context));
        assertEquals("Lifetime", DateFormatter.format("Lifetime", context));
    }
}
