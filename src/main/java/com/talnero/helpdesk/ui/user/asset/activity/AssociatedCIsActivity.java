/*
 * Shows the CIs associated with a module record as a list and forwards every user action to an
 * AssociatedCIsPresenter, which calls back through the TicketPropertiesView methods to change the
 * screen. onCreate reads the module, module id, workspace id and requester from the launching
 * intent, builds a component from them and injects, sets up the list, then attaches the view and
 * starts the load. Per-row dissociate taps arrive as DissociateCIEvent on the bus, which this
 * activity listens to only between onStart and onStop. The list set by setAssociatedCIs is passed
 * to both associate screens and shrunk by removeCIAt.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.asset.adapter.AssociatedCIListAdapter;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociateACIFragment;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociatedCIsFragment;

import account.ModuleType2;
import account.Option;
import app.args.UserItem;
import app.base2.BaseActivity;
import app.bottomsheet.BottomSheetContainer;
import events.DissociateCIEvent;
import app.list.scroll.OnItemClickListener;
import asset.model.AssociatedCIListItemViewModel;
import asset.presenter.AssociatedCIsPresenter;
import ui.card.SnackbarBuilder;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;
import app.view2.TicketPropertiesView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssociatedCIsActivity extends BaseActivity implements TicketPropertiesView, OnItemClickListener, AssociateACIFragment.Listener {
    /**
     * Handed to the adapter in setupViews and registered against in onStart, so it must be set
     * before either runs.
     */
    EventBus eventBus2;

    @BindView(R.id.b_associate_aci)
    Button bAssociateACI;

    @BindView(R.id.b_scan_add)
    Button bScanNAdd;

    @BindView(R.id.linear_buttons)
    LinearLayout button_layout;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    @BindView(R.id.rv_associated_service_cis)
    FSRecyclerView rvAssociatedCIs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    /**
     * Built in setupViews with an empty list; setAssociatedCIs replaces its items,
     * clearAssociatedCIs empties it and removeCIAt tells it which row went away.
     */
    private AssociatedCIListAdapter adapter;
    /**
     * Null until the first setAssociatedCIs call. It is passed on to both associate screens and
     * is shrunk in place by removeCIAt.
     */
    private List<AssociatedCIListItemViewModel> cis;
    /**
     * module, moduleId, workspaceId and requester come from the launching intent;
     * validateArguments checks all but workspaceId, so only workspaceId may stay null without
     * closing the screen.
     */
    private ModuleType2 module;
    private String moduleId;
    private UserItem requester;
    private Unbinder unbinder;
    private String workspaceId;
    /**
     * Used only after the component inject call in onCreate; attached as the view's presenter in
     * onCreate and detached in onDestroy.
     */
    AssociatedCIsPresenter presenter;

    /**
     * Runs from the dissociate dialog's confirm button: the click is recorded for view tracking
     * first, then the presenter removes the item at the captured position.
     */
    private void onDissociateConfirmed(int position, AssociatedCIListItemViewModel assetListItemViewModel, View it) {
        ViewEventTracker.onViewClick(it);
        presenter.dissociateCI(position, assetListItemViewModel);
    }

    /**
     * Receives whichever option was picked in the bottom sheet; the presenter interprets it, and
     * showCIOptions offers only DISSOCIATE_ASSET.
     */
    private void onDissociateOptionChosen(int position, AssociatedCIListItemViewModel associatedCI, Option clickedItem) {
        presenter.onItemActionSelected(position, associatedCI, clickedItem);
    }

    private void goBack() {
        presenter.onBackClicked();
    }

    /**
     * Starts with the empty view, action buttons and spinner all hidden, so nothing shows until
     * the presenter calls the matching show methods.
     */
    private void resetViews() {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        this.button_layout.setVisibility(View.GONE);
        this.pbProgress.setVisibility(View.GONE);
    }

    // Closes the screen when a required extra is missing
    private void validateArguments() {
        if (this.module == null || this.moduleId == null || this.requester == null) {
            finish();
        }
    }

    private void loadCIs() {
        this.presenter.loadAssociatedCIs();
    }

    /**
     * Acts only on RESULT_OK with data. A cancelled or empty result is ignored, and a missing
     * extra reads as false.
     */
    private void handleAssociateResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            this.presenter.onAssociateAssetResult(data.getBooleanExtra("EXTRA_KEY_IS_ASSOCIATE_A_ASSET_SUCCESS", false), data.getBooleanExtra("EXTRA_KEY_ASSET_ALREADY_ADDED", false));
        }
    }

    /**
     * Despite the parameter name, onCreate passes the intent extras here. A key that is absent
     * leaves its field null, which validateArguments then catches, and a null bundle leaves all
     * four fields null.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.module = (ModuleType2) savedInstanceState.getParcelable("EXTRA_KEY_MODULE");
            this.moduleId = savedInstanceState.getString("EXTRA_KEY_MODULE_ID");
            this.workspaceId = savedInstanceState.getString("EXTRA_KEY_MODULE_WORKSPACE_ID");
            this.requester = savedInstanceState.getParcelable("EXTRA_KEY_REQUESTER");
        }
    }

    /**
     * The same FSErrorView is given to the list as its empty view and added to
     * vgEmptyViewContainer, whose visibility hideListProgress and showListProgress toggle.
     */
    private void setupViews() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(2131886485)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ViewEventTracker.setTextValue(this.bAssociateACI, TemplateRenderer.INSTANCE.render(getString(2131886250)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.rvAssociatedCIs.setLayoutManager(linearLayoutManager);
        this.rvAssociatedCIs.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        this.rvAssociatedCIs.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list and this activity as its click listener;
        // setAssociatedCIs fills it after the presenter loads.
        this.adapter = new AssociatedCIListAdapter(this.eventBus2, new ArrayList<>(), false);
        FSErrorView fsErrorView = new FSErrorView(this, 2131231267, getString(2131886588), TemplateRenderer.INSTANCE.render(getString(2131886253)));
        this.rvAssociatedCIs.setEmptyView(fsErrorView);
        this.vgEmptyViewContainer.addView(fsErrorView);
        this.adapter.setOnItemClickListener(this);
        this.rvAssociatedCIs.setAdapter(this.adapter);
    }

    /**
     * The confirm button runs onDissociateConfirmed with the captured position and item; the
     * second button is passed a null handler.
     */
    private void showDissociateDialog(int position, AssociatedCIListItemViewModel assetListItemViewModel) {
        showAlertDialog(TemplateRenderer.INSTANCE.render(getString(2131886255)), getString(2131886795), getString(2131886821).toUpperCase(), view -> onDissociateConfirmed(position, assetListItemViewModel, view), getString(2131886789).toUpperCase(), null, true);
    }

    @Override
    public void showDissociateProgress() {
        showProgressDialog(null, getString(2131886142), false);
    }

    @Override
    public void hideDissociateProgress() {
        hideProgressDialog();
    }

    @Override
    public void hideActions() {
        this.button_layout.setVisibility(View.GONE);
    }

    @Override
    public void showCIOptions(int position, AssociatedCIListItemViewModel property) {
        // Builds a one-entry action list whose value is the enum name, which the presenter
        // receives back through onItemActionSelected.
        List<Option> availableActions = new ArrayList<>();
        availableActions.add(new Option(TemplateRenderer.INSTANCE.render(getString(2131886255)), AssociatedCIsFragment.AssociatedCIAction.DISSOCIATE_ASSET.name()));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A sheet already shown under this tag is removed in the same transaction, so repeated
        // calls leave at most one such sheet.
        Fragment prev = fragmentManager.findFragmentByTag("ASSOCIATED_ASSET_FRAGMENT_TAG");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        SelvoLinBottomSheetDialogFragment.newInstance("", availableActions, clickedItem -> onDissociateOptionChosen(position, property, clickedItem), null, false, false).show(fragmentTransaction, "ASSOCIATED_ASSET_FRAGMENT_TAG");
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The cast assumes every adapter item is an AssociatedCIListItemViewModel; a null item is
        // ignored and the presenter is not called.
        AssociatedCIListItemViewModel model = (AssociatedCIListItemViewModel) this.adapter.getItem(position);
        if (model != null) {
            this.presenter.onCIClicked(model);
        }
    }

    @Override
    public void showActions() {
        this.button_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearAssociatedCIs() {
        this.adapter.clearItems();
    }

    @Override
    public void hidePropertiesProgress() {
        hideProgressDialog();
    }

    @Override
    public void confirmDissociate(int position, AssociatedCIListItemViewModel property) {
        showDissociateDialog(position, property);
    }

    @Override
    public void finishWithResult(boolean isCIsUpdated) {
        // The result is always RESULT_OK; whether anything changed travels in the
        // EXTRA_KEY_IS_CIS_UPDATED boolean for the caller to read.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_KEY_IS_CIS_UPDATED", isCIsUpdated);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void openAssetDetail(AssetPropertiesResponse property, String assetId) {
        startActivity(AssetDetailActivity.createIntent(this, property, assetId));
    }

    @Override
    public void showError(String errorMsg) {
        // Shown on vgRoot, the same view getRootView returns.
        new SnackbarBuilder(this.vgRoot, errorMsg).build().show();
    }

    @Override
    public void onItemsSelected(List list) {
    }

    @Override
    public void openAssociateAsset() {
        // Passes the current cis list, which is null before the first setAssociatedCIs, and waits
        // for the result under request code 1001.
        startActivityForResult(AssociateAssetActivity.createModuleIntent(this, this.module, this.moduleId, this.workspaceId, this.requester, this.cis), 1001);
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected View getRootView() {
        return this.vgRoot;
    }

    /**
     * Callback from the AssociateACIFragment sheet, forwarded unchanged to the presenter.
     */
    @Override
    public void onAssociationFinished(boolean isSuccess) {
        this.presenter.onAssociationFinished(isSuccess);
    }

    /**
     * Inverse of hideListProgress: the spinner shows and the empty view hides.
     */
    @Override
    public void showListProgress() {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        this.pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPropertiesProgress() {
        showProgressDialog(null, getString(2131886142), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code of the associate-asset screen
        if (requestCode != 1001) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            handleAssociateResult(resultCode, data);
        }
    }

    @OnClick(R.id.b_associate_aci)
    public void onAssociateACIClicked() {
        this.presenter.onAssociateACIClicked();
    }

    /**
     * super is not called. The presenter decides whether to leave, and the screen closes through
     * finishWithResult.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);
        this.unbinder = ButterKnife.bind(this);
        // The extras must be read before the component is built, because the component is created
        // from these four values.
        readArguments(getIntent().getExtras());
        validateArguments();
        // Must precede setupViews, which hands eventBus2 to the adapter, and attachView, which
        // needs presenter.
        TalneRoApp.from(this).getUserComponent().getAssociatedCIsComponentFactory().create(this.module, this.moduleId, this.workspaceId, this.requester).inject(this);
        setupViews();
        resetViews();
        // attachView comes before loadCIs so the load's callbacks have a view to reach.
        this.presenter.attachView(this);
        loadCIs();
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views first, then stops presenter callbacks to this activity.
        this.unbinder.unbind();
        this.presenter.detachView();
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the adapter is read; the
     * event's position picks the row, and a null item is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDissociateCIClicked(@NonNull DissociateCIEvent event) {
        AssociatedCIListItemViewModel model = (AssociatedCIListItemViewModel) this.adapter.getItem(event.getPosition());
        if (model != null) {
            this.presenter.onDissociateCIClicked(event.getPosition(), model);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only one menu item id is handled; it takes the same presenter-driven back path as
        // onBackPressed, and every other id returns false so it stays unhandled here.
        if (item.getItemId() != 16908332) {
            return false;
        }
        goBack();
        return true;
    }

    @OnClick(R.id.b_scan_add)
    public void onScanNAddClicked() {
        this.presenter.onScanNAddClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, this limits DissociateCIEvent delivery to the time
        // the activity is started.
        this.eventBus2.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.eventBus2.unregister(this);
    }

    @Override
    public void removeCIAt(int position) {
        // cis must already be set. Removing position 1 from [A, B, C] leaves [A, C] in cis, and
        // the adapter is told that position 1 went away.
        this.cis.remove(position);
        this.adapter.onItemRemoved(position);
    }

    @Override
    public void showAssociateCISheet(ModuleType2 module2, String moduleId2, UserItem requester2) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("ASSOCIATE_ASSET_FRAGMENT_TAG");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        // The current cis list goes to the sheet, and this activity is its listener, so the
        // outcome returns through onAssociationFinished.
        AssociateACIFragment associateACIFragment = AssociateACIFragment.newInstance(this, module2, moduleId2, requester2, cis, false, this);
        BottomSheetContainer container = BottomSheetContainer.newInstance(associateACIFragment);
        // The fragment is given its container, and it is the container that is shown under the
        // tag.
        associateACIFragment.setBottomSheetFragment(container);
        container.show(fragmentTransaction, "ASSOCIATE_ASSET_FRAGMENT_TAG");
    }

    @Override
    public void setAssociatedCIs(List<AssociatedCIListItemViewModel> cis2) {
        // Keeps the same list reference that is handed to the adapter and later to both associate
        // screens and removeCIAt.
        this.cis = cis2;
        this.adapter.setItems(cis2);
    }

    @Override
    public void hideListProgress() {
        this.vgEmptyViewContainer.setVisibility(View.VISIBLE);
        this.pbProgress.setVisibility(View.GONE);
    }
}
