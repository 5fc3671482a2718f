/*
 * Form for requesting approval on a ticket identified by its display id and a
 * RequestApprovalStageInfo. onCreate reads both from the intent and closes the screen if either is
 * missing. It injects a RequestApprovalPresenter scoped to them and to an approvers filter
 * identifier, configures the approver token field, hides the form and asks the presenter to load
 * it. The presenter calls back with form text, approval-type options and approver lists.
 * AutoCompleteFilterEvents on EventBus that carry the same identifier are forwarded to it as
 * filter queries. Submitting from the menu hands the chosen approvers and the plain-text
 * description to the presenter, which shows errors or calls finishWithSuccess.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.common.model.Agent;
import com.talnero.helpdesk.presentation.common.model.DropDownItem;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.injection.module.user.approval.RequestApprovalModule;
import com.talnero.helpdesk.presentation.approval.presenter.RequestApprovalPresenter;
import com.talnero.helpdesk.presentation.approval.view.RequestApprovalView;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.ui.common.event.AutoCompleteFilterEvent;
import com.talnero.helpdesk.ui.common.adapter.FSUserAutoCompleteAdapter;
import app.user.navigation.ViewUtils;
import com.talnero.helpdesk.ui.common.util.TextFormatter;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import app.base2.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestApprovalActivity extends BaseActivity
                                     implements Toolbar.OnMenuItemClickListener, RequestApprovalView,
                                                TokenCompleteTextView.TokenListener<Agent> {

    @BindView(R.id.root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;

    @BindView(R.id.tv_to_error)
    TextView tvToError;

    @BindView(R.id.text_layout_tc_to)
    TextInputLayout textInputLayoutTo;

    @BindView(R.id.view_tc_to)
    FSUserTokenCompleteTextView tcvTo;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tv_description_error)
    TextView tvDescriptionError;

    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.request_approval_container)
    ViewGroup vgRequestApprovalContainer;

    @BindView(R.id.progress_bar)
    ProgressBar pbProgress;

    @BindView(R.id.vg_approval_type_container)
    ViewGroup vgApprovalTypeHolder;

    @Inject
    RequestApprovalPresenter presenter;

    @Inject
    EventBus eventBus;

    @Inject
    FSUserAutoCompleteAdapter adapter;

    private String ticketDisplayId;

    private RequestApprovalStageInfo stageInfo;

    private Unbinder unbinder;

    /**
     * Comma tokenizer that separates approver tokens in tcvTo.
     */
    private MultiAutoCompleteTextView.Tokenizer tokenizer = new MultiAutoCompleteTextView.CommaTokenizer();

    /**
     * Both extras are required; validateArguments finishes the activity when either is missing.
     */
    public static Intent newIntent(@NonNull Context context,
                                   @NonNull String requesterTicketDisplayId,
                                   @NonNull RequestApprovalStageInfo
                                           requestStageInfo) {
        Intent intent = new Intent(context, RequestApprovalActivity.class);
        intent.putExtra("EXTRA_KEY_TICKET_DISPLAY_ID",
                        requesterTicketDisplayId);
        intent.putExtra("EXTRA_KEY_APPROVAL_STAGE_INFO",
                        requestStageInfo);

        return intent;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_approval);

        unbinder = ButterKnife.bind(this);

        Bundle intentExtras = getIntent().getExtras();
        readIntentExtras(intentExtras);
        validateArguments();

        // This identifier must match the one onPerformFilter compares. If one changes without the
        // other, filter events stop reaching the presenter.
        TalneRoApp.getInstance(this)
                       .getUserComponent()
                       .plus(new RequestApprovalModule(this, ticketDisplayId, stageInfo,
                               "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_APPROVERS"))
                       .inject(this);

        // Views are configured and hidden before the presenter is attached and loading starts, so
        // its first callbacks find the widgets ready.
        setupViews();
        hideInitialViews();
        setTokenListener();

        presenter.attachView(this);
        startLoading();
    }

    @Override protected void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_request_approval, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closeScreen();
                return true;
            case R.id.request_approval:
                submitRequest();
                return true;
            default:
                return false;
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

    @Override protected int getLayoutId() {
        return R.id.error_view_holder;
    }

    @Override public void showRequestForm(@NonNull String approvalType,
                                          @NonNull String description) {
        onRequestFormLoaded(approvalType, description);
    }

    @Override public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * onFilterComplete is given the new adapter count so the dropdown reflects the list just set.
     * After onApproversEmpty that count is 0.
     */
    @Override public void onApproversLoaded(List<Agent> mAgents) {
        adapter.setAgents(mAgents);
        tcvTo.onFilterComplete(adapter.getCount());
    }

    @Override public void onApproversEmpty() {
        adapter.clearAgents();
        tcvTo.onFilterComplete(adapter.getCount());
    }

    @Override public void onApprovalOptionsLoaded(@NonNull List<DropDownItem> options) {
        showSelvoLin(options);
    }

    @Override public void showApprovalType(@NonNull String type) {
        tvApprovalType.setText(type);
    }

    /**
     * The approval type row starts hidden and appears only when the presenter asks for it here.
     */
    @Override public void setApprovalTypeVisible(boolean isVisible) {
        vgApprovalTypeHolder.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public List<Agent> getSelectedApprovers() {
        return tcvTo.getObjects();
    }

    @Override public void hideErrors() {
        tvToError.setVisibility(View.GONE);
        tvDescriptionError.setVisibility(View.GONE);
    }

    @Override public void showToError() {
        tvToError.setVisibility(View.VISIBLE);
    }

    @Override public void showDescriptionError() {
        tvDescriptionError.setVisibility(View.VISIBLE);
    }

    @Override public void showPleaseWait() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override public void dismissWaitDialog() {
        hideProgressDialog();
    }

    /**
     * The caller reads EXTRA_KEY_IS_REQUEST_APPROVAL_SUCCESS as true together with RESULT_OK.
     */
    @Override public void finishWithSuccess() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_IS_REQUEST_APPROVAL_SUCCESS", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull AutoCompleteFilterEvent performFilter) {
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_APPROVERS".equals(
                performFilter.getIdentifier())) {
            onFilterQuery(performFilter.getQuery());
        }
    }

    /**
     * Same submit path as the request_approval case in onOptionsItemSelected, for clicks delivered
     * through the Toolbar listener.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.request_approval) {
            submitRequest();
            return true;
        }

        return false;
    }

    @Override public void onTokenAdded(Agent agent) {
        // A token that is not one of the adapter's agents is taken out again
        if (!adapter.getAgents().contains(agent)) {
            tcvTo.removeObject(agent);
        } else {
            presenter.onApproverChanged();
        }
    }

    @Override public void onTokenRemoved(Agent agent) {
        presenter.onApproverChanged();
    }

    @OnClick(R.id.vg_approval_type_container)
    public void onApprovalTypeClicked() {
        presenter.onApprovalTypeClicked();
    }

    private void readIntentExtras(@Nullable Bundle intentExtras) {
        if (intentExtras != null) {
            ticketDisplayId = intentExtras.getString(
                    "EXTRA_KEY_TICKET_DISPLAY_ID");
            stageInfo = intentExtras.getParcelable(
                    "EXTRA_KEY_APPROVAL_STAGE_INFO");
        }
    }

    private void validateArguments() {
        boolean isMissingArgument = ticketDisplayId == null || stageInfo == null;
        if (isMissingArgument) {
            finish();
        }
    }

    private void setupViews() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.approval_requestApproval));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tcvTo.setAdapter(adapter);
        tcvTo.setTokenizer(this.tokenizer);
        // Clicking a token deletes it, and best-guess is off so unmatched typed text is not turned
        // into a token. A duplicate agent cannot be added, and the tokens may collapse when the
        // field is not focused.
        tcvTo.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        tcvTo.performBestGuess(false);
        tcvTo.allowDuplicates(false);
        tcvTo.allowCollapse(true);

        // Hints are built by formatting the mandatory-star string around the field label.
        textInputLayoutTo.setHint(getString(R.string.common_mandatoryStar, getString(R.string.common_to)));

        tvDescription.setText(getString(R.string.common_mandatoryStar, getString(R.string.common_fields_description)));
    }

    /**
     * The whole form stays hidden until the presenter calls showRequestForm, and both error labels
     * stay hidden until validation asks for them.
     */
    private void hideInitialViews() {
        vgRequestApprovalContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        vgApprovalTypeHolder.setVisibility(View.GONE);

        tvToError.setVisibility(View.GONE);
        tvDescriptionError.setVisibility(View.GONE);
    }

    private void closeScreen() {
        finish();
    }

    private void setTokenListener() {
        tcvTo.setTokenListener(this);
    }

    private void startLoading() {
        presenter.loadRequestForm();
    }

    /**
     * The description is converted with toDisplayText for editing. submitRequest converts it back
     * with toPlainText before sending.
     */
    public void onRequestFormLoaded(@NonNull String approvalType, @NonNull String description) {
        vgRequestApprovalContainer.setVisibility(View.VISIBLE);

        tvApprovalType.setText(approvalType);
        etDescription.setText(TextFormatter.toDisplayText(description));
    }

    private void onFilterQuery(String query) {
        presenter.filterApprovers(query);
    }

    /**
     * The keyboard is hidden and any IME composing state is cleared before the text is read, so
     * the description is taken as displayed.
     */
    private void submitRequest() {
        ViewUtils.hideKeyboard(this);
        etDescription.clearComposingText();
        presenter.submit(tcvTo.getObjects(), TextFormatter.toPlainText(etDescription.getText()));
    }

    /**
     * Any chooser already shown under the same tag is removed in the same transaction that shows
     * the new one. The option the user picks is passed to presenter.selectOption.
     */
    private void showSelvoLin(@NonNull List<DropDownItem> options) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment optionsChooserFragment = fm.findFragmentByTag(
                "FRAGMENT_TAG_OPTION_CHOOSER");

        if (optionsChooserFragment != null) {
            ft.remove(optionsChooserFragment);
        }

        SelvoLinBottomSheetDialogFragment.newInstance(getString(R.string.approval_action_approve_by),
                options, this::onOptionChosen)
                                              .show(ft,
                                                      "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    private void onOptionChosen(DropDownItem chosenOption) {
        presenter.selectOption(chosenOption);
    }
}
