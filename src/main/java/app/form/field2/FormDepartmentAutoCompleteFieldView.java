/*
 * Department auto-complete field with no model-based scope. Dagger injects a StringCallback
 * presenter and eventBus, the adapter is tied to the bus with this field's identifier, and
 * matching StringPair events go to the presenter as search queries. The suggestion list is filled
 * or emptied through showDepartments and hideProgress, and the presenter and bus are bound only
 * while the view is attached.
 */
package app.form.field2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.adapter2.AnnouncementAdapter;
import app.callbacks.StringCallback;
import app.common.pair.StringPair;
import app.form.FormFieldViewModel;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormOptionMultiAutoCompleteFieldView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import search.DepartmentSearchView;

public class FormDepartmentAutoCompleteFieldView extends FormOptionMultiAutoCompleteFieldView implements DepartmentSearchView {

    private AnnouncementAdapter adapter3;

    StringCallback presenter;

    org.greenrobot.eventbus.EventBus eventBus;

    /**
     * Injection must finish before setupAutoComplete, since the adapter is built with eventBus.
     */
    public FormDepartmentAutoCompleteFieldView(Context context, FormFieldViewModel model, String deviceLocale) {
        super(context, model, deviceLocale);

        TalneRoApp.from(getContext()).getAppComponent().departmentFieldComponent()
                .create().inject(this);


        setupAutoComplete();
    }

    private void onDepartmentSearch(String query) {
        presenter.onSearchQueryChanged(query);
    }

    private void setupAutoComplete() {
        tokenView.setHint(R.string.default_department_hint);
        tokenView.setThreshold(2);

        adapter3 = new AnnouncementAdapter(
                getContext(),
                eventBus,
                "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_DEPARTMENT_FIELD",
                new ArrayList<>()
        );

        setAdapter(adapter3);
    }

    /**
     * This field ignores error and toast requests from the presenter.
     */
    @Override
    public void showErrorToast(int resourceId) {

    }

    @Override
    public void hideProgress() {
        // Empties the suggestions and tells tokenView the filter produced 0 results.
        adapter3.clearItems();
        tokenView.onFilterComplete(adapter3.getCount());
    }

    @Override
    public void onAccountSwitched() {

    }

    @Override
    public void showErrorDialogWithMessage(int title, int icon, String message) {

    }

    @Override
    public void showDepartments(List list) {
        // Appends to the existing items. Only hideProgress empties the adapter.
        adapter3.addItems(list);
        tokenView.onFilterComplete(adapter3.getCount());
    }

    @Override
    public void showErrorDialog(int title, int icon, int message) {

    }

    @Override
    public void showToastMessage(String message) {
    }


    @Override
    protected void onAttachedToWindow() {
        // The presenter is bound and the bus registered on attach; onDetachedFromWindow disposes
        // and unregisters both before calling the superclass.
        super.onAttachedToWindow();
        presenter.attachView(this);
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.dispose();
        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull StringPair stringPair) {
        // The identifier differs from the requester field's, so each field reacts only to its own
        // filter events.
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_DEPARTMENT_FIELD".equals(stringPair.getFirst())) {
            onDepartmentSearch(stringPair.getSecond());
        }
    }
}
