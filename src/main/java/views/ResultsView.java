package views;

import app.mime.ShareErrorType;

import java.util.List;

/**
 * Callbacks for the loading, empty, content, detail and option states of results.
 */
public interface ResultsView {

    void returnAttachments(List<?> items);

    void returnError(ShareErrorType type);

    void hideProgress();

    void showProgress();

    void requestPermission();

    void returnCancelled();

    void showFilePicker(String[] mimeTypes);
}
