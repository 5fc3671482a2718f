/*
 * Shows three onboarding pages in a ViewPager with a circle indicator and then hands off to the
 * domain login screen. Scrolling hides the next and skip buttons on the last page and rotates the
 * background image in step with the swipe. Skip and the last page's finish callback both go
 * through goToLoginDomain, which opens LoginDomainActivity with the third-party launch data and
 * finishes this screen. Back steps to the previous page until the first one is reached, then falls
 * back to the default behaviour.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.base.BaseLoggedInActivity;
import app.fragment.ContentFragment;
import app.fragment.DetailFragment;
import list.adapter.SectionsPagerAdapter;
import deeplink.DeeplinkHost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.login.fragment.OnboardingScreenThree;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends BaseLoggedInActivity implements OnboardingScreenThree.FinishListener {

    /**
     * ButterKnife fills these in onCreate and unbind nulls them in onDestroy, so they are valid
     * only between those two calls.
     */
    @BindView(R.id.vg_root) ViewGroup vgRoot;
    @BindView(R.id.nextButton) Button nextButton;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.skipButton) Button skipButton;
    @BindView(R.id.background_rectangles) ImageView backgroundElements;
    @BindView(R.id.background_block) ImageView backgroundBlock;

    /**
     * Read from the launch extras and passed on to the domain login screen; it stays null when the
     * extra is absent.
     */
    private DeeplinkHost thirdPartyInfo;
    private SectionsPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    public static Intent getStartIntent(Context context, DeeplinkHost thirdPartyInfo) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra("EXTRA_KEY_THIRD_PARTY_LOGIN_INFO", thirdPartyInfo);
        return intent;
    }

    /**
     * onCreate passes the launch Intent's extras here; a null bundle leaves thirdPartyInfo null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            thirdPartyInfo = savedInstanceState.getParcelable("EXTRA_KEY_THIRD_PARTY_LOGIN_INFO");
        }
    }

    @Override protected int getLayoutId() {
        return 0;
    }

    @Override protected View getRootView() {
        return vgRoot;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_activty);
        // ButterKnife.bind has to follow setContentView because it looks the views up in the
        // inflated layout, and every later step in this method uses those views.
        unbinder = ButterKnife.bind(this);

        restoreState(getIntent().getExtras());

        fadeBackground();
        showNavigationButtons();

        setupPager();
    }

    @Override protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private void fadeBackground() {
        backgroundElements.setAlpha(0.5f);
    }

    /**
     * Pages are added in the order content, detail, OnboardingScreenThree, so the third page sits
     * at index 2, which is the index the scroll listener checks.
     */
    private void setupPager() {
        List<Fragment> onboardingScreens = new ArrayList<>();

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), onboardingScreens);
        ContentFragment contentFragment = ContentFragment.newInstance();
        DetailFragment detailFragment = DetailFragment.newInstance();
        OnboardingScreenThree onboardingScreenThree = OnboardingScreenThree.newInstance();
        pagerAdapter.addFragment(contentFragment);
        pagerAdapter.addFragment(detailFragment);
        pagerAdapter.addFragment(onboardingScreenThree);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        CirclePageIndicator circlePageIndicator = findViewById(R.id.circles);
        circlePageIndicator.setViewPager(mViewPager);
    }

    /**
     * onPageScrolled reports the leftmost visible page, so during a swipe from page 1 to page 2
     * the position stays 1 and the buttons remain visible until page 2 is fully shown. The
     * rotation is 22 degrees per page plus the swipe fraction; halfway between pages 1 and 2 gives
     * 1*22 + 0.5*22 = 33 degrees, and resting on the last page gives 44.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position == 2) {
                nextButton.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
            } else {
                showNavigationButtons();
            }

            backgroundElements.setRotation((position * 22) + (positionOffset * 22));
        }

        @Override public void onPageScrollStateChanged(int state) {
        }

        @Override public void onPageSelected(int position) {
        }
    };

    private void showNavigationButtons() {
        skipButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * On the last page this would ask for index 3, which ViewPager clamps to the last page, and
     * the button is hidden there anyway.
     */
    @OnClick public void gotoNextScreen() {
        int currentItem = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentItem + 1);
    }

    @OnClick public void onSkipClicked(){
        goToLoginDomain();
    }

    /**
     * Called by OnboardingScreenThree through FinishListener when the user completes the last
     * page.
     */
    @Override public void onFinishOnboarding() {
        goToLoginDomain();
    }

    /**
     * Finishing here means back from domain login does not return to onboarding.
     */
    public void goToLoginDomain() {
        startActivity(LoginDomainActivity.newIntent(this, thirdPartyInfo));
        finish();
    }

    /**
     * Example: on page 2, back goes to page 1, then to page 0, and a further back uses the default
     * handling, which closes the screen.
     */
    @Override public void onBackPressed() {
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem > 0) {
            mViewPager.setCurrentItem(--currentItem);
        } else {
            super.onBackPressed();
        }
    }
}
