package app.ui;

import app.presenter.Presenter;

import talnero.libraries.common.business.data.model.RelationMenuType;

import account.Option;

import ticket.viewmodel.TicketListItemViewModel;

public interface TicketActionsView extends Presenter {

    /**
     * Set list state.
     */
    void setEnabled(boolean enabled);

    /**
     * Returns the relations state.
     */
    kotlin.Pair getRelationsState();

    /**
     * Hide relation menu.
     */
    void hideRelationMenu();

    /**
     * Refreshes the view.
     */
    void refreshView();

    /**
     * Remove list item.
     */
    void removeItemAt(int position, TicketListItemViewModel item);

    /**
     * Update list item.
     */
    void updateItem(TicketListItemViewModel updated);

    /**
     * Update list item.
     */
    void updateItemAt(int position, TicketListItemViewModel updated);

    /**
     * Show detail view.
     */
    void showDetail(Option command);

    /**
     * Show empty result view.
     */
    void showNoItems();

    /**
     * Show relation menu.
     */
    void showRelationMenu(RelationMenuType item);

    /**
     * Show relations.
     */
    void showRelations();
}
