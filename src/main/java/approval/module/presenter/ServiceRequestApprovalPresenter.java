/*
 * Runs the screen for asking approval on a service request: it loads the approval template text,
 * looks up requesters so approvers can be picked, decides whether the approval type may be
 * changed, and submits. Attaching the view sets the type options and the stage's own type, and
 * starts the debounced query stream that searchApprovers feeds. Each query that passes the
 * debounce disposes the previous lookup, and the mapped results replace the shown approvers.
 * submitApproval checks for approvers and a comment, turns the chosen type into an ApprovalMode
 * and sends it with the parsed request id; callbacks act only while a view is attached.
 */
package approval.module.presenter;

import app.pigeon.AutoCompleteRequesters;

import io.reactivex.SingleSource;

import app.converters.RequesterInfoMapper;
import kotlin.Unit;
import app.args.UserItem;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.view6.ArticleListView;

import contract.RequestTicketApprovalView;

import account.Option;

import approval4.ApprovalMode;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.approval.interactor.ApprovalLibFlutterInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.common.interactor.CommonLibFlutterInteractorExtensionKt;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils;

import approvallib.TelveVoRepository;
import commonlib.CommonLibFlutterInteractor;

import app.logging.Logger2;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The overridden ArticleListView methods are this screen's entry points. loadTemplate loads the
 * template, onApproversChanged rechecks the type lock, searchApprovers queues a search and
 * submitApproval submits.
 */
public class ServiceRequestApprovalPresenter extends BaseAccountPresenter implements ArticleListView {
    /**
     * Log tag used only by logError.
     */
    private static final String TAG = "y2.E";
    private TelveVoRepository approvalService;
    /**
     * Source of the requester lookup behind approver search.
     */
    private CommonLibFlutterInteractor requesterService;
    private RequesterInfoMapper requestMapper;
    private Context context;
    private String requestId;
    /**
     * Approval-type options for the picker, not people; openApprovalTypeOptions shows them.
     */
    private List approvers;
    /**
     * Type sent on submit: it starts as the stage's own type, is replaced by selectApprovalType,
     * and is restored by onApproversChanged when the picker is hidden.
     */
    private Option stageApprovalType;
    private RequestApprovalStageInfo stageInfo;
    /**
     * Created in attachView; calling searchApprovers before that throws NullPointerException.
     */
    private PublishSubject searchDebouncer;
    /**
     * Holds the latest requester lookup, disposed when a newer query arrives so that the older
     * result never reaches the view.
     */
    private Disposable requestersDisposable;

    public ServiceRequestApprovalPresenter(Context context, UserInteractor userInteractor, String requestId, RequestApprovalStageInfo requestInfo, TelveVoRepository approvalService, CommonLibFlutterInteractor commonService, RequesterInfoMapper requestMapper) {
        super(userInteractor);
        this.context = context;
        this.requestId = requestId;
        this.stageInfo = requestInfo;
        this.approvalService = approvalService;
        this.requesterService = commonService;
        this.requestMapper = requestMapper;
    }

    @Override
    public void attachView(ErrorView errorView) {
        // Any view that is not a RequestTicketApprovalView fails here with ClassCastException.
        attachView((RequestTicketApprovalView) errorView);
    }

    public void attachView(RequestTicketApprovalView serviceRequestApprovalView) {
        super.attachView(serviceRequestApprovalView);
        // Type state is set first, then the search stream; each attach creates a new subject.
        loadStagesAndType();
        scheduleSearch();
    }

    // Requester search queries are debounced before they are looked up.
    private void scheduleSearch() {
        searchDebouncer = PublishSubject.create();

        // debounce forwards a query only after 1000 ms with no newer one, so typing a, ab, abc 200
        // ms apart yields a single lookup, for abc. debounce emits on RxJava's computation
        // scheduler, hence the observeOn before the view is touched. An error is only logged, and
        // it ends this subscription.
        Disposable disposable = searchDebouncer
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(input -> onRequesterQuery((String) input),
                        error -> logError((Throwable) error));

        disposables.add(disposable);
    }

    private void loadStagesAndType() {
        approvers = ApprovalUtils.createApprovalTypeOptions(context);
        stageApprovalType = ApprovalUtils.createApprovalTypeOption(context, stageInfo.getStageApprovalType());
    }

    @Override
    public void loadTemplate(String serviceRequestTemplateId) {
        if (view != null) {
            ((RequestTicketApprovalView) view).showProgress();
            loadApprovalTemplate(serviceRequestTemplateId);
        }
    }

    private void loadApprovalTemplate(String serviceRequestTemplateId) {
        // A null template id is passed on as null; otherwise it must be a decimal string, so 17 as
        // text becomes 17L.
        Long id = null;
        if (serviceRequestTemplateId != null) {
            id = Long.parseLong(serviceRequestTemplateId);
        }
        Disposable disposable = ApprovalLibFlutterInteractorExtensionKt.getApprovalRequestTemplate(approvalService, id)
                .compose(Schedulers.completableSchedulers())
                .subscribe(s -> showTemplate((String) s), error -> onTemplateLoadError((Throwable) error));

        disposables.add(disposable);
    }

    /**
     * Hides progress and shows the template under the current type name.
     */
    private void showTemplate(String template) {
        if (view != null) {
            ((RequestTicketApprovalView) view).hideProgress();
            ((RequestTicketApprovalView) view).setApprovalDetails(stageApprovalType.getName(), template);
        }
    }

    @Override
    public void selectApprovalType(Option approvalType) {
        if (view != null) {
            // Kept for submit unless onApproversChanged later hides the picker.
            stageApprovalType = approvalType;
            ((RequestTicketApprovalView) view).updateApprovalType(approvalType.getName());
        }
    }

    @Override
    public void onApproversChanged() {
        if (view != null) {
            List<UserItem> teamMembers = ((RequestTicketApprovalView) view).getSelectedApprovers();
            // A null selection becomes a null list.
            List<String> selectedList = toIdList(teamMembers);
            // When this is false, the type picker is disabled and the choice reverts to the
            // stage's own type. Any earlier selectApprovalType selection is discarded.
            boolean uniqueMode = ApprovalUtils.hasDistinctApprovers(stageInfo.getMembersWhoAreYetToRespondInThisStage(), selectedList);
            ((RequestTicketApprovalView) view).setApprovalTypeVisibility(uniqueMode);
            if (!uniqueMode) {
                stageApprovalType = ApprovalUtils.createApprovalTypeOption(context, stageInfo.getStageApprovalType());
                ((RequestTicketApprovalView) view).updateApprovalType(stageApprovalType.getName());
            }
        }
    }

    private void onTemplateLoadError(Throwable error) {
        if (view != null) {
            ((RequestTicketApprovalView) view).hideProgress();
            // Template failures use ErrorDisplay.View, while every other failure in this presenter
            // uses ErrorDisplay.Message.
            handleError(error, ErrorDisplay.View);
        }
    }

    /**
     * Keeps selection order, and returns null rather than an empty list for a null input.
     */
    private List toIdList(List<UserItem> teamMembers) {
        List<String> list = null;
        if (teamMembers != null) {
            list = new ArrayList<>();
            for (UserItem teamMember : teamMembers) {
                list.add(teamMember.getId());
            }
        }
        return list;
    }

    @Override
    public void openApprovalTypeOptions() {
        if (view != null) {
            ((RequestTicketApprovalView) view).showApprovalTypeOptions(approvers);
        }
    }

    @Override
    public void searchApprovers(String query) {
        // Only queues the text; the lookup waits for the debounce set up in scheduleSearch.
        searchDebouncer.onNext(query);
    }

    private  void onRequesterQuery(String query) {
        if (view != null) {
            // Stops a lookup that is still in flight before the new one starts.
            if (requestersDisposable != null) {
                requestersDisposable.dispose();
            }
            loadRequesters(query);
        }
    }

    private void loadRequesters(String query) {
        // Fetched requesters are split into single items, each mapped through requestMapper, then
        // gathered into one list; an empty fetch gives an empty list, which still clears the shown
        // approvers.
        final Disposable disposable = CommonLibFlutterInteractorExtensionKt.getRequesters(requesterService, query)
                .toObservable()
                .flatMapIterable(requestersPage -> (Iterable)requestersPage)
                .flatMapSingle(requesters -> fetchRequesterPage((AutoCompleteRequesters) requesters))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(input -> showRequesters((List) input),
                        error -> onRequesterLoadError((Throwable) error));

        // Recorded so that onRequesterQuery can dispose it when the next query arrives.
        requestersDisposable = disposable;
        disposables.add(disposable);
    }

    private SingleSource fetchRequesterPage(AutoCompleteRequesters requesters) {
        return SuspendMapperKt.mapBlocking(requestMapper, new RequesterInfoMapper.Input(requesters));
    }

    /**
     * Clearing first makes the results replace the shown approvers instead of adding to them.
     */
    private void showRequesters(List result) {
        if (view != null) {
            ((RequestTicketApprovalView) view).clearApprovers();
            ((RequestTicketApprovalView) view).showApprovers(result);
        }
    }

    /**
     * No progress was shown for a search, so only the error is reported.
     */
    private void onRequesterLoadError(Throwable error) {
        if (view != null) {
            handleError(error, ErrorDisplay.Message);
        }
    }

    @Override
    public void submitApproval(List teamMembers, String comment) {
        // Old errors are cleared first. Then a null or empty approver list shows the recipient
        // error, and a null or empty comment shows the description error, so each call shows at
        // most one of them.
        if (view != null) {
            ((RequestTicketApprovalView) view).hideErrors();
            if (teamMembers != null && teamMembers.size() > 0) {
                if (!TextUtils.isEmpty(comment)) {
                    ((RequestTicketApprovalView) view).showSubmitProgress();

                    List<String> effectiveApproverIds = new ArrayList<>();
                    for (Object member : teamMembers) {
                        // Each element must be a UserItem, or the cast throws ClassCastException.
                        effectiveApproverIds.add(((UserItem) member).getId());
                    }
                    // The option id must spell an ApprovalType constant exactly, such as
                    // FIRST_RESPONDER; any other string throws IllegalArgumentException.
                    ApprovalDomainConstants.ApprovalType approvalType = ApprovalDomainConstants.ApprovalType.valueOf(stageApprovalType.getId());

                    submitServiceRequestApproval(effectiveApproverIds, approvalType, comment);
                } else {
                    ((RequestTicketApprovalView) view).showDescriptionError();
                }
            } else {
                ((RequestTicketApprovalView) view).showToError();
            }
        }
    }


    private void submitServiceRequestApproval(List<String> teamMembers, ApprovalDomainConstants.ApprovalType type, String comment) {
        // Every id must be a decimal string: 42 as text becomes 42L, and non-numeric text throws
        // NumberFormatException.
        List<Long> teamIdList = new ArrayList<>();
        for (String teamId : teamMembers) {
            teamIdList.add(Long.parseLong(teamId));
        }
        // ANYONE maps to ANY_ONE and the other three names match; a constant outside these cases
        // leaves approvalType null.
        ApprovalMode approvalType = null;
        switch(type) {
            case EVERYONE:
                approvalType = ApprovalMode.EVERYONE;
                break;
            case ANYONE:
                approvalType = ApprovalMode.ANY_ONE;
                break;
            case MAJORITY:
                approvalType = ApprovalMode.MAJORITY;
                break;
            case FIRST_RESPONDER:
                approvalType = ApprovalMode.FIRST_RESPONDER;
                break;
        }
        // requestId is parsed here and must be a decimal string.
        final Disposable disposable = ApprovalLibFlutterInteractorExtensionKt.requestForSRApproval(approvalService,
                    teamIdList,
                    Long.parseLong(requestId),
                    comment,
                    approvalType)
                .compose(Schedulers.completableSchedulers())
                .subscribe((s) -> onSubmitSucceeded((Unit) s),
                    error -> onSubmitError((Throwable) error));

        disposables.add(disposable);
    }

    /**
     * Adapts the success Consumer; the Unit value carries nothing and is ignored.
     */
    private void onSubmitSucceeded(Unit updatedRequest) {
        onSubmitSuccess();
    }

    private void onSubmitError(Throwable error) {
        if (view != null) {
            ((RequestTicketApprovalView) view).hideSubmitProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void onSubmitSuccess() {
        if (view != null) {
            ((RequestTicketApprovalView) view).hideSubmitProgress();
            ((RequestTicketApprovalView) view).onRequestApprovalSuccess();
        }
    }

    /**
     * Logs through Logger2 under TAG; only the search stream's error handler calls it.
     */
    private static void logError(Throwable e) {
        Logger2.logException(TAG, e);
    }
}
