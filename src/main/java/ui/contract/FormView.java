/*
 * Presenter contract for a form screen: dialogs, confirmation prompts, form submission and
 * dismissal.
 */
package ui.contract;

import app.presenter.Presenter;

public interface FormView extends Presenter {
    public void showDialog(CharSequence title, CharSequence message);
    public void submitForm();
    public void showConfirmation(boolean required, String title, String messages);
    public void dismissForm();
}
