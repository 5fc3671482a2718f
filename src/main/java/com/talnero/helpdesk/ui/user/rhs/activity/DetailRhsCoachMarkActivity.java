/*
 * Full-screen coach-mark screen that the user dismisses by tapping anywhere on its root. onCreate
 * sets the layout itself and binds through ButterKnife, keeping the unbinder for onDestroy. A tap
 * returns RESULT_OK with an empty intent to the caller and finishes the activity.
 */
package com.talnero.helpdesk.ui.user.rhs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import app.base2.BaseActivity;

public class DetailRhsCoachMarkActivity extends BaseActivity {
  private Unbinder unbinder;

  public static Intent createIntent(@NonNull Context context) {
    return new Intent(context, DetailRhsCoachMarkActivity.class);
  }

  @Override protected int getLayoutId() {
    return 0;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_rhs_coach_mark);
    unbinder = ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // Unbinding before super.onDestroy removes the click listener from the root view while the
    // view still exists.
    unbinder.unbind();
    super.onDestroy();
  }

  @Override protected View getRootView() {
    return null;
  }

  @OnClick void onRootViewClicked() {
    setResult(RESULT_OK, new Intent());
    finish();
  }
}
