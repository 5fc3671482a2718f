/*
 * Hosts the screen where the user searches for tickets and selects several of them to associate
 * with a change. The change's display id and association type arrive as intent extras. onCreate
 * binds views, reads and checks the extras, then builds a dependency subcomponent from those two
 * values to inject the presenter and adapter. Finally it attaches the presenter and asks it to
 * load. From then on the presenter drives the screen through the AssociateTicketsView callbacks,
 * while the activity forwards search text, row clicks and the associate button to it. A successful
 * association ends the screen with RESULT_OK and a boolean success extra.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.ticket.model.AssociableTicket;
import com.talnero.helpdesk.presentation.ticket.presenter.AssociateTicketsPresenter;
import com.talnero.helpdesk.presentation.ticket.view.AssociateTicketsView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.components.modules.ticket.AssociateTicketsModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.AssociateTicketToChangeType;
import app.list.scroll.OnItemClickListener;
import app.user.navigation.ViewUtils;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.ticket.adapter.AssociateTicketsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AssociateTicketsActivity extends BaseActivity implements SearchView.OnQueryTextListener, AssociateTicketsView, OnItemClickListener {

    /**
     * Filled by the inject call in onCreate, so it stays null until the extras have been read and
     * the module has been built.
     */
    @Inject AssociateTicketsPresenter presenter;

    @Inject AssociateTicketsAdapter adapter;

    /**
     * The view fields are set by ButterKnife.bind in onCreate and set back to null by
     * unbinder.unbind in onDestroy.
     */
    @BindView(R.id.root) ViewGroup vgRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search) SearchView svSearch;
    @BindView(R.id.tickets) FSRecyclerView rvTickets;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.associate_tickets) Button bAssociateTickets;
    @BindView(R.id.progress) ProgressBar pbProgress;

    private Unbinder unbinder;

    /**
     * Both values come only from the intent extras and are passed into the injection module, which
     * is how the presenter learns which change and type to work on.
     */
    private String changeDisplayId;
    private AssociateTicketToChangeType changeType;

    /**
     * The type is stored by its enum name, so readExtras can restore it with valueOf. The keys
     * here must match the ones readExtras looks up.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String changeDisplayId, @NonNull AssociateTicketToChangeType changeType) {
        Intent intent = new Intent(context, AssociateTicketsActivity.class);
        intent.putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId);
        intent.putExtra("EXTRA_KEY_ASSOCIATE_TICKET_TO_CHANGE_TYPE", changeType.name());

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout that call installs.
        setContentView(R.layout.activity_associate_tickets);
        unbinder = ButterKnife.bind(this);

        // If the id or type is missing, finish() only schedules closing, so the rest of onCreate
        // still runs.
        readExtras(getIntent().getExtras());
        checkRequiredExtras();

        // Must come after readExtras, since the module is constructed with the change id and type
        // read there.
        TalneRoApp.get(this).getUserComponent().plus(new AssociateTicketsModule(this, changeDisplayId,changeType)).inject(this);

        setupViews();
        // Runs after setupViews so the empty-view container, button and progress bar start hidden
        // until the presenter reports state.
        hideViews();
        bindSearchListener();

        // The view is attached before loading so that the presenter's callbacks during the load
        // have a view to call.
        presenter.attachView(this);
        loadTickets();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes the screen. Other items return false so default
        // menu handling continues.
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the presenter detaches, and the super call comes last.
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
        return 0;
    }

    // =============================================
    // AssociateTicketsView implementation
    // =============================================
    @Override
    public void clearTickets() {
        adapter.clearItems();
    }

    @Override
    public void showTickets(@NonNull List<AssociableTicket> ticketList) {
        adapter.addItems(ticketList);
    }

    @Override
    public void showSearch() {
        svSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearch() {
        svSearch.setVisibility(View.GONE);
    }

    /**
     * Loading and the empty-view container are mutually exclusive: showing one hides the other.
     */
    @Override
    public void showLoading() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void removeItem(int position) {
        // Nothing is removed from the adapter's list. The row's selection state at this position
        // is flipped.
        adapter.toggleSelection(position);
    }

    @Override
    public int getSelectedCount() {
        return adapter.getSelectedItemCount();
    }

    @Nullable
    @Override
    public List<AssociableTicket> getSelectedTickets() {
        // Maps each selected position to its adapter item in the order the adapter reports them.
        // For example, positions [0, 3] give a two-ticket list.
        List<Integer> selectedPositions = adapter.getSelectedItemPositions();
        List<AssociableTicket> selectedTickets = null;

        // With nothing selected this returns null, not an empty list, so callers must null-check.
        if(selectedPositions.size() > 0) {
            selectedTickets = new ArrayList<>();

            for(int position:selectedPositions) {
                selectedTickets.add(adapter.getItem(position));
            }
        }

        return selectedTickets;
    }

    @Override
    public void updateAssociateButton(int count) {
        // Appends the count to the rendered label, so with count 3 the text becomes the label
        // followed by " (3)". The button is also made visible.
        bAssociateTickets.setText(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate)) + " (" + count + ")");
        bAssociateTickets.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAssociateButton() {
        bAssociateTickets.setVisibility(View.GONE);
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
    public void finishWithSuccess() {
        // The success flag is read back under this same key by
        // AssociatedTicketsActivity.handleActivityResult.
        Intent data = new Intent();
        data.putExtra("EXTRA_KEY_IS_ASSOCIATE_TICKETS_SUCCESS", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    // =============================================
    // SearchView.OnQueryTextListener implementation
    // =============================================

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since searching
        // already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every edit, including clearing the field to an empty string, is sent to the presenter
        // immediately.
        searchTickets(query);
        return true;
    }

    // =============================================
    // OnItemClickListener implementation
    // =============================================

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A null item is ignored. Otherwise both the position and the ticket go to the presenter.
        AssociableTicket ticket = adapter.getItem(position);

        if(ticket!=null) {
            presenter.onTicketClicked(position, ticket);
        }
    }

    // =============================================
    // View Event handlers
    // =============================================

    @OnClick(R.id.associate_tickets)
    public void onAssociateTicketsClicked() {
        // The keyboard is hidden first because the expanded search field may still hold focus.
        ViewUtils.hideKeyboard(this);
        presenter.onAssociateTicketsClicked();
    }

    // =========================================================
    // private methods
    // =========================================================

    private void readExtras(@Nullable Bundle bundle) {
        if(bundle != null) {
            // Missing keys leave the fields null, which checkRequiredExtras then treats as a
            // reason to finish.
            changeDisplayId = bundle.getString("EXTRA_KEY_CHANGE_DISPLAY_ID");

            String changeTypeString = bundle.getString("EXTRA_KEY_ASSOCIATE_TICKET_TO_CHANGE_TYPE");
            if(changeTypeString!=null) {
                // valueOf throws IllegalArgumentException if the stored name matches no constant
                // of the enum.
                changeType = AssociateTicketToChangeType.valueOf(changeTypeString);
            }
        }
    }

    private void checkRequiredExtras() {
        if(changeDisplayId == null || changeType == null) {
            finish();
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Not iconified and expanded, so the search field is open and ready for typing when the
        // screen appears.
        svSearch.setIconifiedByDefault(false);
        svSearch.onActionViewExpanded();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTickets.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        rvTickets.addItemDecoration(dividerItemDecoration);

        // The same view serves as the list's empty view and is placed inside the container that
        // showLoading and hideLoading toggle.
        FSErrorView emptyView = new FSErrorView(
            this,
            R.drawable.ic_no_variable_to_show,
            getString(R.string.common_list_empty),
            getString(R.string.common_action_search_failure)
        );

        rvTickets.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);

        // The activity is the click listener, which routes row taps to onItemClick.
        adapter.setOnItemClickListener(this);
        rvTickets.setAdapter(adapter);

        // Initial label without a count; updateAssociateButton later adds the selected count.
        bAssociateTickets.setText(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_associate)));
    }

    private void hideViews() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        bAssociateTickets.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    private void bindSearchListener() {
        svSearch.setOnQueryTextListener(this);
    }

    private void searchTickets(@NonNull String query) {
        presenter.onSearchQueryChanged(query);
    }

    private void navigateBack() {
        finish();
    }

    private void loadTickets() {
        presenter.loadTickets();
    }
}
