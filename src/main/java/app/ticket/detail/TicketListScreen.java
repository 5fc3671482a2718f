/*
 * Contract for a ticket list screen that is driven from outside. It takes rows to add, clear,
 * remove, restore or update in place, loading states per page, and progress states. It also takes
 * bulk selection, banners and announcements, plus the sheets and dialogs for sorting, filtering,
 * status, priority, responders, quick actions and bulk confirmations. Calls flow one way into the
 * screen, and the only logic here is showFailureMessage's default, which routes failures to the
 * error dialog.
 */
package app.ticket.detail;

import java.util.List;
import java.util.Map;

import account.Option;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import app.args.UserItem;
import app.presenter.AccountView;
import app.ticket.banner.BannerType;
import lantarix.LantaRixArgs;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;
import ticket.content.TicketUtils.BulkAction;
import ticket.viewmodel.CustomTicketListItem;
import ticket.viewmodel.ViewSettingItem;

/**
 * The ticket list screen as TicketListPresenter drives it; TicketListFragment implements it.
 */
public interface TicketListScreen extends AccountView {
    void addTickets(List<CustomTicketListItem> tickets);

    void clearTickets();

    /**
     * Rows come keyed by Integer, the same map type that restoreTickets,
     * showBulkActionConfirmation and showCloseConfirmation take.
     */
    void removeTickets(Map<Integer, CustomTicketListItem> tickets);

    void restoreTickets(Map<Integer, CustomTicketListItem> tickets);

    void updateTicketItem(int position, CustomTicketListItem item);

    /**
     * Takes the page being loaded; hideLoading is passed a page too, so each pair of calls can
     * match up.
     */
    void showLoading(int page);

    void hideLoading(int page);

    void showNoMoreTickets();

    void showProgress();

    void hideProgress();

    void showMoveProgress();

    void hideMoveProgress();

    void showSaveFilterProgress();

    void hideSaveFilterProgress();

    void enableBulkSelection();

    void disableBulkSelection();

    void showSelectedItems(List items);

    void showBanner(BannerType type);

    void hideBanner();

    void showAnnouncements(List<AnnouncementListItem> announcements);

    void showUnseenAnnouncements(List announcements);

    void onAnnouncementsSeen();

    void openTicket(String displayId);

    void openSupportPortal();

    void performViewAction();

    void setArchivedView(boolean archived);

    void setCustomFilterApplied(boolean applied, String name);

    void setExpandState(boolean expanded);

    void showExpandCollapse(boolean expanded);

    void hideExpandCollapse();

    void setHybridWeb(boolean hybridWeb);

    void setSortOrder(TicketSortOrderBy sortBy);

    /**
     * Both the sort field and its direction are passed, so the sheet can mark the current choice.
     */
    void showSortOptions(List options, TicketSortOrderBy sortBy, TicketSortOrderType sortType);

    void showFilters(List filters, Option selected);

    void showSelectedFilter(Option filter, boolean showFilter);

    void showCustomFilterOptions(Option filter, boolean deletable);

    void showDepartmentFilterOptions(List<Option> filters);

    void showDepartment(String name);

    void showSaveFilterSheet(List<Option> groups, Option filter, String workspaceId);

    void showViewOptions();

    void updateViewSetting(ViewSettingItem item);

    /**
     * The current status is passed as an int alongside the options list.
     */
    void showStatusSheet(String title, List<Option> options, int selected);

    void showPrioritySheet(String title, List options, int selected);

    void showResponderSheet(List sections, int position);

    /**
     * Opens the quick-action form with the ticket's current values; workspaceId here is a nullable
     * Long, unlike the String workspace id that showSaveFilterSheet takes.
     */
    void showQuickActionForm(String displayId, Portal portal, UserItem requester, String subject, List labels,
            TicketType ticketType, List formFields, String selectedId, boolean isGroup, String approvalStatus,
            List actionOptions, Long workspaceId);

    void showRequiredFieldsMessage();

    void showBulkActionConfirmation(String message, BulkAction action, Map<Integer, CustomTicketListItem> tickets);

    void showCloseConfirmation(Map<Integer, CustomTicketListItem> tickets);

    /**
     * Close failures report a success count and the failed tickets; showMoveFailures also passes a
     * separate failed count.
     */
    void showCloseFailures(String message, int successful, List failedTickets);

    void showMoveFailures(String message, int successful, int failed, List failures);

    void showLantaRix(LantaRixArgs args);

    void showMergeTickets(List tickets);

    void showMessage(String message);

    /**
     * Defaults to showErrorDialog, so an implementation that does not override it shows failures
     * as an error dialog.
     */
    default void showFailureMessage(String message) {
        showErrorDialog(message);
    }

    void showErrorDialog(String message);

    /**
     * Takes a string resource id rather than text, unlike showMessage and showErrorDialog.
     */
    void showError(int messageResId);
}
