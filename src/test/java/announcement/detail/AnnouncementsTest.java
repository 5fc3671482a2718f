/*
 * Robolectric tests of the announcements flow against an in-memory store. Each test makes an
 * account with one agent and one announcement, signs in, opens the announcements from home and
 * taps the row. The first test checks that the detail opens and that the store records the agent
 * as a reader. The second recreates the detail activity and checks that exactly one detail
 * fragment remains.
 */
package announcement.detail;

import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.announcement.activity.AnnouncementDetailActivity;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.HomeStore;
import stubserver.Store;

/**
 * Robolectric runs the activities on the JVM, without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    /** Home → Announcements lists the active ones; a tap opens one, which the agent has then read. */
    @Test
    public void listAndOpenAnnouncement() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // The title is the text that tapRow and shown look for.
        HomeStore.Announcement outage = HomeStore.of(account).addAnnouncement("Mail outage tonight", "<p>Mail is down 22:00-23:00</p>");
        Activity home = AppDriver.signIn(agent);

        ((HomeActivity) home).showAnnouncements();
        tapRow(home, "Mail outage tonight");
        Activity detail = next(home, AnnouncementDetailActivity.class);
        // Polls until the store lists the agent among the readers, so the test does not depend on
        // when the read is recorded.
        AppDriver.waitUntil(() -> outage.readBy.contains(agent.id));
        shown(detail, "Mail outage tonight");
    }

    /** An open announcement stays one detail when the device turns (the screen is made again from its saved state). */
    @Test
    public void turningTheDeviceKeepsOneDetail() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        HomeStore.of(account).addAnnouncement("Mail outage tonight", "<p>Mail is down 22:00-23:00</p>");
        Activity home = AppDriver.signIn(agent);

        ((HomeActivity) home).showAnnouncements();
        tapRow(home, "Mail outage tonight");
        Activity reading = next(home, AnnouncementDetailActivity.class);
        shown(reading, "Mail outage tonight");
        // The recreated activity is the one checked from here on; the old reference no longer
        // shows the screen.
        Activity detail = AppDriver.recreate(reading);
        shown(detail, "Mail outage tonight");
        // Exactly one: a detail fragment added again on top of the restored one would make the
        // count 2.
        assertEquals(1, ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(AnnouncementDetailFragment.class::isInstance).count());
    }
}
