/*
 * Lets the user choose an approval type and cab members for a change and then send the approval
 * request. createIntent packs the change display id, cab id and stage info into extras. onCreate
 * restores them, builds a component from them to inject the presenter, sets up the toolbar and
 * list with the loading views hidden, attaches the presenter and asks it to load members. The
 * presenter drives the screen back through the CabMemberSelectionView callbacks, reads the checked
 * members through getSelectedCabMembers, and ends with finishWithSuccess, which returns RESULT_OK.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import app.list.scroll.OnItemClickListener;

import approval.CabMemberSelectionView;

import app.base2.BaseActivity;

import app.template.TemplateRenderer;

import app.view6.SolutionDetailView;

import approval.model.CabMemberItemViewModel;

import account.Option;

import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.approval.adapter.CabMemberItemAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RequestCabMemberSelectionActivity extends BaseActivity
		implements CabMemberSelectionView, OnItemClickListener {

	@BindView(R.id.vg_root) ViewGroup vgRoot;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.vg_approval_type_holder) ViewGroup vgApprovalTypeHolder;
	@BindView(R.id.tv_approval_type) TextView tvApprovalType;
	@BindView(R.id.rv_cab_members) FSRecyclerView rvCabMembers;
	@BindView(R.id.vg_empty_view_container) ViewGroup vgEmptyViewContainer;
	@BindView(R.id.b_send) Button bSend;
	@BindView(R.id.pb_progress) ProgressBar pbProgress;

	/**
	 * Injected in onCreate before attachView and detached in onDestroy.
	 */
	@Inject SolutionDetailView presenter;

	private Unbinder unbinder;
	/**
	 * Holds the member rows and their checked state; the checked ids it reports are positions in
	 * its item list.
	 */
	private CabMemberItemAdapter memberAdapter;
	private String changeDisplayId;
	private String cabId;
	private RequestApprovalStageInfo approvalStageInfo;

	public static Intent createIntent(
			Context context,
			String changeDisplayId,
			String cabId,
			RequestApprovalStageInfo approvalStageInfo) {
		Intent intent = new Intent(context, RequestCabMemberSelectionActivity.class);
		intent.putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId);
		intent.putExtra("EXTRA_KEY_CAB_ID", cabId);
		// Stage info travels as a Parcelable, matching the getParcelable call in restoreArguments.
		intent.putExtra("EXTRA_KEY_APPROVAL_STAGE_INFO", approvalStageInfo);
		return intent;
	}

	private void restoreArguments(Bundle bundle) {
		if (bundle != null) {
			changeDisplayId = bundle.getString("EXTRA_KEY_CHANGE_DISPLAY_ID");
			cabId = bundle.getString("EXTRA_KEY_CAB_ID");
			approvalStageInfo = bundle.getParcelable("EXTRA_KEY_APPROVAL_STAGE_INFO");
		}
	}

	private void setupViews() {
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			// The title string goes through TemplateRenderer before it is shown.
			getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(2131886359)));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		rvCabMembers.setLayoutManager(layoutManager);

		// Starts empty; the rows arrive later through showCabMembers.
		memberAdapter = new CabMemberItemAdapter(new ArrayList<>());
		FSErrorView emptyView = new FSErrorView(
				this,
				2131231267,
				getString(2131886204),
				TemplateRenderer.INSTANCE.render(getString(2131886205)));
		// The error view becomes the list's empty view and is also added to the container so it
		// takes part in the layout. showProgress and hideProgress then toggle the container's
		// visibility.
		rvCabMembers.setEmptyView(emptyView);
		vgEmptyViewContainer.addView(emptyView);
		rvCabMembers.setAdapter(memberAdapter);
	}

	private void bindItemClickListener() {
		memberAdapter.setOnItemClickListener(this);
	}

	/**
	 * The type picker, empty view, spinner and send button all stay hidden until the presenter
	 * reports state through the view callbacks.
	 */
	private void hideLoadingViews() {
		vgApprovalTypeHolder.setVisibility(View.GONE);
		vgEmptyViewContainer.setVisibility(View.GONE);
		pbProgress.setVisibility(View.GONE);
		bSend.setVisibility(View.GONE);
	}

	private void validateArguments() {
		if (changeDisplayId == null || cabId == null || approvalStageInfo == null) {
			// finish() does not return from onCreate, so the rest of onCreate still runs after it.
			finish();
		}
	}

	private void requestData() {
		presenter.loadMembers();
	}

	private void showApprovalType(String approvalTypeStr, List<CabMemberItemViewModel> items) {
		ViewEventTracker.setTextValue(tvApprovalType, approvalTypeStr);
		// Appends the rows, then checks position i for each item whose isSelect() is true, using
		// the list index as the adapter position; for example, flags [false, true, true] check
		// positions 1 and 2.
		memberAdapter.addItems(items);

		// check the items that are already marked as selected
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelect()) {
				memberAdapter.setItemChecked(i, true);
			}
		}
	}

	private void showSelvoLin(List<Option> optionList) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment prev = fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
		// Removing any existing chooser in the same transaction keeps just one chooser on screen.
		if (prev != null) transaction.remove(prev);

		// Search turns on from 10 options upward; a list of 9 options is shown without search.
		boolean isSearchable = optionList.size() > 9;
		// Picks are sent to onOptionSelected, which hands the chosen option to the presenter.
		SelvoLinBottomSheetDialogFragment
				.newInstance(getString(2131886175), optionList, this::onOptionSelected, null, isSearchable, false)
				.show(transaction, "FRAGMENT_TAG_OPTION_CHOOSER");
	}

	private void onOptionSelected(Option option) {
		presenter.selectApprovalType(option);
	}

	private void onMemberSelected(int position) {
		// Toggling first means the presenter already sees the new checked state when
		// onSelectionChanged runs.
		memberAdapter.toggleItemChecked(position);
		presenter.onSelectionChanged();
	}

	/**
	 * Returns null rather than an empty list when nothing is checked. Otherwise it returns the
	 * items at the checked positions, in the order getCheckedIds gives them.
	 */
	private List<CabMemberItemViewModel> getSelectedMembers() {
		List<CabMemberItemViewModel> itemViewModels = null;
		List<Integer> checkedList = memberAdapter.getCheckedIds();
		if (checkedList.size() > 0) {
			itemViewModels = new ArrayList<>();
			for (Integer selectedId : checkedList) {
				itemViewModels.add((CabMemberItemViewModel) memberAdapter.getItem(selectedId));
			}
		}
		return itemViewModels;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2131492953);
		// Binding must follow setContentView so the views it looks up exist.
		unbinder = ButterKnife.bind(this);

		// The extras are read before the component is built, because the ids and stage info are
		// passed into its factory.
		restoreArguments(getIntent().getExtras());
		validateArguments();

		TalneRoApp
				.get(this)
				.getHomeComponent()
				.getCategoryFactory()
				.create(
						changeDisplayId,
						cabId,
						approvalStageInfo)
				.inject(this);

		// setupViews has to run first, since hideLoadingViews and bindItemClickListener use the
		// views and the adapter it creates.
		setupViews();
		hideLoadingViews();
		bindItemClickListener();
		// Attaching before requestData ensures the presenter has a view to update when loading
		// starts reporting.
		presenter.attachView(this);
		requestData();
	}

	@Override
	protected void onDestroy() {
		unbinder.unbind();
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves the same as the back button.
			case android.R.id.home:
				navigateBack();
				return true;
			default:
				return false;
		}
	}

	private void navigateBack() {
		onBackPressed();
	}

	@OnClick(R.id.vg_approval_type) public void onApprovalTypeClicked() {
		presenter.openApprovalTypeOptions();
	}

	@OnClick(R.id.b_send) public void onSendClicked() {
		presenter.submitApproval();
	}

	@Override
	public void setApprovalType(String approvalStr) {
		ViewEventTracker.setTextValue(tvApprovalType, approvalStr);
	}

	@Override
	public void setApprovalTypeVisible(boolean isActive) {
		vgApprovalTypeHolder.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showCabMembers(String approvalType, List<CabMemberItemViewModel> itemViewModels) {
		showApprovalType(approvalType, itemViewModels);
	}

	@Override
	public void showLoadingDialog() {
		showProgressDialog(null, getString(2131886142), false);
	}

	@Override
	public void hideLoadingDialog() {
		hideProgressDialog();
	}

	@Override
	public void hideProgress() {
		// Swaps the spinner for the empty-view container; showProgress does the reverse.
		vgEmptyViewContainer.setVisibility(View.VISIBLE);
		pbProgress.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		vgEmptyViewContainer.setVisibility(View.GONE);
		pbProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void showApprovalTypeOptions(List<Option> options) {
		showSelvoLin(options);
	}

	@Override
	public void setSendButtonVisible(boolean isActive) {
		bSend.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public List<CabMemberItemViewModel> getSelectedCabMembers() {
		return getSelectedMembers();
	}

	@Override
	public void finishWithSuccess() {
		Intent intent = new Intent();
		// The caller receives this flag set to true together with RESULT_OK.
		intent.putExtra("EXTRA_KEY_IS_REQUEST_CAB_APPROVAL_SUCCESS", true);

		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int pos) {
		// Tapping a row toggles that member's checked state and notifies the presenter.
		onMemberSelected(pos);
	}

	@Override
	protected int getLayoutId() {
		return R.id.fl_main_container;
	}

	@Override
	protected View getRootView() {
		return vgRoot;
	}
}
