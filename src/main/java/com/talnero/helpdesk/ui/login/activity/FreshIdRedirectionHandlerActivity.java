/*
 * An activity that receives a redirect and hands its data Uri to a RedirectionPresenter. The
 * presenter then drives the screen through the LoginView callbacks: loading indicators, hiding the
 * progress bar, closing the screen or restarting the app. The presenter is attached in onCreate
 * and detached in onDestroy, so callbacks are expected only between those two points. Views are
 * looked up by id through a small per-activity cache.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talnero.helpdesk.IdHolder;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.RedirectionModule;
import com.talnero.helpdesk.presentation.login.presenter.RedirectionPresenter;
import com.talnero.helpdesk.presentation.login.view.LoginView;
import com.talnero.helpdesk.ui.common.util.ProgressIndicators;
import app.base.BaseLoggedInActivity;

import java.util.HashMap;

public final class FreshIdRedirectionHandlerActivity extends BaseLoggedInActivity implements LoginView {
    public RedirectionPresenter presenter;
    /**
     * Maps an Integer view id to the View found for it; created on first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_id_redirection_handler);
        // Injection has to happen before the presenter is read on the next lines, since presenter
        // is filled in only by this inject call.
        TalneRoApp.from((Context) this).getAppComponent().plus(new RedirectionModule()).inject(this);
        RedirectionPresenter redirectionPresenter = this.presenter;
        redirectionPresenter.attachView(this);
        RedirectionPresenter redirectionPresenter2 = this.presenter;
        Intent intent = getIntent();
        // getData returns the Uri the activity was opened with; that Uri may be null when the
        // intent has none, and it is passed to the presenter as is.
        redirectionPresenter2.handleRedirection(intent.getData());
    }

    @Override
    protected void onDestroy() {
        RedirectionPresenter redirectionPresenter = this.presenter;
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // view.
        redirectionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 while onCreate sets the content view itself with an explicit layout resource.
        return 0;
    }

    @Override
    protected View getRootView() {
        // Resolves the root through the cache using the id held in IdHolder.Ids.
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(IdHolder.Ids.vgRoot);
        return linearLayout;
    }

    @Override
    public void showLoading(boolean show, boolean blocking) {
        // Passes both flags through to ProgressIndicators unchanged.
        ProgressIndicators.show((Context) this, show, blocking);
    }

    @Override
    public void restartApp() {
        // Relaunch the account selection screen in a fresh task, then end the process
        Intent intent = LoginAccountSelectionActivity.Companion.getStartIntent((Context) this);
        // Three launch flags are combined on the start intent before it is sent.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(65536);
        startActivity(intent);
        // The process is ended right after startActivity returns, so nothing after this call runs
        // and any in-memory state is lost.
        System.exit(0);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void hideProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(IdHolder.Ids.progress);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns a cached view when one is stored for the id. Otherwise it calls findViewById and
     * stores the result. A null result is stored too, but get then returns null and looks the same
     * as a miss, so an id that is absent is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
