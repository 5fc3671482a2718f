package app.view;

import java.util.List;

import app.presenter.AccountView;

/**
 * Form screen contract. showFieldError identifies the failing field only by its int position.
 */
public interface ChangeFormView extends AccountView {
    void showDiscard();

    void showFieldCount(int count);

    void showFieldError(int position);

    void showFieldValue(String first, String second, String third);

    void showFields(List fields);

    void showSaved();
}
