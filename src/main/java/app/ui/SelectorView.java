package app.ui;

import app.args.UserItem;
import app.presenter.Presenter;

public interface SelectorView extends Presenter {

    /**
     * Hide selector.
     */
    void hideSelector();

    /**
     * Show message dialog.
     */
    void showMessageDialog(String message);

    /**
     * Open selector.
     */
    void showSelector(int position, UserItem item);
}
