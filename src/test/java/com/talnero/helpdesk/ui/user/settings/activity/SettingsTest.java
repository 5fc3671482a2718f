package com.talnero.helpdesk.ui.user.settings.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import app.routes.AppRoute;
import app.routes.FSFlutterCommonArgs;
import stubserver.Store;
import stubserver.StubServer;
import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity;
import talnero.libraries.user.data.model.account.Features;
import v4.SettingsPreferenceMapper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Settings from home show the signed-in user, and the home page picked there is kept. */
    @Test
    public void showsTheUserAndPicksTheHomePage() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));

        assertEquals("Alex Agent", text(settings, R.id.text_view_user_name));
        assertEquals(agent.email, text(settings, R.id.text_view_user_email));

        AppDriver.tap(settings, R.id.view_group_home_page);
        pick(settings, 1);
        assertEquals(SettingsPreferenceMapper.getHomePageName(settings, SettingsDomainConstants.HomePage.TICKET),
                text(settings, R.id.text_view_home_page_name));
    }

    /**
     * Settings recreated (the device turned) while the home-page chooser is open: that chooser,
     * which could no longer report a pick, closes, and the one opened again picks the home page.
     */
    @Test
    public void picksTheHomePageAfterTheScreenIsRecreated() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        FragmentActivity first = (FragmentActivity) AppDriver.start(SettingsDetailActivity.newIntent(AppDriver.signIn(agent)));
        AppDriver.tap(first, R.id.view_group_home_page);
        AppDriver.waitUntil(() -> first.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER") != null);
        FragmentActivity settings = (FragmentActivity) AppDriver.recreate(first);

        AppDriver.waitUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER") == null);
        AppDriver.tap(settings, R.id.view_group_home_page);
        pick(settings, 1);
        assertEquals(SettingsPreferenceMapper.getHomePageName(settings, SettingsDomainConstants.HomePage.TICKET),
                text(settings, R.id.text_view_home_page_name));
    }

    /**
     * With the remote delegate-approvals flag on, an agent of an account that delegates approvals
     * sees the delegate-approvals entry with the current delegation (Flutter's approval library's,
     * one that has begun), and a tap opens the delegations' list in a Flutter screen.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
    public void showsTheCurrentDelegationAndOpensItsList() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User delegatee = account.addAgent("dana@acme.test", "secret", "Dana Delegatee");
        account.features.add(Features.DELEGATE_APPROVALS.getValue());
        StubServer.store().remoteConfig.put("android_delegate_approvals", "true");
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        agent.delegation = new Store.Delegation(1, delegatee, "On leave",
                now.minus(1, ChronoUnit.DAYS).toString(), now.plus(6, ChronoUnit.DAYS).toString());
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));

        View entry = settings.findViewById(R.id.svf_fl_delegated_approvals);
        AppDriver.waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(settings.getString(R.string.account_info_activated), text(settings, R.id.svf_tv_delegate_approvals_info));

        AppDriver.tap(entry);
        Intent flutter = AppDriver.next(settings, FSFlutterCommonActivity.class).getIntent();
        assertEquals(AppRoute.DelegateApprovalsList.INSTANCE, ((FSFlutterCommonArgs) flutter.getParcelableExtra("KEY_ARGS")).getScreen());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the option at the position in the option chooser the screen shows. */
    private static void pick(Activity screen, int position) {
        RecyclerView[] options = new RecyclerView[1];
        AppDriver.waitUntil(() -> {
            DialogFragment chooser = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                    .findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            Dialog dialog = chooser == null ? null : chooser.getDialog();
            options[0] = dialog == null ? null : dialog.findViewById(R.id.rv_options);
            return options[0] != null && options[0].getAdapter() != null && options[0].getAdapter().getItemCount() > position
                    && dialog.getWindow().getDecorView().getViewRootImpl() != null;
        });
        // The window manager tells a shown dialog's window that it is visible, as for a screen.
        ReflectionHelpers.callInstanceMethod(options[0].getRootView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        options[0].scrollToPosition(position);
        AppDriver.waitUntil(() -> options[0].findViewHolderForAdapterPosition(position) != null);
        options[0].findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
