/*
 * Edits the body of one existing note. bindView attaches the NoteView and fills the form with the
 * note's current HTML, hiding the recipient and attachment inputs. saveNote clears old errors and
 * rejects an empty body. It then maps moduleSource to a ModuleType, shows progress and sends the
 * edit. The returned Note2 is mapped through attachmentSource, and that mapped value serves only
 * as the success signal. Both outcomes hide progress first: success asks the view to return a
 * success result, and failure goes to handleError as a message.
 */
package app.notes.presenter;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import notelib.NoteLibFlutterInteractor;

import account.ModuleType2;

import app.factory2.NoteDetailMapper;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.note.NoteListViewModel;
import app.pigeon2.PGEditNoteParam;
import app.pigeon2.Note2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import views.NoteView;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.notes.interactor.NotesLibFlutterInteractorExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;

import presentation.listing.NoteInteractor;

public class EditNotePresenter extends BaseAccountPresenter implements NoteInteractor {
    private Context context;
    private String entityId;
    private NoteListViewModel note;
    private ModuleType2 moduleSource;
    private NoteDetailMapper attachmentSource;
    private NoteLibFlutterInteractor noteRepository;

    public EditNotePresenter(UserInteractor userInteractor, Context context, ModuleType2 moduleSource, String entityId, NoteListViewModel note, NoteDetailMapper attachmentSource, NoteLibFlutterInteractor noteRepository) {
        super(userInteractor);
        this.context = context;
        this.moduleSource = moduleSource;
        this.entityId = entityId;
        this.note = note;
        this.attachmentSource = attachmentSource;
        this.noteRepository = noteRepository;
    }

    /**
     * The view can be detached before the request finishes, so the null check keeps the callback
     * from dereferencing a missing view.
     */
    private void onEditError(Throwable e) {
        if (this.view != null) {
            ((NoteView) this.view).hideProgress();
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    private void onEditSaved() {
        if (this.view != null) {
            ((NoteView) this.view).hideProgress();
            ((NoteView) this.view).returnSuccessResult();
        }
    }

    /**
     * No attachments are sent (null), so the note keeps its own. Both entityId and the note id must
     * be numeric, or Long.parseLong throws NumberFormatException.
     */
    private void editNote(ModuleType moduleType, String body) {
        PGEditNoteParam param = new PGEditNoteParam(null, body);
        // The edit result becomes an Observable so that flatMapSingle can run the returned Note2
        // through createAttachmentRequest; scheduling comes from Schedulers.maybeSchedulers.
        Disposable subscription = NotesLibFlutterInteractorExtensionKt.editNote(
                        this.noteRepository,
                        moduleType,
                        Long.parseLong(this.entityId),
                        Long.parseLong(this.note.getNoteId()),
                        param)
                .toObservable()
                .flatMapSingle(m -> createAttachmentRequest((Note2) m))
                .compose(Schedulers.maybeSchedulers())
                .subscribe(
                        m -> handleEditResult((NoteListViewModel) m),
                        t -> onEditError((Throwable) t));
        // Adding the subscription to the inherited disposables lets it be disposed together with
        // the presenter's other subscriptions.
        this.disposables.add(subscription);
    }

    /**
     * Runs on every bindView. The form is prefilled from getBodyHtml, and the to-field and
     * attachment inputs are hidden because editNote sends neither recipients nor attachments.
     */
    private void showEditForm() {
        if (this.view != null) {
            ((NoteView) this.view).hideToField();
            ((NoteView) this.view).hideAttachmentsInput();
            ((NoteView) this.view).setDescriptionHtml(this.note.getBodyHtml());
        }
    }

    /**
     * Wraps attachmentSource's mapping of the saved note in a SingleSource so it can sit inside
     * flatMapSingle.
     */
    private SingleSource createAttachmentRequest(Note2 note2) {
        return SuspendMapperKt.mapBlocking(this.attachmentSource, new NoteDetailMapper.Input(note2));
    }

    /**
     * The mapped note is ignored; reaching this point is what counts as success.
     */
    private void handleEditResult(NoteListViewModel note) {
        onEditSaved();
    }

    /**
     * Needs an attached view; saveNote checks for one first.
     */
    private boolean validateText(String body) {
        // TextUtils.isEmpty is true for null and "", so a body of only spaces, such as "  ",
        // passes validation.
        if (TextUtils.isEmpty(body)) {
            ((NoteView) this.view).showDescriptionError(this.context.getString(2131886929));
            return false;
        } else {
            return true;
        }
    }

    @Override // presentation.listing.NoteInteractor
    public void saveNote() {
        if (this.view != null) {
            ((NoteView) this.view).hideErrors();
            String body = ((NoteView) this.view).getDescriptionText();
            if (validateText(body)) {
                ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleSource);
                // If the module has no ModuleType, saveNote returns without showing progress or
                // any error.
                if (moduleType != null) {
                    ((NoteView) this.view).showProgress();
                    editNote(moduleType, body);
                }
            }
        }
    }

    /**
     * Editing has no agent search, so the search text is ignored.
     */
    @Override // presentation.listing.NoteInteractor
    public void searchAgents(String text) {
    }

    /**
     * Calls super.attachView rather than attachView, because the override below routes back here
     * and would recurse.
     */
    public void bindView(NoteView view) {
        super.attachView(view);
        showEditForm();
    }

    /**
     * Every attach goes through bindView, so the view must be a NoteView or the cast throws
     * ClassCastException.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((NoteView) view);
    }
}
