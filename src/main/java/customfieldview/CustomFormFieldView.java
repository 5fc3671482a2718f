/*
 * Links a form's task token field to a task search. The suggestion adapter is given the event bus
 * and this field's identifier, filter requests carrying that identifier are passed to the
 * presenter, and the presenter's results return through showSyncItems into the adapter.
 * Dependencies are injected in the constructor. The presenter and the bus hold the view only
 * between attach and detach.
 */
package customfieldview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.adapter2.SuggestionAdapter;
import app.common.pair.StringPair;
import app.form.FormFieldViewModel;
import app.form.field.FormFieldModel;
import app.sync.SyncListView;
import app.task.contract.TaskSearchListener;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.MultiSelectFormFieldView;
import com.talnero.helpdesk.ui.user.task.form.view.FSTaskOptionTokenCompleteTextView;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The task picker of a form: a task token field whose suggestions come from a search of the tasks
 * of the model's module, with filter requests arriving over the event bus.
 */
public class CustomFormFieldView extends MultiSelectFormFieldView implements SyncListView {
    /**
     * Tags this field's filter requests; onPerformFilter ignores any pair posted with another
     * identifier.
     */
    private static final String FILTER_IDENTIFIER = "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_TASK_FIELD";
    public EventBus eventBus;
    public TaskSearchListener presenter;
    private SuggestionAdapter adapter;

    public CustomFormFieldView(Context context, FormFieldViewModel model, String module) {
        super(context, model, module);
        FormFieldModel taskModel = (FormFieldModel) this.model;
        // Injection fills eventBus and presenter from the task model's module type and label. It
        // must run before the adapter is built, because the adapter takes eventBus.
        TalneRoApp.get(getContext()).getComponent().customFormFieldComponentFactory()
                .create(taskModel.getModuleType(), taskModel.getLabel2()).inject(this);
        adapter = new SuggestionAdapter(getContext(), eventBus, FILTER_IDENTIFIER, new ArrayList());
        setAdapter(adapter);
    }

    @Override
    protected void validateModel() {
        // Any other model type fails with ClassCastException before model3 is set.
        if (!(this.model instanceof FormFieldModel)) {
            throw new ClassCastException("To construct CustomFormFieldView field, you need to pass FormFieldModel");
        }
        this.model3 = (FormFieldModel) this.model;
    }

    @Override
    protected TokenCompleteTextView getMultiCompleteTextView() {
        return (FSTaskOptionTokenCompleteTextView) LayoutInflater.from(getContext()).inflate(R.layout.include_multi_select_task_edittext, binding.contentLayout, false);
    }

    /**
     * Runs on the main thread whatever thread posted the pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull StringPair stringPair) {
        if (FILTER_IDENTIFIER.equals(stringPair.getFirst())) {
            presenter.onSearchQueryChanged(stringPair.getSecond());
        }
    }

    @Override
    public void showSyncItems(List items) {
        // Replaces rather than appends: old suggestions are cleared first, then the token view is
        // given the new count. An empty result leaves the count at zero.
        adapter.clearItems();
        adapter.addItems(items);
        tokenView.onFilterComplete(adapter.getCount());
    }

    /**
     * This and the view callbacks below are empty, so sync completion, account events and error
     * messages sent to this field show nothing.
     */
    @Override
    public void showSyncDone() {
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
    public void showErrorDialog(int icon, int title, int message) {
    }

    @Override
    public void showErrorToast(int message) {
    }

    @Override
    public void showErrorDialogWithMessage(int icon, int title, String message) {
    }

    @Override
    public void showToastMessage(String message) {
    }

    @Override
    protected void onAttachedToWindow() {
        // Binding happens after super runs and only while attached, so filter events reach the
        // view only once it is in a window.
        super.onAttachedToWindow();
        presenter.attachView(this);
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinds both before super runs, so the presenter and the bus let go of the view before
        // it leaves the window.
        presenter.detachView();
        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }
}
