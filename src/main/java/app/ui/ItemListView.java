/*
 * Presenter contract that shows an untyped, raw List of items.
 */
package app.ui;

import app.presenter.Presenter;

import java.util.List;

public interface ItemListView extends Presenter {

    /**
     * Shows items.
     */
    void showItems(List items);

}
