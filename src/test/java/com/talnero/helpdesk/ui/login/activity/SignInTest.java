package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity;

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

    /** A sign-in that starts the home screen finishes the sign-in screen, so that no stale screen stays below home. */
    @Test
    public void signInFinishesTheSignInScreen() throws Exception {
        Activity screen = submitCredentials(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));

        assertEquals(HomeActivity.class, AppDriver.next(screen).getClass());
        assertTrue(screen.isFinishing());
    }

    /** A requester's sign-in opens the requester portal, a Flutter screen that holds the portal's fragment. */
    @Test
    public void requesterSignsInToThePortal() throws Exception {
        Activity screen = submitCredentials(AppDriver.newAccount().addRequester("rita@acme.test", "secret", "Rita Requester"));

        FragmentActivity portal = (FragmentActivity) AppDriver.allowNotifications(AppDriver.next(screen));
        assertEquals(FSFlutterCommonActivity.class, portal.getClass());
        AppDriver.waitUntil(() -> portal.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
    }

    /** The credentials screen, reached through the domain screen, with the user's email and password submitted. */
    private static Activity submitCredentials(Store.User user) throws Exception {
        Activity screen = AppDriver.next(AppDriver.submitDomain(AppDriver.server().domain()));
        AppDriver.type(screen, R.id.notes, user.email);
        AppDriver.type(screen, R.id.input, user.password);
        AppDriver.tap(screen, R.id.submit);
        return screen;
    }
}
