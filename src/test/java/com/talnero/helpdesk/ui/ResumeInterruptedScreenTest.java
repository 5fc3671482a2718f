/*
 * Follows a notification across accounts. Two accounts are signed in with the second current, a
 * requester of the first raises a ticket, and its push is tapped. The ticket screen from the
 * tapped intent is started, and the account switch ends the process. The test then walks the
 * restarted home, router and ticket screens. It checks the ticket title, that no interrupted
 * intent remains, and that settings show the first account's agent.
 */
package com.talnero.helpdesk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.activity.RestoreSessionTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.notifications.receiver.PushMessageTest;
import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsTest;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppSwitcherIntentStore;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class ResumeInterruptedScreenTest {

    /**
     * A push of the first account, tapped while the second is signed in, opens its ticket: the app
     * keeps the screen, switches to the first account, starts again and the router resumes the ticket.
     */
    @Test
    public void pushOfAnotherAccountSwitchesAndResumesItsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User alex = account.addAgent("alex@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        Activity home = ManageAccountsTest.signInToBoth(alex, ManageAccountsTest.secondAccountAgent());
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(rita, "Printer is on fire", "Smoke everywhere");

        PushMessageTest.showPush(account, rita, ticket, "ticket_assigned_to_agent").contentIntent.send();
        Intent[] interrupted = new Intent[1];
        // The lambda stores each started intent in a one-element array, since a lambda can only
        // capture effectively final locals. It keeps polling until an intent for
        // TicketDetailActivity appears.
        AppDriver.waitUntil(() -> (interrupted[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && interrupted[0].getComponent().getClassName().equals(TicketDetailActivity.class.getName()));
        try {
            AppDriver.start(interrupted[0]);
        } catch (SecurityException processEnded) {
            // The switch ends the app's process while the screen starts (see RestoreSessionTest.tapToEndProcess).
        }
        // The restarted app is followed screen by screen: first home, whose notification prompt is
        // answered, then the router, then the resumed ticket.
        home = AppDriver.allowNotifications(RestoreSessionTest.nextOf(home, HomeActivity.class));
        Activity router = RestoreSessionTest.nextOf(home, RouterActivity.class);
        Activity resumed = RestoreSessionTest.nextOf(router, TicketDetailActivity.class);

        assertEquals("#" + ticket.id, resumed.getTitle().toString());
        // restoreIntent returning null shows that no interrupted intent is still held for the
        // resumed screen.
        assertNull(AppSwitcherIntentStore.INSTANCE.restoreIntent(resumed));
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(resumed));
        // The email shown in settings proves that the active account is now the first one.
        assertEquals(alex.email, ((TextView) settings.findViewById(R.id.text_view_user_email)).getText().toString());
    }
}
