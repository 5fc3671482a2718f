/*
 * Shows the coach-mark overlay for the user's task list; the binding attaches a listener to the
 * root view, and any tap on it closes the screen. createIntent starts it, onCreate inflates the
 * layout and binds, and onDestroy unbinds.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base2.BaseActivity;

import com.talnero.helpdesk.R;

public class UserTaskListCoachMarksActivity extends BaseActivity {

    private Unbinder unbinder;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserTaskListCoachMarksActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_mark_user_my_tasks);
        // The binding attaches the root view's tap listener that calls onRootViewClicked.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick
    public void onRootViewClicked() {
        // Closing on any tap is the only way this screen reacts to input.
        finish();
    }

}
