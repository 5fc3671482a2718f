package com.talnero.helpdesk.ui.user.settings.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.settings.presenter.TodoNotificationPresenter;
import com.talnero.helpdesk.domain.settings.view.TodoNotificationView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.settings.TodoNotificationModule;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.notifications.helper.NotificationSettingsHelper;
import com.heapanalytics.android.internal.HeapInternal;

public class SettingsTodoNotificationActivity extends BaseActivity implements TodoNotificationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.settings_todos_daily_notification)
    Switch dailyStatusNotification;

    @BindView(R.id.root)
    ViewGroup vgRoot;

    @Inject
    TodoNotificationPresenter presenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todos_settings);

        // Must run before attachView, which uses the injected presenter.
        TalneRoApp.get(this)
                .getUserComponent()
                .plus(new TodoNotificationModule())
                .inject(this);

        // Follows setContentView so the ids resolve, and precedes loadSettings so showDailyStatus
        // can reach the switch.
        unbinder = ButterKnife.bind(this);

        presenter.attachView(this);
        presenter.loadSettings();

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity ends only through closeScreen.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbind clears the switch field.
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

    @Override
    public void showDailyStatus(boolean isEnabled) {
        // The switch is checked first and only then made visible.
        dailyStatusNotification.setChecked(isEnabled);
        showDailyStatusSwitch();
    }

    @Override
    public void enableNotifications() {
        // Passes this activity to the helper as its context.
        NotificationSettingsHelper.enable(this);
    }

    @Override
    public void disableNotifications() {
        NotificationSettingsHelper.disable(this);
    }

    @Override
    public boolean isDailyStatusEnabled() {
        // Reports the switch's current on or off state.
        return dailyStatusNotification.isChecked();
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

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.android_settings_todos_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void showDailyStatusSwitch() {
        dailyStatusNotification.setVisibility(View.VISIBLE);
    }
}
