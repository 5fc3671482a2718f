/*
 * Composes a new note with optional agent recipients and local attachments. bindView attaches the
 * NoteView and starts a debounced agent search. Typed text pushed through searchAgents reaches
 * onQueryChanged only after 1000 ms of quiet; onQueryChanged then cancels the previous agent
 * request and loads matching agents, each mapped through userSource. saveNote first checks
 * recipient emails and the body, then confirms the module maps to a ModuleType, and only then
 * calls submitNote. submitNote builds an AddNoteUseCase.Input, and the created Note2 is mapped
 * through attachmentSource as the success signal. Every subscription joins the inherited
 * disposables.
 */
package app.notes.presenter;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import account.ModuleType2;

import app.args.UserItem;
import app.attachment.AttachmentUtils;
import app.converters.AgentInfoMapper;
import app.factory2.NoteDetailMapper;
import app.formfield.FormFieldMapper;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.note.NoteListViewModel;
import app.pigeon.AutoCompleteAgents;
import app.pigeon2.Note2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import attachment.mapping.UserDeviceAttachmentMapper;

import views.NoteView;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.common.interactor.CommonLibFlutterInteractorExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.librarires.notes.lib.domain.usecase.AddNoteUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import presentation.listing.NoteInteractor;

import commonlib.CommonLibFlutterInteractor;

public class NoteComposePresenter extends BaseAccountPresenter implements NoteInteractor {
    /**
     * Log tag for logError, which only the debounce subscription uses.
     */
    private static final String TAG = "T3.j";
    private AddNoteUseCase addNoteUseCase;

    private CommonLibFlutterInteractor agentSource;
    /**
     * Holds the latest agent load so onQueryChanged can dispose it before starting the next one.
     */
    private Disposable agentsSubscription;
    private NoteDetailMapper attachmentSource;
    private Context context;
    private String entityId;
    private PublishSubject searchDebouncer;
    private ModuleType2 moduleSource;
    private AgentInfoMapper userSource;

    public NoteComposePresenter(UserInteractor userInteractor, Context context, ModuleType2 moduleSource, String entityId, NoteDetailMapper attachmentSource, CommonLibFlutterInteractor agentSource, AgentInfoMapper userSource, AddNoteUseCase addNoteUseCase) {
        super(userInteractor);
        this.context = context;
        this.moduleSource = moduleSource;
        this.entityId = entityId;
        this.attachmentSource = attachmentSource;
        this.addNoteUseCase = addNoteUseCase;
        this.agentSource = agentSource;
        this.userSource = userSource;
    }

    private void onAddNoteError(Throwable e) {
        if (this.view != null) {
            ((NoteView) this.view).hideProgress();
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    private void onNoteAdded() {
        if (this.view != null) {
            ((NoteView) this.view).hideProgress();
            ((NoteView) this.view).returnSuccessResult();
        }
    }

    /**
     * The caller, saveNote, has already validated the input and checked that the module maps to a
     * non-null ModuleType.
     */
    private void submitNote() {
        if (this.view != null) {
            ((NoteView) this.view).showProgress();
            // Falls back to an empty list when extractNames returns null, so the use case never
            // gets a null list; extractNames is called a second time to obtain the value.
            List<String> emails = Collections.emptyList();
            List<UserItem> agents = (List<UserItem>) ((NoteView) this.view).getRecipients();
            if (FormFieldMapper.extractNames(agents) != null) {
                emails = FormFieldMapper.extractNames(agents);
            }
            ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleSource);
            String body = ((NoteView) this.view).getDescriptionText();
            // When getAttachments yields nothing, or toAttachments returns null or an empty list,
            // the use case receives an empty ArrayList rather than null.
            List localAttachments = AttachmentUtils.toAttachments((List) ((NoteView) this.view).getAttachments());
            List attachments = new ArrayList<>();
            if (localAttachments != null && localAttachments.size() > 0) {
                attachments = UserDeviceAttachmentMapper.toAttachment2List(localAttachments);
            }
            // Long.parseLong runs while the input is built, so a non-numeric entityId throws here,
            // after showProgress, instead of reaching onAddNoteError.
            Disposable subscription = UseCaseExtensionKt.invokeRX(
                            addNoteUseCase,
                            new AddNoteUseCase.Input(moduleType, Long.parseLong(this.entityId), emails, body, attachments))
                    .toObservable()
                    .flatMapSingle(m -> createAttachmentRequest((Note2) m))
                    .compose(Schedulers.maybeSchedulers())
                    .subscribe(
                            m -> onNoteResult((NoteListViewModel) m),
                            t -> onAddNoteError((Throwable) t));
            this.disposables.add(subscription);
        }
    }

    private SingleSource createAttachmentRequest(Note2 note2) {
        return SuspendMapperKt.mapBlocking(this.attachmentSource, new NoteDetailMapper.Input(note2));
    }

    /**
     * Only the arrival of the mapped note matters; its value is not used.
     */
    private void onNoteResult(NoteListViewModel note) {
        onNoteAdded();
    }

    private static void logError(Throwable throwable) {
        Logger2.error(TAG, throwable);
    }

    /**
     * Creates searchDebouncer. searchAgents dereferences it, so this must run before any text
     * arrives. Each call makes a new subject and a new subscription.
     */
    private void startAgentSearch() {
        this.searchDebouncer = PublishSubject.create();
        // Debounce typed agent search queries
        Disposable subscription = this.searchDebouncer
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(
                        txt -> onQueryChanged((String) txt),
                        t -> logError((Throwable) t));
        this.disposables.add(subscription);
    }

    /**
     * Disposing the previous load first keeps a slower, older query from calling showAgents after
     * a newer one.
     */
    private void onQueryChanged(String query) {
        if (this.view != null) {
            if (this.agentsSubscription != null) {
                this.agentsSubscription.dispose();
            }
            loadAgents(query);
        }
    }

    /**
     * Maps one AutoCompleteAgents entry through userSource; onAgentsLoaded receives the collected
     * results as UserItem values.
     */
    private SingleSource createAgentRequest(AutoCompleteAgents autoCompleteAgents) {
        return SuspendMapperKt.mapBlocking(this.userSource, new AgentInfoMapper.Input(autoCompleteAgents));
    }

    private void onSearchError(Throwable e) {
        if (this.view != null) {
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * Returns the same list typed as Iterable, so flatMapIterable can emit its elements one by
     * one.
     */
    private static Iterable<?> asIterable(List<?> list) {
        return list;
    }

    private void onAgentsLoaded(List<UserItem> users) {
        if (this.view != null) {
            ((NoteView) this.view).hideAgentsProgress();
            ((NoteView) this.view).showAgents(users);
        }
    }

    /**
     * The emitted list is split into agents, each agent is mapped, and toList gathers them again;
     * an empty result reaches showAgents as an empty list. flatMapSingle merges, so the collected
     * order follows the order in which mappings finish.
     */
    private void loadAgents(String textQ) {
        this.agentsSubscription = CommonLibFlutterInteractorExtensionKt.getAgents(this.agentSource, textQ)
                .toObservable()
                .flatMapIterable(list -> asIterable((List<?>) list))
                .flatMapSingle(m -> createAgentRequest((AutoCompleteAgents) m))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        lst -> onAgentsLoaded((List) lst),
                        t -> onSearchError((Throwable) t));
        // Each query adds one more subscription to disposables, including any disposed earlier by
        // onQueryChanged.
        this.disposables.add(this.agentsSubscription);
    }

    /**
     * Checks every user without stopping early. An empty list gives true, and [valid, invalid]
     * gives false.
     */
    private boolean allAgentsValid(List<UserItem> users) {
        boolean valid = true;
        for (UserItem user : users) {
            if (!FormFieldMapper.isValidEmail(user.getEmail())) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Recipients are optional, so a null or empty list passes the check. Only the first failure is
     * shown: a bad email sets the to-field error and the body is not checked. A view must be
     * attached.
     */
    private boolean validateInput(List<UserItem> agents, String body) {
        if (agents != null && agents.size() != 0 && !allAgentsValid(agents)) {
            ((NoteView) this.view).showToError(this.context.getString(2131886823));
            return false;
        } else if (TextUtils.isEmpty(body)) {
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
            List<UserItem> agents = (List<UserItem>) ((NoteView) this.view).getRecipients();
            String body = ((NoteView) this.view).getDescriptionText();
            // The && short-circuits, so the module is checked only after validation passes; a null
            // ModuleType makes saveNote do nothing and show no error.
            if (validateInput(agents, body) && ModuleTypeMapper.toModuleType(this.moduleSource) != null) {
                submitNote();
            }
        }
    }

    @Override // presentation.listing.NoteInteractor
    public void searchAgents(String text) {
        // When the view was attached through bindView, startAgentSearch has already created
        // searchDebouncer by this point.
        if (this.view != null) {
            this.searchDebouncer.onNext(text);
        }
    }

    /**
     * Uses super.attachView to avoid recursing through the override. Each call creates a fresh
     * subject, and the earlier subject's subscription stays in disposables.
     */
    public void bindView(NoteView view) {
        super.attachView(view);
        startAgentSearch();
    }

    @Override
    public void attachView(ErrorView view) {
        bindView((NoteView) view);
    }
}
