/*
 * Multi-user auto-complete form field whose suggestions come from a presenter scoped to the
 * model's department id. Filter text arrives as an event bus StringPair tagged with this field's
 * identifier and is passed to the presenter as a query. showListItems and showListEmpty replace
 * the suggestion adapter's items and report the count to tokenView. Presenter and bus are attached
 * in onAttachedToWindow and released in onDetachedFromWindow, and a model update re-reads the
 * department id.
 */
package app.form.field3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.adapter2.SuggestionAdapter;
import app.common.pair.StringPair;
import app.form.FormFieldViewModel;
import contract.AutoCompleteUserContract;
import app.view2.TicketListView;
import app.viewmodel.FormUsedByFieldViewModel;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormUserMultiAutoCompleteFieldView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsedByFieldView extends FormUserMultiAutoCompleteFieldView implements TicketListView {
    EventBus eventBus;
    AutoCompleteUserContract presenter;
    private SuggestionAdapter adapter;
    private FormUsedByFieldViewModel viewModel;

    public UsedByFieldView(Context context, FormFieldViewModel formFieldViewModel, String fieldName) {
        super(context, formFieldViewModel, fieldName);
        // The model must be checked first because the injection component is created from its
        // department id. Injection must come before initAdapter, which passes the injected
        // eventBus to the adapter.
        checkViewModel();
        TalneRoApp.get(getContext()).getComponent().getUsedByFieldComponentFactory().create(this.viewModel.getDepartmentId()).inject(this);
        initAdapter();
    }

    private void checkViewModel() {
        FormFieldViewModel formFieldViewModel = this.model;
        if (formFieldViewModel instanceof FormUsedByFieldViewModel) {
            this.viewModel = (FormUsedByFieldViewModel) formFieldViewModel;
            return;
        }
        throw new ClassCastException("To construct FormUsedByFieldView field, you need to pass FormUsedByFieldViewModel");
    }

    private void initAdapter() {
        // The identifier string tags this field's filter events, and onPerformFilter ignores pairs
        // with any other first value, so events meant for other fields are skipped.
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(getContext(), this.eventBus, "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_USED_BY_FIELD", new ArrayList());
        this.adapter = suggestionAdapter;
        setAdapter(suggestionAdapter);
    }

    private void onViewModelChanged(FormFieldViewModel formFieldViewModel) {
        // Re-runs the type check on the field's current model, so a model of another type fails
        // with ClassCastException, then points the presenter at the new department id.
        checkViewModel();
        this.presenter.setWorkspaceId(this.viewModel.getDepartmentId());
    }

    @Override
    public void onAccountSwitched() {
    }

    @Override
    public void logoutUser(long userId) {
    }

    @Override
    public void showAccountNotification(String accountId, String message) {
    }

    @Override
    public void showUnreadState(long id, boolean unread) {
    }

    @Override
    public void showErrorDialog(int titleRes, int messageRes, int buttonRes) {
    }

    @Override
    public void showErrorDialogWithMessage(int titleRes, int buttonRes, String message) {
    }

    @Override
    public void showErrorToast(int messageRes) {
    }

    @Override
    public void showListEmpty() {
        this.adapter.clearItems();
        this.tokenView.onFilterComplete(this.adapter.getCount());
    }

    @Override
    protected void onDetachedFromWindow() {
        this.presenter.detachView();
        // Pairs with the registration in onAttachedToWindow, so a detached field receives no
        // filter events and is detached from the presenter.
        this.eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull StringPair stringPair) {
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_USED_BY_FIELD".equals(stringPair.getFirst())) {
            this.presenter.onQueryChanged(stringPair.getSecond());
        }
    }

    @Override
    public void showListItems(List list) {
        // Items are cleared before adding, so each result set replaces the previous suggestions
        // instead of being appended to them.
        this.adapter.clearItems(); this.adapter.addItems(list);
        this.tokenView.onFilterComplete(this.adapter.getCount());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenter.attachView(this);
        this.eventBus.register(this);
    }

    @Override
    public void showToastMessage(String message) {
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel formFieldViewModel) {
        super.onModelUpdated(formFieldViewModel);
        onViewModelChanged(formFieldViewModel);
    }
}
