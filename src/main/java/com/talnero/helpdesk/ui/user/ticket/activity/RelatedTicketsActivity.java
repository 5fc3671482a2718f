/*
 * Shows the tickets related to one ticket inside a RelatedTicketsFragment, and hands back to the
 * caller the state that fragment reports. onCreate reads six values from the launching intent and
 * closes the screen if the ticket id or name is missing. It then titles the toolbar with the name
 * and adds the fragment on first creation. System back and the Up arrow both go to
 * handleBackNavigation. onStateChanged, the RelatedTicketsListener callback, sets RESULT_OK with
 * two flags and finishes.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.action.model.FieldActionProvider;
import app.base2.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.RelatedTicketsFragment;

import talnero.libraries.common.business.data.model.RelationMenuType;

public class RelatedTicketsActivity extends BaseActivity implements RelatedTicketsFragment.RelatedTicketsListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    /**
     * These fields are filled from intent extras in restoreArguments; only ticketName stays here
     * for the title, and the rest are passed on to the fragment.
     */
    private String ticketDisplayId;
    private String ticketName;
    private String approvalStatus;
    private Unbinder unbinder;
    private FieldActionProvider.ActionFieldProperty addChildTicketAction;
    private boolean disableMoreAction;
    private RelationMenuType relationMenuType;

    /**
     * The id and the name are the only required values; approval status, action and menu type may
     * be null.
     */
    private void validateArguments() {
        if (ticketDisplayId == null || ticketName == null) {
            finish();
        }
    }

    /**
     * Each extra uses the key that restoreArguments reads back, so a key change must be made in
     * both places.
     */
    public static Intent createIntent(Context context, String ticketDisplayId, String ticketName, String approvalStatus, FieldActionProvider.ActionFieldProperty addChildTicketAction, boolean disableMoreAction, RelationMenuType relationMenuType) {
        Intent intent = new Intent(context, RelatedTicketsActivity.class);
        intent.putExtra("EXTRA_KEY_TICKET_DISPLAY_ID", ticketDisplayId);
        intent.putExtra("EXTRA_KEY_NAME", ticketName);
        intent.putExtra("EXTRA_KEY_APPROVAL_STATUS", approvalStatus);
        intent.putExtra("EXTRA_KEY_IS_DISABLE_MORE_ACTION", disableMoreAction);
        intent.putExtra("EXTRA_KEY_ADD_CHILD_TICKET_ACTION_BR", addChildTicketAction);
        intent.putExtra("EXTRA_KEY_RELATION_MENU_TYPE", relationMenuType);
        return intent;
    }

    /**
     * onCreate passes the intent's extras here; a missing boolean becomes false and a missing
     * string, parcelable or serializable becomes null.
     */
    private void restoreArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ticketDisplayId = savedInstanceState.getString("EXTRA_KEY_TICKET_DISPLAY_ID");
            ticketName = savedInstanceState.getString("EXTRA_KEY_NAME");
            approvalStatus = savedInstanceState.getString("EXTRA_KEY_APPROVAL_STATUS");
            disableMoreAction = savedInstanceState.getBoolean("EXTRA_KEY_IS_DISABLE_MORE_ACTION", false);
            addChildTicketAction = savedInstanceState.getParcelable("EXTRA_KEY_ADD_CHILD_TICKET_ACTION_BR");
            relationMenuType = (RelationMenuType) savedInstanceState.getSerializable("EXTRA_KEY_RELATION_MENU_TYPE");
        }
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(ticketName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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

    /**
     * System back goes through the same path as the Up arrow, so the fragment gets its chance
     * first.
     */
    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_related_tickets);
        unbinder = ButterKnife.bind(this);
        // Arguments must be read before they are validated and before setupToolbar uses ticketName
        // for the title.
        restoreArguments(getIntent().getExtras());
        validateArguments();
        setupToolbar();
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding it only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            addRelatedTicketsFragment();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled like back and consumes the event; other items return false.
        if (item.getItemId() == android.R.id.home) {
            handleBackNavigation();
            return true;
        }
        return false;
    }

    // Lets the fragment handle back navigation when it is shown
    private void handleBackNavigation() {
        // A null result fails the instanceof test, so an empty container falls through to the
        // default back behaviour. While the fragment is shown, back refreshes its tickets and this
        // branch never finishes the activity.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (fragmentById != null && fragmentById instanceof RelatedTicketsFragment) {
            ((RelatedTicketsFragment) fragmentById).refreshTickets();
        } else {
            super.onBackPressed();
        }
    }

    private void addRelatedTicketsFragment() {
        // Every argument except ticketName is passed to the fragment, which uses the container in
        // ac_related_tickets.
        RelatedTicketsFragment fragment = RelatedTicketsFragment.newInstance(ticketDisplayId, approvalStatus, addChildTicketAction, disableMoreAction, relationMenuType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onStateChanged(boolean isRelatedTicketsUpdated, boolean isAnyChildTicketClosed) {
        // isRelatedTicketsUpdated goes under EXTRA_KEY_IS_RELATED_TICKETS_UPDATED, and
        // isAnyChildTicketClosed goes under EXTRA_KEY_IS_ALL_CHILD_TICKET_CLOSED; callers must
        // read those keys.
        Intent returnData = new Intent();
        returnData.putExtra("EXTRA_KEY_IS_RELATED_TICKETS_UPDATED", isRelatedTicketsUpdated);
        returnData.putExtra("EXTRA_KEY_IS_ALL_CHILD_TICKET_CLOSED", isAnyChildTicketClosed);
        setResult(Activity.RESULT_OK, returnData);
        finish();
    }
}
