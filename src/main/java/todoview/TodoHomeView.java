/*
 * Everything the to-do presenter shows: loading, date and count labels, the item list with its
 * empty and error states, unassigned tickets, the overdue count, announcements, the filter dialog,
 * and navigation to ticket, task and change details.
 */
package todoview;

import account.ModuleType2;

import app.presenter.AccountView;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import ticket.viewmodel.TicketListItemViewModel;

import tordalia.TordaLiaViewModel;
import tordalia.TodoListItemViewModel;

import java.util.List;

/**
 * The to-do screen as TodoHomePresenter drives it.
 */
public interface TodoHomeView extends AccountView {
    void showLoading();

    void hideLoading();

    void setDateLabel(String dateLabel);

    void setCountLabel(String countLabel);

    void showItems(List<TodoListItemViewModel> items);

    void clearItems();

    void showContent();

    void showEmptyState();

    void showNoItems();

    void hideError();

    /**
     * Unassigned tickets arrive as ticket rows of their own, apart from the to-do items given to
     * showItems.
     */
    void showUnassignedTicketList(List<TicketListItemViewModel> tickets);

    void hideUnassignedTickets();

    void showOverdueCountLabel(String overdueLabel);

    void hideOverdueCount();

    void setAnnouncements(List<AnnouncementListItem> announcements);

    /**
     * setAnnouncements takes the full list; this takes only the unseen ones.
     */
    void showUnseenAnnouncements(List<AnnouncementListItem> announcements);

    void onAnnouncementsSeen();

    void showCoachMark(String title, String message);

    void showFilterOptions(TordaLiaViewModel viewModel);

    void dismissFilterDialog();

    void hideFilterButton();

    void setFilterApplied(boolean applied);

    void showTicket(String ticketId);

    /**
     * Opens a task by its parent: the module and its display id, then the task's own id, creator
     * and creation time, and whether the parent is closed.
     */
    void showTaskDetails(ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt,
        boolean isParentClosed);

    void showChange(String changeId);

    void showMessage(String message);

    void hideServiceCatalog();

    void hideChangeCreation();

    void setHybridWebVisible(boolean visible);
}
