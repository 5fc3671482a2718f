/*
 * Checks TicketUiUtils.createDueOn across ticket status values, a second timestamp argument, and
 * due times before and after now. The results are compared as DueOn values holding a string
 * resource id, its arguments and a DueStatus.
 */
package ticketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.content.StringValue;
import com.talnero.helpdesk.R;
import due.DueOn;
import due.DueStatus;

/** The due label of a ticket row: its state once resolved or closed, else due by or overdue by. */
@RunWith(RobolectricTestRunner.class)
public class TicketUiUtilsTest {

    @Test
    public void dueLabelFollowsStatusAndTimeLeft() {
        TicketUiUtils utils = new TicketUiUtils();
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // Status 4 gives the resolved label with CLOSED, even though the due time has passed.
        assertEquals(new DueOn(new StringValue.StringID(R.string.ticket_status_resolved, Collections.emptyList()), DueStatus.CLOSED),
                utils.createDueOn(4L, null, now.minusDays(1)));
        // Status 2 with a non-null second argument gives the closed label with CLOSED, ignoring
        // the past due time.
        assertEquals(new DueOn(new StringValue.StringID(R.string.ticket_status_closed, Collections.emptyList()), DueStatus.CLOSED),
                utils.createDueOn(2L, now, now.minusDays(1)));
        // Status 2 with neither timestamp gives no label at all.
        assertNull(utils.createDueOn(2L, null, null));

        // Three hours ahead falls in DUE_BY_24_HRS. Three days ahead falls in plain DUE_BY.
        DueOn soon = utils.createDueOn(2L, null, now.plusHours(3));
        assertEquals(DueStatus.DUE_BY_24_HRS, soon.getStatus());
        assertEquals(R.string.due_by, ((StringValue.StringID) soon.getText()).getId());
        assertEquals(DueStatus.DUE_BY, utils.createDueOn(2L, null, now.plusDays(3)).getStatus());

        // The overdue argument keeps only the largest whole unit: 2 days 1 minute shows as "2d", 5
        // hours 1 minute as "5h", and 10 minutes 30 seconds as "10m".
        assertEquals(new DueOn(new StringValue.StringID(R.string.task_overdue_by, List.of("2d")), DueStatus.OVER_DUE),
                utils.createDueOn(2L, null, now.minusDays(2).minusMinutes(1)));
        assertEquals(List.of("5h"), ((StringValue.StringID) utils.createDueOn(2L, null, now.minusHours(5).minusMinutes(1)).getText()).getArgs());
        assertEquals(List.of("10m"), ((StringValue.StringID) utils.createDueOn(2L, null, now.minusMinutes(10).minusSeconds(30)).getText()).getArgs());
    }
}
