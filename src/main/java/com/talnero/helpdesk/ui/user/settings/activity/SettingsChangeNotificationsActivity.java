/*
 * Lets the user toggle two change-notification switches, which load and save through an injected
 * ChangeNotificationsPresenter. onCreate binds views, hides the switches, attaches the presenter
 * and requests the settings. showSettings then fills the switches and reveals them. Each switch
 * tap sends one keyed update to the presenter, and collectSettings returns the current switch
 * states. Back navigation goes to the presenter, and the activity finishes only in closeScreen.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.modules.user.settings.ChangeNotificationsModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.settings.model.ChangeNotificationSettings;
import com.talnero.helpdesk.domain.settings.presenter.ChangeNotificationsPresenter;
import com.talnero.helpdesk.domain.settings.view.ChangeNotificationsView;
import app.base2.BaseActivity;
import com.heapanalytics.android.internal.HeapInternal;

import javax.inject.Inject;

public class SettingsChangeNotificationsActivity extends BaseActivity implements ChangeNotificationsView {

    /**
     * Whether the approved-or-rejected switch may be shown; showSettings sets it and
     * collectSettings passes it back unchanged.
     */
    private boolean showApprovedOrRejected;

    @BindView(R.id.root) ViewGroup vgRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.settings_change_approved_or_rejected) Switch swChangeApprovedOrRejected;
    @BindView(R.id.settings_change_approval_assigned_to_me) Switch swChangeApprovalAssignedToMe;

    private Unbinder unbinder;

    @Inject ChangeNotificationsPresenter presenter;


    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_settings);
        // Injection must come before attachView, which uses the presenter field.
        TalneRoApp.get(this).getAppComponent()
            .plus(new ChangeNotificationsModule())
            .inject(this);
        // Binding follows setContentView because it looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);

        // The switches stay hidden until showSettings runs, so states that are not loaded yet are
        // never shown.
        hideSwitches();

        presenter.attachView(this);
        presenter.loadSettings();
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        // The toolbar's up arrow goes through onBackPressed and so to the presenter; every menu
        // item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity by itself; finishing happens
        // only in closeScreen.
        presenter.onBackPressed();
    }

    @Override protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override protected int getLayoutId() {
        return 0;
    }

    @Override protected View getRootView() {
        return vgRoot;
    }

    @Override
    public void showSettings(@NonNull ChangeNotificationSettings settings) {
        swChangeApprovedOrRejected.setChecked(settings.isApprovedOrRejected());
        swChangeApprovalAssignedToMe.setChecked(settings.isApprovalAssignedToMe());
        showApprovedOrRejected = settings.isApprovedOrRejectedShown();
        showSwitches();
    }

    @Override public @NonNull ChangeNotificationSettings collectSettings() {
        // Arguments are passed as assigned-to-me first, then approved-or-rejected, then the shown
        // flag.
        ChangeNotificationSettings notificationChange = new ChangeNotificationSettings(
            swChangeApprovalAssignedToMe.isChecked(),
            swChangeApprovedOrRejected.isChecked(),
            showApprovedOrRejected
        );

        return notificationChange;
    }

    @Override
    public void showLoading() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override
    public void reloadSettings() {
        // This only hides the progress dialog opened by showLoading; the switches are not
        // refreshed here.
        hideProgressDialog();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.settings_change_approved_or_rejected)
    public void onClickSwChangeApprovedOrRejected() {
        // The switch toggles before the click reaches this method, so isChecked already holds the
        // new value sent with the key.
        presenter.updateSetting("CHANGE_APPROVED_REJECTED", swChangeApprovedOrRejected.isChecked());
    }

    @OnClick(R.id.settings_change_approval_assigned_to_me)
    public void onClickSwChangeApprovalAssignedToMe() {
        presenter.updateSetting("CHANGE_APPROVAL_NOTIFICATION", swChangeApprovalAssignedToMe.isChecked());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.common_changes)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void hideSwitches() {
        swChangeApprovedOrRejected.setVisibility(View.GONE);
        swChangeApprovalAssignedToMe.setVisibility(View.GONE);
    }

    private void showSwitches() {
        HeapInternal.suppress_android_widget_TextView_setText(swChangeApprovedOrRejected,
            TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_changeApprovedRejected)));
        HeapInternal.suppress_android_widget_TextView_setText(swChangeApprovalAssignedToMe,
            TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_changeApprovalAssign)));

        // When the flag is false, only the assigned-to-me switch becomes visible, and the other
        // stays GONE from hideSwitches.
        if (showApprovedOrRejected) {
            swChangeApprovedOrRejected.setVisibility(View.VISIBLE);
            swChangeApprovalAssignedToMe.setVisibility(View.VISIBLE);
        } else {
            swChangeApprovalAssignedToMe.setVisibility(View.VISIBLE);
        }
    }
}
