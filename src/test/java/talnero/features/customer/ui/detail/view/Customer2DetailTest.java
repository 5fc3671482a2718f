package talnero.features.customer.ui.detail.view;

import static app.viewmodel2.RequestersTest.laidOut;
import static com.talnero.helpdesk.AppDriver.next;
import static app.viewmodel2.RequestersTest.openRequesters;
import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.click;
import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.AssetStore;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

import talnero.features.oncall.ui.evlerio.view.activity.DelegateShiftTest;

/**
 * A requester's detail, opened from the requester list: the profile shows the user form's fields
 * (which Flutter's user library gives), then the tickets, archived ones and assets tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Customer2DetailTest {

    private Store.Account account;
    private Store.User agent;
    private Store.User rita;

    @Before
    public void seed() throws Exception {
        account = AppDriver.newAccount();
        agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        account.userFields.removeIf(field -> !field.name().equals("job_title")); // the profile's short list shows each field at once
        TicketStore.of(account).profile(rita).jobTitle = "Network engineer";
        TicketStore.of(account).addTicket(rita, "Printer jams on floor 2", "It jams on every second page");
        TicketStore.of(account).addTicket(rita, "VPN access for the trip", "").archived = true;
        AssetStore assets = AssetStore.of(account);
        assets.add("Dell Latitude 7420", assets.addType("Laptop", "asset_tag"), rita);
        ShadowChoreographer.setPaused(true); // frames as the clock advances: the detail's spinners run until their loads end
    }

    @After
    public void resume() {
        ShadowChoreographer.setPaused(false);
    }

    /** The profile lists the requester's values under the labels of the account's user form (here its job title alone). */
    @Test
    public void showsProfile() throws Exception {
        Activity detail = openRita();

        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "Network engineer"));
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "Job title"));
    }

    /** A custom date field that the requester's record holds empty still lets the profile show, with the field under its label. */
    @Test
    public void showsProfileWithAnEmptyCustomDate() throws Exception {
        account.userFields.add(0, new Store.UserField("cf_joined_on", "Joined on", "CUSTOM_DATE", false, "Basic information"));
        TicketStore.of(account).profile(rita).customFields.put("cf_joined_on", "");

        Activity detail = openRita();

        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "Joined on"));
    }

    /** The tickets tab lists the requester's tickets; its filter switches to the archived ones. */
    @Test
    public void showsTicketsAndArchivedOnes() throws Exception {
        Activity detail = openTab(R.string.tickets, "Printer jams on floor 2");

        click(detail.getWindow().getDecorView(), detail.getString(R.string.active_label));
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), detail.getString(R.string.archived_label)));
        click(detail.getWindow().getDecorView(), detail.getString(R.string.archived_label));
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "VPN access for the trip"));
    }

    /** A ticket of the tickets tab opens in the ticket's detail. */
    @Test
    public void opensTicket() throws Exception {
        Activity detail = openTab(R.string.tickets, "Printer jams on floor 2");

        click(detail.getWindow().getDecorView(), "Printer jams on floor 2");
        TicketDetailTest.shownInOverview(next(detail, TicketDetailActivity.class), "It jams on every second page");
    }

    /** The assets tab lists the assets the requester uses; one opens in the asset's detail. */
    @Test
    public void showsAssets() throws Exception {
        Activity detail = openTab(R.string.assets, "Dell Latitude 7420");

        click(detail.getWindow().getDecorView(), "Dell Latitude 7420");
        AssetHomeTest.shown(next(detail, AssetDetailActivity.class), "Dell Latitude 7420");
    }

    /** A detail whose load failed loads again when the agent taps retry. */
    @Test
    public void retriesAFailedLoad() throws Exception {
        FragmentActivity home = openRequesters(agent, "Rita Requester");
        synchronized (StubServer.store()) {
            rita.agent = true; // the server answers her detail as no requester's
        }
        click(home.getWindow().getDecorView(), "Rita Requester");
        Activity detail = next(home, Customer2DetailActivity.class);
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), detail.getString(R.string.retry)));
        synchronized (StubServer.store()) {
            rita.agent = false;
        }

        click(detail.getWindow().getDecorView(), detail.getString(R.string.retry));
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "Network engineer"));
    }

    /** The top bar's back arrow leaves the detail. */
    @Test
    public void backArrowLeaves() throws Exception {
        Activity detail = openRita();
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "Network engineer"));

        DelegateShiftTest.tap(detail.getWindow().getDecorView(), SemanticsProperties.INSTANCE.getContentDescription(), "Back Button"::equals);
        AppDriver.waitUntil(detail::isFinishing);
    }

    /** The tickets tab's create-ticket button opens the ticket form. */
    @Test
    public void createTicketOpensTheForm() throws Exception {
        Activity detail = openTab(R.string.tickets, "Printer jams on floor 2");

        // The button shows no label: it is the one button with nothing inside.
        DelegateShiftTest.tap(DelegateShiftTest.nodes(laidOut(detail.getWindow().getDecorView()), SemanticsProperties.INSTANCE.getRole(),
                "Button"::equals).stream().filter(node -> node.getChildren().isEmpty()).findFirst().orElseThrow());
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null
                && TicketCreateEditActivity.class.getName().equals(started[0].getComponent().getClassName()));
    }

    private Activity openRita() throws Exception {
        FragmentActivity home = openRequesters(agent, "Rita Requester");
        click(home.getWindow().getDecorView(), "Rita Requester");
        return next(home, Customer2DetailActivity.class);
    }

    /** Opens the requester's detail, taps the tab and waits until it shows the text. */
    private Activity openTab(int tab, String text) throws Exception {
        Activity detail = openRita();
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), detail.getString(tab)));
        click(detail.getWindow().getDecorView(), detail.getString(tab));
        AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), text));
        return detail;
    }
}
