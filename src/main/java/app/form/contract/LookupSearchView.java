package app.form.contract;

/**
 * Search view of the lookup and option fields: onPickerStart and onStop frame a search.
 */
public interface LookupSearchView<T> extends RequesterSearchView<T> {

    void onPickerStart();

    void onStop();
}
