package com.talnero.helpdesk.ui.user.home.activity;

import static com.talnero.helpdesk.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.activity.RestoreSessionTest;
import com.talnero.helpdesk.ui.user.asset.activity.AssetListCoachMarkActivity;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CoachMarksTest {

    /** The first home screen walks the agent through the new theme's four pages; the last one closes it. */
    @Test
    public void newThemeTourWalksToItsEnd() throws Exception {
        Activity home = AppDriver.signIn(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));
        NewThemeCoachMarkActivity tour = next(home, NewThemeCoachMarkActivity.class);
        ViewPager pager = AssetHomeTest.find(tour.getWindow().getDecorView(), ViewPager.class);
        for (int page = 0; page < 4; page++) {
            int shown = page;
            AppDriver.waitUntil(() -> pager.getCurrentItem() == shown);
            AppDriver.tap(tour.findViewById(2131296515 /* PagerDetailBinding.actionButton */));
        }
        AppDriver.waitUntil(tour::isFinishing);
    }

    /**
     * The dark-theme coach mark's "Try now" switches the app to the dark theme (checked as it is set:
     * the screens' recreation that follows nests under Robolectric, which pauses a home not yet resumed).
     */
    @Test
    public void darkThemeTryNowTurnsDark() throws Exception {
        Activity home = AppDriver.signIn(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));
        ((HomeActivity) home).openDarkThemeCoachMark();
        DarkThemeCoachMarkActivity offer = next(home, DarkThemeCoachMarkActivity.class);
        AppDriver.tap(offer.findViewById(2131296522 /* LottieButtonsBinding.buttonTwo, "Try now" */));
        AppDriver.waitUntil(offer::isFinishing);
        Intent request = new Intent(home, DarkThemeCoachMarkActivity.class);
        shadowOf(home).receiveResult(request, shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * On the next start home offers the asset list's tour; taken, it opens Assets, whose list
     * steps through its four hints.
     */
    @Test
    public void assetListTourStepsThroughTheList() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        assets.add("Laptop 7", assets.addType("Laptop", "Asset tag"), agent);
        next(AppDriver.signIn(agent), NewThemeCoachMarkActivity.class); // the first home's tour
        Activity home = AppDriver.allowNotifications(RestoreSessionTest.nextOf(AppDriver.launch(), HomeActivity.class));

        AssetListCoachMarkActivity offer = next(home, AssetListCoachMarkActivity.class);
        AppDriver.tap(offer, R.id.action_button);
        AppDriver.waitUntil(offer::isFinishing);
        shadowOf(home).receiveResult(AssetListCoachMarkActivity.createScreen1Intent(home), shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
        AssetListCoachMarkActivity tour = next(home, AssetListCoachMarkActivity.class);
        for (int step = 1; step <= 4; step++) {
            assertEquals(step + "/4", ((TextView) tour.findViewById(R.id.coach_mark_step)).getText().toString());
            AppDriver.tap(tour, R.id.coach_mark_next);
        }
        AppDriver.waitUntil(tour::isFinishing);
    }
}
