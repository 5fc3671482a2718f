/*
 * View contract for a sync settings form. It covers field and option display, choice lists keyed
 * by a prefix, and loading, saved, error, empty, retry and done states.
 */
package app.sync;

import app.form.FormFieldViewModel;

import java.util.List;
import java.util.Map;

import app.presenter.AccountView;

public interface SyncSettingsView extends AccountView {
    /**
     * setSyncValues and getSyncValues both use a raw Map, so the compiler does not check entry
     * types.
     */
    void setSyncValues(Map values);
    void setSyncOption(String key, boolean value);
    void setSyncEnabled(boolean enabled);
    void showSyncField(String prefix, FormFieldViewModel countryState);
    void showSyncOption(String key, String value);
    void showSyncChoices(List values, String prefix);
    void showSyncSelections(List to, String prefix);
    void showSyncSettingsLoading();
    void hideSyncSettingsLoading();
    void showSyncSettingsSaved();
    void showSyncSettingsError();
    void showSyncSettingsEmpty();
    void showSyncSettingsRetry();
    void showSyncSettingsDone();
    void showError(String message);
    Map getSyncValues();
}
