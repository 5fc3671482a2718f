/*
 * Error display callbacks: dialogs and toasts built from string resource ids, or from a ready
 * message string.
 */
package app.presenter;

public interface ErrorView {

    void showErrorDialog(int icon, int title, int message);

    void showErrorToast(int message);

    void showErrorDialogWithMessage(int icon, int title, String message);

    void showToastMessage(String message);
}
