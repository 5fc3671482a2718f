/*
 * A multi-token autocomplete form field for picking CC users, scoped to a portal. The constructor
 * injects the event bus and presenter through the application's component, checks the model type,
 * and then builds a suggestion adapter that is given the bus and an identifier string. Bus events
 * whose first value matches that identifier pass their text to the presenter as a search query.
 * The presenter answers through onSuggestionsLoaded or onFilterCleared, which refill the adapter
 * and report its count to tokenView. The presenter is attached and the bus subscription is held
 * only while the view is in a window.
 */
package ccfield;

import android.content.Context;

import androidx.annotation.NonNull;

import app.adapter2.SuggestionAdapter;

import app.callbacks.IdCallback;

import app.common.pair.StringPair;

import app.form.FormFieldViewModel;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormUserMultiAutoCompleteFieldView;

import talnero.libraries.common.business.data.model.Portal;

import app.form.contract.RequesterSearchView;

import viewmodel.FormTicketCCFieldForRequesterViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FormCCFieldForRequesterView extends FormUserMultiAutoCompleteFieldView implements RequesterSearchView {

    EventBus bus;

    IdCallback presenter;

    private SuggestionAdapter adapter;

    private FormTicketCCFieldForRequesterViewModel viewModel;

    public FormCCFieldForRequesterView(Context context, FormFieldViewModel model, String uniqueKey, Portal portal) {
        super(context, model, uniqueKey);

        // This fills bus and presenter; setupAdapter reads bus, so it has to run after this line
        // or the adapter would get a null bus.
        TalneRoApp.from(getContext()).getComponent().formCcFieldForRequesterComponent().create(portal).inject(this);
        // A model of the wrong type throws here, so construction fails before any adapter is
        // built.
        bindViewModel();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new SuggestionAdapter(getContext(), bus, "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_CC_FIELD_FOR_REQUESTER", new ArrayList<>());

        setAdapter(adapter);
    }

    private void filterCcFields(String text) {
        presenter.onSearchQueryChanged(text);
    }

    private void bindViewModel() {
        // model is the field set by the superclass constructor from the constructor argument.
        FormFieldViewModel fieldModel = model;
        if (!(fieldModel instanceof FormTicketCCFieldForRequesterViewModel)) {
            throw new ClassCastException("To construct FormCCFieldForRequesterView field, you need to pass FormTicketCCFieldForRequesterViewModel");
        }
        this.viewModel = (FormTicketCCFieldForRequesterViewModel) fieldModel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
        // The presenter is attached before the bus is registered, so it is ready by the time
        // filter events can reach filterCcFields.
        bus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached and the bus unregistered before super runs, so no query or
        // result arrives after detaching.
        presenter.detachView();
        bus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * EventBus delivers this on the main thread; a pair carrying another identifier, such as the
     * plain CC field's, is ignored, so both fields can share one bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull StringPair pair) {
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_CC_FIELD_FOR_REQUESTER".equals(pair.getFirst())) {
            filterCcFields(pair.getSecond());
        }
    }

    @Override
    public void showErrorToast(int position) {}

    @Override
    public void onDataReset() {}

    @Override
    public void onSuggestionsLoaded(List items) {
        // Clearing first makes each result replace the previous suggestions instead of adding to
        // them.
        adapter.clearItems(); adapter.addItems(items);
        tokenView.onFilterComplete(adapter.getCount());
    }

    @Override
    public void showErrorDialogWithMessage(int filterId, int orderBy, String text) {}

    @Override
    public void onFilterCleared() {
        adapter.clearItems();
        tokenView.onFilterComplete(adapter.getCount());
    }


    @Override
    public void showErrorDialog(int filterId, int orderBy, int sortType) {}

    @Override
    public void showToastMessage(String s) {}
}
