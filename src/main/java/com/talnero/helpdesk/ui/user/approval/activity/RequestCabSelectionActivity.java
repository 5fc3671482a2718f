/*
 * Shows the CABs available for one change's approval stage and passes the user's choice to
 * CabSelectionPresenter. onCreate reads the change display id and stage info from intent extras
 * and builds a DI scope from them. That scope injects the presenter and adapter, then the screen
 * sets up the list and asks the presenter to fetch CABs. The CabSelectionView callbacks switch
 * between the spinner and the list, fill the adapter, open member selection, and finish the
 * screen. Tapping a row hands the CabItem to the presenter. Member selection runs under request
 * code 3001, its success flag goes back to the presenter, and finishWithSuccess reports success to
 * this screen's caller under the same extra key.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.CabItem;
import com.talnero.helpdesk.presentation.approval.presenter.CabSelectionPresenter;
import com.talnero.helpdesk.presentation.approval.view.CabSelectionView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.approval.CabSelectionModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.approval.adapter.CabItemAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

import javax.inject.Inject;

public class RequestCabSelectionActivity extends BaseActivity implements CabSelectionView, OnItemClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.root) ViewGroup vgRoot;
    @BindView(R.id.cabs) FSRecyclerView rvCabs;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.progress) ProgressBar pbProgress;

    @Inject CabSelectionPresenter presenter;
    @Inject CabItemAdapter cabAdapter;

    private String changeDisplayId;
    private RequestApprovalStageInfo stageInfo;
    private Unbinder unbinder;

    /**
     * Both extras are read back by readExtras under these same keys; stageInfo travels as a
     * Parcelable and is restored with getParcelable.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String changeDisplayId, @NonNull RequestApprovalStageInfo stageInfo) {
        Intent intent = new Intent(context, RequestCabSelectionActivity.class);
        intent.putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId);
        intent.putExtra("EXTRA_KEY_APPROVAL_STAGE_INFO", stageInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_cab_selection);
        this.unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());
        // finish() only schedules closing the activity, so the remaining steps of onCreate still
        // run in this call.
        finishIfInvalid();
        // CabSelectionModule is built from the extras, so readExtras must run first; presenter and
        // cabAdapter stay null until this inject call.
        TalneRoApp.get(this)
                       .getUserComponent()
                       .plus(new CabSelectionModule(changeDisplayId, stageInfo))
                       .inject(this);
        // setupViews attaches the injected cabAdapter, so it must come after injection; attachView
        // precedes loadCabs so the presenter has a view to report results to.
        setupViews();
        resetViews();
        bindAdapter();
        presenter.attachView(this);
        loadCabs();
    }

    /**
     * Returns true only for the toolbar's home/up button, which behaves like back; any other item
     * is reported as unhandled.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the menu selection to Heap analytics before handling it.
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        boolean isHandled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                isHandled = true;
                break;
        }
        return isHandled;
    }

    /**
     * 3001 is the request code used by openMemberSelection; any other code falls through to the
     * base class.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3001:
                handleMemberResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onDestroy() {
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override protected View getRootView() {
        return vgRoot;
    }

    /**
     * Hides the empty-view container while loading so the empty message does not appear alongside
     * the spinner.
     */
    @Override public void showLoading() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the empty-view container visible again once loading ends.
     */
    @Override public void hideLoading() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override public void showCabs(@NonNull List<CabItem> cabItemList) {
        cabAdapter.setItems(cabItemList);
    }

    @Override public void openMemberSelection(@NonNull String changeDisplayId, @NonNull String cabId, @NonNull RequestApprovalStageInfo stageInfo) {
        startActivityForResult(RequestCabMemberSelectionActivity.newIntent(this, changeDisplayId, cabId, stageInfo), 3001);
    }

    /**
     * The extra key matches the one handleMemberResult reads, so the success flag can be passed up
     * through a chain of these screens.
     */
    @Override public void finishWithSuccess() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_IS_REQUEST_CAB_APPROVAL_SUCCESS", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * When there are no extras, both fields stay null, which finishIfInvalid then treats as
     * invalid.
     */
    private void readExtras(@Nullable Bundle extras) {
        if(extras != null) {
            changeDisplayId = extras.getString("EXTRA_KEY_CHANGE_DISPLAY_ID");
            stageInfo = extras.getParcelable("EXTRA_KEY_APPROVAL_STAGE_INFO");
        }
    }

    private void finishIfInvalid() {
        if(changeDisplayId == null || stageInfo == null) {
            finish();
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title string passes through TemplateRenderer before it is shown.
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.change_approval_requestApproval)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvCabs.setLayoutManager(llm);

        // The divider orientation comes from the layout manager, which is vertical by default.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, llm.getOrientation());
        rvCabs.addItemDecoration(itemDecoration);

        // One FSErrorView instance is registered as the list's empty view and placed inside
        // vgEmptyViewContainer, whose visibility the loading methods toggle.
        FSErrorView fsErrorView = new FSErrorView(this, R.drawable.ic_no_variable_to_show, getString(R.string.common_list_empty), "");
        rvCabs.setEmptyView(fsErrorView);
        vgEmptyViewContainer.addView(fsErrorView);
        rvCabs.setAdapter(cabAdapter);
    }

    /**
     * Both start hidden; only the presenter's showLoading and hideLoading calls change them
     * afterwards.
     */
    private void resetViews() {
        pbProgress.setVisibility(View.GONE);
        vgEmptyViewContainer.setVisibility(View.GONE);
    }

    private void bindAdapter() {
        cabAdapter.setOnItemClickListener(this);
    }

    private void navigateBack() {
        onBackPressed();
    }

    private void loadCabs() {
        presenter.fetchCabs();
    }

    /**
     * The position comes from the adapter's click callback; getItem's result is cast because the
     * adapter returns a general type.
     */
    private void onCabSelected(int position) {
        CabItem cabItem = (CabItem) cabAdapter.getItem(position);
        presenter.onCabItemSelected(cabItem);
    }

    /**
     * A cancelled result or missing data leaves the presenter uncalled; a missing success extra
     * reads as false.
     */
    private void handleMemberResult(int resultCode, Intent data) {
        if(resultCode == RESULT_OK && data != null) {
            boolean isSuccess = data.getBooleanExtra("EXTRA_KEY_IS_REQUEST_CAB_APPROVAL_SUCCESS", false);
            presenter.onCabMemberSelectionResult(isSuccess);
        }
    }

    @Override protected int getLayoutId() {
        return R.id.error_view_holder;
    }

    /**
     * Reaches here because bindAdapter registered this activity as the adapter's click listener.
     */
    @Override public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        onCabSelected(position);
    }
}
