/*
 * Shows five ticket notification switches, loads their values through a
 * TicketNotificationsPresenter and sends each change to it as soon as a switch is tapped. onCreate
 * injects the presenter, binds the views, attaches the activity as view and requests settings.
 * showSettings applies the returned values and a visibility flag. readSettings packs the switch
 * states and that flag back into a TicketNotificationSettings. Each tap handler passes a fixed key
 * string and the switch's new state to updateNotificationSetting. Back and up navigation go to the
 * presenter, and the screen closes through closeScreen.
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

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.settings.model.TicketNotificationSettings;
import com.talnero.helpdesk.domain.settings.presenter.TicketNotificationsPresenter;
import com.talnero.helpdesk.domain.settings.view.TicketNotificationsView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.settings.TicketNotificationsModule;
import app.template.TemplateRenderer;
import app.base2.BaseActivity;
import com.heapanalytics.android.internal.HeapInternal;

public class SettingsTicketNotificationsActivity extends BaseActivity implements TicketNotificationsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.settings_ticket_new_created)
    Switch swNewTicketCreatedSwitch;

    @BindView(R.id.settings_ticket_new_response)
    Switch swNewResponseToTicket;

    @BindView(R.id.settings_ticket_status_update)
    Switch swStatusUpdateOnTicket;

    @BindView(R.id.settings_ticket_assigned_to_group)
    Switch swAssignedToGroup;

    @BindView(R.id.settings_ticket_assigned_to_me)
    Switch swAssignedToMe;

    @BindView(R.id.root)
    ViewGroup vgRoot;

    @Inject
    TicketNotificationsPresenter presenter;

    private Unbinder unbinder;

    /**
     * Copied from the last settings shown. It decides whether the two assigned switches are
     * visible, and readSettings returns it unchanged because no switch holds it.
     */
    private boolean assignedSwitchesVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_settings);

        // Injection precedes attachView because the presenter field is empty until then.
        TalneRoApp.get(this)
                .getUserComponent()
                .plus(new TicketNotificationsModule())
                .inject(this);

        // Bound after setContentView so the ids resolve, and before loadSettings so showSettings
        // finds its switches.
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);

        presenter.loadSettings();

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Heap analytics hook that records the menu tap.
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, not only home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen depends on closeScreen, which calls finish.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbind nulls the switch fields.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    // region View
    @Override
    public void showSettings(@NonNull TicketNotificationSettings settings) {
        // setChecked does not fire the click handlers below, so applying loaded values sends no
        // updates to the presenter.
        swNewTicketCreatedSwitch.setChecked(settings.isNewTicketCreated());
        swNewResponseToTicket.setChecked(settings.isNewResponse());
        swStatusUpdateOnTicket.setChecked(settings.isStatusUpdate());
        swAssignedToGroup.setChecked(settings.isAssignedToGroup());
        swAssignedToMe.setChecked(settings.isAssignedToMe());
        // Stored before bindSwitchLabels, which reads it to show or hide the assigned pair.
        assignedSwitchesVisible = settings.isAssignedSwitchesVisible();
        bindSwitchLabels();
    }

    @Override
    @NonNull
    public TicketNotificationSettings readSettings() {
        // The arguments go in the order flag, status update, new response, new ticket created,
        // assigned to group, assigned to me, which differs from the setter order in showSettings.
        return new TicketNotificationSettings(assignedSwitchesVisible, swStatusUpdateOnTicket.isChecked(), swNewResponseToTicket.isChecked(),
                swNewTicketCreatedSwitch.isChecked(), swAssignedToGroup.isChecked(), swAssignedToMe.isChecked());
    }

    @Override
    public void showProgress() {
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
    public void showError(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT)
                .show();
    }
    // endregion

    @OnClick(R.id.settings_ticket_new_created)
    public void onClickedSwNewTicketCreatedSwitch() {
        // A Switch toggles itself before its click listener runs, so isChecked is already the new
        // state. Tapping an unchecked switch sends NEW_TICKET_NOTIFICATION with true.
        presenter.updateNotificationSetting("NEW_TICKET_NOTIFICATION", swNewTicketCreatedSwitch.isChecked());
    }

    @OnClick(R.id.settings_ticket_new_response)
    public void onClickedSwNewResponseToTicket() {
        presenter.updateNotificationSetting("NEW_RESPONSE_NOTIFICATION", swNewResponseToTicket.isChecked());
    }

    @OnClick(R.id.settings_ticket_status_update)
    public void onClickedSwStatusUpdateOnTicket() {
        presenter.updateNotificationSetting("STATUS_UPDATE_NOTIFICATION", swStatusUpdateOnTicket.isChecked());
    }

    @OnClick(R.id.settings_ticket_assigned_to_group)
    public void onClickedSwAssignedToGroup() {
        // This handler and the one below fire only while assignedSwitchesVisible was true, because
        // a GONE switch takes no taps.
        presenter.updateNotificationSetting("GROUP_ASSIGNED_NOTIFICATION", swAssignedToGroup.isChecked());
    }

    @OnClick(R.id.settings_ticket_assigned_to_me)
    public void onClickedSwAssignedToMe() {
        presenter.updateNotificationSetting("TICKET_ASSIGNED_NOTIFICATION", swAssignedToMe.isChecked());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Unlike the tasks and to-do screens, this title is passed through TemplateRenderer.
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.common_tickets)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * All labels go through TemplateRenderer. The three general switches always become visible. The
     * assigned pair is shown only when the flag is set, and GONE removes its space from the
     * layout.
     */
    private void bindSwitchLabels() {
        HeapInternal.suppress_android_widget_TextView_setText(swStatusUpdateOnTicket,
                TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_statusUpdate)));
        HeapInternal.suppress_android_widget_TextView_setText(swNewResponseToTicket,
                TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_newReply)));
        HeapInternal.suppress_android_widget_TextView_setText(swNewTicketCreatedSwitch,
                TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_newTicketCreation)));
        HeapInternal.suppress_android_widget_TextView_setText(swAssignedToGroup,
                TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_groupAssign)));
        HeapInternal.suppress_android_widget_TextView_setText(swAssignedToMe,
                TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_ticketAssignedToMe)));
        swNewResponseToTicket.setVisibility(View.VISIBLE);
        swStatusUpdateOnTicket.setVisibility(View.VISIBLE);
        swNewTicketCreatedSwitch.setVisibility(View.VISIBLE);
        if (assignedSwitchesVisible) {
            swAssignedToGroup.setVisibility(View.VISIBLE);
            swAssignedToMe.setVisibility(View.VISIBLE);
        } else {
            swAssignedToGroup.setVisibility(View.GONE);
            swAssignedToMe.setVisibility(View.GONE);
        }
    }
}
