/*
 * Watcher entry built on UserItem: the id, name, email and profile image URL go to the superclass.
 * This class adds only whether the current user can unwatch, and its toString prints that flag
 * ahead of super.toString().
 */
package ticket.viewmodel;

import app.args.UserItem;

public class WatcherItemViewModel extends UserItem {

    private boolean isCurrentUserCanUnWatch;

    public WatcherItemViewModel(String id, String name, String email, String profileImageUrl, boolean isCurrentUserCanUnWatch) {
        super(id, name, email, profileImageUrl);
        this.isCurrentUserCanUnWatch = isCurrentUserCanUnWatch;
    }

    public boolean isCurrentUserCanUnWatch() {
        return isCurrentUserCanUnWatch;
    }


    @Override
    public String toString() {
        return "TicketWatcherItemViewModel{" +
                "isCurrentUserHenceCanUnWatch=" + isCurrentUserCanUnWatch +
                "} " + super.toString();
    }
}
