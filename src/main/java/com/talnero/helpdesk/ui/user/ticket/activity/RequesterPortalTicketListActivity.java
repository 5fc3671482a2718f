/*
 * Opens a screen that hosts the ticket list for the requester portal. onCreate sets the layout,
 * binds vgRoot and, on first creation only, adds a TicketListFragment built for
 * Portal.REQUESTER_PORTAL to the fragment container. onDestroy releases the bindings.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragment;

import talnero.libraries.common.business.data.model.Portal;

public class RequesterPortalTicketListActivity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    private void showTicketListFragment() {
        // The fragment is added rather than replaced, because it only runs when the container is
        // still empty.
        TicketListFragment ticketListFragment = TicketListFragment.newInstance(Portal.REQUESTER_PORTAL, null, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_fragment_container, ticketListFragment);
        transaction.commit();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, RequesterPortalTicketListActivity.class);
    }

    private void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_requester_portal_ticket_list);
        unbinder = ButterKnife.bind(this);
        initViews();
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would show two lists.
        if (savedInstanceState == null) {
            showTicketListFragment();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
