/*
 * Drives attaching files to a view: attachView stores the view and at once asks it for permission,
 * onPermissionResult opens a file picker limited to MIME types derived from the args' file types
 * or reports denial, and onFilesPicked turns each picked Uri into an AttachmentFileDetail off the
 * main thread before handing the whole list back. Every result reaches the view through
 * returnAttachments, returnError or returnCancelled. Subscriptions live in one CompositeDisposable
 * that dispose clears together with the view.
 */
package attachments2;

import io.reactivex.SingleSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.attachment2.AttachmentFileDetail;
import app.attachment2.FileAttachmentActivityArgs;
import app.attachments.AttachmentUtils;
import app.list.ListScreen;
import app.mime.MimeTypeResolver;
import app.mime.ShareErrorType;
import views.ResultsView;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Turns a list of Uris into attachment details for the attached view. Every callback checks view
 * for null, because dispose detaches it.
 */
public class AttachmentPresenter implements ListScreen {

    /**
     * Used only to resolve picked Uris into attachment details.
     */
    private Context context;
    /**
     * Read only for its file types when opening the picker.
     */
    private FileAttachmentActivityArgs loaderFactory;
    private ResultsView view;
    /**
     * Created once; a disposed CompositeDisposable stays disposed and immediately disposes
     * anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public AttachmentPresenter(Context context, FileAttachmentActivityArgs loaderFactory) {
        this.context = context;
        this.loaderFactory = loaderFactory;
    }

    private AttachmentFileDetail createLoader(Uri uri) {
        return AttachmentUtils.toAttachment(context, uri);
    }

    private ObservableSource resolveAttachment(Uri uri) {
        // fromCallable defers the lookup until subscription, so it runs on the io scheduler; in
        // RxJava 2 a null result becomes an error and ends in showUnknownError.
        return Observable.fromCallable(() -> createLoader(uri));
    }

    private static SingleSource applySchedulers(Single single) {
        // Work runs on the io scheduler and results are delivered on the Android main thread,
        // where view calls are made.
        return single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void showUnknownError(Throwable error) {
        if (null != view) {
            view.hideProgress();
            view.returnError(ShareErrorType.UNKNOWN_ERROR);
        }
    }

    private void showAttachments(List<AttachmentFileDetail> attachments) {
        if (null != view) {
            view.hideProgress();
            if (attachments != null) {
                view.returnAttachments(attachments);
            } else {
                view.returnError(ShareErrorType.UNKNOWN_ERROR);
            }
        }
    }

    @Override
    public void onFilesPicked(List items) {
        if (null != view) {
            view.showProgress();
            // concatMap resolves Uris one at a time in picked order; a single failure ends the
            // whole chain, so with three Uris and the second failing only UNKNOWN_ERROR is shown,
            // and no partial list. An empty pick still delivers an empty list.
            Disposable subscription = Observable.fromIterable(items)
                .concatMap(i -> resolveAttachment(((Uri) i)))
                .toList()
                .compose(AttachmentPresenter::applySchedulers)
                .subscribe(result -> showAttachments((List) result), error -> showUnknownError((Throwable) error));
            // Kept so that dispose clears it together with every other subscription.
            disposables.add(subscription);
        }
    }

    @Override
    public void attachView(ResultsView view) {
        this.view = view;
        // Permission is requested immediately, so the picker only opens once onPermissionResult
        // reports a grant.
        view.requestPermission();
    }

    @Override
    public void onNoPickerApp() {
        if (null != view) {
            view.returnError(ShareErrorType.NO_ATTACHMENT_APPLICATION);
        }
    }

    @Override
    public void onPickCancelled() {
        if (null != view) {
            view.returnCancelled();
        }
    }

    /**
     * Disposes everything onFilesPicked added and drops the view, so every later call that checks view
     * does nothing until attach runs again.
     */
    @Override
    public void dispose() {
        disposables.dispose();
        this.view = null;
    }

    @Override
    public void onPermissionResult(boolean isGranted) {
        if (null != view) {
            if (isGranted) {
                // The picker is limited to the MIME types MimeTypeResolver maps from the args'
                // file types.
                String[] mimeTypes = MimeTypeResolver.INSTANCE.mimeTypesFor(loaderFactory.getFileTypes());
                view.showFilePicker(mimeTypes);
            } else {
                view.returnError(ShareErrorType.USER_DENIED_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public void onPermissionCancelled() {
        if (null != view) {
            view.returnCancelled();
        }
    }
}
