/*
 * View contract for a ticket main screen that takes asset main-properties details, fields,
 * options, items, paging and status states.
 */
package app.view2;

import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;

import java.util.List;

import app.presenter.AccountView;

public interface TicketMainView extends AccountView {
    void showMainDetails(AssetMainPropertiesResponse properties);

    void showMainFields(List fields);
    void showMainOptions(List dropdownOptions);
    void showMainItems(List items);
    /**
     * Reads back the shown items and their count; the List is raw.
     */
    List getMainItems();
    int getMainCount();
    void showMainPosition(int position);
    void showMainCount(int count);
    void showMainLoading();
    void hideMainLoading();
    void showMainRetry();
    void showMainPage(int page);

    void showMainNoNetwork();
    void showMainSaved();
    void showMainError();
    void showMainDone();
    void showMainEmpty();
}
