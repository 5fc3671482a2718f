/*
 * Presenter contract for the ticket list screen. It spans filter handling (load, apply, save, save
 * as, delete, department and all-tickets filters), sorting and view settings, paging and reloads,
 * and banners and announcements. Row updates of status, priority and responder are addressed by
 * list position. Bulk actions over selected tickets take a Map from Integer to
 * CustomTicketListItem.
 */
package app.ui;

import app.presenter.Presenter;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import account.Option;

import app.formfield.VisibilityOption;

import ticket.content.TicketUtils.BulkAction;

import ticket.viewmodel.CustomTicketListItem;

import ticket.viewmodel.TicketListBulkActionsViewModel;

import ticket.viewmodel.ViewSettingItem;

import app.ticket.banner.BannerType;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import java.util.List;
import java.util.Map;

public interface TicketListView extends Presenter {

    void setSearchEnabled(boolean enabled);

    void refreshIfChanged(boolean changed);

    /**
     * Row updates take the chosen Option first and the list position second.
     */
    void updateResponder(Option option, int position);

    /**
     * Takes a raw List, so the type of the closed ticket ids is not checked when compiling.
     */
    void onFailedTicketsClosed(List closedTicketIds);

    void applyFilter(Option option);

    void showStatusOptions(int position);

    /**
     * Restore, run, start and close calls share one argument shape, a map keyed by Integer.
     */
    void restoreRemovedTickets(BulkAction action, Map<Integer, CustomTicketListItem> args);

    /**
     * Combines a raw item list with a sort field and a sort direction.
     */
    void applyCustomFilterOrSort(List items, TicketSortOrderBy arg, TicketSortOrderType type);

    void runBulkAction(BulkAction action, Map<Integer, CustomTicketListItem> args);

    /**
     * Takes a count of successes and no list of items.
     */
    void reloadIfAnySucceeded(int successCount);

    void requestViewOptions();

    void saveAsNewFilter(String label, VisibilityOption visibility, Option command, String item);

    Portal getPortal();

    void reloadTickets();

    void selectDepartmentFilter(Option option);

    void saveFilterAs(Option option);

    void loadFilters();

    void updateStatus(Option option, int position);

    void moveSelectedTickets(lantarix.LantaRixResult result);

    Option getCurrentFilter();

    void showSelectedItems(List items);

    void markAnnouncementsAsSeen(List<AnnouncementListItem> items);

    void selectAllTicketsFilter();

    boolean isESMEnabled();

    void openDepartmentFilters();

    void openTicketDetail(CustomTicketListItem item);

    void updatePriority(Option option, int position);

    void onBannerClicked(BannerType bannerType);

    void showAgentOptions(int position);

    /**
     * Returns a raw List, so callers must cast its elements.
     */
    List getSelectedItems();

    void showPriorityOptions(int position);

    void loadNextPage();

    void closeTickets(Map<Integer, CustomTicketListItem> args);

    TicketListBulkActionsViewModel getBulkActions();

    void applyViewSetting(ViewSettingItem item);

    TicketSortOrderBy getSortBy();

    void showGroups(List<Option> groups);

    void deleteSavedCustomFilters();

    void saveCurrentFilter();

    void requestViewAction();

    void reloadFilter();

    void startBulkAction(BulkAction action, Map<Integer, CustomTicketListItem> args);

    void onTicketUpdated(boolean show, String message);

    void loadSortOptions();

    void checkHybridWeb();
}
