/*
 * Signs an agent in, registers the device for push, opens settings and chooses Log out from its
 * menu. It then confirms the alert dialog and checks that the app restarts at the splash screen
 * and moves on to account selection. After the restart, the account's stored push registrations
 * are empty.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.activity.LoginAccountSelectionActivity;
import com.talnero.helpdesk.ui.login.activity.RestoreSessionTest;
import com.talnero.helpdesk.ui.login.activity.SplashActivity;
import com.talnero.helpdesk.ui.user.notifications.receiver.PushRegistrationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** Settings, Log out, confirmed: the device's push registration is dropped and the app starts signed out. */
    @Test
    public void logsOut() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        // Registering first gives the later emptiness check a registration that logout must
        // remove.
        PushRegistrationTest.registerForPush(account, agent);

        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        shadowOf(settings).clickMenuItem(R.id.menu_settings_logout);
        View[] confirm = new View[1];
        AppDriver.waitUntil(() -> {
            // The alert fragment, or its dialog, may not exist yet, so each is null-checked before
            // the positive button is looked up.
            DialogFragment alert = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("TAG_ALERT_DIALOG");
            Dialog dialog = alert == null ? null : alert.getDialog();
            return (confirm[0] = dialog == null ? null : dialog.findViewById(R.id.positiveButton)) != null;
        });
        confirm[0].performClick();

        // The splash screen must come first, and account selection must follow it.
        Activity splash = RestoreSessionTest.nextOf(settings, SplashActivity.class);
        assertTrue(SettingsStore.of(account).pipes().isEmpty());
        RestoreSessionTest.nextOf(splash, LoginAccountSelectionActivity.class);
    }
}
