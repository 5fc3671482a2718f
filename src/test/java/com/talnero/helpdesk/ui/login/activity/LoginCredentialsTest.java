/*
 * Creates an agent with the password secret, submits the server's domain, then types the agent's
 * email and a wrong password. It checks that the form's hint shows the invalid-credentials
 * message.
 */
package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginCredentialsTest {

    /** A wrong password: the server refuses the sign-in, and the form says that the credentials are invalid. */
    @Test
    public void wrongPasswordShowsInvalidCredentials() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity form = AppDriver.next(AppDriver.submitDomain(AppDriver.server().domain()));
        assertEquals(LoginCredentialsActivity.class, form.getClass());
        AppDriver.type(form, R.id.notes, agent.email);
        AppDriver.type(form, R.id.input, "wrong");
        AppDriver.tap(form, R.id.submit);

        TextView hint = form.findViewById(R.id.hint);
        // The refusal comes back from the server asynchronously, so the test waits until the hint
        // is shown before reading its text.
        AppDriver.waitUntil(hint::isShown);
        assertEquals(form.getString(R.string.login_credentials_invalid), hint.getText().toString());
    }
}
