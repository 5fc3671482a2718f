package app.form.contract;

import java.util.List;

import app.presenter.ErrorView;

/**
 * View of the search presenters behind the auto-complete form fields: results arrive through
 * onSuggestionsLoaded, onDataReset ends a search.
 */
public interface RequesterSearchView<T> extends ErrorView {

    void onDataReset();

    void onSuggestionsLoaded(List<T> list);

    void onFilterCleared();
}
