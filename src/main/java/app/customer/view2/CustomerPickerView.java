package app.customer.view2;

import java.util.List;

import app.presenter.AccountView;

/**
 * showChoices takes a raw List, so the element type is not checked.
 */
public interface CustomerPickerView extends AccountView {
    void showChoices(List choices);

    void showSelectedCount(int count);

    void clearSelection();

    void showPickerContent();

    void showConfirmation(String name, boolean e, String description);

    void showPosition(int position);
}
