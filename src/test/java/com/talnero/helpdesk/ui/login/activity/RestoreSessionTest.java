package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RestoreSessionTest {

    /** A launch after sign-in restores the stored session and goes straight to the home screen. */
    @Test
    public void launchRestoresTheSession() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);

        nextOf(AppDriver.launch(), HomeActivity.class);
    }

    /** Types the user's email and password on the sign-in form and signs in; returns the home screen. */
    public static Activity signInOn(Activity form, Store.User user) {
        assertEquals(LoginCredentialsActivity.class, form.getClass());
        // Robolectric's Interpolator never ends a scroll bar fade, so a fading bar would redraw the form without end.
        View view = form.findViewById(R.id.notes);
        while (!(view instanceof ScrollView)) {
            view = (View) view.getParent();
        }
        view.setVerticalScrollBarEnabled(false);
        AppDriver.type(form, R.id.notes, user.email);
        AppDriver.type(form, R.id.input, user.password);
        AppDriver.tap(form, R.id.submit);
        return nextOf(form, HomeActivity.class);
    }

    /**
     * Waits for the screen of the type that the app starts, and starts it; screens the app starts
     * on the way from an earlier one (a permission request) are passed over.
     */
    public static Activity nextOf(Activity from, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        return AppDriver.start(started[0]);
    }

    /**
     * Taps a control whose action ends the app's process (System.exit) right in the tap; the
     * process ends there, and AppDriver starts the application again at the next wait.
     */
    public static void tapToEndProcess(View control) {
        try {
            control.performClick();
        } catch (SecurityException processEnded) {
            // AppDriver refuses the exit with this exception and records that the process ended.
        }
    }
}
