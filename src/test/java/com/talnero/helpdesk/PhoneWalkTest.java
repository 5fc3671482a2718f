package com.talnero.helpdesk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;

/**
 * The way in from the program's start on a phone of 360 by 740 dp, by touch: onboarding, domain,
 * sign-in, home's pages and a ticket from the list. Each screen's shown controls have a size and lie
 * on the screen, and each touch reaches the control it is aimed at (nothing covers it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    @Test
    public void signsInAndOpensHomesPagesByTouch() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.of(account).addTicket(account.addRequester("rita@acme.test", "secret", "Rita Requester"), "Printer is on fire", "Smoke");

        Activity onboarding = AppDriver.next(AppDriver.launch());
        touch(onboarding.getWindow().getDecorView(), onboarding.findViewById(R.id.skipButton));
        Activity domain = AppDriver.next(onboarding);
        AppDriver.type(domain, R.id.user_name_text, AppDriver.server().domain());
        touch(domain.getWindow().getDecorView(), domain.findViewById(R.id.submit));
        Activity login = AppDriver.next(domain);
        AppDriver.type(login, R.id.notes, agent.email);
        AppDriver.type(login, R.id.input, agent.password);
        touch(login.getWindow().getDecorView(), login.findViewById(R.id.submit));
        FragmentActivity home = (FragmentActivity) AppDriver.allowNotifications(AppDriver.next(login));
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);

        for (NavigationAction.Action page : List.of(NavigationAction.Action.CHANGE, NavigationAction.Action.ASSETS,
                NavigationAction.Action.TODO, NavigationAction.Action.MORE)) {
            touch(home.getWindow().getDecorView(), navigation.findViewById(page.getValue()));
        }
        // More opens the drawer as a sheet over home; Back closes it
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU") instanceof DialogFragment
                && ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU")).getDialog() != null);
        Dialog drawer = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU")).getDialog();
        ListView menu = drawer.findViewById(R.id.menuList);
        AppDriver.waitUntil(() -> menu.getAdapter() != null && !drawer.getWindow().getDecorView().isLayoutRequested());
        assertControls(drawer.getWindow().getDecorView());
        drawer.cancel();
        touch(home.getWindow().getDecorView(), navigation.findViewById(NavigationAction.Action.TICKETS.getValue()));
        AppDriver.waitUntil(() -> AppDriver.findText(home.getWindow().getDecorView(), "Printer is on fire") != null);
        View subject = AppDriver.findText(home.getWindow().getDecorView(), "Printer is on fire");
        View row = subject;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        AppDriver.waitUntil(() -> !list.hasPendingAdapterUpdates()); // a row is tapped once its position is known
        touch(home.getWindow().getDecorView(), row, subject); // the row's fields (priority, status) take their own taps
        Activity detail = AppDriver.next(home, TicketDetailActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Smoke") != null);
        assertControls(detail.getWindow().getDecorView());
    }

    private static void touch(View window, View view) {
        touch(window, view, view);
    }

    /** Checks the window's controls, then touches the middle of the spot in the view as a finger does: down and up on the window. */
    private static void touch(View window, View view, View spot) {
        AppDriver.waitUntil(() -> view.isShown() && !view.isLayoutRequested());
        assertControls(window);
        int[] at = new int[2];
        spot.getLocationInWindow(at);
        float x = at[0] + spot.getWidth() / 2f;
        float y = at[1] + spot.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        assertTrue(name(view) + " is covered where it is touched", reached(window, view));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.waitUntil(() -> true);
    }

    /** Whether the touch that went down last was handed on to the view (the chain of touch targets from the window). */
    private static boolean reached(View window, View view) {
        View target = window;
        while (target != view && target instanceof ViewGroup) {
            Object first = ReflectionHelpers.getField(target, "mFirstTouchTarget");
            if (first == null) {
                return false;
            }
            target = ReflectionHelpers.getField(first, "child");
        }
        return target == view;
    }

    private static void assertControls(View window) {
        List<String> faults = new ArrayList<>();
        checkControls(window, window, false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Each shown control (a view that takes taps) and each text has a size and, outside the lists and
     * scrolling views whose content may lie beyond the screen, lies whole on the window.
     */
    private static void checkControls(View view, View window, boolean scrolled, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view instanceof TextView && ((TextView) view).length() > 0) {
            Rect place = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            place.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!scrolled && !new Rect(0, 0, window.getWidth(), window.getHeight()).contains(place)) {
                faults.add(name(view) + " is off the screen at " + place);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i), window, scrolled || scrolls(view), faults);
            }
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID || view.getId() >>> 24 != 0x7f ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
