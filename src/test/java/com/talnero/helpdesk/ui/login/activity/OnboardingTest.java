/*
 * Drives the app from a fresh launch through every onboarding page to the domain screen, checking
 * each screen the app starts by its class and each page change by the pager's current index.
 */
package com.talnero.helpdesk.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** First launch: the walkthrough's pages one by one, then its finish button opens the domain screen. */
    @Test
    public void walksThroughToTheDomainScreen() throws Exception {
        // The screen the launched activity starts is the walkthrough on this first launch.
        Activity onboarding = AppDriver.next(AppDriver.launch());
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        // Two taps on Next move the pager from page 0 to 1 and then to 2; waiting for each index
        // lets the page change settle before the next tap.
        for (int page = 1; page <= 2; page++) {
            AppDriver.tap(onboarding, R.id.nextButton);
            // The lambda needs an effectively final copy, since page changes on each pass.
            int expected = page;
            AppDriver.waitUntil(() -> pager.getCurrentItem() == expected);
        }
        // The finish button is looked up afresh on each check, and a null result keeps the wait
        // going.
        AppDriver.waitUntil(() -> onboarding.findViewById(R.id.btn_finish) != null && onboarding.findViewById(R.id.btn_finish).isShown());
        AppDriver.tap(onboarding, R.id.btn_finish);
        assertEquals(LoginDomainActivity.class, AppDriver.next(onboarding).getClass());
    }
}
