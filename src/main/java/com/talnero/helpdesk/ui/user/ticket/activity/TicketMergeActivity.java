/*
 * Lets the user pick a primary ticket among several and merge the rest into it. The tickets arrive
 * as an intent extra; the screen finishes when that extra is missing, and otherwise builds its
 * injected component from the list. The injected presenter loads the tickets into the adapter and
 * validates merges, and it calls back through the TicketMergeView methods to show progress,
 * errors, the search sheet and the confirmation screen. More tickets are added through a
 * bottom-sheet search, opened from the menu or from an EventBus event received between onStart and
 * onStop. The confirmation screen's result goes to the presenter, and close() reports a successful
 * merge to the caller.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base2.BaseActivity;
import app.bottomsheet.BottomSheetContainer;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeAdapter;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketMergeSearchParentFragment;

import app.list.scroll.OnItemClickListener;
import ticket.viewmodel.TicketMergeItemViewModel;
import talnero.features.ticket.data.model.actions.TicketMerge2;
import app.ui.FilterView;
import app.ticket.detail.TicketMergeView;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;

import ticketmodel.TicketsAddedEvent;
import ticketmodel.TicketRemovedEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketMergeActivity extends BaseActivity implements TicketMergeView,
                                                                 OnItemClickListener, TicketMergeSearchParentFragment.OnTicketsSelectedListener{

    private static final String EXTRA_KEY_TICKETS_TO_MERGE        = "EXTRA_KEY_TICKETS_TO_MERGE";
    private static final String EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY = "EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY";
    /**
     * Request code used to match the confirmation screen's result in onActivityResult.
     */
    private static final int    TICKET_MERGE_CONFIRMATION_REQUEST = 1002;

    @Inject
    FilterView presenter;

    @Inject
    TicketMergeAdapter adapter;

    @Inject
    EventBus eventBus;

    @BindView(R.id.vg_Root)
    ViewGroup vgRoot;

    @BindView(R.id.rv_merge_ticket_list)
    RecyclerView rvMergeTickets;

    @BindView(R.id.b_merge_tickets)
    Button bMergeTickets;

    @BindView(R.id.tv__title)
    TextView tvTitle;

    private Unbinder unbinder;
    /**
     * Filled from the intent by restoreTickets; it stays null when the extra is absent, and it is
     * passed into the injected component.
     */
    List<TicketMerge2> mergeTickets;

    public static Intent createIntent(Context context, ArrayList previouslySelectedTickets) {
        Intent intent = new Intent(context, TicketMergeActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_KEY_TICKETS_TO_MERGE, previouslySelectedTickets);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @OnClick(R.id.b_cancel)
    public void onCancelClicked() {
        finish();
    }

    @OnClick(R.id.b_merge_tickets)
    public void onMergeTicketsClicked() {
        performMerge();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_merge);
        unbinder = ButterKnife.bind(this);
        restoreTickets(getIntent().getExtras());
        finishIfNoTickets();
        // Runs after restoreTickets because the component is created with mergeTickets. It still
        // runs with a null list after finishIfNoTickets, since finish() does not end onCreate.
        TalneRoApp.from(this).getUserComponent().ticketMergeComponent().create(mergeTickets).inject(this);

        setupViews();

        // The button starts hidden and becomes visible only when the presenter calls
        // showMergeButton.
        hideMergeButtonOnStart();

        // The view is attached before loading so the presenter has a view to call back with
        // progress, items or errors.
        presenter.attachView(this);
        loadTicketDetails();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // Detached after unbind, so the presenter loses its view reference when the screen is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_filters, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        TemplateRenderer renderer = TemplateRenderer.INSTANCE;
        (menu.findItem(R.id.add_filter)).setTitle(
            renderer.render(this.getString(R.string.ticket_merge_add_tickets_to_merge))
        );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case R.id.add_filter:
                onAddTicketsClicked();
                break;
            case android.R.id.home:
                onBackClicked();
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so add-ticket events posted when the screen is not
        // visible are not delivered to it.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketMergeAddTicketsEvent(@NonNull TicketsAddedEvent event) {
        // Handled the same way as the menu item, and on the main thread, so the search sheet can
        // be shown directly.
        onAddTicketsClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketMergeRemoveTicketEvent(@NonNull TicketRemovedEvent event) {
        throw null;
    }

    @Override
    public void showMergeButton() {
        bMergeTickets.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMergeButton() {
        bMergeTickets.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        int itemViewType = adapter.getItemViewType(position);
        // Only rows with view type 1 are cast to TicketMergeItemViewModel; a tap on any other row
        // type is ignored.
        if (itemViewType == 1) {
            TicketMergeItemViewModel tktMergeViewModel = (TicketMergeItemViewModel) adapter.getItem(position);
            if(tktMergeViewModel != null)
                presenter.selectPrimaryTicket(tktMergeViewModel);
        }
    }

    @Override
    public void onRetry() {
        loadTicketDetails();
    }

    @Override
    public void close() {
        Intent intent = new Intent();
        // Read by the caller; handleMergeResult also reads this key from the confirmation screen's
        // result.
        intent.putExtra(EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showGenericError() {
        showMessageDialog(
                null, getString(R.string.generic_error_message),
                false
        );
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTicketsSelected(List selectedOptions) {
        onTicketsSelected2(selectedOptions);
    }

    @Override
    public void showTicketSearch(String primary_id, List tickets_to_merge) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        String SEARCH_FRAGMENT_TAG = "TICKET_MERGE_SEARCH_FRAGMENT_TAG";

        Fragment currentFragment = fragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if(currentFragment != null){
            // Removes any existing sheet in the same transaction that shows the new one, so at
            // most one search sheet with this tag is present.
            fragmentTransaction.remove(currentFragment);
        }
        TicketMergeSearchParentFragment fragment = TicketMergeSearchParentFragment.Companion.newInstance(primary_id, tickets_to_merge, this);

        BottomSheetContainer bottomSheet = BottomSheetContainer.newInstance(fragment);
        // Gives the fragment a reference to the sheet that contains it.
        fragment.setBottomSheetDialog(bottomSheet);
        bottomSheet.show(fragmentTransaction, SEARCH_FRAGMENT_TAG);
    }

    @Override
    public List getSelectedTickets() {
        // Returns every ticket listed in the adapter, which both the presenter and performMerge
        // treat as the merge set.
        return adapter.getItems();
    }

    @Override
    public void setPrimaryTicketId(String displayId) {
        adapter.setPrimaryTicketId(displayId);
    }

    @Override
    public void showMergeConfirmation(
        TicketMergeItemViewModel primaryTicket,
        List selectionForSecondaryTickets
    ) {
        // The result comes back in onActivityResult under TICKET_MERGE_CONFIRMATION_REQUEST.
        startActivityForResult(
            TicketMergeConfirmationActivity.createIntent(
                this,
                primaryTicket, selectionForSecondaryTickets
            ),
            TICKET_MERGE_CONFIRMATION_REQUEST
        );
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void addItems(List tickets) {
        adapter.addItems(tickets);
    }


    private void onAddTicketsClicked() {
        presenter.showTicketSearch();
    }

    private void onBackClicked() {
        finish();
    }

    private void hideMergeButtonOnStart() {
        bMergeTickets.setVisibility(View.GONE);
    }

    private void finishIfNoTickets() {
        if (mergeTickets == null) {
            finish();
        }
    }

    private void loadTicketDetails() {
        presenter.loadTickets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TICKET_MERGE_CONFIRMATION_REQUEST) {
            handleMergeResult(resultCode, data);
        } else {
            // Any other request code is passed to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only RESULT_OK with data counts. A missing flag reads as false and is passed on to
     * onMergeFinished.
     */
    private void handleMergeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean shouldReloadTickets = data.getBooleanExtra(EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY, false);
            presenter.onMergeFinished(shouldReloadTickets);
        }
    }

    private void restoreTickets(Bundle args) {
        // With no extras, mergeTickets stays null and finishIfNoTickets closes the screen.
        if (args != null) {
            mergeTickets = args.getParcelableArrayList(EXTRA_KEY_TICKETS_TO_MERGE);
        }
    }


    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMergeTickets.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        rvMergeTickets.setAdapter(adapter);
        TemplateRenderer renderer = TemplateRenderer.INSTANCE;

        // The title and the merge button both show the rendered text of the same string resource.
        ViewEventTracker.setTextValue(tvTitle, renderer.render(getString(R.string.ticket_merge_select_primary_ticket)));
        ViewEventTracker.setTextValue(bMergeTickets, renderer.render(getString(R.string.ticket_merge_select_primary_ticket)));
    }

    private void performMerge() {
        String primary_id = adapter.getPrimaryTicketId();
        // The merge button does nothing until a primary ticket has been stored in the adapter
        // through setPrimaryTicketId; validation is left to the presenter.
        if (primary_id != null) {
            List tickets_to_merge = adapter.getItems();

            presenter.validateMerge(tickets_to_merge,primary_id);
        }
    }

    /**
     * A null or empty selection is ignored, so addTickets never receives an empty list.
     */
    private void onTicketsSelected2(List selectedOptions) {
        if(selectedOptions != null && !selectedOptions.isEmpty()){
            presenter.addTickets(selectedOptions);
        }
    }
}
