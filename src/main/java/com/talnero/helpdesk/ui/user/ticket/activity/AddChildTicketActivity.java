/*
 * Lets the user search tickets and pick some to add as children of one ticket, then returns
 * RESULT_OK with a success flag once the presenter reports the add. onCreate reads the ticket
 * display id from the launching intent, has a presenter injected for that id, attaches itself as
 * the AddChildTicketView and runs an empty search. Each later change to the query runs the search
 * again through the presenter. The presenter drives the screen through the view callbacks
 * (loading, clearing and showing tickets, the selected count, the add button). Item clicks and the
 * selection held in the adapter reach the presenter through onItemClick, getSelectedCount and
 * getSelectedTickets.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.base2.BaseActivity;
import app.list.scroll.OnItemClickListener;
import app.template.TemplateRenderer;
import app.ticket.detail.AddChildTicketView;
import app.ui.ReplyComposerView;
import app.user.navigation.ViewUtils;
import ticket.viewmodel.TicketListItemViewModel;
import ui.tracking.ViewEventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.ticket.adapter.AddTicketListCommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddChildTicketActivity extends BaseActivity implements AddChildTicketView, SearchView.OnQueryTextListener, OnItemClickListener {
    ReplyComposerView presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_search)
    SearchView svSearch;
    @BindView(R.id.rv_tickets)
    FSRecyclerView rvTickets;
    @BindView(R.id.b_add_as_child_ticket)
    Button bAddAsChildTicket;
    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Comes from the launching intent, and the same value goes to the injection factory, so the
     * presenter works on this ticket.
     */
    private String ticketDisplayId;
    private AddTicketListCommonAdapter adapter;
    private Unbinder unbinder;

    /**
     * The screen starts with the empty view, the add button and the spinner all hidden; later
     * callbacks show each one again, e.g. showSelectedCount shows the button.
     */
    private void hideContent() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        bAddAsChildTicket.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    private void setupSearch() {
        svSearch.setOnQueryTextListener(this);
    }

    /**
     * A missing id closes the screen, because there is no ticket to add children to.
     */
    private void validateTicketId() {
        if (ticketDisplayId == null) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @OnClick(R.id.b_add_as_child_ticket)
    public void onAddAsChildTicketClicked() {
        ViewUtils.hideKeyboard(AddChildTicketActivity.this);
        presenter.dismissDialog();
    }

    /**
     * Callers should build the intent here so the id sits under the key that
     * restoreTicketDisplayId reads back.
     */
    public static Intent createIntent(Context context, String ticketDisplayId) {
        Intent intent = new Intent(context, AddChildTicketActivity.class);
        intent.putExtra("EXTRA_KEY_TICKET_DISPLAY_ID", ticketDisplayId);
        return intent;
    }

    /**
     * Despite the parameter name, onCreate passes the launching intent's extras; a null bundle
     * leaves the id null, which validateTicketId then handles.
     */
    private void restoreTicketDisplayId(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ticketDisplayId = savedInstanceState.getString("EXTRA_KEY_TICKET_DISPLAY_ID");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_child_ticket);
        // Binding must follow setContentView; every @BindView field used below is null until this
        // returns, and the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        restoreTicketDisplayId(getIntent().getExtras());
        validateTicketId();
        // Injects the presenter for the parent ticket
        TalneRoApp.from(this).getComponent().addChildTicketComponentFactory()
                .create(ticketDisplayId)
                .inject(this);
        // setupViews and hideContent both need the bound views, and hideContent runs second so the
        // container that just received the empty view starts hidden.
        setupViews();
        hideContent();
        setupSearch();
        // The view is attached before the first search so the presenter has a target for the
        // loading and result callbacks that the search triggers.
        presenter.attachView(this);
        // The empty query loads the initial list; clearing the search field later sends the same
        // empty query through onQueryTextChange.
        searchTickets("");
    }

    /**
     * One FSErrorView acts as rvTickets' empty view and also sits inside vgEmptyViewContainer, so
     * that container's visibility decides whether it can be seen. The button label is set here
     * without a count; showSelectedCount later replaces it with the counted, upper-cased text.
     */
    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.add_child_ticket_title)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        svSearch.setIconifiedByDefault(false);
        svSearch.onActionViewExpanded();
        rvTickets.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddTicketListCommonAdapter(new ArrayList());
        FSErrorView view = new FSErrorView(this, R.drawable.ic_session_expired, getString(R.string.add_child_ticket_empty_tickets), getString(R.string.session_expired_btn_get_new_link));
        rvTickets.setEmptyView(view);
        vgEmptyViewContainer.addView(view);
        adapter.setOnItemClickListener(this);
        rvTickets.setAdapter(adapter);
        ViewEventTracker.setTextValue(bAddAsChildTicket, TemplateRenderer.INSTANCE.render(getString(R.string.add_child_ticket_btn)));
    }

    @Override
    protected void onDestroy() {
        // Clears the bound views and the button's click listener first, then detaches this view
        // from the presenter before the base class tears down.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen and consumes the event; any other item returns false and
        // is left unhandled here.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return false;
    }

    @Override
    public void showSelectedCount(int count) {
        // With a count of 3, the button string is formatted with 3, passed through the template
        // renderer and upper-cased; the button is also made visible again after hideContent or
        // hideAddButton hid it.
        ViewEventTracker.setTextValue(bAddAsChildTicket, TemplateRenderer.INSTANCE.render(getString(R.string.add_child_ticket_btn, count)).toUpperCase());
        bAddAsChildTicket.setVisibility(View.VISIBLE);
    }

    /**
     * The initial load, every text change and every retry pass through here, and each one hands
     * the query to presenter.showError.
     */
    private void searchTickets(String query) {
        presenter.showError(query);
    }

    @Override
    public int getSelectedCount() {
        return adapter.getSelectedCount();
    }

    @Override
    public void onRetryClicked() {
        // Retry reads the current text in the search field, so the last query runs again
        // unchanged.
        searchTickets(svSearch.getQuery().toString());
    }

    @Override
    public void onSelectionCountChanged(int selectedCount) {
        adapter.toggleSelection(selectedCount);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; searching already runs
        // on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs a search on every keystroke and returns true to mark the change as handled.
        searchTickets(newText);
        return true;
    }

    @Override
    public void showLoading() {
        // The empty-view container is hidden while loading, so the error view does not show under
        // the spinner.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A null item at the clicked position is ignored; otherwise the presenter gets both the
        // position and the item.
        TicketListItemViewModel itemViewModel = (TicketListItemViewModel) adapter.getItem(position);
        if (itemViewModel == null) {
            return;
        }
        presenter.updateItem(position, itemViewModel);
    }

    @Override
    public void hideLoading() {
        // Makes the empty-view container visible again once loading ends, so its error view can
        // show.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public List getSelectedTickets() {
        // The adapter's selected ids are positions, and each one is turned back into its item; for
        // example, ids [0, 2] give the items at positions 0 and 2, in that order. When nothing is
        // selected the method returns null rather than an empty list, so callers must check for
        // null.
        List selectedItemPositions = adapter.getSelectedIds();
        List<TicketListItemViewModel> selectedViewModels = null;
        if (selectedItemPositions.size() > 0) {
            selectedViewModels = new ArrayList<>();

            for (Integer i : (List<Integer>) selectedItemPositions) {
                selectedViewModels.add((TicketListItemViewModel) adapter.getItem(i));
            }
        }
        return selectedViewModels;
    }

    @Override
    public void onAddSuccess() {
        // The caller sees RESULT_OK and finds EXTRA_KEY_IS_ADD_CHILD_TICKET_SUCCESS set to true.
        Intent returnData = new Intent();
        returnData.putExtra("EXTRA_KEY_IS_ADD_CHILD_TICKET_SUCCESS", true);
        setResult(Activity.RESULT_OK, returnData);
        finish();
    }


    @Override
    public void clearTickets() {
        adapter.clearItems();
    }

    /**
     * The raw list goes straight to the adapter, and onItemClick and getSelectedTickets later cast
     * its entries to TicketListItemViewModel, so every entry must be of that type.
     */
    @Override
    public void showTickets(List tickets) {
        adapter.addItems(tickets);
    }

    @Override
    public void hideAddButton() {
        bAddAsChildTicket.setVisibility(View.GONE);
    }
}
