/*
 * Presenter that exposes the current user's name, email, id and image as a UserItem for
 * navigation.
 */
package app.home;

import app.args.UserItem;

import app.navigation2.NavigationController;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.view3.ScreenView;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.Map;

public class ProfilePresenter extends BaseAccountPresenter<ScreenView> implements NavigationController {

    public ProfilePresenter(UserInteractor userInteractor) {
        super(userInteractor);
    }

    /**
     * The empty body replaces the inherited dispose, and super.dispose is not called.
     */
    @Override public void dispose() {
        // Nothing to release.
    }

    @Override public void attachView(ErrorView view) {
        super.attachView(view);
    }

    /**
     * An absent NAME, EMAIL or IMAGE key becomes null in the UserItem; the id comes straight from
     * the interactor.
     */
    @Override public UserItem getNavigationSession() {
        Map<String, String> displayMap = userInteractor.getUserDisplayInfo();
        return new UserItem(displayMap.get("NAME"),
                displayMap.get("EMAIL"), userInteractor.getUserId(),
                displayMap.get("IMAGE"));
    }
}
