/*
 * Shows a settings screen where the user picks which details (status, agent, priority) appear on
 * tickets in the ticket list, next to a sample ticket preview. Switch clicks go to the presenter,
 * which answers through the contract methods that show or hide the matching preview sections and
 * labels. Pressing the toolbar's home button builds a setting from the three switches and hands it
 * to the presenter, and finishWithResult returns the outcome to the calling screen. Views are
 * bound in onCreate before the presenter is attached and unbound in onDestroy after it is
 * detached.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.settings.CustomTicketViewModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.presentation.settings.presenter.CustomTicketViewPresenter;
import com.talnero.helpdesk.presentation.settings.view.CustomTicketViewContract;
import com.talnero.helpdesk.presentation.ticket.model.TicketListSettings;
import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import app.base2.BaseActivity;

public class SettingsCustomTicketViewActivity extends BaseActivity implements CustomTicketViewContract {
    CustomTicketViewPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.status_switch)
    Switch sStatus;
    @BindView(R.id.agent_switch)
    Switch sAgent;
    @BindView(R.id.priority_switch)
    Switch sPriority;
    @BindView(R.id.created_switch)
    Switch sCreated;
    @BindView(R.id.date_switch)
    Switch sDate;
    @BindView(R.id.id_switch)
    Switch sTicketId;
    @BindView(R.id.status_detail_view)
    LinearLayout statusDetailView;
    @BindView(R.id.extended_ticket_view)
    LinearLayout extendedTicketView;
    @BindView(R.id.agent_detail_view)
    LinearLayout agentDetailView;
    @BindView(R.id.priority_detail_view)
    LinearLayout priorityDetailView;
    @BindView(R.id.label_status)
    TextView tvLabelStatus;
    @BindView(R.id.dot)
    ImageView ivDot;
    @BindView(R.id.root)
    ViewGroup vgRoot;

    @BindView(R.id.image)
    UserAvatarView ivRequesterView;
    @BindView(R.id.priority_indicator)
    ImageView ivPriorityIndicator;
    @BindView(R.id.ticket_container)
    LinearLayout vTicketContainer;
    @BindView(R.id.agent_image)
    UserAvatarView ivAgentImage;

    /**
     * Returned by the bind call in onCreate and released in onDestroy; releasing it clears the
     * bound view fields and the switch listeners.
     */
    private Unbinder unbinder;

    /**
     * Builds an explicit intent with no extras, as this screen reads nothing from its intent.
     */
    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, SettingsCustomTicketViewActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because the bind call looks the annotated views
        // up in the content view and throws on any that are missing.
        setContentView(R.layout.setting_customize_ticket_list);

        unbinder = ButterKnife.bind(this);

        // Injection runs after binding and before attachView, which is the first use of the
        // presenter here.
        TalneRoApp.from(this).userComponent().customTicketViewComponent(new CustomTicketViewModule(this)).inject(this);

        // The preview and labels are filled in before the presenter is attached, so any settings
        // it renders land on views that are already prepared.
        setupViews();

        presenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) button is handled, and it saves instead of finishing; the screen
        // closes only when finishWithResult is called. Any other item returns false so the
        // framework can handle it.
        switch (item.getItemId()) {
            case android.R.id.home:
                saveSettings();
                return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound, so it cannot call back into view
        // fields that unbind has set to null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void hideStatusDetails() {
        statusDetailView.setVisibility(View.GONE);
    }

    @Override
    public void hidePriorityDetails() {
        priorityDetailView.setVisibility(View.GONE);
    }

    @Override
    public void hideAgentDetails() {
        agentDetailView.setVisibility(View.GONE);
    }

    @Override
    public void showStatusDetails() {
        statusDetailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPriorityDetails() {
        priorityDetailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAgentDetails() {
        agentDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Each switch and its preview section are set from the same flag, so right after rendering a
     * hidden section always matches an unchecked switch; the created, date and ID switches are
     * left as they are.
     */
    @Override
    public void renderSettings(@NonNull CustomTicketViewSetting ticketViewSettings) {
        sStatus.setChecked(ticketViewSettings.isTicketStatusViewVisible());
        sAgent.setChecked(ticketViewSettings.isAgentViewVisible());
        sPriority.setChecked(ticketViewSettings.isTicketPriorityViewVisible());

        statusDetailView.setVisibility(ticketViewSettings.isTicketStatusViewVisible() ? View.VISIBLE : View.GONE);
        agentDetailView.setVisibility(ticketViewSettings.isAgentViewVisible() ? View.VISIBLE : View.GONE);
        priorityDetailView.setVisibility(ticketViewSettings.isTicketPriorityViewVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showStatusLabel() {
        tvLabelStatus.setVisibility(View.VISIBLE);
        ivDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLabel() {
        tvLabelStatus.setVisibility(View.GONE);
        ivDot.setVisibility(View.GONE);
    }

    /**
     * Starts a transition on the root so that visibility changes in the next layout pass are
     * animated rather than applied at once.
     */
    public void animateTransition() {
        TransitionManager.beginDelayedTransition(vgRoot);
    }

    /**
     * The result carries whether the settings changed and the new list settings under two string
     * keys, which the calling screen must read back by the same names; the result code is
     * RESULT_OK even when nothing changed.
     */
    @Override
    public void finishWithResult(@NonNull boolean hasChangedSettings, @NonNull TicketListSettings settings) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_IS_CUSTOM_TICKET_VIEW_SETTING_CHANGE", hasChangedSettings);
        intent.putExtra("EXTRA_KEY_NEW_TICKET_VIEW_SETTING", settings);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A Switch flips its checked state before its click listener runs, so isChecked is already the
     * new value here: tapping a switch that was off sends true.
     */
    @OnClick(R.id.status_switch)
    public void onStatusToggleClicked() {
        presenter.onStatusToggled(sStatus.isChecked());
        animateTransition();
    }

    @OnClick(R.id.priority_switch)
    public void onPriorityToggleClicked() {
        presenter.onPriorityToggled(sPriority.isChecked());
        animateTransition();
    }

    @OnClick(R.id.agent_switch)
    public void onAgentToggleClicked() {
        presenter.onAgentToggled(sAgent.isChecked());
        animateTransition();
    }

    /**
     * The action bar title and the switch labels are passed through the template renderer before
     * they are shown.
     */
    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_ticketListCustomization)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }


        // The preview ticket shows a fixed requester name with no image, a light blue priority dot
        // and a headphone icon in place of the agent's picture.
        ivRequesterView.showAvatar(null, getString(R.string.custom_ticket_requester_name), null);
        ivPriorityIndicator.setBackgroundResource(R.drawable.bg_circle_light_blue);
        ivAgentImage.showIcon(R.drawable.ic_headphone_icon);

        sAgent.setText(TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_ticketListCustomization_agentAssignedTo)));
        sCreated.setText(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_list_departmentFilter_createdBy)));
        sDate.setText(TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_ticketListCustomization_dateTimeCreated)));
        sTicketId.setText(TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_ticketListCustomization_ticketID)));
    }

    /**
     * Only the status, agent and priority switches are saved, in that constructor order; the
     * created, date and ID switches have no effect on the saved setting.
     */
    private void saveSettings() {
        CustomTicketViewSetting setting = new CustomTicketViewSetting(sStatus.isChecked(), sAgent.isChecked(), sPriority.isChecked());
        presenter.onSaveSettings(setting);
    }

    @Override
    protected View getRootView() {
        return null;
    }
}
