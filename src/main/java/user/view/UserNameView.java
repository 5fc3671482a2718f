/*
 * Single display callback, on top of AccountView, that receives the name string to show.
 */
package user.view;

import app.presenter.AccountView;

public interface UserNameView extends AccountView {

    void showName(String name);

}
