/*
 * Runs the attachment list for a view: turns picker and share results into attachments, applies
 * the configured extension whitelist and a total size limit, and keeps the title showing item
 * count and total size. Results from onAttachmentResult and onResult both go through processFiles,
 * which filters by extension, maps each allowed file through the ItemMapper in one Rx chain and
 * hands the mapped sources to addAttachments. The attachment configuration is loaded
 * asynchronously from the constructor and read by every whitelist check. The configuration load
 * and all mappings share one CompositeDisposable, which dispose cancels before dropping the view.
 */
package attachment.presentation;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import attachment.mapping.ItemMapper;

import picker.PickerErrorType;

import contract.AttachmentContract;

import app.analytics2.AnalyticsTracker;
import app.attachment.AttachmentUtils;
import app.attachment2.AttachmentFileDetail;
import app.mime.ShareErrorType;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.ticket.attachments.AttachmentListView;

import ticket.attachment.AttachmentItem;
import ticket.attachment.AttachmentSource;

import format.FileSizeFormatter;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.account.AttachmentConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The view is null before attachView and after dispose, so every entry point checks it before
 * use.
 */
public class AttachmentPresenter implements AttachmentContract {
    protected AttachmentListView view;
    private Context context;
    private ItemMapper attachmentMapper;

    /**
     * Null until the load started in the constructor succeeds, and stays null if it fails; each
     * whitelist check passes it as is to AttachmentUtils.
     */
    private AttachmentConfiguration attachmentConfiguration;
    private UserInteractor userInteractor;
    private AnalyticsTracker tracker;

    /**
     * Shared by the configuration load and every processFiles mapping, so one dispose call cancels
     * all of them.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public AttachmentPresenter(Context context, AnalyticsTracker tracker, UserInteractor userInteractor, ItemMapper attachmentMapper) {
        this.context = context;
        this.attachmentMapper = attachmentMapper;
        this.tracker = tracker;
        this.userInteractor = userInteractor;
        // Starts the load at construction, before any view is attached, so early user actions may
        // run with no configuration yet.
        loadConfiguration();
    }

    /**
     * Sums the sizes of the items currently held by the view, or returns 0 when no view is
     * attached; addAttachments and updateTitle both rely on it.
     */
    private long totalAttachmentSize() {
        long totalSize = 0;

        if(view != null) {
            for (AttachmentItem attachmentItem : view.getItems()) {
                totalSize += attachmentItem.getSize();
            }
        }

        return totalSize;
    }

    /**
     * Adds mapped sources one by one while a running total stays within the limit, then refreshes
     * the title and notifies the view once with only the accepted items. A null list changes
     * nothing.
     */
    private void addAttachments(List<AttachmentSource> attachments) {

        if(view != null) {
            if(attachments != null) {
                long totalFileAttachmentSize = totalAttachmentSize();
                boolean showMaxSizeMessage = false;

                List<AttachmentItem> resultAttachments = new ArrayList<>();

                // Files that would push the total past the 40 MB limit are skipped
                for (AttachmentSource attachment : attachments) {
                    // The check runs per file and the loop goes on after a rejection: with
                    // 30,000,000 bytes attached, a 15,000,000-byte file (45,000,000) is skipped,
                    // but a following 5,000,000-byte file (35,000,000) is still added.
                    if (totalFileAttachmentSize + attachment.getSize() <= 40960000L) {
                        view.addAttachment(attachment);
                        resultAttachments.add(attachment);
                        totalFileAttachmentSize += attachment.getSize();
                    } else {
                        showMaxSizeMessage = true;
                    }
                }

                if (showMaxSizeMessage) {
                    // One snackbar covers every file skipped in this batch.
                    view.showSnackbar(context.getString(R.string.file_max_size_error, 40L));
                }

                updateTitle();

                view.notifyAttachmentsAdded(resultAttachments);
            }

        }
    }

    private void loadConfiguration() {
        // On error the configuration is left unset and logError receives the throwable.
        Disposable disposable = userInteractor.getAttachmentConfiguration()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        configuration -> setConfiguration((AttachmentConfiguration) configuration),
                        error -> logError((Throwable) error));

        // Kept in disposables so dispose cancels a load that is still pending.
        disposables.add(disposable);
    }

    private void setConfiguration(AttachmentConfiguration attachmentConfiguration) {
        this.attachmentConfiguration = attachmentConfiguration;
    }

    private static void logError(Throwable error) {

    }

    @Override
    public void attachView(ErrorView view) {
        // The cast throws ClassCastException if the view is not an AttachmentListView.
        setView((AttachmentListView) view);
    }

    @Override
    public void onAddAttachment() {
        if(view != null) {
            // canAdd is true when there is no whitelist; otherwise it depends on whether the
            // whitelist contains a JPEG extension.
            boolean canAdd;

            if (AttachmentUtils.hasWhitelistedExtensions(attachmentConfiguration)) {
                canAdd = AttachmentUtils.containsJpegExtension(attachmentConfiguration.getWhitelistedExtensions());
            } else {
                canAdd = true;
            }

            view.openSelvoLin(canAdd);
        }
    }

    @Override
    public void onPickFiles() {
        if(view != null) {
            // Without a whitelist the picker receives this list empty; with one it gets the
            // whitelisted extensions, plus the empty string when getAllowEmptyExtensions is true.
            List<String> allowedExtensions = new ArrayList<>();

            if (AttachmentUtils.hasWhitelistedExtensions(attachmentConfiguration)) {
                allowedExtensions.addAll(attachmentConfiguration.getWhitelistedExtensions());

                if (attachmentConfiguration.getAllowEmptyExtensions()) {
                    allowedExtensions.add("");
                }

                view.openFilePicker(allowedExtensions);
            } else {
                view.openFilePicker(allowedExtensions);
            }
        }
    }

    @Override
    public void onAttachmentResult(boolean success, AttachmentFileDetail attachment, PickerErrorType error) {
        if(view != null) {
            if (success) {
                if (attachment != null) {

                    // Wrapped in a one-item list so a single file goes through the same filtering
                    // and mapping as a batch from onResult.
                    List<AttachmentFileDetail> attachments = new ArrayList<>();

                    attachments.add(attachment);

                    processFiles(attachments);
                }
            } else if(error != null) {
                showPermissionError(error);
            }
        }
    }

    /**
     * Has no view check of its own; it is called only from onAttachmentResult after that method
     * has checked view.
     */
    private void showPermissionError(PickerErrorType error) {
        switch (error) {
            case USER_DENIED_STORAGE_PERMISSION:
                // Permission denials get a retry snackbar whose action label is the open-settings
                // string upper-cased; other errors get a plain snackbar.
                this.view.showRetrySnackbar(context.getString(R.string.attachment_error_storage_permission), context.getString(R.string.attachment_open_settings).toUpperCase());
                break;
            case USER_DENIED_CAMERA_PERMISSION:
                this.view.showRetrySnackbar(context.getString(R.string.attachment_error_camera_permission), context.getString(R.string.attachment_open_settings).toUpperCase());
                break;
            case NO_CAMERA_APPLICATION:
                this.view.showSnackbar(context.getString(R.string.attachment_error_no_camera_app));
                break;
            default:
                this.view.showSnackbar(context.getString(R.string.attachment_error_generic));
                break;
        }
    }

    private void showAttachmentError(ShareErrorType error) {
        if(view != null) {
            switch (error) {
                case USER_DENIED_STORAGE_PERMISSION:
                    this.view.showRetrySnackbar(context.getString(R.string.attachment_error_storage_permission), context.getString(R.string.attachment_open_settings).toUpperCase());
                    break;
                case NO_ATTACHMENT_APPLICATION:
                    this.view.showSnackbar(context.getString(R.string.attachment_error_no_gallery_app));
                    break;
                default:
                    // The generic case uses the attachment_message plural with quantity 1, the
                    // same text showFallbackError shows.
                    this.view.showSnackbar(context.getResources().getQuantityString(R.plurals.attachment_message, 1));
                    break;
            }
        }
    }

    /**
     * Splits files into allowed ones, which are mapped and added, and rejected ones, whose names
     * go to showFileNameMessage. With no whitelist every file is allowed and no names are
     * collected.
     */
    private void processFiles(List<AttachmentFileDetail> fileDetailList) {
        if(view != null) {
            ArrayList<AttachmentFileDetail> fileDetails = new ArrayList<>();
            ArrayList<String> displayNames = new ArrayList<>();

            if (AttachmentUtils.hasWhitelistedExtensions(attachmentConfiguration)) {
                for (AttachmentFileDetail fileDetail : fileDetailList) {
                    if (AttachmentUtils.isExtensionAllowed(attachmentConfiguration, fileDetail)) {
                        fileDetails.add(fileDetail);
                    } else {
                        displayNames.add(fileDetail.getName());
                    }
                }
            } else {
                fileDetails.addAll(fileDetailList);
            }

            // Results are gathered into one list, and flatMapSingle does not keep input order; if
            // any mapping fails, toList emits the error, nothing from this batch is added and
            // showFallbackError runs instead.
            Disposable disposable = Observable.fromIterable(fileDetails)
                    .flatMapSingle(attachmentMapper::toSingle)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            attachments -> addAttachments((List<AttachmentSource>) attachments),
                            error -> showFallbackError((Throwable) error));

            // Tracked so dispose cancels mapping that is still running.
            disposables.add(disposable);

            // Runs right after subscribing rather than on completion, so the rejected-names
            // message does not wait for the mapping.
            showFileNameMessage(displayNames);
        }
    }

    /**
     * Shows the plural for the item count followed by FileSizeFormatter's output for the total in
     * parentheses, or an empty string when the list is empty.
     */
    private void updateTitle() {
        if(view != null) {
            List<AttachmentItem> attachmentList = this.view.getItems();

            if ((attachmentList.size()) > 0) {
                long totalSize = totalAttachmentSize();
                String sizeString = FileSizeFormatter.format(totalSize);
                String amount = context.getResources().getQuantityString(R.plurals.dynamic_attachment_amount, attachmentList.size(), attachmentList.size());
                view.showAttachmentDetails(amount + " (" + sizeString + ")");
            } else {
                view.showAttachmentDetails("");
            }
        }
    }

    /**
     * Builds at most one snackbar: for one name it cites that file and its extension, for several
     * it joins the distinct extensions with commas, and for none it shows nothing. An empty
     * extension is replaced by the files_extension_txt string. It relies on processFiles having
     * already checked view.
     */
    private void showFileNameMessage(ArrayList<String> filenames) {
        String message = null;

        if (filenames.size() == 1) {

            String name = filenames.get(0);

            String extension = AttachmentUtils.getExtension(name);

            if (extension.equals("")) {
                extension = context.getResources().getString(R.string.files_extension_txt);
            }

            String msg = context.getString(R.string.extension_message, name, extension);

            message = msg;
        } else if (filenames.size() > 1) {

            // A set, so rejected files a.exe, b.exe and c.bin give two entries; HashSet gives the
            // joined text no fixed order.
            Set<String> extensions = new HashSet<>();

            for (String filename : filenames) {
                String extension = AttachmentUtils.getExtension(filename);

                if (extension.equals("")) {
                    extension = context.getResources().getString(R.string.files_extension_txt);
                }

                extensions.add(extension);
            }

            String msg = context.getString(R.string.extensions_message, TextUtils.join(",", extensions));

            message = msg;
        }

        if (message != null) {
            this.view.showSnackbar(message);
        }
    }

    private void showFallbackError(Throwable error) {
        if(view != null) {
            // Shown for any mapping error; the throwable itself is not used.
            view.showSnackbar(context.getResources().getQuantityString(R.plurals.attachment_message, 1));
        }
    }

    @Override
    public void onResult(boolean success, List filesUris, ShareErrorType error) {
        if(view != null) {
            if (success) {
                if (filesUris != null) {
                    // The screen name is set before processing, so it is recorded even if every
                    // file is then rejected.
                    tracker.setScreenName("Attached from Gallery/Camera");
                    // The raw List is passed on as is, and processFiles treats its elements as
                    // AttachmentFileDetail.
                    processFiles(filesUris);
                }
            } else if(error != null) {
                showAttachmentError(error);
            }
        }
    }

    @Override
    public void onItemRemoved(int position) {
        if (view != null) {
            // The title is refreshed first, and notifyNoAttachments is called after every removal,
            // whatever count remains.
            this.view.removeAttachmentAt(position);
            updateTitle();
            this.view.notifyNoAttachments();
        }
    }

    @Override
    public void clearAttachments() {
        if(view != null) {
            view.clearAttachments();
            updateTitle();
        }
    }

    @Override
    public void onAttachmentAdded(AttachmentItem attachmentItem) {
        if(view != null) {
            // Added directly, without the extension filter or size limit that processFiles and
            // addAttachments apply, and notified as a one-item list.
            view.addAttachment(attachmentItem);
            updateTitle();

            List<AttachmentItem> addList = new ArrayList<>();
            addList.add(attachmentItem);

            this.view.notifyAttachmentsAdded(addList);
        }
    }

    @Override
    public void dispose() {
        // A disposed CompositeDisposable also disposes anything added to it later, so this
        // presenter's Rx work cannot restart after this call.
        this.disposables.dispose();
        this.view = null;
    }

    @Override
    public void onOpenSettings() {
        if(view != null) {
            this.view.openAppSettings();
        }
    }

    @Override
    public void onPickCamera() {
        if(view != null) {
            this.view.openCamera();
        }
    }

    /**
     * Public, so callers can set the view without the ErrorView cast in attachView; passing null
     * detaches the view without cancelling subscriptions.
     */
    public void setView(AttachmentListView view) {
        this.view = view;
    }
}
