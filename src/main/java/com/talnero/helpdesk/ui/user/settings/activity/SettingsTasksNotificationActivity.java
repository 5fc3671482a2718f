/*
 * Shows two task notification switches and acts as the view for a TasksNotificationPresenter,
 * which loads their values and decides when the screen closes. onCreate injects the presenter from
 * the user component, binds the views, attaches the activity and asks for settings. The presenter
 * pushes values in through showSettings and reads the current switch states back through
 * readSettings. Back navigation, from the device key or the toolbar's up arrow, goes to the
 * presenter, and the screen closes through closeScreen. Waiting shows a blocking progress dialog,
 * and errors show as a short toast.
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
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.settings.model.TasksNotificationSettings;
import com.talnero.helpdesk.domain.settings.presenter.TasksNotificationPresenter;
import com.talnero.helpdesk.domain.settings.view.TasksNotificationView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.settings.TasksNotificationModule;
import app.template.TemplateRenderer;
import app.base2.BaseActivity;
import com.heapanalytics.android.internal.HeapInternal;

public class SettingsTasksNotificationActivity extends BaseActivity implements TasksNotificationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.settings_task_assigned_to_me)
    Switch tasksAssignedToMe;

    @BindView(R.id.settings_task_completion_of_assigned_tasks)
    Switch completionOfTasksAssignedByMe;
    @BindView(R.id.root)
    ViewGroup vgRoot;

    @Inject
    TasksNotificationPresenter presenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_settings);

        // Injection must come before attachView below, since the presenter field stays null until
        // inject fills it.
        TalneRoApp.get(this)
                .getUserComponent()
                .plus(new TasksNotificationModule())
                .inject(this);

        // Binding needs the content view set above, and it must precede loadSettings because
        // showSettings writes to the switch fields.
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);

        // Attaching before loading gives the presenter a view to call back with the loaded
        // settings.
        presenter.loadSettings();

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Heap analytics hook that records the menu tap before it is handled.
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, not only home, so each item is treated as handled here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity finishes only when closeScreen runs.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbind sets the bound fields to null, and
        // super.onDestroy runs last.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from setContentView in onCreate, not from this value.
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    // region View
    @Override
    public void showSettings(@NonNull TasksNotificationSettings settings) {
        tasksAssignedToMe.setChecked(settings.isTasksAssignedToMe());
        completionOfTasksAssignedByMe.setChecked(settings.isCompletionOfTasksAssignedByMe());
        bindSwitchLabels();
    }

    @Override
    @NonNull
    public TasksNotificationSettings readSettings() {
        // The assigned-to-me state is the first argument and completion the second; each value is
        // the switch state at the moment of the call.
        return new TasksNotificationSettings(tasksAssignedToMe.isChecked(), completionOfTasksAssignedByMe.isChecked());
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

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.common_tasks));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void bindSwitchLabels() {
        // Only the completion switch gets a rendered label here, and the assigned-to-me switch
        // keeps its existing text.
        HeapInternal.suppress_android_widget_TextView_setText(completionOfTasksAssignedByMe,
                TemplateRenderer.INSTANCE.render(getString(R.string.notification_settings_type_taskClosedOnMyTicket)));
        // Visibility is set only here, so both switches become visible once showSettings has
        // applied the values.
        tasksAssignedToMe.setVisibility(View.VISIBLE);
        completionOfTasksAssignedByMe.setVisibility(View.VISIBLE);
    }
}
