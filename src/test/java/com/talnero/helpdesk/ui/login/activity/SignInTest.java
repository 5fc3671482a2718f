package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** First launch: onboarding, the helpdesk domain, email and password, then the home screen. */
    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");

        Activity screen = AppDriver.next(AppDriver.launch());
        assertEquals(OnboardingActivity.class, screen.getClass());
        AppDriver.tap(screen, R.id.skipButton);

        screen = AppDriver.next(screen);
        assertEquals(LoginDomainActivity.class, screen.getClass());
        AppDriver.type(screen, R.id.user_name_text, AppDriver.server().domain());
        AppDriver.tap(screen, R.id.submit);

        screen = AppDriver.next(screen);
        assertEquals(LoginCredentialsActivity.class, screen.getClass());
        AppDriver.type(screen, R.id.notes, agent.email);
        AppDriver.type(screen, R.id.input, agent.password);
        AppDriver.tap(screen, R.id.submit);

        assertEquals(HomeActivity.class, AppDriver.next(screen).getClass());
    }
}
