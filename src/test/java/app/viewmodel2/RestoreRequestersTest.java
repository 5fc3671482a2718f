/*
 * Drives the requester list's filter to its Deleted option and restores a deactivated requester
 * from there, checking the stub server's profile flag. It reuses the semantics search helpers of
 * DeactivateRequestersTest and the navigation and layout helpers of RequestersTest, and its
 * private click helper waits for a text, then climbs to the nearest clickable ancestor. The steps
 * run in order: the list shows the active requester, the filter sheet opens, and its list is
 * scrolled before Deleted can be found.
 */
package app.viewmodel2;

import static app.viewmodel2.DeactivateRequestersTest.root;
import static app.viewmodel2.DeactivateRequestersTest.withText;
import static app.viewmodel2.RequestersTest.laidOut;
import static app.viewmodel2.RequestersTest.openRequesters;
import static org.junit.Assert.assertFalse;
import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreRequestersTest {

    /**
     * The filter's Deleted option lists only the deactivated requesters; one selected there is
     * restored by the selection bar's action at once.
     */
    @Test
    public void restoresDeactivatedRequesterFromTheDeletedFilter() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("anna@acme.test", "secret", "Anna Active");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // Setting the flag before sign-in makes Rita deactivated from the start, so only Anna is
        // in the default list.
        TicketStore.of(account).profile(rita).deactivated = true;

        // The wait is on Anna, since Rita is not listed until the Deleted filter is picked.
        FragmentActivity home = openRequesters(agent, "Anna Active");
        View window = home.getWindow().getDecorView();
        // No fresh layout is needed here because openRequesters has just laid the window out.
        assertFalse(shows(window, "Rita Requester"));
        // Tapping "All", the filter's shown option, opens the options sheet.
        click(window, "All");
        // The sheet's list shows its first options; the user scrolls it to the last.
        SemanticsNode[] options = new SemanticsNode[1];
        // "Verified" marks that the sheet's list is in the tree, and climbing to the first
        // ancestor with a scroll action reaches the list itself.
        AppDriver.waitUntil(() -> (options[0] = withText(root(laidOut(window)), "Verified")) != null);
        while (!options[0].getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
            options[0] = options[0].getParent();
        }
        // Scrolls 1000 pixels down, far enough for the last option to be composed into the tree.
        options[0].getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, 1000f);
        click(window, "Deleted");
        // Both conditions must hold, Rita shown and Anna gone, so the list has reloaded under the
        // Deleted filter; the second check reads the window the first has just laid out.
        AppDriver.waitUntil(() -> shows(laidOut(window), "Rita Requester") && !shows(window, "Anna Active"));
        DeactivateRequestersTest.selectAndAct(window, "Rita Requester");
        // Restoring acts at once, without an undo period, so the wait ends as soon as the server
        // profile's flag clears.
        AppDriver.waitUntil(() -> !TicketStore.of(account).profile(rita).deactivated);
    }

    /** Waits for the text to show and clicks its nearest clickable node. */
    private static void click(View window, String text) {
        SemanticsNode[] node = new SemanticsNode[1];
        // The window is laid out on each poll so text added by recomposition is found, and the
        // climb then reaches the nearest node with a click action.
        AppDriver.waitUntil(() -> (node[0] = withText(root(laidOut(window)), text)) != null);
        while (!node[0].getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node[0] = node[0].getParent();
        }
        node[0].getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }
}
