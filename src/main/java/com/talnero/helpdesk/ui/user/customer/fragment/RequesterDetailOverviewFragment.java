/*
 * Shows one requester's details as a column of key-value rows and passes the requester's edit
 * permission, email and phone up to the hosting activity. The requester id comes through
 * newInstance's arguments, onCreate injects the presenter, onCreateView binds the views and
 * attaches the presenter, and onActivityCreated starts the fetch. Results come back through
 * showDetails, showLoading and hideLoading. onDestroyView detaches the presenter before releasing
 * the view bindings.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.customer.RequesterDetailOverviewModule;
import com.talnero.helpdesk.core.common.model.KeyValueItem;
import com.talnero.helpdesk.core.customer.model.RequesterDetailModel2;
import com.talnero.helpdesk.core.customer.presenter.RequesterDetailOverviewPresenter;
import com.talnero.helpdesk.core.customer.view.RequesterDetailOverviewView;
import com.talnero.helpdesk.ui.common.view.FsKeyValueView;
import app.base2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RequesterDetailOverviewFragment extends BaseFragment implements RequesterDetailOverviewView {

    /**
     * Package-visible and never assigned in this class; it is first used in onCreateView, after
     * the component's inject call in onCreate.
     */
    RequesterDetailOverviewPresenter presenter;

    private static final String ARG_REQUESTER_ID = "requester_id";

    private String requesterId;
    private Unbinder unbinder;
    private RequesterDetailOverviewListener listener;

    @BindView(R.id.root1)
    ViewGroup vgRoot;

    @BindView(R.id.field_view_holder)
    LinearLayout linearLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public RequesterDetailOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * The id is put in the arguments and also set directly; only the arguments copy is still there
     * when the system rebuilds the fragment through the empty constructor.
     */
    public static RequesterDetailOverviewFragment newInstance(@NonNull String requesterId) {
        RequesterDetailOverviewFragment fragment = new RequesterDetailOverviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUESTER_ID, requesterId);
        fragment.setArguments(args);
        fragment.setRequesterId(requesterId);
        return fragment;
    }

    private void setRequesterId(@NonNull String requesterId) {
        this.requesterId = requesterId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement the listener interface or attaching fails here, so listener is
        // non-null by the time showDetails runs.
        if (context instanceof RequesterDetailOverviewListener) {
            this.listener = (RequesterDetailOverviewListener) context;
        } else {
            throw new ClassCastException("Activity must implement RequesterDetailOverviewFragmentListener.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field is replaced only when the arguments hold a non-null id; otherwise the value
        // set by newInstance stays.
        if (getArguments() != null && getArguments().getString(ARG_REQUESTER_ID) != null) {
            requesterId = getArguments().getString(ARG_REQUESTER_ID);
        }

        TalneRoApp.from(getContext()).getUserComponent()
                .createRequesterDetailOverviewComponent(new RequesterDetailOverviewModule()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_requester_detail_overview, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The bar starts hidden and appears only when the presenter calls showLoading.
        hideInitialProgress();
        setupViews();

        // Attached after binding so that presenter callbacks find bound views.
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch starts only after onCreateView has bound the views and attached the presenter.
        loadDetails();
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps a late presenter callback from reaching views that unbind is about
        // to null.
        presenter.detachView();
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void handleError(int requestCode, int errorsType, int eventLogCode) {
        super.handleError(requestCode, errorsType, eventLogCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.id.error_view_holder;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void showDetails(@NonNull RequesterDetailModel2 requesterDetailModel) {
        // Rows are appended after any already in linearLayout; nothing here removes earlier ones.
        List<FsKeyValueView> fsViews = toKeyValueViews(requesterDetailModel.getFields());
        for (FsKeyValueView fsKeyValueView : fsViews) {
            linearLayout.addView(fsKeyValueView);
        }
        // When the contact is not editable, the host's fields and options are cleared before it is
        // told setCanEdit(false).
        if (!requesterDetailModel.getContactActions().isEditable()) {
            listener.clearFields();
            listener.clearOptions();
        }
        listener.setCanEdit(requesterDetailModel.getContactActions().isEditable());
        listener.setEmail(requesterDetailModel.getContactActions().getEmail());
        listener.setPhone(requesterDetailModel.getContactActions().getPhone());
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    private void hideInitialProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void setupViews() {

    }

    private void loadDetails() {
        presenter.fetchRequesterDetails(requesterId);
    }

    /**
     * Each item is copied into a new KeyValueItem with the same key and value, then wrapped in one
     * FsKeyValueView, keeping the input order; an empty list gives an empty result.
     */
    private List<FsKeyValueView> toKeyValueViews(@NonNull List<KeyValueItem> fieldModels) {
        List<FsKeyValueView> fsKeyValueViews = new ArrayList<>();

        List<KeyValueItem> buttonModels = new ArrayList<>();
        for (KeyValueItem button : fieldModels) {
            buttonModels.add(new KeyValueItem(button.getKey(), button.getValue()));
        }

        for (KeyValueItem button : buttonModels) {
            fsKeyValueViews.add(new FsKeyValueView(getContext(), button));
        }
        return fsKeyValueViews;
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Contract the host activity must implement, checked in onAttach.
     */
    public interface RequesterDetailOverviewListener {
        public void setCanEdit(@NonNull boolean canEdit);

        public void setEmail(@NonNull String email);

        public void setPhone(@NonNull String phone);

        public void clearFields();

        public void clearOptions();
    }
}
