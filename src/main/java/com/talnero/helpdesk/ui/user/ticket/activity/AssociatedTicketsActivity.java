/*
 * Shows the tickets already associated with a change, identified by a display id extra, and
 * manages adding and removing them. Views are set up the same way as on the associate screen, but
 * here the presenter delivers a ticket group and the activity builds a new adapter for each group.
 * To add tickets, the button goes to the presenter, which may show an option sheet and then call
 * openAssociateScreen. That starts AssociateTicketsActivity under request code 1001, and its
 * result returns through onActivityResult. For removal, an AssociatedTicketRemovedEvent received
 * on the event bus while the screen is started goes to the presenter. The presenter asks for
 * confirmation and then updates the adapter through notifyTicketRemoved. Back and up are both
 * handed to the presenter, and finishWithResult reports whether anything changed.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.common.model.DropDownItem;
import com.talnero.helpdesk.presentation.ticket.model.AssociableTicket;
import com.talnero.helpdesk.presentation.ticket.model.AssociatedTicketGroup;
import com.talnero.helpdesk.presentation.ticket.presenter.AssociatedTicketsPresenter;
import com.talnero.helpdesk.presentation.ticket.view.AssociatedTicketsView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.components.modules.ticket.AssociatedTicketsModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.AssociateTicketToChangeType;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import ui.card.SnackbarBuilder;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.ticket.event.AssociatedTicketRemovedEvent;
import com.talnero.helpdesk.ui.user.ticket.adapter.AssociatedTicketListAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssociatedTicketsActivity extends BaseActivity implements AssociatedTicketsView, OnItemClickListener {

    /**
     * The same bus instance is given to each adapter and is used to receive removal events here.
     */
    @Inject EventBus eventBus;
    @Inject AssociatedTicketsPresenter presenter;

    @BindView(R.id.root) View vgRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.associated_tickets) FSRecyclerView rvAssociatedTickets;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.associate_tickets) Button bAssociateTickets;
    @BindView(R.id.progress) ProgressBar pbProgress;

    /**
     * Created once in setupViews and shared by the list (as its empty view) and the empty-view
     * container.
     */
    private FSErrorView errorView;

    private Unbinder unbinder;

    private String changeDisplayId;

    /**
     * Null until the first showAssociatedTickets. It is replaced, not updated, on each later call.
     */
    private AssociatedTicketListAdapter adapter;

    /**
     * Only the display id is passed. The key must match the one readExtras reads.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String changeDisplayId) {
        Intent intent = new Intent(context, AssociatedTicketsActivity.class);
        intent.putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_associated_tickets);
        unbinder = ButterKnife.bind(this);

        readExtras(getIntent().getExtras());
        // If the id is missing, finish() only schedules closing, so the rest of onCreate still
        // runs.
        checkRequiredExtras();

        // The module receives the id read from the extras, so this must follow readExtras.
        TalneRoApp.get(this).getUserComponent().plus(new AssociatedTicketsModule(this, changeDisplayId)).inject(this);

        setupViews();
        hideViews();

        presenter.attachView(this);
        loadAssociatedTickets();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop means removal events are only handled
        // while the screen is started.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        eventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 must match the request code used in openAssociateScreen.
        switch (requestCode) {
            // request code used when opening AssociateTicketsActivity
            case 1001:
                handleActivityResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key does not close the screen directly. Closing
        // is left to the presenter.
        navigateBack();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.id.error_view_holder;
    }

    // =============================================
    // AssociatedTicketsView implementation
    // =============================================

    @Override
    public void showLoading() {
        // Loading and the empty-view container are mutually exclusive: showing one hides the
        // other.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void clearTicketList() {
        // Detaches the adapter from the list without clearing the adapter field, so
        // notifyTicketRemoved can still reach the old adapter.
        clearAdapter();
    }

    @Override
    public void showAssociatedTickets(@NonNull AssociatedTicketGroup associatedTicketGroup) {
        setupAdapter(associatedTicketGroup);
    }

    @Override
    public void showAssociateButton() {
        bAssociateTickets.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAssociateButton() {
        bAssociateTickets.setVisibility(View.GONE);
    }

    @Override
    public void openTicketDetail(@NonNull String ticketId) {
        // Opens the ticket detail screen as a plain start, with no result expected.
        startActivity(TicketDetailActivity.createIntent(
            this,
            ticketId
        ));
    }

    @Override
    public void confirmRemoval(@NonNull AssociateTicketToChangeType associateTicketToChangeType, @NonNull AssociableTicket ticket) {
        showRemoveConfirmation(associateTicketToChangeType, ticket);
    }

    @Override
    public void showProgress() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void notifyTicketRemoved(@NonNull AssociateTicketToChangeType associateTicketToChangeType, @NonNull AssociableTicket ticket) {
        // Skipped when no ticket group has been shown yet.
        if(adapter!=null) {
            adapter.removeTicket(associateTicketToChangeType, ticket);
        }
    }

    @Override
    public void showOptions(@NonNull List<DropDownItem> options) {
        showSelvoLin(options);
    }

    @Override
    public void openAssociateScreen(@NonNull String changeId, @NonNull AssociateTicketToChangeType type) {
        // Started for a result so the association outcome comes back through onActivityResult as
        // request 1001.
        startActivityForResult(
            AssociateTicketsActivity.createIntent(this, changeId, type),
            1001
        );
    }

    @Override
    public void showErrorMessage(@NonNull String errorMessage) {
        // Anchored on the root view so the message appears at the bottom of this screen.
        new SnackbarBuilder(vgRoot, errorMessage).build().show();
    }

    @Override
    public void finishWithResult(boolean isUpdated) {
        Intent data = new Intent();
        // Tells the caller whether the associated tickets changed while this screen was open.
        data.putExtra("EXTRA_KEY_IS_ASSOCIATED_TICKETS_UPDATED", isUpdated);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    // =============================================
    // Event Bus handler
    // =============================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssociatedTicketRemoveEvent(@NonNull AssociatedTicketRemovedEvent event) {
        presenter.onAssociatedTicketRemoved(
            event.getChangeType(),
            event.getTicket()
        );
    }

    // =============================================
    // View Event Handlers
    // =============================================

    @OnClick(R.id.associate_tickets)
    public void onAssociateTicketsClicked() {
        presenter.onAssociateTicketsClicked();
    }

    // =============================================
    // OnItemClickListener implementation
    // =============================================

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A null ticket at this position is ignored.
        AssociableTicket ticket = adapter.getTicket(position);

        if(ticket!=null) {
            presenter.onTicketClicked(ticket);
        }
    }

    // =========================================================
    // private methods
    // =========================================================

    private void readExtras(@Nullable Bundle bundle) {
        if(bundle != null) {
            changeDisplayId = bundle.getString("EXTRA_KEY_CHANGE_DISPLAY_ID");
        }
    }

    private void checkRequiredExtras() {
        // Only the display id is required here. There is no type extra on this screen.
        if(changeDisplayId == null) {
            finish();
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate_list)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAssociatedTickets.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        rvAssociatedTickets.addItemDecoration(dividerItemDecoration);

        // The empty message is rendered through the template renderer, unlike the plain common
        // title.
        errorView = new FSErrorView(
            this,
            R.drawable.ic_no_variable_to_show,
            getString(R.string.common_list_empty),
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate_list_empty))
        );

        rvAssociatedTickets.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);

        // The label is set once. Visibility is controlled by showAssociateButton and
        // hideAssociateButton.
        bAssociateTickets.setText(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate)));
    }

    private void hideViews() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        bAssociateTickets.setVisibility(View.GONE);
    }

    private void loadAssociatedTickets() {
        presenter.loadAssociatedTickets();
    }

    private void navigateBack() {
        presenter.onBackPressed();
    }

    private void clearAdapter() {
        rvAssociatedTickets.setAdapter(null);
    }

    private void setupAdapter(@NonNull AssociatedTicketGroup associatedTicketGroup) {
        // Each group gets a fresh adapter built with the shared event bus, and the click listener
        // is set before it is attached.
        adapter = new AssociatedTicketListAdapter(this, eventBus, associatedTicketGroup);
        adapter.setOnItemClickListener(this);

        rvAssociatedTickets.setAdapter(adapter);
    }

    private void showRemoveConfirmation(final @NonNull AssociateTicketToChangeType associateTicketToChangeType, final @NonNull AssociableTicket ticket) {
        // Only the yes action has a listener, which passes the captured type and ticket to
        // removeTicket. The no action has none.
        showAlertDialog(
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_detach)),
            getString(R.string.common_ui_pleaseConfrim),
            getString(R.string.common_ui_yes).toUpperCase(),
            view -> removeTicket(associateTicketToChangeType, ticket, view),
            getString(R.string.common_ui_no).toUpperCase(),
            null,
            true
        );
    }

    private void removeTicket(AssociateTicketToChangeType associateTicketToChangeType, AssociableTicket ticket, View view) {
        // The clicked view is not used. The presenter performs the removal and later calls
        // notifyTicketRemoved.
        presenter.removeAssociatedTicket(associateTicketToChangeType, ticket);
    }

    private void showSelvoLin(@NonNull List<DropDownItem> options) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Any earlier chooser with the same tag is removed in the same transaction that shows the
        // new one, so at most one option sheet is present.
        Fragment prev = fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        SelvoLinBottomSheetDialogFragment fragment = SelvoLinBottomSheetDialogFragment.newInstance(
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate_option)),
            options,
            this::onOptionSelected
        );

        // show adds the fragment under the tag and commits the transaction.
        fragment.show(fragmentTransaction, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    private void onOptionSelected(DropDownItem item) {
        // The chosen option goes to the presenter, which may then call openAssociateScreen.
        presenter.onAssociateOptionSelected(item);
    }

    private void handleActivityResult(int resultCode, Intent data) {
        // A cancelled result or missing data is ignored. If the flag is absent it defaults to
        // false.
        if(resultCode == Activity.RESULT_OK && data!=null) {
            boolean isAssociateTicketsSuccess = data.getBooleanExtra("EXTRA_KEY_IS_ASSOCIATE_TICKETS_SUCCESS", false);
            presenter.onAssociateTicketsResult(isAssociateTicketsSuccess);
        }
    }
}
