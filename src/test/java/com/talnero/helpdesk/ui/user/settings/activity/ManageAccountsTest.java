package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.activity.LoginCredentialsActivity;
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity;
import com.talnero.helpdesk.ui.login.activity.RestoreSessionTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ManageAccountsTest {

    /** Adds a second account from Manage accounts, signs in to it, then switches back to the first. */
    @Test
    public void addsAnAccountAndSwitchesBack() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User first = account.addAgent("alex@acme.test", "secret", "Alex Agent");
        String otherDomain = "localhost:" + AppDriver.server().port();
        Store.User second = StubServer.store().addAccount(otherDomain, "Beta").addAgent("sam@beta.test", "secret2", "Sam Agent");
        Activity home = signInToBoth(first, otherDomain, second);
        assertEquals(HomeActivity.class, home.getClass());

        Activity accounts = AppDriver.start(ManageAccountsActivity.Companion.createIntent(home));
        for (int i = 0; i < 2; i++) {
            View row = row(accounts, 3, i);
            if (first.name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        home = RestoreSessionTest.nextOf(accounts, HomeActivity.class);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        assertEquals(first.email, ((TextView) settings.findViewById(R.id.text_view_user_email)).getText().toString());
    }

    /** Signs in to the first user's account, then adds the second's (on the other domain) from Manage accounts; returns its home. */
    public static Activity signInToBoth(Store.User first, String otherDomain, Store.User second) throws IOException {
        Activity home = AppDriver.signIn(first);
        Activity accounts = AppDriver.start(ManageAccountsActivity.Companion.createIntent(home));
        RestoreSessionTest.tapToEndProcess(row(accounts, 2, 1));
        Activity screen = RestoreSessionTest.nextOf(accounts, LoginDomainActivity.class);
        AppDriver.type(screen, R.id.user_name_text, otherDomain);
        AppDriver.tap(screen, R.id.submit);
        return RestoreSessionTest.signInOn(RestoreSessionTest.nextOf(screen, LoginCredentialsActivity.class), second);
    }

    /** The row at the position, once the account list shows the number of rows (accounts and the add row). */
    public static View row(Activity screen, int count, int position) {
        RecyclerView list = screen.findViewById(R.id.list_view);
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
