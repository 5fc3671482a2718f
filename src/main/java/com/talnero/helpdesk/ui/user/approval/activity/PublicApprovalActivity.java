/*
 * Shows one approval, either a ticket or a change, identified by a JWT token, and acts as the
 * ApprovalView for an injected ApprovalPresenter. onCreate reads the intent extras and builds the
 * injection scope with the token. Unless the presenter takes over an out-of-app notification
 * intent, it then sets up the toolbar, removes old fragments, attaches the view and asks the
 * presenter to load. When the presenter reports a loaded ticket or change, the matching fragment
 * is added and a queued notification action may open the approve or reject remark dialog.
 * Submitted remarks go back to the presenter. Approve and reject events from EventBus are handled
 * only between onStart and onStop.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.logging.Logger2;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.approval.model.ApprovalChangeViewModel;
import com.talnero.helpdesk.presentation.approval.model.ApprovalTicketViewModel;
import com.talnero.helpdesk.presentation.approval.presenter.ApprovalPresenter;
import com.talnero.helpdesk.presentation.approval.view.ApprovalView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.injection.module.user.approval.ApprovalActivityModule;
import com.talnero.helpdesk.app.account.SwitchHelper;
import ui.card.SnackbarBuilder;
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.approval.event.ApprovalActionEvent;
import com.talnero.helpdesk.ui.user.approval.fragment.ApproveRemarkFragment;
import com.talnero.helpdesk.ui.user.approval.fragment.PublicApprovalChangeFragment;
import com.talnero.helpdesk.ui.user.approval.fragment.PublicApprovalTicketFragment;
import com.talnero.helpdesk.ui.user.approval.fragment.RejectRemarkFragment;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicApprovalActivity extends BaseActivity implements ApprovalView {

    private static final String TAG = PublicApprovalActivity.class.getSimpleName();

    @BindView(R.id.root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_bar)
    ProgressBar pbProgress;

    @Inject
    ApprovalPresenter presenter;

    @Inject
    EventBus eventBus;

    /**
     * Read from the extras and handed to ApprovalActivityModule, so the injected presenter works
     * on this token; when it is null, onCreate calls finish().
     */
    private String jwtToken;

    /**
     * Each onCreate adds one entry, which is an empty string when the extra is absent. Each loaded
     * result polls at most one entry, so only the first load can open a remark dialog and later
     * loads find the queue empty.
     */
    private Queue<String> notificationActions = new LinkedList<>();

    private Unbinder unbinder;

    /**
     * When true, onCreate first lets the presenter try to handle the intent, and
     * sendNotificationClickedBroadcast actually sends.
     */
    private boolean isOutOfAppNotification;

    private ArrayList<String> notificationIdList;

    private String moduleId;

    /**
     * Starts as "", but readIntentExtras replaces it with Bundle.getString, which yields null when
     * the key is absent.
     */
    private String accountId = "";

    private boolean isApprovalNotification;

    private int randomNotificationId;

    /**
     * Only the token is put here, so the notification extras read in readIntentExtras keep their
     * defaults. isOutOfAppNotification stays false, and the notification branch and the broadcast
     * are skipped.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String jwtToken) {
        Intent i = new Intent(context, PublicApprovalActivity.class);
        i.putExtra("EXTRA_KEY_APPROVAL_JWT_TOKEN", jwtToken);

        return i;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_approval);

        unbinder = ButterKnife.bind(this);

        // Extras must be read before injection because the module needs the token.
        readIntentExtras(getIntent().getExtras());
        finishIfNoToken();

        // Creates the activity's subcomponent from the user component, with a module holding this
        // view and the token. Everything below that touches presenter or eventBus depends on this
        // having run.
        TalneRoApp.getInstance(this)
                       .getUserComponent()
                       .plus(new ApprovalActivityModule(this, jwtToken))
                       .inject(this);

        // Uses the presenter, so it has to follow injection.
        clearStaleSwitchState();

        // Stop off rather than open the activity incase of notification
        if (!(isOutOfAppNotification && shouldHandleNotificationIntent())) {

            setupToolbar();
            // Runs before attachView and loadApproval so that tagged fragments restored by
            // super.onCreate after a recreation are removed before the load adds fresh ones.
            clearFragments();

            presenter.attachView(this);
            loadApproval();

            sendNotificationClickedBroadcast();
        }
    }

    /**
     * A true result means the presenter handled the intent, and onCreate skips all normal screen
     * setup.
     */
    private boolean shouldHandleNotificationIntent() {

        return presenter.handleNotificationIntent(this, accountId, getIntent());
    }

    /**
     * Runs only on API 23 and higher. It clears the pending intent stored by SwitchHelper only
     * when that intent names this activity, carries a non-empty accountId, and the presenter
     * reports that account as not switched. For example, a pending intent for this class with
     * accountId "a1" and isSwitchedAccount("a1") returning false is cleared. An intent for another
     * class, or one with an empty accountId, is left in place.
     */
    private void clearStaleSwitchState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent pendingIntent = SwitchHelper.getPendingIntent(this);

            if (pendingIntent != null) {
                String pendingAccountId = pendingIntent.getStringExtra("accountId");

                String className = pendingIntent.getComponent()
                                                .getClassName();
                // Intent is for this activity
                if (!TextUtils.isEmpty(pendingAccountId) && className != null && PublicApprovalActivity.class.getName().equals(className)) {
                    if (!presenter.isSwitchedAccount(pendingAccountId)) {
                        Logger2.log(TAG, "An intent is present and correctly intended, and switching is done too, so cleaning shared pref.");

                        SwitchHelper.clearPendingIntent(this);
                    }
                }
            }
        }
    }

    /**
     * setPackage limits delivery to receivers in this app's own package. The broadcast passes on
     * the notification extras read in readIntentExtras unchanged.
     */
    private void sendNotificationClickedBroadcast() {
        if (isOutOfAppNotification) {
            Intent intent = new Intent("action_push_notification_ticket_clicked");
            intent.setPackage(getPackageName());
            intent.putExtra("MODULE_ID", moduleId);
            intent.putStringArrayListExtra("notificationIdList", notificationIdList);
            intent.putExtra("isApprovalNotification", isApprovalNotification);
            intent.putExtra("accountId", accountId);
            intent.putExtra("randomNotificationId", randomNotificationId);

            sendBroadcast(intent);
        }
    }

    /**
     * Up navigation is delegated to the presenter rather than finishing directly. Returning false
     * for other items leaves them to the framework.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onHomePressed();
                return true;
            default:
                return false;
        }
    }

    /**
     * Paired with the unregister in onStop, so ApprovalActionEvents are delivered only while the
     * activity is started.
     */
    @Override public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    /**
     * Views are unbound before the presenter detaches. Any presenter callback after this point
     * would find the bound view fields null.
     */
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

    @Override public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * finish() removes this screen from the back stack, so Back from the detail screen does not
     * return here. openChangeDetail does the same.
     */
    @Override
    public void openTicketDetail(@NonNull String ticketDisplayId) {
        startActivity(TicketDetailActivity.createIntent(this, ticketDisplayId));
        finish();
    }

    @Override
    public void openChangeDetail(@NonNull String changeDisplayId) {
        startActivity(ChangeDetailActivity.createIntent(this, changeDisplayId));
        finish();
    }

    /**
     * The fragment is added first, so a remark dialog opened by the pending action appears over
     * loaded content.
     */
    @Override public void onTicketLoaded(@NonNull ApprovalTicketViewModel approvalTicketViewModel) {
        showTicketFragment(approvalTicketViewModel);
        processPendingAction();
    }

    @Override public void onChangeLoaded(@NonNull ApprovalChangeViewModel approvalChangeViewModel) {
        showChangeFragment(approvalChangeViewModel);
        processPendingAction();
    }

    private void processPendingAction() {
        String pendingAction = pollPendingAction();
        // isEmpty covers both null (empty queue) and the "" entry stored when no notification
        // action was passed. Any value other than "approve" or "reject" is ignored.
        if (!TextUtils.isEmpty(pendingAction)) {
            if ("approve".equals(pendingAction)) {
                showApproveRemarkDialog();
            } else if ("reject".equals(pendingAction)) {
                showRejectRemarkDialog();
            }
        }
    }

    /**
     * Returns and removes the queue head, or null when the queue is empty.
     */
    private String pollPendingAction() {
        return notificationActions.peek() != null ? notificationActions.poll() : null;
    }

    @Override public void showApproveRemarkDialog() {
        showApproveRemarkFragment();
    }

    @Override public void showRejectRemarkDialog() {
        showRejectRemarkFragment();
    }

    @Override public void showPleaseWait() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override public void dismissWaitDialog() {
        hideProgressDialog();
    }

    /**
     * Also resets the toolbar title and hides the progress bar, through clearFragments.
     */
    @Override public void resetContent() {
        clearFragments();
    }

    @Override public void showSnackbar(@NonNull String message) {
        new SnackbarBuilder(vgRoot, message).build()
                                            .show();
    }

    /**
     * The dialog's OK button runs onCloseClicked, which closes the activity.
     */
    @Override public void showErrorDialog(@NonNull String error) {
        showAlertDialog(null, error, getString(R.string.common_ui_ok), this::onCloseClicked, null, null, false);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Reports RESULT_OK with an intent that carries no extras.
     */
    @Override public void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens login with no transition animation and finishes, so this screen is not left
     * underneath.
     */
    @Override public void openLoginDomain() {
        Intent intent = LoginDomainActivity.newIntent(this, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);
        finish();
    }

    /**
     * Events are delivered on the main thread. Actions other than APPROVE and REJECT are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalActionEvent(@NonNull ApprovalActionEvent event) {
        switch (event.getAction()) {
            case APPROVE:
                onApproveAction();
                break;
            case REJECT:
                onRejectAction();
                break;
            default:
        }
    }

    /**
     * Absent keys leave defaults: booleans false, randomNotificationId 0, and an empty-string
     * action in the queue. When the whole bundle is null, nothing is queued and jwtToken stays
     * null.
     */
    private void readIntentExtras(@Nullable Bundle intentExtras) {
        if (intentExtras != null) {
            jwtToken = intentExtras.getString("EXTRA_KEY_APPROVAL_JWT_TOKEN");
            notificationActions.add(intentExtras.getString("notificationAction", ""));
            isOutOfAppNotification = intentExtras.getBoolean("isOutOfAppNotification", false);
            notificationIdList = intentExtras.getStringArrayList("notificationIdList");
            moduleId = intentExtras.getString("MODULE_ID");
            accountId = intentExtras.getString("accountId");
            isApprovalNotification = intentExtras.getBoolean("isApprovalNotification", false);
            randomNotificationId = intentExtras.getInt("randomNotificationId");
        }
    }

    private void finishIfNoToken() {
        if (jwtToken == null) {
            finish();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.approval_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Removes both tagged fragments in one transaction. commitAllowingStateLoss lets this run even
     * after state has been saved, for example from a presenter callback, without an
     * IllegalStateException.
     */
    private void clearFragments() {
        this.toolbar.setTitle(getString(R.string.approval_title));
        pbProgress.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment ticketFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_PUBLIC_APPROVAL_TICKET");
        if (ticketFragment != null) {
            fragmentTransaction.remove(ticketFragment);
        }

        Fragment changeFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_PUBLIC_APPROVAL_CHANGE");
        if (changeFragment != null) {
            fragmentTransaction.remove(changeFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadApproval() {
        this.presenter.loadApproval();
    }

    private void onHomePressed() {
        this.presenter.onHomeClicked();
    }

    /**
     * Uses add, not replace, so a previous fragment must already have been removed through
     * clearFragments or resetContent. Otherwise two fragments stack in the container.
     */
    public void showTicketFragment(@NonNull ApprovalTicketViewModel approvalTicketViewModel) {
        this.toolbar.setTitle(approvalTicketViewModel.getTitle());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        PublicApprovalTicketFragment ticketFragment = PublicApprovalTicketFragment.newInstance(approvalTicketViewModel);
        fragmentTransaction.add(R.id.public_approval_container, ticketFragment, "FRAGMENT_TAG_PUBLIC_APPROVAL_TICKET");

        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showChangeFragment(@NonNull ApprovalChangeViewModel approvalChangeViewModel) {
        this.toolbar.setTitle(approvalChangeViewModel.getTitle());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        PublicApprovalChangeFragment changeFragment = PublicApprovalChangeFragment.newInstance(approvalChangeViewModel);
        fragmentTransaction.add(R.id.public_approval_container, changeFragment, "FRAGMENT_TAG_PUBLIC_APPROVAL_CHANGE");

        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onApproveAction() {
        this.presenter.onApproveClicked();
    }

    private void onRejectAction() {
        this.presenter.onRejectClicked();
    }

    /**
     * Any dialog already shown under the same tag is removed in the same transaction that shows
     * the new one, so repeated calls leave a single dialog. DialogFragment.show commits that
     * transaction.
     */
    private void showApproveRemarkFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment remarkFragment = fragmentManager.findFragmentByTag(
                "FRAGMENT_TAG_APPROVAL_REMARK");

        if (remarkFragment != null) {
            fragmentTransaction.remove(remarkFragment);
        }

        ApproveRemarkFragment.newInstance(this::onApproveRemarkSubmitted)
                             .show(fragmentTransaction, "FRAGMENT_TAG_APPROVAL_REMARK");
    }

    /**
     * Called by the dialog with the entered remark. The presenter performs the approve; rejection
     * follows the same path through rejectWithRemark.
     */
    private void onApproveRemarkSubmitted(String remark) {
        this.presenter.approveWithRemark(remark);
    }

    private void showRejectRemarkFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment remarkFragment = fragmentManager.findFragmentByTag(
                "FRAGMENT_TAG_REJECT_REMARK");

        if (remarkFragment != null) {
            fragmentTransaction.remove(remarkFragment);
        }

        RejectRemarkFragment.newInstance(this::onRejectRemarkSubmitted)
                            .show(fragmentTransaction, "FRAGMENT_TAG_REJECT_REMARK");
    }

    private void onRejectRemarkSubmitted(String remark) {
        this.presenter.rejectWithRemark(remark);
    }
}
