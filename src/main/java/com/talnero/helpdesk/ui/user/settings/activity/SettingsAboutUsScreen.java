/*
 * Shows an about screen with the app's version and three legal entries. Taps on privacy policy,
 * terms and attributions are forwarded to an injected presenter, and any string delivered to
 * showName is opened as a URL in SettingsWebViewActivity. onCreate sets the layout, injects, binds
 * the views and attaches the screen to the presenter, in that order, and onDestroy releases the
 * view bindings.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;

import contract.LegalLinksContract;

import ui.tracking.ViewEventTracker;

import user.view.UserNameView;

public class SettingsAboutUsScreen extends BaseActivity implements UserNameView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_app_version)
    TextView tvVersion;
    @BindView(R.id.ns_root)
    ViewGroup vgRoot;
    LegalLinksContract presenter;

    private Unbinder unbinder;

    /**
     * Builds a launch intent that carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsAboutUsScreen.class);
    }

    /**
     * Reads the versionName of the running package itself. If the lookup throws, the view has
     * already been made visible but keeps whatever text it had.
     */
    private void showAppVersion() {
        try {
            tvVersion.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvVersion, getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title and up button are set only when a support action bar exists after
     * setSupportActionBar.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131886666));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    @OnClick(R.id.tv_attributions)
    public void attributionsClicked() {
        presenter.openThirdPartyLicenses();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    /**
     * Treats the received string as a URL and passes it to the web view activity under the "URL"
     * extra key.
     */
    @Override
    public void showName(String str) {
        Intent intent = new Intent(this, SettingsWebViewActivity.class);
        intent.putExtra("URL", str);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492893);
        // Injection runs before attachView so that presenter is set when it is first used.
        TalneRoApp.from(this).getAppComponent().settingsComponent().create().inject(this);
        // Binding follows setContentView, because the lookups search the inflated layout. It
        // precedes showAppVersion and setupToolbar, which read the bound views.
        this.unbinder = ButterKnife.bind(this);
        this.presenter.attachView(this);
        showAppVersion();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        this.unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Consumes every menu item by returning true. Only the one compared id triggers back
     * navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return true;
    }

    @OnClick(R.id.tv_privacypolicy)
    public void privacyPolicyClicked() {
        this.presenter.openPrivacyPolicy();
    }

    @OnClick(R.id.tv_tac)
    public void termsClicked() {
        this.presenter.openTermsOfService();
    }
}
