/*
 * Resolves a list of user ids into watcher view models by filtering the injected collaborator list
 * and marking the entry that belongs to the current user. The result is emitted through a deferred
 * Single.
 */
package app.ticket.mapper;

import app.args.UserItem;

import app.presenter.Converter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import io.reactivex.Single;

import ticket.viewmodel.WatcherItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserListConverter implements Converter {
    private String userId;
    private List<UserItem> collaborators;

    public UserListConverter(
            UserInteractor userInteractor,
            List<UserItem> collaborators) {

        this.userId = userInteractor.getUserId();
        this.collaborators = collaborators;
    }

    /**
     * Output follows the order of collaborators, not of userIds. Ids with no matching collaborator
     * are skipped, and a collaborator listed twice appears twice.
     */
    private List<WatcherItemViewModel> mapMatchingUsers(List<String> userIds) {
        List<WatcherItemViewModel> watchers = new ArrayList<>();

        for (UserItem userItem : collaborators) {
            if (userIds.contains(userItem.getId())) {
                // userId is the current user's id, read once in the constructor.
                boolean isYou = userId.equals(userItem.getId());
                WatcherItemViewModel user = new WatcherItemViewModel(userItem.getDisplayName(), userItem.getEmail(), userItem.getId(), userItem.getAvatarUrl(), isYou);
                watchers.add(user);
            }
        }
        return watchers;
    }

    private List<WatcherItemViewModel> filterUsersSync(List<String> userIds) {
        return mapMatchingUsers(userIds);
    }

    public Single<List<WatcherItemViewModel>> convertAsync(List<String> userIds) {
        return Single.fromCallable(() -> filterUsersSync(userIds));
    }

    @Override
    public Single<List<WatcherItemViewModel>> convert(Object input) {
        // The cast is unchecked and runs at call time; the list is treated as strings.
        return convertAsync((List<String>) input);
    }

}
