package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TicketCreateHybridWebTest {

    /**
     * With the account's hybrid view on, a requester's "new ticket" opens the portal's web form
     * with the user's token; once the page moves on to the new ticket's page, the screen reports
     * the ticket created. The web page itself runs in the WebView engine, which does not run here:
     * its page-started callback is made as the engine makes it. A blank page
     * started first is passed over.
     */
    @Test
    public void requesterCreatesATicketInThePortalWebForm() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.hybridView = true;
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");

        Activity signedIn = AppDriver.signIn(requester);
        Activity home = AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(signedIn, NavigationAction.Action.REPORT_INCIDENT)));
        Activity form = AppDriver.next(home, TicketCreateHybridWebActivity.class);
        WebView web = AssetHomeTest.find(form.getWindow().getDecorView(), WebView.class);
        ShadowWebView engine = Shadows.shadowOf(web);
        assertEquals("https://" + account.domain + "/support/tickets/new", engine.getLastLoadedUrl());
        assertNotNull(engine.getLastAdditionalHttpHeaders().get("Authorization"));

        engine.getWebViewClient().onPageStarted(web, "about:blank", null);
        engine.getWebViewClient().onPageStarted(web, "https://" + account.domain + "/support/tickets/12", null);
        AppDriver.waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        assertTrue(Shadows.shadowOf(form).getResultIntent().getBooleanExtra("EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY", false));
    }
}
