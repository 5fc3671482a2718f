package menu;

import java.util.List;

import app.rhs.RhsMenuItemViewModel;

/**
 * A view that shows the right-hand menu items that RhsMenuPresenter loaded.
 */
public interface ResponseUtil {
    void showMenuItems(List<RhsMenuItemViewModel> menuItems);
}
