/*
 * Shows a coach-mark screen for one change. The caller builds the launch intent with createIntent.
 * onCreate then reads the status flow list and display id back from the intent extras, binds
 * views, injects dependencies, configures a horizontal banner list and hands it the statuses. The
 * display id becomes the toolbar title, a tap on the root view finishes the activity, and
 * onDestroy releases the view bindings.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.model.change.status.ChangeStatusFlowDetail;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.change.ChangeStatusDetailCoachMarkModule;
import app.template.TemplateRenderer;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeStatusBannerAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.List;

public class ChangeStatusDetailCoachMarkActivity extends BaseActivity {
  @BindView(R.id.rv_statusBanner)
  FSRecyclerView rvStatusBanner;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tvMessage)
  TextView tvMessage;
  @BindView(R.id.tvTitle)
  TextView tvTitle;

  private String changeDisplayId;
  private List<ChangeStatusFlowDetail> statusFlowDetails;
  private Unbinder unbinder;

  ChangeStatusBannerAdapter statusBannerAdapter;

  @NonNull
  public static Intent createIntent(@NonNull Context context, @NonNull List<ChangeStatusFlowDetail> statusFlowDetails, @NonNull String changeDisplayId) {
    Intent intent = new Intent(context, ChangeStatusDetailCoachMarkActivity.class);
    intent.putParcelableArrayListExtra("EXTRA_KEY_STATUS_FLOW_DETAIL", (ArrayList<ChangeStatusFlowDetail>) statusFlowDetails);
    intent.putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_status_detail_coach_screen);
    // Binding right after setContentView sets the annotated fields before setupViews touches the
    // toolbar, list and text views.
    unbinder = ButterKnife.bind(this);

    // Reads the launch intent's extras rather than the saved instance state, so the data always
    // comes from the intent built by createIntent.
    restoreState(getIntent().getExtras());

    // Injection runs before setupViews and setStatuses, and both of those use statusBannerAdapter.
    TalneRoApp.get(this)
        .getUserComponent()
        .plus(new ChangeStatusDetailCoachMarkModule())
        .inject(this);

    setupViews();

    setStatuses(statusFlowDetails);
  }

  @Override
  protected void onDestroy() {
    // Unbinding before super.onDestroy nulls the bound view fields and removes the root click
    // listener.
    unbinder.unbind();
    super.onDestroy();
  }

  /**
   * Invoked through the root view's click listener, so a tap anywhere on the screen dismisses it.
   */
  @OnClick
  void onRootViewClicked() {
    finish();
  }

  private void restoreState(@Nullable Bundle savedInstanceState) {

    // With no extras, both fields stay null and are passed on unchanged to the toolbar title and
    // to setStatuses.
    if (savedInstanceState != null) {
      statusFlowDetails = savedInstanceState.getParcelableArrayList("EXTRA_KEY_STATUS_FLOW_DETAIL");
      changeDisplayId = savedInstanceState.getString("EXTRA_KEY_CHANGE_DISPLAY_ID");
    }

  }

  private void setupViews() {
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(changeDisplayId);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Horizontal and not reversed, so status banners appear in list order from the start edge.
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    rvStatusBanner.setLayoutManager(linearLayoutManager);

    // The divider takes the layout manager's orientation, so with this horizontal list it
    // separates items with vertical lines.
    final DividerItemDecoration itemDecoration =
        new DividerItemDecoration(this, linearLayoutManager.getOrientation());
    rvStatusBanner.addItemDecoration(itemDecoration);
    rvStatusBanner.setAdapter(statusBannerAdapter);

    // Both resource strings are rendered through TemplateRenderer.INSTANCE before being set, and
    // the text is set through HeapInternal instead of a direct setText call.
    HeapInternal.suppress_android_widget_TextView_setText(tvTitle,
        TemplateRenderer.INSTANCE.render(getString(R.string.change_lifecycle)));
    HeapInternal.suppress_android_widget_TextView_setText(tvMessage,
        TemplateRenderer.INSTANCE.render(getString(R.string.change_lifecycle_processFlow)));
  }

  private void setStatuses(List<ChangeStatusFlowDetail> statusFlowDetails) {
    // Clearing first means a repeat call replaces the banner items instead of appending to them.
    statusBannerAdapter.clearItems();
    statusBannerAdapter.addItems(statusFlowDetails);
  }

  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  protected View getRootView() {
    return null;
  }
}
