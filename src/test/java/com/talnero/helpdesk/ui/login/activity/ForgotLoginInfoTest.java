package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForgotLoginInfoTest {

    /** Forgot password on the sign-in screen: the email is sent a reset link, and the sent page shows. */
    @Test
    public void mailsAPasswordResetLink() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity screen = domainScreen();
        AppDriver.type(screen, R.id.user_name_text, AppDriver.server().domain());
        AppDriver.tap(screen, R.id.submit);
        screen = AppDriver.next(screen);
        AppDriver.tap(screen, R.id.name);

        assertEquals(EmailSentSuccessActivity.class, submit(AppDriver.next(screen), agent.email).getClass());
        Store.Mail mail = StubServer.store().outbox.get(StubServer.store().outbox.size() - 1);
        assertEquals(agent.email, mail.to());
        assertEquals("Reset your password", mail.subject());
    }

    /** Forgot the helpdesk URL on the domain screen: the helpdesks that know the email are mailed to it. */
    @Test
    public void mailsTheHelpdeskAddresses() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity screen = domainScreen();
        AppDriver.tap(screen, R.id.helper);

        assertEquals(EmailSentSuccessActivity.class, submit(AppDriver.next(screen), agent.email).getClass());
        Store.Mail mail = StubServer.store().outbox.get(StubServer.store().outbox.size() - 1);
        assertEquals(agent.email, mail.to());
        assertEquals("https://" + AppDriver.server().domain(), mail.body());
    }

    /** First launch, onboarding skipped: the helpdesk domain screen. */
    private static Activity domainScreen() {
        Activity screen = AppDriver.next(AppDriver.launch());
        AppDriver.tap(screen, R.id.skipButton);
        return AppDriver.next(screen);
    }

    /** Types the email into the forgot screen, submits it and returns the screen it goes to. */
    private static Activity submit(Activity forgot, String email) {
        assertEquals(ForgotLoginInfoActivity.class, forgot.getClass());
        AppDriver.type(forgot, R.id.username_field, email);
        AppDriver.tap(forgot, R.id.submit_button);
        return AppDriver.next(forgot);
    }
}
