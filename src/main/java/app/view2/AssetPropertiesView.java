/*
 * View contract that shows asset properties, single property values, and loading, empty and error
 * states.
 */
package app.view2;

import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;

import asset.model.AssetDetailViewModel;
import app.presenter.AccountView;

public interface AssetPropertiesView extends AccountView {
    void showProperties(AssetDetailViewModel asset, AssetPropertiesResponse properties);
    void showError(String message);
    void showPropertiesLoading();
    void hideProperties();
    /**
     * Each property is passed as three strings: name, type and value.
     */
    void showPropertyValue(String name, String type, String value);
    void showPropertiesEmpty();
}
