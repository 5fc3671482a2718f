/*
 * Shows notification settings for service requests: one switch for new approval requests and one
 * for approved or rejected requests, the second shown only when the loaded settings say it is
 * available. The presenter is attached and asked to load the settings, which come back through
 * showSettings. Each switch click reports a fixed key and the new state. Leaving the screen is
 * handed to the presenter, which can read the current state through collectSettings and close the
 * screen through closeScreen.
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
import com.talnero.helpdesk.app.di.module.user.settings.ServiceCatalogNotificationsModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.presentation.settings.model.ServiceCatalogNotificationSettings;
import com.talnero.helpdesk.presentation.settings.presenter.ServiceCatalogNotificationsPresenter;
import com.talnero.helpdesk.presentation.settings.view.ServiceCatalogNotificationsContract;
import app.base2.BaseActivity;

import javax.inject.Inject;

public class SettingsServiceCatalogNotificationsActivity extends BaseActivity implements ServiceCatalogNotificationsContract {

    @Inject
    ServiceCatalogNotificationsPresenter presenter;

    @BindView(R.id.settings_service_requests_new_approval)
    Switch swNewServiceRequestApproval;
    @BindView(R.id.settings_service_requests_approval_rejection)
    Switch swApprovalRejectionServiceRequests;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    ViewGroup vgRoot;

    /**
     * Whether the approved or rejected switch is offered; it is taken from the loaded settings and
     * passed back unchanged in collectSettings, as no switch changes it.
     */
    private boolean approvalRejectionVisible;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_catalog_setting);
        // The layout is set first so that the later bind call can find the views; injection comes
        // before attachView and loadSettings, which are the presenter's first uses.
        TalneRoApp.from(this).userComponent().serviceCatalogNotificationsComponent(new ServiceCatalogNotificationsModule()).inject(this);

        unbinder = ButterKnife.bind(this);

        presenter.attachView(this);
        // Loading starts right after attaching, before the toolbar is set up below.
        presenter.loadSettings();

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed so that both ways out reach the presenter;
        // true is returned for every item, including ones not handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so back alone never finishes the activity; it
        // closes only when closeScreen runs.
        presenter.onBackClicked();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void showSettings(@NonNull ServiceCatalogNotificationSettings settings) {
        swNewServiceRequestApproval.setChecked(settings.isApprovalRequestNotificationEnabled());
        swApprovalRejectionServiceRequests.setChecked(settings.isApprovedRejectedNotificationEnabled());
        // Stored for collectSettings and also read by updateSwitchLabels to show or hide the
        // second switch.
        approvalRejectionVisible = settings.isApprovedRejectedNotificationAvailable();

        updateSwitchLabels();
    }

    @NonNull
    @Override
    public ServiceCatalogNotificationSettings collectSettings() {
        // Builds the settings from the two switch states, with the availability flag copied back
        // as it was loaded.
        return new ServiceCatalogNotificationSettings(
                swNewServiceRequestApproval.isChecked(),
                swApprovalRejectionServiceRequests.isChecked(),
                approvalRejectionVisible
        );
    }

    @Override
    public void showProgress() {
        // Shows a please-wait dialog with no title.
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override
    public void hideProgress() {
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

    @OnClick
    public void onClickedSwNewServiceRequestApproval() {
        // Each toggle sends a fixed key naming the notification type together with the switch's
        // checked state, which has already flipped when the click is handled.
        presenter.onNotificationSettingToggled("APPROVAL_REQUEST_NOTIFICATION", swNewServiceRequestApproval.isChecked());
    }

    @OnClick
    public void onClickedSwApprovalRejectionServiceRequests() {
        presenter.onNotificationSettingToggled("SERVICE_REQUEST_APPROVED_REJECTED", swApprovalRejectionServiceRequests.isChecked());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.common_serviceRequest)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Labels are set each time settings arrive; the approval request switch is always made
     * visible, while the other follows the stored availability flag.
     */
    private void updateSwitchLabels() {
        swNewServiceRequestApproval.setText(TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_approvalRequest)));
        swApprovalRejectionServiceRequests.setText(TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_srApprovedRejected)));

        if (approvalRejectionVisible) {
            swApprovalRejectionServiceRequests.setVisibility(View.VISIBLE);
        } else {
            swApprovalRejectionServiceRequests.setVisibility(View.GONE);
        }

        swNewServiceRequestApproval.setVisibility(View.VISIBLE);
    }
}
