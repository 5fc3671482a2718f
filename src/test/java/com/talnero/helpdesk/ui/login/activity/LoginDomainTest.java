package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class LoginDomainTest {

    /** A helpdesk domain the lookup does not know is shown as invalid, and the screen stays. */
    @Test
    public void showsAnUnknownDomainAsInvalid() throws Exception {
        AppDriver.newAccount();
        Activity domain = AppDriver.submitDomain("nowhere.example");

        TextView label = domain.findViewById(R.id.label);
        AppDriver.waitUntil(label::isShown);
        assertEquals(domain.getString(R.string.login_domain_invalid), label.getText().toString());
    }

    /** A helpdesk domain that the remote settings block is refused at sign-in, and the screen stays. */
    @Test
    public void refusesABlockedDomain() throws Exception {
        String helpdesk = AppDriver.newAccount().domain;
        StubServer.store().remoteConfig.put("android_domains_blocked_from_using_app", "[\"" + helpdesk + "\"]");
        Activity domain = AppDriver.submitDomain(helpdesk);

        TextView label = domain.findViewById(R.id.label);
        AppDriver.waitUntil(label::isShown);
        assertEquals(String.format(domain.getString(R.string.login_domain_blocked), helpdesk), label.getText().toString());
    }

    /** An empty domain is not looked up: the screen asks for the helpdesk's domain. */
    @Test
    public void asksForAnEmptyDomain() throws Exception {
        Activity domain = AppDriver.submitDomain("");

        TextView label = domain.findViewById(R.id.label);
        AppDriver.waitUntil(label::isShown);
        assertEquals(domain.getString(R.string.login_notification_please_enter_domain_details), label.getText().toString());
    }
}
