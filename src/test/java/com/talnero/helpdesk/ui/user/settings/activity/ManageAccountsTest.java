package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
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
        Store.User first = AppDriver.newAccount().addAgent("alex@acme.test", "secret", "Alex Agent");
        Store.User second = secondAccountAgent();
        Activity home = signInToBoth(first, second);
        assertEquals(HomeActivity.class, home.getClass());

        Activity accounts = AppDriver.start(ManageAccountsActivity.Companion.createIntent(home));
        accountRow(accounts, first).performClick();
        home = RestoreSessionTest.nextOf(accounts, HomeActivity.class);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        assertEquals(first.email, ((TextView) settings.findViewById(R.id.text_view_user_email)).getText().toString());
    }

    /** Home's drawer, its profile row: the accounts sheet lists both accounts, and picking the first switches to it. */
    @Test
    public void drawerAccountsSheetSwitchesAccount() throws Exception {
        Store.User first = AppDriver.newAccount().addAgent("alex@acme.test", "secret", "Alex Agent");
        Store.User second = secondAccountAgent();
        Activity home = AppDriver.allowNotifications(signInToBoth(first, second));
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        navigation.setSelectedItemId(NavigationAction.Action.MORE.getValue());

        ListView[] menu = new ListView[1];
        AppDriver.waitUntil(() -> {
            DialogFragment drawer = (DialogFragment) ((FragmentActivity) navigation.getContext()).getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU");
            menu[0] = drawer == null || drawer.getDialog() == null ? null : drawer.getDialog().findViewById(R.id.menuList);
            return menu[0] != null && menu[0].getCount() > 1;
        });
        menu[0].setSelection(menu[0].getCount() - 1); // the profile row is the list's footer
        AppDriver.waitUntil(() -> menu[0].findViewById(R.id.txt_name) != null);
        assertEquals(second.name, ((TextView) menu[0].findViewById(R.id.txt_name)).getText().toString());
        clickable(menu[0].findViewById(R.id.txt_name)).performClick();
        clickable(shownText(first.name)).performClick();
        home = RestoreSessionTest.nextOf(home, HomeActivity.class);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        assertEquals(first.email, ((TextView) settings.findViewById(R.id.text_view_user_email)).getText().toString());
    }

    /** The text view with the text in a window (a sheet's too), once one holds it. */
    private static TextView shownText(String text) {
        TextView[] found = new TextView[1];
        AppDriver.waitUntil(() -> WindowManagerGlobal.getInstance().getWindowViews().stream()
                .anyMatch(window -> (found[0] = AppDriver.findText(window, text)) != null));
        return found[0];
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** An agent of a second account, whose domain (localhost, not the first's 127.0.0.1) reaches the same stand-in server. */
    public static Store.User secondAccountAgent() throws IOException {
        return StubServer.store().addAccount("localhost:" + AppDriver.server().port(), "Beta").addAgent("sam@beta.test", "secret2", "Sam Agent");
    }

    /** Signs in to the first user's account, then adds the second's (see secondAccountAgent) from Manage accounts; returns its home. */
    public static Activity signInToBoth(Store.User first, Store.User second) throws IOException {
        Activity home = AppDriver.signIn(first);
        Activity accounts = AppDriver.start(ManageAccountsActivity.Companion.createIntent(home));
        RestoreSessionTest.tapToEndProcess(row(accounts, 2, 1));
        Activity screen = RestoreSessionTest.nextOf(accounts, LoginDomainActivity.class);
        AppDriver.type(screen, R.id.user_name_text, "localhost:" + AppDriver.server().port());
        AppDriver.tap(screen, R.id.submit);
        return RestoreSessionTest.signInOn(RestoreSessionTest.nextOf(screen, LoginCredentialsActivity.class), second);
    }

    /** The row of the user's account on Manage accounts, which lists both signed-in accounts. */
    public static View accountRow(Activity accounts, Store.User user) {
        for (int i = 0; ; i++) {
            View row = row(accounts, 3, i);
            if (user.name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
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
