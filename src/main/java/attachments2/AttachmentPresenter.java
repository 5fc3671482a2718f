package attachments2;

import Dk.A_2;
import Dk.p_2;
import Dk.s_2;
import Dk.w_2;

import Gk.b_2;
import Gk.c_2;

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
 * for null, because showEmpty detaches it.
 */
public class AttachmentPresenter implements ListScreen {

    private Context context;
    private FileAttachmentActivityArgs loaderFactory;
    private ResultsView view;
    private b_2 disposables = new b_2();

    public AttachmentPresenter(Context context, FileAttachmentActivityArgs loaderFactory) {
        this.context = context;
        this.loaderFactory = loaderFactory;
    }

    private AttachmentFileDetail createLoader(Uri uri) {
        return AttachmentUtils.toAttachment(context, uri);
    }

    private s_2 resolveAttachment(Uri uri) {
        return p_2.E(() -> createLoader(uri));
    }

    private static A_2 applySchedulers(w_2 single) {
        return single.x(Yk.a_2.c())
            .q(Fk.a_2.a());
    }

    /**
     * The error itself is not shown; any failure is reported as ShareErrorType.UNKNOWN_ERROR.
     */
    private void showUnknownError(Throwable error) {
        if (null != view) {
            view.showLoading();
            view.showDetails(ShareErrorType.UNKNOWN_ERROR);
        }
    }

    private void showAttachments(List<AttachmentFileDetail> attachments) {
        if (null != view) {
            view.showLoading();
            // A null list is reported as UNKNOWN_ERROR rather than shown as an empty item list.
            if (attachments != null) {
                view.showItems(attachments);
            } else {
                view.showDetails(ShareErrorType.UNKNOWN_ERROR);
            }
        }
    }

    @Override
    public void showItems(List items) {
        if (null != view) {
            view.showEmpty();
            // Each item is cast to Uri and resolved on its own through resolveAttachment.
            c_2 subscription = p_2.F(items)
                .i(i -> resolveAttachment(((Uri) i)))
                .P()
                .d(AttachmentPresenter::applySchedulers)
                .v(result -> showAttachments((List) result), error -> showUnknownError((Throwable) error));
            // Kept so that showEmpty can dispose it together with every other subscription.
            disposables.b(subscription);
        }
    }

    @Override
    public void attach(ResultsView view) {
        this.view = view;
        view.hideLoading();
    }

    @Override
    public void showLoading() {
        if (null != view) {
            view.showDetails(ShareErrorType.NO_ATTACHMENT_APPLICATION);
        }
    }

    @Override
    public void hideLoading() {
        if (null != view) {
            view.showContent();
        }
    }

    /**
     * Disposes everything showItems added and drops the view, so every later call that checks view
     * does nothing until attach runs again.
     */
    @Override
    public void showEmpty() {
        disposables.dispose();
        this.view = null;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (null != view) {
            if (isRefreshing) {
                // The offered mime types are derived from the file types in loaderFactory.
                List<String> mimeTypes = MimeTypeResolver.instance.mimeTypesFor(loaderFactory.getFileTypes());
                view.showOptions(mimeTypes);
            } else {
                view.showDetails(ShareErrorType.USER_DENIED_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public void showRetry() {
        if (null != view) {
            view.showContent();
        }
    }
}
