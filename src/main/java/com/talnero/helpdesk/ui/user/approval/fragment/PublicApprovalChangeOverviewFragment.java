/*
 * Shows the overview page of an approval change: priority, subject, status, approval status,
 * requester, creation time, an HTML description, any approver remarks and, when allowed, approve
 * and reject actions. The ApprovalChangeViewModel travels in the arguments bundle and is read in
 * onCreate. onCreateView configures the WebView and hides the optional sections. onActivityCreated
 * then fills every view from the model and shows the optional sections it calls for. The approve
 * and reject buttons call nothing directly; they post an ApprovalActionEvent on the default
 * EventBus for whatever subscriber is registered.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.ApprovalChangeViewModel;
import com.talnero.helpdesk.presentation.approval.model.ApprovalRemark;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.HtmlStyleHelper;
import app.user.navigation.ViewUtils;
import com.talnero.helpdesk.ui.common.view.DividerView;
import com.talnero.helpdesk.ui.user.approval.event.ApprovalActionEvent;
import com.talnero.helpdesk.ui.user.approval.customviews.ApprovalRemarkView;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicApprovalChangeOverviewFragment extends Fragment {

    @BindView(R.id.v_priority_indicator) View vPriorityIndicator;
    @BindView(R.id.tv_subject) TextView        tvSubject;
    @BindView(R.id.tv_status) TextView         tvStatus;
    @BindView(R.id.tv_approval_status) TextView tvApprovalStatus;
    @BindView(R.id.tv_delegated_approval_indicator) TextView tvDelegatedApprovalIndicator;
    @BindView(R.id.tv_requester_info) TextView tvRequesterInfo;
    @BindView(R.id.tv_created_at) TextView tvCreatedAt;
    @BindView(R.id.wv_description) WebView wvDescriptionWebView;
    @BindView(R.id.vg_remarks_container) ViewGroup vgRemarksContainer;
    @BindView(R.id.vg_remarks) ViewGroup vgRemarks;
    @BindView(R.id.vg_approval_action_container) ViewGroup vgApprovalActionContainer;

    View rootView;
    private Unbinder unbinder;
    private ApprovalChangeViewModel viewModel;

    public static PublicApprovalChangeOverviewFragment newInstance(@NonNull ApprovalChangeViewModel viewModel) {
        PublicApprovalChangeOverviewFragment fragment = new PublicApprovalChangeOverviewFragment();
        fragment.setViewModelArgument(viewModel);
        return fragment;
    }

    /**
     * This uses the same key as PublicApprovalChangeFragment. Because the model lives in the
     * arguments, it survives recreation, and restoreViewModel reads it back.
     */
    private void setViewModelArgument(@NonNull ApprovalChangeViewModel viewModel) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_KEY_PUBLIC_APPROVAL_CHANGE_VIEW_MODEL", viewModel);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreViewModel(getArguments());
        finishIfNoViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_public_approval_change_overview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupWebView();
        hideOptionalViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViewModel();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick
    public void onApproveActionClicked() {
        // The action is handed to the default EventBus through post, with null as the event's second
        // argument.
        EventBus.getDefault().post(new ApprovalActionEvent(ApprovalActionEvent.ApprovalAction.APPROVE, null));
    }

    /**
     * Subscribers can tell this event from the approve event only by its action value, since both
     * pass null as the second argument.
     */
    @OnClick
    public void onRejectActionClicked() {
        EventBus.getDefault().post(new ApprovalActionEvent(ApprovalActionEvent.ApprovalAction.REJECT, null));
    }

    private void restoreViewModel(@Nullable Bundle bundle) {
        if (bundle != null) {
            viewModel = bundle.getParcelable("EXTRA_KEY_PUBLIC_APPROVAL_CHANGE_VIEW_MODEL");
        }
    }

    /**
     * A missing model closes the host activity. Nothing happens if the fragment is not attached to
     * one.
     */
    private void finishIfNoViewModel() {
        if (viewModel == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void setupWebView() {
        WebSettings webSettings = wvDescriptionWebView.getSettings();
        // Zooming works by pinch only: the built-in controls are on, but their on-screen buttons
        // are hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode lays the page out at full width and zooms out so it
        // fits on the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        // JavaScript is enabled for the description page, while the page's access to content
        // providers and local files is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
    }

    private void hideOptionalViews() {
        // Every optional section starts hidden and the remark list starts empty. bindViewModel
        // alone decides which of them to show.
        tvDelegatedApprovalIndicator.setVisibility(View.GONE);
        vgRemarks.removeAllViews();
        vgRemarksContainer.setVisibility(View.GONE);
        vgApprovalActionContainer.setVisibility(View.GONE);
    }

    private void bindViewModel() {
        vPriorityIndicator.setBackgroundResource(viewModel.getPriorityIndicatorRes());
        HeapInternal.suppress_android_widget_TextView_setText(tvSubject, viewModel.getSubject());
        HeapInternal.suppress_android_widget_TextView_setText(tvStatus, viewModel.getStatus());
        HeapInternal.suppress_android_widget_TextView_setText(tvApprovalStatus, viewModel.getApprovalStatus());
        // getColor here takes a color resource id, so getApprovalStatusColorRes must return one.
        tvApprovalStatus.setTextColor(getResources().getColor(viewModel.getApprovalStatusColorRes()));
        tvApprovalStatus.setBackgroundResource(viewModel.getApprovalStatusBackgroundRes());
        int delegationIndicatorVisibility = viewModel.isDelegated() ? View.VISIBLE : View.GONE;
        tvDelegatedApprovalIndicator.setVisibility(delegationIndicatorVisibility);

        // With no requester, the line is left blank rather than hidden. With a requester, the
        // string resource formats the requester's name into the text.
        String publicRequestedBy = viewModel.getRequester() != null
                ? getString(R.string.approval_public_requestedFor, viewModel.getRequester().getName())
                : "";

        HeapInternal.suppress_android_widget_TextView_setText(tvRequesterInfo, publicRequestedBy);
        HeapInternal.suppress_android_widget_TextView_setText(tvCreatedAt, viewModel.getCreatedAt());
        // The description is wrapped in an HTML page built from the regular app font, an empty
        // second argument, the style from the app config and the description text. It is then
        // loaded as UTF-8 text/html with no base URL and no history URL.
        wvDescriptionWebView.loadDataWithBaseURL(null, ViewUtils.buildHtml(
                getString(R.string.app_font_regular),
                "",
                HtmlStyleHelper.getStyle(TalneRoApp.get(getContext()).getConfig()),
                viewModel.getDescription()
        ), "text/html", "utf-8", null);
        
        // A null or empty remark list keeps the remarks section hidden.
        List<ApprovalRemark> remarks = viewModel.getRemarks();
        if (remarks != null && remarks.size() > 0) {
            vgRemarksContainer.setVisibility(View.VISIBLE);
            // Each remark is followed by a divider, the last one included. For example, two
            // remarks add four views in the order remark, divider, remark, divider.
            for (int i = 0; i < remarks.size(); i++) {
                ApprovalRemark approvalRemark = remarks.get(i);
                ApprovalRemarkView approvalRemarkView = new ApprovalRemarkView(getContext(),
                        approvalRemark.getApproverName(),
                        approvalRemark.getRemark());
                vgRemarks.addView(approvalRemarkView);

                DividerView dividerView = new DividerView(getContext());
                vgRemarks.addView(dividerView);
            }
        } else {
            vgRemarksContainer.setVisibility(View.GONE);
        }

        // The approve and reject buttons show only when canTakeAction returns true. Otherwise the
        // hidden state from hideOptionalViews is kept.
        if (viewModel.canTakeAction()) {
            vgApprovalActionContainer.setVisibility(View.VISIBLE);
        } else {
            vgApprovalActionContainer.setVisibility(View.GONE);
        }
    }
}
