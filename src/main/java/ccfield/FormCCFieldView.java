/*
 * A multi-token autocomplete form field for picking CC users. Injection fills the bus and the
 * presenter, then an adapter tagged with this field's identifier is set. Matching filter events on
 * the bus are passed to the presenter as search text, and the presenter's results refill the
 * adapter and report its count to tokenView. The presenter and the bus subscription are live only
 * while the view is attached to a window.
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

import app.form.contract.RequesterSearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FormCCFieldView extends FormUserMultiAutoCompleteFieldView implements RequesterSearchView {

    EventBus bus;

    IdCallback presenter;

    private SuggestionAdapter adapter;

    public FormCCFieldView(Context context, FormFieldViewModel model, String uniqueKey) {
        super(context, model, uniqueKey);

        // This must run before setupAdapter, which hands bus to the adapter.
        TalneRoApp.from(getContext()).getComponent().formCcFieldComponent().create().inject(this);
        setupAdapter();
    }

    private void filterCcFields(String text) {
        presenter.onSearchQueryChanged(text);
    }

    private void setupAdapter() {
        adapter = new SuggestionAdapter(getContext(), bus, "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_CC_FIELD", new ArrayList<>());

        setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
        bus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detachView();
        // Unregistering before super ends event delivery to a detached view.
        bus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread; pairs with another field's identifier are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull StringPair pair) {
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_CC_FIELD".equals(pair.getFirst())) {
            filterCcFields(pair.getSecond());
        }
    }

    @Override
    public void showErrorToast(int position) {}

    @Override
    public void onDataReset() {}

    @Override
    public void onSuggestionsLoaded(List items) {
        // The previous suggestions are cleared first, so each load replaces them.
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
