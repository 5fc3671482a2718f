/*
 * Presenter contract exposing the current navigation session as a UserItem.
 */
package app.navigation2;

import app.args.UserItem;
import app.presenter.Presenter;

public interface NavigationController extends Presenter {
    UserItem getNavigationSession();
}
