/*
 * Checks that an approval request stored on the stub server for the signed-in agent appears, by
 * its title, in the list that home opens.
 */
package approvals.list;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApprovalStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ApprovalListTest {

    /** Home's Approvals item lists the approvals asked of the signed-in agent. */
    @Test
    public void listsMyApprovals() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // The title "New laptop for Rita" is the text the final wait looks for.
        ApprovalStore.of(account).requestForTicket(7, "New laptop for Rita", 2, requester, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);

        // Calls the activity's method directly rather than tapping the navigation.
        home.showApprovals();

        // Polls the window's views until the title appears once the list has loaded from the stub
        // server.
        AppDriver.waitUntil(() -> OnCallShiftsTest.shows(home.getWindow().getDecorView(), "New laptop for Rita"));
    }
}
