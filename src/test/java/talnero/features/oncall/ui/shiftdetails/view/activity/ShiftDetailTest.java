/*
 * A Robolectric test that opens a shift's detail from the shifts list and waits for the second
 * rostered member's name. seed and openShiftDetail are public so that other tests can build the
 * same account and reach the same screen. seed places a two-hour shift starting on the hour, two
 * hours ahead, and moves it when it would cross midnight UTC. It returns the users, the shift and
 * its start time together in a Seed.
 */
package talnero.features.oncall.ui.shiftdetails.view.activity;

import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.click;
import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.OnCallStore;
import stubserver.Store;

import talnero.features.oncall.ui.ralmefen.view.RalmeFenActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShiftDetailTest {

    /** Shifts → a shift opens its detail with the roster's members. */
    @Test
    public void showsTheShiftsMembers() throws Exception {
        Activity detail = openShiftDetail(seed().agent);

        // Bob is rostered second, so his name showing means the detail lists more than the
        // signed-in agent.
        AppDriver.waitUntil(() -> shows(detail.getWindow().getDecorView(), "Bob Backup"));
    }

    /** An account with a two-hour shift of the Network group, soon and within one day: Alex then Bob on call. */
    public record Seed(Store.User agent, Store.User backup, OnCallStore.Shift shift, ZonedDateTime start) {
    }

    public static Seed seed() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User backup = account.addAgent("bob@acme.test", "secret", "Bob Backup");
        agent.privileges.add("override_shifts");
        OnCallStore oncall = OnCallStore.of(account);
        // Example: at 14:37 UTC the start becomes 16:00 and the shift runs 16:00 to 18:00.
        ZonedDateTime start = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS).plusHours(2);
        // Hours 22 and 23 would push the end past midnight, to 00:00 or 01:00. The end is passed
        // below only as a LocalTime on the start's date, so it would fall before the start.
        // Example: at 20:10 the start becomes 22:00, then 01:00 of the next day, giving 01:00 to
        // 03:00.
        if (start.getHour() > 21) {
            start = start.truncatedTo(ChronoUnit.DAYS).plusDays(1).plusHours(1); // the shift stays within one day
        }
        OnCallStore.Shift shift = oncall.addShift(oncall.addSchedule("Network on-call", account.addGroup("Network", agent, backup)),
                "Night watch", start.toLocalDate(), start.toLocalTime(), start.plusHours(2).toLocalTime());
        // The order is agent then backup, which matches the Seed's description of Alex and then
        // Bob.
        oncall.roster(shift, "PRIMARY", agent, backup);
        return new Seed(agent, backup, shift, start);
    }

    /** Signs in, opens Shifts from home and taps the shift. */
    public static Activity openShiftDetail(Store.User agent) throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.openRalmeFen();
        Activity shifts = AppDriver.next(home, RalmeFenActivity.class);
        // click does not wait, so the row must be on screen before it is tapped.
        AppDriver.waitUntil(() -> shows(shifts.getWindow().getDecorView(), "Night watch"));
        click(shifts.getWindow().getDecorView(), "Night watch");
        return AppDriver.next(shifts, ShiftDetailActivity.class);
    }
}
