package todocontract;

import account.Option;

import app.presenter.Presenter;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import ticket.viewmodel.TicketListItemViewModel;

import todoview.TodoHomeView;

import tordalia.TodoListItemViewModel;

import java.time.LocalDate;
import java.util.List;

/**
 * The to-do screen's presenter.
 */
public interface TodoHomeContract extends Presenter {
    void attachView(TodoHomeView view);

    void onDateSelected(LocalDate date);

    void onViewDestroyed();

    void onItemClicked(TodoListItemViewModel item);

    void onTicketClicked(TicketListItemViewModel item);

    void onNoItemsClicked();

    /**
     * Each error callback takes a flag saying whether that error occurred. Server, network and
     * timeout errors also carry a message; feature and generic errors do not.
     */
    void onServerError(boolean didServerErrorOccur, String message);

    void onNetworkError(boolean didNetworkErrorOccur, String message);

    void onTimeoutError(boolean didTimeoutErrorOccur, String message);

    void onFeatureError(boolean didFeatureErrorOccur);

    void onGenericError(boolean didGenericErrorOccur);

    void onOverdueEnabledChanged(boolean overdueEnabled);

    boolean isESMEnabled();

    void showFilterOptions();

    /**
     * One chosen option for each filter: type, status and group, in that order.
     */
    void applyFilter(Option typeOption, Option statusOption, Option groupOption);

    void onFilterDismissed();

    void updateHybridWebVisibility();

    void onRetry();

    void markAnnouncementsSeen(List<AnnouncementListItem> items);
}
