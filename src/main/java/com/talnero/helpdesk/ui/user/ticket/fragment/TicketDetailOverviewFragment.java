package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseFragment;
import app.ui.TicketFormView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;

import language.FsPirateLanguage;

import org.greenrobot.eventbus.EventBus;

import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.user.data.model.user.User;

import javax.inject.Inject;

/**
 * Overview tab of a ticket's detail screen: the ticket's details in one list. Its component is
 * created from the six arguments of newInstance, under the DetailComponent of the ticket id.
 */
public class TicketDetailOverviewFragment extends BaseFragment {

    private static final String EXTRA_KEY_TICKET_ID = "EXTRA_KEY_TICKET_ID";
    private static final String EXTRA_KEY_TICKET_DUE_DATE = "EXTRA_KEY_TICKET_DUE_DATE";
    private static final String EXTRA_KEY_IS_FLAGGED = "EXTRA_KEY_IS_FLAGGED";
    private static final String EXTRA_KEY_IS_OUTBOUND_EMAIL = "EXTRA_KEY_IS_OUTBOUND_EMAIL";
    private static final String EXTRA_KEY_TICKET_UID = "EXTRA_KEY_TICKET_UID";
    private static final String EXTRA_KEY_IS_CREATOR_BLOCKED = "EXTRA_KEY_IS_CREATOR_BLOCKED";

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.vg_content_container)
    ViewGroup vgContentContainer;
    @BindView(R.id.rvTicketDetail)
    RecyclerView rvTicketDetail;
    @BindView(R.id.vg_progress_container)
    ViewGroup vgProgressContainer;

    @Inject
    TicketFormView presenter;
    @Inject
    EventBus eventBus;
    @Inject
    GetWebViewResourceResponseUseCase webViewResourceUseCase;
    @Inject
    User user;
    @Inject
    FsPirateLanguage attachmentHelper;

    private Unbinder unbinder;

    private String ticketId;
    private String ticketDueDate;
    private boolean isFlagged;
    private boolean isOutBoundEmail;
    private String ticketUID;
    private boolean isCreatorBlocked;

    public static TicketDetailOverviewFragment newInstance(String ticketId, String ticketDueDate, boolean isFlagged,
                                                           boolean isOutBoundEmail, String ticketUID, boolean isCreatorBlocked) {
        TicketDetailOverviewFragment fragment = new TicketDetailOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_TICKET_ID, ticketId);
        args.putString(EXTRA_KEY_TICKET_DUE_DATE, ticketDueDate);
        args.putBoolean(EXTRA_KEY_IS_FLAGGED, isFlagged);
        args.putBoolean(EXTRA_KEY_IS_OUTBOUND_EMAIL, isOutBoundEmail);
        args.putString(EXTRA_KEY_TICKET_UID, ticketUID);
        args.putBoolean(EXTRA_KEY_IS_CREATOR_BLOCKED, isCreatorBlocked);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.id.vg_content_container;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come first: the component is created from them.
        readArguments(getArguments());
        TalneRoApp.getInstance(getContext())
                .getHomeComponent()
                .getAuthBuilder()
                .create(ticketId)
                .ticketDetailOverviewBuilder()
                .create(ticketId, ticketDueDate, isFlagged, isOutBoundEmail, ticketUID, isCreatorBlocked)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_detail_overview, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvTicketDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        presenter.dispose();
        super.onDestroyView();
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            ticketId = args.getString(EXTRA_KEY_TICKET_ID);
            ticketDueDate = args.getString(EXTRA_KEY_TICKET_DUE_DATE);
            isFlagged = args.getBoolean(EXTRA_KEY_IS_FLAGGED);
            isOutBoundEmail = args.getBoolean(EXTRA_KEY_IS_OUTBOUND_EMAIL);
            ticketUID = args.getString(EXTRA_KEY_TICKET_UID);
            isCreatorBlocked = args.getBoolean(EXTRA_KEY_IS_CREATOR_BLOCKED);
        }
    }
}
