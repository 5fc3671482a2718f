package views;

import app.mime.ShareErrorType;

import java.util.List;

/**
 * What the file picking flow asks of its screen: progress, the permission request, the file picker
 * and the result.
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
