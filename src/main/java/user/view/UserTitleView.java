/*
 * Single display callback, on top of AccountView, that receives the title string to show.
 */
package user.view;

import app.presenter.AccountView;

public interface UserTitleView extends AccountView {

    void showTitle(String title);

}
