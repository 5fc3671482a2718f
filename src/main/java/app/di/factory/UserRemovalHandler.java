package app.di.factory;

import android.content.Context;

import sync.SyncHelper;

/**
 * After the current user is removed from the device or logged out, the launch flow runs again and
 * routes to the next saved account or to sign-in.
 */
public class UserRemovalHandler implements LogoutHandler {
    private final Context context;

    public UserRemovalHandler(Context context) {
        this.context = context;
    }

    public void onCurrentUserRemoved() {
        logout();
    }

    public void onLogoutRequested() {
        logout();
    }

    @Override
    public void logout() {
        new SyncHelper(context).sync();
    }
}
