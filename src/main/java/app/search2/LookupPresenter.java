/*
 * Queries arrive through onTitle and go through a subject that attachView creates, so attachView
 * must run first or onTitle throws NullPointerException. Each query cancels the request still
 * running for the previous one. It then starts a lookup with the object key, the entity id and
 * type, and the current text of the listed form fields. The choices come back as Option items in
 * one list for the LookupSearchView, and every result or error callback returns early when view is
 * null.
 */
package app.search2;

import io.reactivex.disposables.Disposable;

import rx.subject.MulticastSubject;

import android.content.Context;

import app.callbacks.TitleCallback;

import account.Option;

import kotlin.Pair;
import app.form.fields.FormFieldValueFormatter;
import app.notifications.ItemRepository;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.LookupChoiceViewModel;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;

import app.form.contract.LookupSearchView;

import app.logging.Logger2;

import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for a lookup field item; each query passed to the presenter
 * loads the matching lookup choices.
 */
public class LookupPresenter
    extends BaseAccountPresenter
    implements TitleCallback
{

    private static final String TAG = "d3.a0";

    private MulticastSubject queryRelay;
    private FSCommonInteractor commonInteractor;
    private String objectKey;
    private Context context;
    /**
     * Holds the lookup for the latest query, kept so the next query can dispose it and only the
     * newest results reach the view.
     */
    private Disposable lookupDisposable;
    private long entityId;
    private String entityType;
    private final List fieldNames;

    ItemRepository formFields;

    public LookupPresenter(UserInteractor userInteractor,
                           FSCommonInteractor commonInteractor,
                           Context context, String objectKey,
                           long entityId, String entityType,
                           List fieldNames,
                           ItemRepository formFields) {
        super(userInteractor);
        this.commonInteractor = commonInteractor;
        this.objectKey = objectKey;
        this.context = context;
        this.entityId = entityId;
        this.entityType = entityType;
        this.fieldNames = fieldNames;
        this.formFields = formFields;
    }

    private void subscribeQueries() {
        queryRelay = MulticastSubject.create();
        // There is no debounce here: every title reaches fetchChoices, on the main thread.
        Disposable disposable = queryRelay
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(m -> fetchChoices((String) m), p0 -> logError((Throwable) p0));
        disposables.add(disposable);
    }

    private Map buildFormFieldValues() {
        Map values = new HashMap<>();

        // With no repository the map stays empty and the lookup carries no form field values.
        if (formFields != null) {
            for (String fieldName : (List<String>) fieldNames) {
                // Only the first model per field is used, and fields with no model or a null
                // formatted value are skipped. With fieldNames ["a", "b"] and only "a" set, the
                // map is {a=text of a}.
                List formFieldDomainModels = formFields.loadItems(fieldName);
                if (!formFieldDomainModels.isEmpty()) {
                    FormFieldDomainModel2 model = (FormFieldDomainModel2) formFieldDomainModels.get(0);

                    String fieldValue = FormFieldValueFormatter.INSTANCE.toText(model.getValue());
                    if (fieldValue != null) {
                        values.put(fieldName, fieldValue);
                    }
                }
            }
        }
        return values;
    }

    private static void logError(Throwable throwable) {
        Logger2.error(TAG, throwable);
    }

    private static Iterable asIterable(List choices) {
        return choices;
    }

    /**
     * keyValuePairs stays null when the asset tag and serial number are both empty. Otherwise it
     * holds up to two pairs, asset tag first, and only the asset tag label goes through
     * TemplateRenderer.
     */
    private Option toLookupChoice(LookupChoiceViewModel choice) {
        List keyValuePairs = null;
        if (StringUtils.isNotEmpty(choice.getAssetTag()) || StringUtils.isNotEmpty(choice.getSerialNumber())) {
            keyValuePairs = new ArrayList<>();
            if (StringUtils.isNotEmpty(choice.getAssetTag())) {
                TemplateRenderer templateRenderer = TemplateRenderer.INSTANCE;
                String result = templateRenderer.render(context.getString(2131886268));
                keyValuePairs.add(new Pair(result, choice.getAssetTag()));
            }

            if (StringUtils.isNotEmpty(choice.getSerialNumber())) {
                keyValuePairs.add(new Pair((context.getString(2131886272)), choice.getSerialNumber()));
            }
        }
        return new Option(choice.getValue(), choice.getId(), keyValuePairs);
    }

    private void fetchChoices(String query) {
        if (view == null) return;

        ((LookupSearchView) view).onPickerStart();
        if (lookupDisposable != null) {
            lookupDisposable.dispose();
        }
        // Agent ticket lookups use an object key suffixed with the account id
        String objectKey = this.objectKey;
        // Example: an agent with entityType "ticket", key "assets" and account id 42 gets
        // "assets_42", while a key already containing "_42" is left as is. The local copy keeps
        // the field unchanged between queries.
        if (userInteractor.isUserAgent() && entityType.equals("ticket") && !objectKey.contains("_" + userInteractor.getAccountId())) {
            objectKey += "_" + userInteractor.getAccountId();
        }
        // The interactor's list is flattened, each LookupChoiceViewModel is converted by
        // toLookupChoice in order, and the results are collected back into one list, so the view
        // gets a single list per query.
        Disposable disposable = lookupDisposable = commonInteractor.getLookupChoices(query, objectKey, entityId, entityType, buildFormFieldValues())
                .toObservable()
                .flatMapIterable(choice -> asIterable((List) choice))
                .map(c -> toLookupChoice((LookupChoiceViewModel) c))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(choice -> onChoicesLoaded((List) choice), throwable -> onFetchError((Throwable) throwable));
        disposables.add(disposable);

    }

    /**
     * Ends the progress begun by onPickerStart, then reports the error as a message.
     */
    private void onFetchError(Throwable throwable) {
        if (view == null) return;

        ((LookupSearchView) view).onStop();
        handleError(throwable, ErrorDisplay.Message);
    }

    /**
     * Ends progress and resets the view before loading the new list, which may be empty.
     */
    private void onChoicesLoaded(List choices) {
        if (view == null) return;

        ((LookupSearchView) view).onStop();
        ((LookupSearchView) view).onDataReset();
        ((LookupSearchView) view).onSuggestionsLoaded(choices);
    }

    @Override
    public void attachView(ErrorView view) {
        // Routes the base-class call to the typed overload so the query subscription is set up
        // whichever overload is used. A view of another type throws ClassCastException.
        attachView((LookupSearchView) view);
    }

    public void attachView(LookupSearchView view) {
        super.attachView(view);
        subscribeQueries();
    }

    @Override
    public void onTitle(String title) {
        queryRelay.onNext(title);
    }
}
