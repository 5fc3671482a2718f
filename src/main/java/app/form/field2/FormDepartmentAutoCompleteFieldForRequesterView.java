/*
 * Department auto-complete field whose search is scoped by the primary and secondary texts of a
 * TextFieldViewModel. Dagger injects eventBus and presenter using those texts, and the adapter is
 * tied to eventBus with this field's identifier. StringPair events carrying that identifier become
 * presenter search queries, and the suggestion list is filled or emptied through showDepartments
 * and hideProgress. The presenter binding and the bus registration last only while the view is
 * attached to a window.
 */
package app.form.field2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.adapter2.AnnouncementAdapter;
import app.callbacks.ScreenCallback;
import app.common.pair.StringPair;
import app.form.FormFieldViewModel;
import app.form.TextFieldViewModel;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormOptionMultiAutoCompleteFieldView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import search.DepartmentSearchView;

public class FormDepartmentAutoCompleteFieldForRequesterView extends FormOptionMultiAutoCompleteFieldView implements DepartmentSearchView {
    private TextFieldViewModel model4;

    ScreenCallback presenter;

    /**
     * checkModel must run before injection because the component is created from model4's texts,
     * and injection must come before setupAutoComplete because the adapter takes eventBus.
     */
    public FormDepartmentAutoCompleteFieldForRequesterView(Context context, FormFieldViewModel model, String deviceLocale) {
        super(context, model, deviceLocale);
        checkModel();
        TalneRoApp.from(getContext()).getAppComponent().departmentFieldForRequesterComponent()
                .create(model4.getSecondaryText(), model4.getPrimaryText()).inject(this);
        setupAutoComplete();
    }

    private AnnouncementAdapter adapter2;

    org.greenrobot.eventbus.EventBus eventBus;

    private void onDepartmentSearch(String query) {
        presenter.onSearchQueryChanged(query);
    }

    private void setupAutoComplete() {
        tokenView.setHint(R.string.default_department_hint);
        tokenView.setThreshold(2);

        adapter2 = new AnnouncementAdapter(
                getContext(),
                eventBus,
                "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_DEPARTMENT_FIELD_FOR_REQUESTER",
                new ArrayList<>()
        );

        setAdapter(adapter2);
    }

    /**
     * On a model change the presenter's filter is reset to the new secondary and primary texts.
     */
    private void reloadDepartments(FormFieldViewModel model) {
        checkModel();
        presenter.setFilter(model4.getSecondaryText(), model4.getPrimaryText());
    }

    private void checkModel() {
        if (!(model instanceof TextFieldViewModel)) {
            throw new ClassCastException("To construct FormDepartmentAutoCompleteFieldForRequesterView field, you need to pass FormDepartmentAutoCompleteFieldForRequesterViewModel");
        }
        model4 = (TextFieldViewModel) model;
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel formFieldViewModel) {
        super.onModelUpdated(formFieldViewModel);
        reloadDepartments(formFieldViewModel);
    }

    /**
     * Error and toast requests from the presenter are ignored by this field.
     */
    @Override
    public void showErrorToast(int resourceId) {

    }

    @Override
    public void hideProgress() {
        // Empties the suggestions and reports a count of 0 to tokenView.
        adapter2.clearItems();
        tokenView.onFilterComplete(adapter2.getCount());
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
        adapter2.addItems(list);
        tokenView.onFilterComplete(adapter2.getCount());
    }

    @Override
    public void showErrorDialog(int title, int icon, int message) {

    }

    @Override
    public void showToastMessage(String message) {
    }

    @Override
    protected void onAttachedToWindow() {
        // Attach and detach mirror each other: the presenter is bound and the bus registered here,
        // and both are released in onDetachedFromWindow before the superclass runs.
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
        // Only events tagged with this field's identifier start a search; a StringPair with any
        // other first value is ignored.
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_DEPARTMENT_FIELD_FOR_REQUESTER".equals(stringPair.getFirst())) {
            onDepartmentSearch(stringPair.getSecond());
        }
    }
}
