package app.viewmodel2;

import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.compose.ui.node.RootForTest;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestersTest {

    /** Home → More → Requesters lists the account's active requesters. */
    @Test
    public void listsRequesters() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("rita@acme.test", "secret", "Rita Requester");

        openRequesters(agent, "Rita Requester");
    }

    /**
     * Lays out the Compose content under the view, as the display's next frame does: Compose
     * measures content that changed within fixed bounds in its draw pass, and Robolectric's native
     * graphics draw no window (its surface is never valid). Returns the view.
     */
    public static View laidOut(View view) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            laidOut(((ViewGroup) view).getChildAt(i));
        }
        return view;
    }

    /** Signs the agent in, opens Requesters from home's More drawer, as a user does, and waits until the list shows the name. */
    public static FragmentActivity openRequesters(Store.User agent, String name) throws Exception {
        FragmentActivity home = (FragmentActivity) AppDriver.signIn(agent);
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        navigation.setSelectedItemId(NavigationAction.Action.MORE.getValue());
        ListView[] menu = new ListView[1];
        AppDriver.waitUntil(() -> {
            DialogFragment drawer = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU");
            menu[0] = drawer == null || drawer.getDialog() == null ? null : drawer.getDialog().findViewById(R.id.menuList);
            return menu[0] != null && menu[0].getCount() > 1;
        });
        menu[0].setSelection(menu[0].getCount() - 1); // Requesters is near the drawer's end
        View[] row = new View[1];
        AppDriver.waitUntil(() -> (row[0] = AssetHomeTest.find(menu[0], "Requesters")) != null);
        while (!(row[0].getParent() instanceof ListView)) {
            row[0] = (View) row[0].getParent();
        }
        ListView list = (ListView) row[0].getParent();
        int position = list.getPositionForView(row[0]);
        list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
        AppDriver.waitUntil(() -> shows(laidOut(home.getWindow().getDecorView()), name));
        return home;
    }
}
