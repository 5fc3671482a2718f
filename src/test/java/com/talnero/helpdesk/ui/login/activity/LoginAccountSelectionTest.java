/*
 * Covers removing the current account while another is saved. The second account's row button on
 * the manage-accounts screen removes it, and the app restarts through the splash screen to account
 * selection. Choosing the saved first account lands on home signed in as that agent, which the
 * email in settings confirms.
 */
package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsActivity;
import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsTest;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountSelectionTest {

    /** The current account is removed: the next start lists the saved one, and picking it signs it in again. */
    @Test
    public void picksTheSavedAccountAfterTheCurrentOneIsRemoved() throws Exception {
        Store.User first = AppDriver.newAccount().addAgent("alex@acme.test", "secret", "Alex Agent");
        Store.User second = ManageAccountsTest.secondAccountAgent();
        Activity home = ManageAccountsTest.signInToBoth(first, second);
        Activity accounts = AppDriver.start(ManageAccountsActivity.Companion.createIntent(home));
        View row = ManageAccountsTest.accountRow(accounts, second);
        // performClick fires even on a hidden view, so visibility is asserted first to keep the
        // click to one a user could make.
        assertEquals(View.VISIBLE, row.findViewById(R.id.primary_button_3).getVisibility());
        row.findViewById(R.id.primary_button_3).performClick();
        Activity selection = RestoreSessionTest.nextOf(RestoreSessionTest.nextOf(accounts, SplashActivity.class), LoginAccountSelectionActivity.class);
        assertEquals(LoginAccountSelectionActivity.class, selection.getClass());
        // The saved account's row must show the first agent's name before it is picked.
        View saved = ManageAccountsTest.row(selection, 1, 0);
        assertEquals(first.name, ((TextView) saved.findViewById(R.id.tv_name)).getText().toString());
        saved.performClick();
        home = RestoreSessionTest.nextOf(selection, HomeActivity.class);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        assertEquals(first.email, ((TextView) settings.findViewById(R.id.text_view_user_email)).getText().toString());
    }
}
