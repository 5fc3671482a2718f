package com.talnero.helpdesk.v2.ui.common.daypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity;

@RunWith(RobolectricTestRunner.class)
public class DayPassTest {

    /**
     * An occasional agent whose day pass has run out opens the ticket list: the server refuses the
     * agent's request, the app says that no day pass is available, and "got it" takes the user to
     * the requester portal.
     */
    @Test
    public void occasionalAgentWithoutPassIsToldNoneIsAvailable() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("oa@acme.test", "secret", "Olly Occasional");
        agent.occasional = true;
        agent.dayPassConsumed = true;
        Activity home = AppDriver.signIn(agent);
        agent.dayPassConsumed = false;
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        navigation.setSelectedItemId(NavigationAction.Action.TICKETS.getValue());

        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(DayPassNotAvailableActivity.class.getName()));
        Activity dayPass = AppDriver.start(started[0]);
        tapInWindow(dayPass.getString(R.string.support_freshchat_got_it_button));

        // Without a pass the occasional agent works in the requester portal. Each refused request of the list
        // starts the day-pass screen, so further day-pass starts may stand before the portal's.
        Intent next;
        do {
            next = shadowOf(dayPass).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().equals(DayPassNotAvailableActivity.class.getName()));
        assertNotNull(next);
        assertEquals(FSFlutterCommonActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dayPass.isFinishing());
    }

    /** Waits for a shown window (a dialog's too) to show the text, and taps it. */
    public static void tapInWindow(String text) {
        TextView[] found = new TextView[1];
        AppDriver.waitUntil(() -> {
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                if ((found[0] = AssetHomeTest.find(window, text)) != null) {
                    return true;
                }
            }
            return false;
        });
        AppDriver.tap(found[0]);
    }
}
