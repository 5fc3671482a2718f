/*
 * Drives a photo capture flow for an AttachmentPickerListener: bindState stores the view, the
 * permission callbacks setSubmitEnabled and setVisible open the picker, create the output image
 * file through openCamera, or report a denial, and showEmptyState later loads that file as an
 * attachment off the main thread. The outputFile field links those steps, so openCamera must
 * succeed before showEmptyState. showProgress detaches the view and disposes pending loads, and
 * the remaining callbacks do nothing while no view is bound.
 */
package attachments;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.notes.view.NoteActionListener;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.attachment2.AttachmentFileDetail;
import app.attachments.AttachmentUtils;
import attachment.picker.AttachmentPickerListener;
import app.logging.Logger2;
import res.DefaultStrings;
import picker.PickerErrorType;
import camera.CameraUtils;

import java.io.File;

public class PhotoCapturePresenter implements NoteActionListener {
    private static final String TAG = "U0.f";
    /**
     * Holds the photo load subscriptions so that showProgress can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private AttachmentPickerListener view;

    private Context context;

    /**
     * Set by openCamera and read by showEmptyState; it stays null until a file has been created.
     */
    private File outputFile;
    /**
     * May be replaced once by the default name resource, and that value is then reused by later
     * openCamera calls.
     */
    private String filePath;

    public PhotoCapturePresenter(Context context, String filePath){
        this.context = context;
        this.filePath = filePath;
    }

    private void openCamera() {
        if (view != null) {
            try {
                // An empty or null path falls back to the string resource, so createImageFile
                // receives that name instead of an empty one.
                if(TextUtils.isEmpty(filePath)){
                    filePath = context.getString(DefaultStrings.DEFAULT_FILE_NAME);
                }

                outputFile = CameraUtils.createImageFile(filePath,context);
                view.showFile(outputFile);

            } catch (Exception e) {
                Logger2.logException(TAG, e);
                view.showPermissionError(PickerErrorType.UNKNOWN_ERROR);
            }
        }
    }

    private AttachmentFileDetail loadPhoto(Uri photoUri) {
        return AttachmentUtils.toAttachment(context, photoUri);
    }

    private ObservableSource loadPhotoAsync(Uri photoUri) {
        return Observable.fromCallable(() -> loadPhoto(photoUri));
    }

    /**
     * The picker is dismissed first, then either the loaded attachment or, for a null result, an
     * unknown error is shown.
     */
    private void onPhotoLoaded(AttachmentFileDetail attachment) {
        if (view != null) {
            view.onPickerDismissed();
            if (attachment != null) {
                view.showAttachment(attachment);
            } else {
                view.showPermissionError(PickerErrorType.UNKNOWN_ERROR);
            }
        }
    }

    private void onLoadError(Throwable throwable) {
        if (view != null) {
            view.onPickerDismissed();
            view.showPermissionError(PickerErrorType.UNKNOWN_ERROR);
        }
    }

    @Override
    public void showProgress() {
        // Disposing cancels any in-flight photo load, and clearing view makes the other callbacks
        // return early until bindState runs again.
        disposables.dispose();
        view = null;
    }

    @Override
    public void setSubmitEnabled(boolean selected_file_path) {
        if (view != null) {
            if (selected_file_path) {
                if ( CameraUtils.shouldShowPicker(context) ) {
                    view.onPickerOpened();
                } else {
                    openCamera();
                }
            } else {
                view.showPermissionError(PickerErrorType.USER_DENIED_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public void clearInput() {
        if (view != null) {
            view.onPickerCancelled();
        }
    }

    @Override
    public void showEmptyState() {
        if (view != null) {
            if (outputFile != null) {
                view.onPickerRetry();
                // onPickerRetry is called before the file URI is loaded through loadPhotoAsync on
                // the io scheduler, and the result is delivered on the main thread.
                Disposable subscription = Observable.just(Uri.fromFile(outputFile))
                        .flatMap(uri -> loadPhotoAsync((Uri) uri))
                        .compose(PhotoCapturePresenter::applySchedulers)
                        .subscribe(attachment -> onPhotoLoaded((AttachmentFileDetail) attachment),
                                throwable -> onLoadError((Throwable) throwable));
                disposables.add(subscription);
            } else {
                view.showPermissionError(PickerErrorType.UNKNOWN_ERROR);
            }
        }
    }

    private static ObservableSource applySchedulers(
            Observable single) {
        return single
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void bindState(AttachmentPickerListener view) {
        this.view = view;
        // The new view is told the picker is closed as soon as it is bound.
        view.onPickerClosed();
    }

    @Override
    public void setVisible(boolean selected_file_path) {
        if (view != null) {
            if (selected_file_path) {
                openCamera();
            } else {
                view.showPermissionError(PickerErrorType.USER_DENIED_CAMERA_PERMISSION);
            }
        }
    }

    @Override
    public void retry() {
        if (view != null) {
            view.onPickerCancelled();
        }
    }

    @Override
    public void refresh() {
        if (view != null) {
            view.showPermissionError(PickerErrorType.NO_CAMERA_APPLICATION);
        }
    }

    @Override
    public void dismiss() {
        if (view != null) {
            view.onPickerCancelled();
        }
    }
}
