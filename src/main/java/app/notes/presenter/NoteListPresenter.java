/*
 * Shows one entity's notes in pages and handles adding, editing, deleting and opening attachments.
 * Every page request goes through pageSubject: loadFirstPage emits 1, and loadNextPage emits the
 * current page. onPageChanged cancels any running load, clears the list when the value is 1, and
 * fetches notes for this.page, mapping each Note2 in order through attachmentSource. A successful
 * add or edit reloads from page 1, while a successful delete removes the row by position. Each of
 * these three sets hasChanged. All subscriptions join the inherited disposables.
 */
package app.notes.presenter;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import notelib.NoteLibFlutterInteractor;

import account.ModuleType2;
import account.Option;

import app.analytics2.AnalyticsTracker;
import app.factory2.NoteDetailMapper;
import app.formfield.FormFieldMapper;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.note.NoteListViewModel;
import app.pigeon2.Note2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import note.contract.NoteListView;

import analytics.AnalyticsEvents;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.AttachmentUrl;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.notes.interactor.NotesLibFlutterInteractorExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

import app.logging.Logger2;

import presentation.listing.NoteListState;

import ticket.attachment.Attachment2;

/**
 * Paged note list for one entity. page is the next page to request. It stays 0 until
 * loadFirstPage resets it to 1, then grows by one after each non-empty page.
 */
public class NoteListPresenter extends BaseAccountPresenter implements NoteListState {
    /**
     * Log tag for logError, which only the pageSubject subscription uses.
     */
    private static final String TAG = "T3.y";

    /**
     * Receives screen names for a click on add note and for a successful add.
     */
    private AnalyticsTracker analytics;
    /**
     * Set to true after a successful add, edit or delete; nothing here sets it back to false.
     */
    private boolean hasChanged;
    /**
     * Created in bindView. loadFirstPage and loadNextPage emit into it, so calling either before
     * bindView throws NullPointerException.
     */
    private PublishSubject pageSubject;
    private int page;
    /**
     * The running notes load; onPageChanged disposes it so that a new page request replaces the
     * old one instead of racing it.
     */
    private Disposable notesSubscription;
    private FSCommonInteractor commonInteractor;
    private NoteLibFlutterInteractor noteRepository;

    private Context context;
    private ModuleType2 moduleSource;
    private String entityId;
    private NoteDetailMapper attachmentSource;

    public NoteListPresenter(UserInteractor userInteractor, Context context, FSCommonInteractor commonInteractor, AnalyticsTracker analytics, ModuleType2 moduleSource, String entityId, NoteLibFlutterInteractor noteRepository, NoteDetailMapper attachmentSource) {
        super(userInteractor);
        this.context = context;
        this.moduleSource = moduleSource;
        this.entityId = entityId;
        this.commonInteractor = commonInteractor;
        this.analytics = analytics;
        this.noteRepository = noteRepository;
        this.attachmentSource = attachmentSource;
    }

    /**
     * Page numbers are observed on Schedulers.mainThreadScheduler, and stream errors only reach
     * logError.
     */
    private void subscribePageEvents() {
        this.pageSubject = PublishSubject.create();
        Disposable subscription = this.pageSubject
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(
                        t -> onPageChanged((int) t),
                        t -> logError((Throwable) t));
        this.disposables.add(subscription);
    }

    private void onDeleteError(Throwable e) {
        if (this.view != null) {
            ((NoteListView) this.view).dismissPleaseWait();
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * concatMap keeps the server's order. A page of 3 notes becomes 3 view models in the same
     * order, and an empty page yields an empty list that takes onNotesLoaded's else branch. The
     * subscription is also stored in notesSubscription so it can be cancelled later.
     */
    private void loadNotes(ModuleType moduleType) {
        Disposable subscription = this.notesSubscription = NotesLibFlutterInteractorExtensionKt.getNotes(
                        noteRepository, moduleType, Long.parseLong(this.entityId), this.page)
                .toObservable()
                .concatMapIterable(list -> asIterable((List<?>) list))
                .concatMapSingle(m -> createAttachmentRequest((Note2) m))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        lst -> onNotesLoaded((List) lst),
                        t -> onLoadError((Throwable) t));
        this.disposables.add(subscription);
    }

    private void onAttachmentError(Throwable e) {
        if (this.view != null) {
            ((NoteListView) this.view).dismissPleaseWait();
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * A null URL only dismisses the wait dialog; no message or download follows.
     */
    private void onAttachmentUrlReady(String fileName, AttachmentUrl url) {
        if (this.view != null) {
            ((NoteListView) this.view).dismissPleaseWait();
            if (url.getUrl() != null) {
                ((NoteListView) this.view).showMessage(this.context.getString(2131886139));
                ((NoteListView) this.view).downloadAttachment(fileName, url.getUrl());
            }
        }
    }

    /**
     * page is unchanged on failure, so loadNextPage asks for the same page again. Errors on page 1
     * use ErrorDisplay.View, and errors on any later page use ErrorDisplay.Message.
     */
    private void onLoadError(Throwable e) {
        if (this.view != null) {
            ((NoteListView) this.view).onLoadingFinished(this.page);
            handleError(e, this.page == 1 ? BaseAccountPresenter.ErrorDisplay.View : BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    private static void logError(Throwable throwable) {
        Logger2.error(TAG, throwable);
    }

    /**
     * Removes the row by its adapter position without reloading the list.
     */
    private void onNoteDeleted(int position) {
        if (this.view != null) {
            this.hasChanged = true;
            ((NoteListView) this.view).dismissPleaseWait();
            ((NoteListView) this.view).onNoteRemoved(position);
            ((NoteListView) this.view).showMessage(this.context.getString(2131886420));
        }
    }

    /**
     * The emitted value only decides whether the list is cleared; loadNotes reads this.page, which
     * loadFirstPage has already set to match.
     */
    private void onPageChanged(int page) {
        if (this.view != null) {
            if (this.notesSubscription != null) {
                this.notesSubscription.dispose();
            }
            ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleSource);
            if (moduleType != null) {
                if (page == 1) {
                    ((NoteListView) this.view).onNotesCleared();
                }
                ((NoteListView) this.view).onPageLoadStarted(page);
                loadNotes(moduleType);
            }
        }
    }

    private SingleSource createAttachmentRequest(Note2 note2) {
        return SuspendMapperKt.mapBlocking(this.attachmentSource, new NoteDetailMapper.Input(note2));
    }

    private static Iterable<?> asIterable(List<?> list) {
        return list;
    }

    /**
     * Example: page 2 returns 10 notes, so they are shown and page becomes 3, which the next
     * loadNextPage requests. An empty page calls onAllResultsLoaded and leaves page at 2.
     * onLoadingFinished receives the page as it was before the increment, and onEmpty is called in
     * both cases.
     */
    private void onNotesLoaded(List<NoteListViewModel> notes) {
        if (this.view != null) {
            ((NoteListView) this.view).onLoadingFinished(this.page);
            if (!notes.isEmpty()) {
                ((NoteListView) this.view).onNotesLoaded(notes);
                this.page++;
            } else {
                ((NoteListView) this.view).onAllResultsLoaded();
            }
            ((NoteListView) this.view).onEmpty();
        }
    }

    @Override // presentation.listing.NoteListState
    public void onNoteAdded(boolean isAdded) {
        // A false isAdded does nothing: no analytics call, no message and no reload.
        if (this.view != null && isAdded) {
            this.analytics.setScreenName(AnalyticsEvents.addNoteSuccess);
            this.hasChanged = true;
            ((NoteListView) this.view).showMessage(this.context.getString(2131887413));
            loadFirstPage();
        }
    }

    @Override // presentation.listing.NoteListState
    public void onNoteOptionsClicked(int position, NoteListViewModel item) {
        if (this.view != null) {
            ((NoteListView) this.view).onNoteOptionsRequested(position, item);
        }
    }

    @Override // presentation.listing.NoteListState
    public void onDeleteConfirmed(int position, NoteListViewModel item) {
        if (this.view != null) {
            ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleSource);
            if (moduleType != null) {
                ((NoteListView) this.view).showPleaseWait();
                deleteNote(position, item, moduleType);
            }
        }
    }

    @Override // presentation.listing.NoteListState
    public void onNoteEdited(boolean isEdited) {
        if (this.view != null && isEdited) {
            this.hasChanged = true;
            ((NoteListView) this.view).showMessage(this.context.getString(2131886468));
            loadFirstPage();
        }
    }

    @Override // presentation.listing.NoteListState
    public void onAddNoteClicked() {
        if (this.view != null) {
            this.analytics.setScreenName(AnalyticsEvents.addNoteClick);
            ((NoteListView) this.view).onAddNoteClicked(this.moduleSource, this.entityId);
        }
    }

    /**
     * The delete result is discarded through toCompletable, and only completion matters. entityId
     * and the note id must be numeric, or Long.parseLong throws before the request is built.
     */
    private void deleteNote(int position, NoteListViewModel note, ModuleType moduleType) {
        Disposable subscription = NotesLibFlutterInteractorExtensionKt.deleteNote(
                        noteRepository,
                        moduleType,
                        Long.parseLong(this.entityId),
                        Long.parseLong(note.getNoteId()))
                .toCompletable()
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> onNoteDeletedSuccess(position),
                        t -> onDeleteError((Throwable) t));
        this.disposables.add(subscription);
    }

    private void onNoteDeletedSuccess(int position) {
        onNoteDeleted(position);
    }

    private void openAttachment(String fileName, AttachmentUrl url) {
        onAttachmentUrlReady(fileName, url);
    }

    @Override // presentation.listing.NoteListState
    public void onAttachmentClicked(Attachment2 attachment) {
        if (this.view != null) {
            // Appending the attachment id to the name keeps files that share a name apart.
            String fileName = FormFieldMapper.appendSuffixToFileName(attachment.getName(), attachment.getId());
            long foundId = FormFieldMapper.findCompletedDownloadId(this.context, fileName);
            // findCompletedDownloadId returns -1 when no finished download matches. In that case
            // the URL is fetched; otherwise the existing download is opened without any request.
            if (foundId == -1) {
                ((NoteListView) this.view).showPleaseWait();
                Disposable subscription = this.commonInteractor.getAttachmentUrl(attachment.getId())
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                u -> openAttachment(fileName, (AttachmentUrl) u),
                                t -> onAttachmentError((Throwable) t));
                this.disposables.add(subscription);
            } else {
                ((NoteListView) this.view).openDownload(foundId);
            }
        }
    }

    @Override // presentation.listing.NoteListState
    public void loadFirstPage() {
        if (this.view != null) {
            // page is reset before the emit, so loadNotes reads 1 when onPageChanged runs.
            this.page = 1;
            this.pageSubject.onNext(1);
        }
    }

    /**
     * Every attach goes through bindView, so the view must be a NoteListView.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((NoteListView) view);
    }

    @Override // presentation.listing.NoteListState
    public void onNoteOptionSelected(int position, NoteListViewModel item, Option option) {
        if (this.view != null) {
            // Any other option id is ignored, and a null id makes the string switch throw
            // NullPointerException.
            switch (option.getId()) {
                case "NOTE_ACTION_EDIT":
                    ((NoteListView) this.view).onEditNoteClicked(this.moduleSource, this.entityId, item);
                    break;
                case "NOTE_ACTION_DELETE":
                    ((NoteListView) this.view).confirmNoteDelete(position, item);
                    break;
            }
        }
    }

    @Override // presentation.listing.NoteListState
    public void loadNextPage() {
        if (this.view != null) {
            // Emits the next page to fetch; if loadFirstPage has not run yet, this emits 0.
            this.pageSubject.onNext(this.page);
        }
    }

    /**
     * Calls super.attachView to avoid recursing through attachView, then creates pageSubject,
     * which both page loaders need.
     */
    public void bindView(NoteListView view) {
        super.attachView(view);
        subscribePageEvents();
    }
}
