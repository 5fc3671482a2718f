/*
 * Shows the approvals for one change in a single container, swapping between a
 * ModuleApprovalFragment and an ApprovalChainsFlutterFragment. The launch data comes from the
 * extras set by createIntent and is read once in onCreate. The injected presenter is then attached
 * with this activity as its EmptyStateView. showEmptyState and hideEmptyState each remove whatever
 * fragment holds the shared tag in fl_pager_holder and add their own, so a single tag lookup
 * always reaches the fragment currently showing. onNavigateBack reuses hideEmptyState, and
 * onApprovalsUpdated rebuilds the current fragment in place.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.approval.chain.ApprovalChainsFlutterFragment;
import app.approval.args.ApprovalChainScreenArgs;
import app.base2.BaseActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragment;

import presentation.contract.EmptyStateView;
import talnero.libraries.common.base.data.model.ModuleType;
import account.ModuleType2;
import app.login.contract.SsoUrlView;
import app.routes.AppRoute;

public class ChangeApprovalActivity extends BaseActivity
    implements ModuleApprovalFragment.ApprovalCallback, ApprovalChainsFlutterFragment.Listener, EmptyStateView {
    @BindView(R.id.vg_root) ViewGroup vgRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Filled by the injection call in onCreate, so it is null until then. It must be attached
     * after injection and disposed in onDestroy before the views are unbound.
     */
    @Inject SsoUrlView presenter;

    /**
     * Created right after setContentView. Calling unbind nulls vgRoot and toolbar, so neither may
     * be touched once onDestroy has run.
     */
    private Unbinder unbinder;
    /**
     * These four fields are read from the launch extras. If the intent carried no extras they stay
     * null, and isModuleOpen stays false.
     */
    private ModuleType2 module;
    private String moduleId;
    private boolean isModuleOpen;
    private String workspaceId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because attachView below dereferences presenter.
        TalneRoApp.get(this).getComponent().changeApprovalComponentFactory().create().inject(this);

        setContentView(R.layout.activity_change_approval);
        // Binding needs the inflated layout, so it follows setContentView. setupToolbar then reads
        // the bound toolbar.
        unbinder = ButterKnife.bind(this);

        // Arguments are read before the presenter is attached, so module, moduleId and workspaceId
        // are already set before any fragment swap reads them.
        restoreArguments(getIntent().getExtras());
        setupToolbar();
        presenter.attachView(this);
    }

    @Override protected void onDestroy() {
        presenter.dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The keys here must match restoreArguments exactly. module is cast to Parcelable, so a
     * ModuleType2 instance that does not implement it throws ClassCastException here. A null
     * workspaceId is allowed and is resolved later in hideEmptyState.
     */
    public static Intent createIntent(Context context, ModuleType2 module, String moduleId, boolean isModuleOpen, String workspaceId) {
        Intent result = new Intent(context, ChangeApprovalActivity.class);
        result.putExtra("EXTRA_KEY_MODULE", (Parcelable) module);
        result.putExtra("EXTRA_KEY_MODULE_ID", moduleId);
        result.putExtra("EXTRA_KEY_IS_MODULE_NOT_DELETED_OR_CLOSED_OR_RESOLVED", isModuleOpen);
        result.putExtra("EXTRA_KEY_WORKSPACE_ID", workspaceId);
        return result;
    }

    /**
     * A missing open flag reads as false, so a caller that omits it gets the closed behaviour.
     */
    private void restoreArguments(Bundle arg) {
        if (arg != null) {
            module = arg.getParcelable("EXTRA_KEY_MODULE");
            moduleId = arg.getString("EXTRA_KEY_MODULE_ID");
            isModuleOpen = arg.getBoolean("EXTRA_KEY_IS_MODULE_NOT_DELETED_OR_CLOSED_OR_RESOLVED", false);
            workspaceId = arg.getString("EXTRA_KEY_WORKSPACE_ID");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and the Up arrow are only set when a
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_approvals));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override protected View getRootView() {
        return vgRoot;
    }

    @Override protected int getLayoutId() {
        return 0;
    }

    /**
     * Only the Up arrow is handled, and it finishes the activity. Returning false for any other
     * item leaves it to other handlers.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    @Override public void onScrollStateChanged(boolean isUp, boolean isIdle) {

    }

    @Override public void onNavigateBack() {
        hideEmptyState();
    }

    /**
     * Detaching and then attaching in one transaction tears down and rebuilds the tagged
     * fragment's view so it redraws. A fragment must already hold the tag.
     */
    private void refreshApprovalView() {
        FragmentManager fm = getSupportFragmentManager();

        Fragment fragment = fm.findFragmentByTag("FRAGMENT_TAG_APPROVAL_VIEW");

        fm.beginTransaction().detach(fragment).attach(fragment).commit();
    }

    @Override public void showEmptyState() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment f = fm.findFragmentByTag("FRAGMENT_TAG_APPROVAL_VIEW");

        if (f != null) {
            transaction.remove(f);
        }

        // The new ModuleApprovalFragment gets this activity as its callback, so its events come
        // back through the ApprovalCallback methods here.
        transaction.add(R.id.fl_pager_holder, ModuleApprovalFragment.newInstance(module, moduleId, isModuleOpen, null, this, workspaceId),
            "FRAGMENT_TAG_APPROVAL_VIEW");
        // This lets the swap go through even after state has been saved, but the change can be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override public void onErrorMessage(String error) {
        showToastMessage(error);
    }

    @Override public void onApprovalsUpdated() {
        refreshApprovalView();
    }

    @Override public void hideEmptyState() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment f = fm.findFragmentByTag("FRAGMENT_TAG_APPROVAL_VIEW");

        if (f != null) {
            transaction.remove(f);
        }
        // Without a workspace passed in, the presenter supplies the default one
        String workspaceId = this.workspaceId != null ? this.workspaceId : presenter.getUrl();
        // The chain list route is always scoped to ModuleType.CHANGES and to the moduleId from the
        // launch extras.
        final ApprovalChainScreenArgs args = new ApprovalChainScreenArgs.ChangeApprovalChainList(
            new AppRoute.ApprovalChainList(workspaceId, ModuleType.CHANGES, moduleId)
        );
        transaction.add(R.id.fl_pager_holder, ApprovalChainsFlutterFragment.Factory.newInstance(args),
            "FRAGMENT_TAG_APPROVAL_VIEW");
        transaction.commitAllowingStateLoss();
    }
}
