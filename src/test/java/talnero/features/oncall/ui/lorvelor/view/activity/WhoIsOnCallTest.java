/*
 * A Robolectric test that seeds two agents in one Network group, adds a shift for today (UTC), and
 * rosters both agents on it, with Casey first. It signs in as Alex, opens the shifts screen from
 * home and waits for the shift to appear. It then picks the second clickable icon along the top
 * edge, which opens LorveLorActivity, and waits for Casey's name there. The text lookup comes from
 * OnCallShiftsTest, and the gathering and tapping of clickable nodes comes from DelegateShiftTest.
 */
package talnero.features.oncall.ui.lorvelor.view.activity;

import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import android.app.Activity;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.OnCallStore;
import stubserver.Store;

import talnero.features.oncall.ui.evlerio.view.activity.DelegateShiftTest;
import talnero.features.oncall.ui.ralmefen.view.RalmeFenActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhoIsOnCallTest {

    /** Shifts → the who-is-on-call icon (the top bar's second) lists each group's agent on call now. */
    @Test
    public void showsWhoIsOnCallByGroup() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User other = account.addAgent("casey@acme.test", "secret", "Casey Oncall");
        OnCallStore oncall = OnCallStore.of(account);
        // The shift runs from 00:00 to 23:59 of the current UTC date, so the moment the test runs
        // falls inside it, except during the day's last minute.
        OnCallStore.Shift shift = oncall.addShift(oncall.addSchedule("Network on-call", account.addGroup("Network", agent, other)),
                "All day", LocalDate.now(ZoneOffset.UTC), LocalTime.of(0, 0), LocalTime.of(23, 59));
        // Casey is rostered ahead of the signed-in agent. The final check waits for Casey's name,
        // not Alex's.
        oncall.roster(shift, "PRIMARY", other, agent);

        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.openRalmeFen();
        Activity shifts = AppDriver.next(home, RalmeFenActivity.class);
        View screen = shifts.getWindow().getDecorView();
        // Waiting for the shift row first ensures the screen has composed before the clickable
        // nodes are collected.
        AppDriver.waitUntil(() -> shows(screen, "All day"));
        List<SemanticsNode> icons = DelegateShiftTest.nodes(screen, SemanticsActions.INSTANCE.getOnClick(), any -> true);
        // Keeps only nodes whose top edge is within 80 px of the root's top. This drops the list
        // rows and leaves the top bar's icons.
        icons.removeIf(node -> node.getBoundsInRoot().getTop() > 80);
        // Sorting by left edge puts the icons in left-to-right order, so index 1 is the second
        // one. get(1) throws if fewer than two remain.
        icons.sort(Comparator.comparing(node -> node.getBoundsInRoot().getLeft()));
        DelegateShiftTest.tap(icons.get(1));
        Activity onCall = AppDriver.next(shifts, LorveLorActivity.class);

        AppDriver.waitUntil(() -> shows(onCall.getWindow().getDecorView(), "Casey Oncall"));
    }
}
