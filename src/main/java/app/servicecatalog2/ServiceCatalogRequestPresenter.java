/*
 * Presents a service catalog request form: it loads the chosen item and its paged additional
 * items, runs business rules over the form, validates input, builds a checkout summary and submits
 * the request. At each of these steps it picks the agent or the requester use cases by
 * userInteractor.isUserAgent(). The expected order is attachView, which creates the paging
 * subject, then loadCatalogDetails. Its success stores catalogItemState, loads page 1 and asks the
 * view to reload business rules, and loadBusinessRules ends in initRequestForm, which builds the
 * ruleEngine. Field changes, submit and refresh dereference catalogItemState and the ruleEngine,
 * so they depend on that sequence having completed. Each Rx subscription is added to the inherited
 * disposables.
 */
package app.servicecatalog2;

import app.action.model.FieldActionProvider;
import app.action.model.ServiceItemBusinessRuleEngine;

import app.analytics2.AnalyticsTracker;

import app.args.UserItem;

import app.attachment.AttachmentUtils;

import app.customer.view2.CustomerDetailView;

import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.DateTimeFieldViewModel;
import app.form.DynamicFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.TextFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.form.payload.FormValidationPayloadBuilder;
import app.formfield.FormFieldMapper;

import app.mapping.SuspendMapperKt;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.remoteconfig.DateParser;
import app.remoteconfig.RemoteConfigReader;

import app.service.AddServiceItemParam;

import app.servicecatalog.viewmodel.CheckoutItemViewModel;
import app.servicecatalog.viewmodel.CheckoutViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogRequestItemViewModel;

import attachment.mapping.UserDeviceAttachmentMapper;

import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.common.model.v2.BRResultForUser;
import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.ticket.interactor.ServiceCatalogFlutterInteractorExtensionKt;
import com.google.gson.JsonObject;

import io.reactivex.SingleSource;


import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItem;
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItemsResponse;
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogDetail;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogAdditionalItemsUseCase;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogDetailUseCase;
import talnero.features.supportportal.domain.usecase.servicecatalog.model.PostServiceCatalogRequestError;
import talnero.features.ticket.data.model.TicketType;
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogAdditionalItemsForAgent;
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails;
import talnero.features.ticket.domain.usecase.servicecatalog.ServiceCatalogAdditionalItemsForAgentUseCase;
import talnero.features.ticket.domain.usecase.servicecatalog.ServiceCatalogForAgentDetailsUseCase;
import talnero.form.state.MultiAutoCompleteFieldValidator;
import talnero.libraries.common.business.data.model.Attachment;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogItemDomainModel;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import libraries.flutter.lib.domain.common.exception.FSFlutterException;

import app.logging.Logger2;

import contract.ServiceCatalogRequestContract;

import app.text.StringUtils;

import servicecatalog.mapper.AdditionalItemMapper;
import servicecatalog.mapper.BREvaluationResultMapper;
import servicecatalog.mapper.ServiceCatalogDetailMapper;
import servicecatalog.mapper.ServiceCatalogForAgentListMapper;
import servicecatalog.mapper.ServiceCatalogForAgentMapper;

import servicecatalog.mapper2.ServiceRequestItemMapper;

import ticketfields.ScreenNames;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class ServiceCatalogRequestPresenter extends BaseAccountPresenter implements ServiceCatalogRequestContract {
    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "n4.o0";

    /**
     * Created in loadPaginator. loadNextPageIfNeeded pushes page numbers into it, so attachView
     * must run before paging is requested.
     */
    private io.reactivex.subjects.PublishSubject pagingSubscription;

    private final AppReviewUseCase appReviewUseCase;

    /**
     * Built in initRequestForm and null until then. Submit, field changes, refresh and the
     * requester lookups all call into it.
     */
    private ServiceItemBusinessRuleEngine ruleEngine;

    /**
     * Set by onCatalogItemLoaded. Holds the primary item plus the map of loaded additional items
     * keyed by display id.
     */
    private ServiceCatalogRequestItemViewModel catalogItemState;
    /**
     * Starts as an empty holder so that initRequestForm can build a rule engine even when rules
     * are disabled or never fetched.
     */
    protected BusinessRulesResponseHolder businessRules = new BusinessRulesResponseHolder(new ArrayList(), null, null, null);
    private boolean hasUserInteracted = false;

    /**
     * Number of additional-item pages delivered since the last catalog load. onCatalogItemLoaded
     * resets it to 0, and each delivered page adds one. loadNextPageIfNeeded requests
     * loadedPageCount + 1.
     */
    private int loadedPageCount = 0;
    /**
     * Recomputed from the response meta of each page: true while totalPages is greater than
     * currentPage.
     */
    private boolean hasMorePages = false;
    /**
     * Cache of rule results per email for the requested_for field. Entries are appended in
     * addBusinessRuleResult and looked up before any network call in checkRequestedForUser.
     */
    private List requestedForUsers = new ArrayList();
    /**
     * Same cache as requestedForUsers, used for the requester field.
     */
    private List requesterUsers = new ArrayList();
    /**
     * Attachment property from the latest rule evaluation. It drives the attachment menu, saving
     * state and the mandatory-attachment check in shouldBlockRequest.
     */
    protected FieldActionProvider.ActionFieldProperty businessRuleResult;
    /**
     * Agent-side custom fields of the primary item, stored by storeCustomFields. They are passed
     * to the payload builder and to the request mapper on agent submit.
     */
    private List customFields = new ArrayList();
    /**
     * Custom fields of each agent additional item, keyed by the item's display id as a string. The
     * map is filled page by page in collectAgentItems.
     */
    private Map customFieldsByDisplayId = new LinkedHashMap();

    private ServiceCatalogInteractor serviceCatalogInteractor;

    private Context context;
    private String serviceCatalogId;
    private AnalyticsTracker eventTracker;
    private String sourceKey;
    private BREvaluationResultMapper brEvaluationResultMapper;
    private Portal portal;
    private String currencySymbol;
    private GetServiceCatalogAdditionalItemsUseCase additionalItemsUseCase;
    private AdditionalItemMapper additionalItemMapper;

    private ServiceCatalogForAgentDetailsUseCase agentDetailsUseCase;
    private ServiceCatalogForAgentMapper agentDetailsMapper;
    private GetServiceCatalogDetailUseCase serviceCatalogDetailUseCase;
    private ServiceCatalogDetailMapper serviceCatalogDetailMapper;
    private ServiceCatalogAdditionalItemsForAgentUseCase agentAdditionalItemsUseCase;
    private ServiceCatalogForAgentListMapper attachmentMapper;

    private servicecatalog.ServiceCatalogInteractor requestRepository;
    private ServiceRequestItemMapper requestExecutor;
    private UploadMultipleAttachmentUseCase uploadAttachmentUseCase;
    /**
     * Set by markUserEdited. While it is false, the first submit click opens an additional item
     * instead of validating.
     */
    private boolean userEdited;
    private FormValidationPayloadBuilder requestBuilder;

    public ServiceCatalogRequestPresenter(
            UserInteractor userInteractor,
            Context context,
            ServiceCatalogInteractor serviceCatalogInteractor,
            AnalyticsTracker eventTracker,
            GetServiceCatalogAdditionalItemsUseCase additionalItemsUseCase,
            AdditionalItemMapper additionalItemMapper,
            ServiceCatalogForAgentDetailsUseCase agentDetailsUseCase,
            ServiceCatalogForAgentMapper agentDetailsMapper,
            ServiceCatalogAdditionalItemsForAgentUseCase agentAdditionalItemsUseCase,
            ServiceCatalogForAgentListMapper attachmentMapper,
            GetServiceCatalogDetailUseCase serviceCatalogDetailUseCase,
            ServiceCatalogDetailMapper serviceCatalogDetailMapper,
            servicecatalog.ServiceCatalogInteractor requestRepository,
            ServiceRequestItemMapper requestExecutor,
            UploadMultipleAttachmentUseCase uploadAttachmentUseCase,
            FormValidationPayloadBuilder requestBuilder,
            String serviceCatalogId,
            String sourceKey,
            BREvaluationResultMapper brEvaluationMapper,
            AppReviewUseCase appReviewUseCase)
    {
        super(userInteractor);
        this.context = context;
        this.serviceCatalogId = serviceCatalogId;
        this.serviceCatalogInteractor = serviceCatalogInteractor;
        this.eventTracker = eventTracker;
        this.sourceKey = sourceKey;
        this.brEvaluationResultMapper = brEvaluationMapper;
        // Portal and currency symbol are read once here. Later changes in the interactors are not
        // picked up by this presenter.
        this.portal = serviceCatalogInteractor.getDefaultPortalForTheUser();
        this.currencySymbol = userInteractor.getCurrencySymbol();
        this.additionalItemsUseCase = additionalItemsUseCase;

        this.additionalItemMapper = additionalItemMapper;
        this.requestRepository = requestRepository;
        this.requestExecutor = requestExecutor;
        this.uploadAttachmentUseCase = uploadAttachmentUseCase;
        this.serviceCatalogDetailUseCase = serviceCatalogDetailUseCase;
        this.serviceCatalogDetailMapper = serviceCatalogDetailMapper;
        this.agentDetailsUseCase = agentDetailsUseCase;
        this.agentDetailsMapper = agentDetailsMapper;
        this.agentAdditionalItemsUseCase = agentAdditionalItemsUseCase;
        this.attachmentMapper = attachmentMapper;
        this.requestBuilder = requestBuilder;
        this.appReviewUseCase = appReviewUseCase;
    }
    
    /**
     * Fetches one page of additional items for the primary item and hands a display-id map to
     * onItemsPresented. The primary item's display id is parsed with Long.parseLong, so a
     * non-numeric id throws here, before any request starts.
     */
    private void loadAdditionalItems2(
            int page, 
            Consumer<Map<String, ServiceCatalogItemDetailViewModel>> onItemsPresented,
            Consumer<? super Throwable> onError
    ) {
        Logger2.debug(TAG, "loadAdditionalItems() -> fetching page = " + page);

        // Agent branch: pagination is updated first, then collectAgentItems caches each bundle's
        // custom fields, and the attachment mapper turns the list into the item map.
        // acceptAndCountPage delivers the map and counts the page.
        if (userInteractor.isUserAgent()) {
            // Agent: use ServiceCatalogAdditionalItemsForAgentUseCase
            ServiceCatalogAdditionalItemsForAgentUseCase.Param agentParam = new ServiceCatalogAdditionalItemsForAgentUseCase.Param(
                    Long.parseLong(catalogItemState.getPrimaryItem().getDisplayId()), // catalog display id
                    page
            );

            // Errors in this branch are logged and then forwarded. In the requester branch they
            // are forwarded without logging.
            io.reactivex.disposables.Disposable disposable = UseCaseExtensionKt
                    .invokeRX(agentAdditionalItemsUseCase, agentParam)
                    .doOnSuccess(response -> updateAgentPagination((ServiceCatalogAdditionalItemsForAgent) response))
                    .map(response -> collectAgentItems((ServiceCatalogAdditionalItemsForAgent) response))
                    .flatMap(bundles -> createAttachmentSingle((List) bundles))
                    .map(map -> (Map) map)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            map -> acceptAndCountPage(onItemsPresented, (Map) map),
                            error -> logAndForwardError(onError, (Throwable) error)
                    );

            disposables.add(disposable);
        } else {
            // Requester: use GetServiceCatalogAdditionalItemsUseCase
            io.reactivex.disposables.Disposable disposable = UseCaseExtensionKt
                    .invokeRX(additionalItemsUseCase, new GetServiceCatalogAdditionalItemsUseCase.Param(Long.parseLong(catalogItemState.getPrimaryItem().getDisplayId()), page))
                    .doOnSuccess(
                            response -> updatePaginationState((ServiceCatalogAdditionalItemsResponse) response)
                    )
                    .map(
                            response -> ((ServiceCatalogAdditionalItemsResponse) response).getAdditionalItems()
                    )
                    .toObservable()
                    .flatMapIterable(
                            additionalItems -> asIterable((List) additionalItems)
                    )
                    .flatMapSingle(
                            additionalItem -> additionalItemMapper.convert((ServiceCatalogAdditionalItem) additionalItem)
                    )
                    .toList()
                    .compose(
                            Schedulers.completableSchedulers()
                    ).subscribe(
                            items -> groupItemsIntoMap(onItemsPresented, (List) items),
                            error -> onError.accept((Throwable) error)
                    );

            disposables.add(disposable);
        }
    }
    
    /**
     * Does nothing when no view is attached. Otherwise the agent path uploads attachments before
     * posting, while the requester path hands attachments to the interactor together with the
     * request.
     */
    @Override
    public void submitRequest() {
        if (view != null) {
            if (userInteractor.isUserAgent()) {
                submitAgentRequest();
            } else {
                submitRequesterRequest();
            }
        }
    }
    
    /**
     * The base attach runs first so that view is set. The paginator is created next, so that
     * loadNextPageIfNeeded has a subject to push into.
     */
    public void bindView(CustomerDetailView customerView) {
        super.attachView(customerView);
        loadPaginator();
        eventTracker.setScreenName(ScreenNames.REQUEST_VIEW);
    }
    
    @Override
    public void onFieldValueChanged(FormFieldViewModel fieldModel) {
        // Every change re-runs rules for the changed field through processRequesterField at the
        // end.
        hasUserInteracted = true;

        // Only the value "true" (exact match) reveals requested_for. Any other value, including
        // null, hides the field and clears its value before the view is refreshed.
        if ("requester_for_checkbox".equals(fieldModel.getName()) && ((CustomerDetailView) view).getFormFields() != null) {
            FormFieldViewModel requestedForField = (FormFieldViewModel) ((Map) ((CustomerDetailView) view).getFormFields()).get("requested_for");

            if (requestedForField != null) {
                if (fieldModel.getValue() != null && fieldModel.getValue().equals("true")) {
                    requestedForField.setHidden(false); // the field becomes visible
                } else {
                    requestedForField.setHidden(true);
                    requestedForField.setValue(null);
                }

                updateFieldInCatalog("requested_for");
            }
        }

        // Runs for every field, including the checkbox itself. Requester-type fields may start a
        // user lookup, and all other fields go straight to the rule engine.
        processRequesterField(fieldModel);
    }
    
    @Override
    public void loadCatalogDetails() {
        // Progress is shown here and hidden in showLoadError on failure. On success it stays until
        // the business-rule step hides it.
        if (view != null) {
            ((CustomerDetailView) view).showProgress();
            io.reactivex.disposables.Disposable disposable;
            // serviceCatalogId is parsed with Long.parseLong in both branches. The agent branch
            // stores the custom fields as a side effect of its map step, before mapping the
            // details.
            if (userInteractor.isUserAgent()) {
                // Agent: use ServiceCatalogForAgentDetailsUseCase
                ServiceCatalogForAgentDetailsUseCase.Param agentParam =
                        new ServiceCatalogForAgentDetailsUseCase.Param(Long.parseLong(serviceCatalogId));

                disposable = UseCaseExtensionKt
                        .invokeRX(agentDetailsUseCase, agentParam)
                        .map(agentDetails -> storeCustomFields((ServiceCatalogForAgentDetails) agentDetails))
                        .flatMap(agentDetails -> createAgentDetailsSingle((ServiceCatalogForAgentDetails) agentDetails))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                itemViewModel -> onCatalogItemLoaded((ServiceCatalogRequestItemViewModel) itemViewModel),
                                error -> showLoadError((Throwable) error)
                        );
            } else {
                // Requester: use GetServiceCatalogDetailUseCase
                disposable = UseCaseExtensionKt
                        .invokeRX(serviceCatalogDetailUseCase, new GetServiceCatalogDetailUseCase.Input(Long.parseLong(serviceCatalogId)))
                        .flatMap(catalogDetail -> createRequesterDetailSingle((ServiceCatalogDetail) catalogDetail))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                itemViewModel -> onCatalogItemLoaded((ServiceCatalogRequestItemViewModel) itemViewModel),
                                error -> showLoadError((Throwable) error)
                        );
            }

            disposables.add(disposable);
        }
    }

    /**
     * Order of gates: the first visit to additional items, field validation, the mandatory
     * attachment, the violated business rule, then checkout. validateFields shows its own errors,
     * so an invalid form without a rule violation just returns after highlighting.
     */
    @Override
    public void onSubmitClicked() {
        if (view != null) {
            Map customFields = ((CustomerDetailView) view).getFormFields();
            Map customerFields = ((CustomerDetailView) view).getUserAddedItems();

            // With additional items present and no prior markUserEdited, the first click only
            // opens the first additional item. No validation happens on that click.
            if (!userEdited && customerFields != null && !customerFields.isEmpty()) {
                ((CustomerDetailView) view).clickFirstAdditionalItem();
                return;
            } else {
                ((CustomerDetailView) view).clearErrors();
            }

            // Validation runs before the attachment gate, so field errors are already on screen
            // even when the missing attachment then stops the submit.
            boolean isFormValid = validateFields(customFields, customerFields);

            boolean isAttachmentFieldEmpty = (((CustomerDetailView) view).getAttachments() == null || ((CustomerDetailView) view).getAttachments().isEmpty());

            // a mandatory attachment blocks the request when nothing is attached
            if (isAttachmentFieldEmpty && shouldBlockRequest()) {
                return;
            }

            // A violated rule name takes precedence over checkout even when every field is valid.
            String ruleName = this.ruleEngine.getViolatedValidationRule();
            if (StringUtils.isNotBlank(ruleName)) {
                ((CustomerDetailView) view).showAdditionalItemError(ruleName);
            } else if (isFormValid) {
                CheckoutViewModel checkoutViewModel = calculateCartSummary(customFields, customerFields);

                ((CustomerDetailView) view).showCheckout(checkoutViewModel);
            }
        }
    }

    @Override
    public void refreshFormFields() {
        refreshRequestForm();
    }

    @Override
    public void markUserEdited() {
        userEdited = true;
    }

    @Override
    public void attachView(ErrorView view) {
        // Any ErrorView that is not a CustomerDetailView fails here with a ClassCastException.
        bindView((CustomerDetailView) view);
    }

    @Override
    public void loadNextPageIfNeeded() {
        // With loadedPageCount 2, this emits 3. Repeated calls before page 3 arrives emit 3 again,
        // and distinctUntilChanged in loadPaginator drops those repeats.
        if (hasMorePages) {
            pagingSubscription.onNext(loadedPageCount + 1);
        }
    }

    @Override
    public void loadBusinessRules() {
        if (view != null) {
            // With the remote flag off, no rules are fetched. The form is built straight away from
            // the empty default holder.
            if (isFeatureEnabled()) {
                ((CustomerDetailView) view).showProgress();

                // Requester portal users get the REQUESTER audience, and every other portal gets
                // AGENT. initRequestForm uses the same mapping.
                FieldActionProvider.FormAudience formAudience = portal == Portal.REQUESTER_PORTAL
                        ? FieldActionProvider.FormAudience.REQUESTER
                        : FieldActionProvider.FormAudience.AGENT;

                io.reactivex.disposables.Disposable disposable = serviceCatalogInteractor.getServiceCatalogBusinessRules(
                                catalogItemState.getPrimaryItem().getId(), 
                                formAudience
                    )
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            businessRulesResponse -> onBusinessRulesLoaded((BusinessRulesResponseHolder) businessRulesResponse), 
                            t -> onRefreshError((Throwable) t)
                    );

                disposables.add(disposable);
            } else {
                initRequestForm();
            }
        }
    }
    
    /**
     * putAll replaces an existing entry with the same display id. The view receives only the new
     * page's map.
     */
    private void appendPage(Integer page, Map<String, ServiceCatalogItemDetailViewModel> map) {
        Logger2.debug(TAG, "createPaginator(): page = " + page + " is fetched");

        catalogItemState.getAdditionalItems().putAll(map);
        ((CustomerDetailView) view).addAdditionalItems((Map) map);
    }

    private static Long getAttachmentId(Attachment attachment) {
        return attachment.getId();
    }

    /**
     * Keeps the order of the upload response, one id per uploaded attachment.
     */
    private static List extractAttachmentIds(List attachmentResponse) {
        return (List) attachmentResponse.stream()
                .map(attachment -> ServiceCatalogRequestPresenter.getAttachmentId((Attachment) attachment))
                .collect(Collectors.toList());
    }

    /**
     * Combines the current view fields and items, the agent custom fields, the uploaded attachment
     * ids and the JSON payload into the mapper input. mapBlocking exposes the mapping as a
     * SingleSource for the submit chain.
     */
    private SingleSource createRequestSingle(String payloadJson, List attachmentIds) {
        ServiceRequestItemMapper.Input input = new ServiceRequestItemMapper.Input(
                catalogItemState.getPrimaryItem().getDisplayId(),
                (Map) ((CustomerDetailView) view).getFormFields(),
                (Map) ((CustomerDetailView) view).getUserAddedItems(),
                customFields,
                customFieldsByDisplayId,
                attachmentIds,
                payloadJson
        );

        return SuspendMapperKt.mapBlocking(requestExecutor, input);
    }

    private void loadPaginator() {
        // A new subject is created on each bind. The earlier subscription stays in disposables.
        pagingSubscription = io.reactivex.subjects.PublishSubject.create();

        io.reactivex.disposables.Disposable disposable = pagingSubscription
                .observeOn(Schedulers.mainThreadScheduler())
                .distinctUntilChanged()
                .subscribe(
                    nextPage -> loadNextPage((Integer) nextPage),
                    error -> logLoadError((Throwable) error)
                );

        disposables.add(disposable);
    }

    private void loadNextPage(Integer page) {
        // Page errors after the first page are only logged, and the user sees no message.
        loadAdditionalItems2(
                page, 
                map -> appendPage(page, map), 
                error -> logPageError(error)
        );
    }

    private void submitAgentRequest() {
        ((CustomerDetailView) view).showUndoAlreadyExecuted();

        // The payload is built from the form as it is at submit time, before the upload starts.
        // Null view maps are replaced by empty LinkedHashMaps.
        String payloadJson = requestBuilder.buildPayload(
                catalogItemState.getPrimaryItem().getId(),
                customFields,
                ((CustomerDetailView) view).getFormFields() != null ? (Map) ((CustomerDetailView) view).getFormFields() : new LinkedHashMap(),
                customFieldsByDisplayId,
                ((CustomerDetailView) view).getUserAddedItems() != null ? (Map) ((CustomerDetailView) view).getUserAddedItems() : new LinkedHashMap()
        );

        // A null conversion result becomes an empty list, so the upload step always receives a
        // list.
        List currentTags = AttachmentUtils.toAttachments((List) ((CustomerDetailView) view).getAttachments());
        if (currentTags == null) {
            currentTags = new ArrayList();
        }

        // Chain: upload the attachments, turn them into ids, map them to an AddServiceItemParam,
        // post the request and then run the app review step. A failure at any step goes to
        // handleRequestError.
        io.reactivex.disposables.Disposable disposable = UseCaseExtensionKt
                .invokeRX(uploadAttachmentUseCase, UserDeviceAttachmentMapper.toAttachment2List((List<Object>) currentTags))
                .map(attachmentResponse -> extractAttachmentIds((List) attachmentResponse))
                .flatMap(attachmentIds -> createRequestSingle(payloadJson, (List) attachmentIds))
                .flatMapCompletable(
                        addServiceItemParam -> createRequestCompletable((AddServiceItemParam) addServiceItemParam)
                ).compose(
                        Schedulers.observableSchedulers()
                ).subscribe(
                        () -> onRequestSuccess(),
                        error -> handleRequestError((Throwable) error)
                );

        disposables.add(disposable);
    }

    /**
     * Exact, case-sensitive email match.
     */
    private static boolean hasUserWithEmail(String email, BRResultForUser user) {
        return user.getEmail().equals(email);
    }

    /**
     * The field name picks both the rule choices and the cache: "requested_for" uses its own pair,
     * and any other name uses the requester pair. A cached email reuses its stored rule result
     * without a network call.
     */
    private void checkRequestedForUser(String email, FormFieldViewModel fieldModel, String fieldName) {
        if (view != null) {
            ((CustomerDetailView) view).showProgress();

            List brRules = fieldName.equals("requested_for") ? ruleEngine.getRequestedForChoices() : ruleEngine.getRequesterChoices();
            List targetList = fieldName.equals("requested_for") ? requestedForUsers : requesterUsers;
            boolean hasEmail = targetList.stream().anyMatch(user -> hasUserWithEmail(email, (BRResultForUser) user));

            if (!hasEmail) {
                io.reactivex.disposables.Disposable disposable = serviceCatalogInteractor
                        .getRequestedForUserDetails(email, brRules, fieldName)
                        .flatMap(requesterBrs -> fetchRequesterBusinessRules((JsonObject) requesterBrs))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                requesterUsers1 -> addUserBusinessRules(email, fieldModel, targetList, (List) requesterUsers1),
                                error -> onBusinessRulesError(fieldModel, (Throwable) error)
                        );

                disposables.add(disposable);
            } else {
                targetList.stream()
                        .filter(user -> isSameUserEmail(email, (BRResultForUser) user))
                        .findFirst()
                        .ifPresent(existingUser -> addSelectedUserResult(email, fieldModel, targetList, (BRResultForUser) existingUser));
            }
        }
    }

    /**
     * Wraps the user-details JSON so the rule-result mapper can turn it into a list of rule
     * results.
     */
    private SingleSource fetchRequesterBusinessRules(JsonObject requesterBrs) {
        BREvaluationResultMapper.Input input = new BREvaluationResultMapper.Input(requesterBrs);
        return SuspendMapperKt.mapBlocking(brEvaluationResultMapper, input);
    }

    private void addUserBusinessRules(String email, FormFieldViewModel fieldModel, List targetList, List requesterUsers) {
        addBusinessRuleResult(email, requesterUsers, fieldModel, targetList);
    }

    private void onBusinessRulesError(FormFieldViewModel fieldModel, Throwable error) {
        onRequestedForError(error, fieldModel);
    }

    private static boolean isSameUserEmail(String email, BRResultForUser user) {
        return user.getEmail().equals(email);
    }

    /**
     * Passes the stored rule result through the same path as a fresh lookup, so the options and
     * re-evaluation are identical.
     */
    private void addSelectedUserResult(String email, FormFieldViewModel fieldModel, List targetList, BRResultForUser selectedUser) {
        addBusinessRuleResult(email, selectedUser.getBrResult(), fieldModel, targetList);
    }

    private void submitRequesterRequest() {
        // The domain model is built from the view's fields and items before progress is shown.
        // Attachments travel with the request rather than being uploaded first.
        ServiceCatalogRequestItemDomainModel requestItem = buildRequestItemModel(
                ((CustomerDetailView) view).getFormFields(), 
                ((CustomerDetailView) view).getUserAddedItems()
        );

        List attachments = AttachmentUtils.toAttachments((List) ((CustomerDetailView) view).getAttachments());

        ((CustomerDetailView) view).showUndoAlreadyExecuted();

        io.reactivex.disposables.Disposable disposable = serviceCatalogInteractor
                .requestItem(requestItem, attachments)
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> onRequestSuccess(),
                        t -> handleRequestError((Throwable) t)
                );

        disposables.add(disposable);
    }

    /**
     * Builds one checkout line for the primary item, then one for each visible additional item.
     * Example with symbol "$": primary cost 10.0, quantity "2", both shown gives "2 X $10.0"
     * (20.0). A visible extra with cost 5.0 and quantity hidden gives "$5.0". The total label is
     * "$25.0".
     */
    private CheckoutViewModel calculateCartSummary(Map customFields, Map additionalItems) {
        List<CheckoutItemViewModel> cartItems = new ArrayList<>();
        double totalCost = 0.0;

        if ((catalogItemState != null) && (catalogItemState.getPrimaryItem() != null)) {
            ServiceCatalogItemDetailViewModel itemDetail = catalogItemState.getPrimaryItem();
            String quantityValue = null;

            if (customFields != null) {
                // The primary item's quantity comes from the top-level form fields. An additional
                // item's quantity comes from that item's own field map.
                FormFieldViewModel quantityField = (FormFieldViewModel) customFields.get("quantity");

                if (quantityField != null) {
                    quantityValue = quantityField.getValue();
                }
            }

            CheckoutItemViewModel checkoutItem = new CheckoutItemViewModel(
                    itemDetail.getIconUrl(),
                    itemDetail.getName(),
                    formatItemPrice(
                            itemDetail.isQuantityVisible(),
                            quantityValue,
                            itemDetail.isCostVisible(),
                            itemDetail.getCost()
                    )
            );

            cartItems.add(checkoutItem);
            totalCost += calculateItemPrice(
                    itemDetail.isQuantityVisible(),
                    quantityValue,
                    itemDetail.isCostVisible(),
                    itemDetail.getCost()
            );
        }

        if (additionalItems != null) {
            for (Object itemObject : additionalItems.values()) {
                ServiceCatalogItemDetailViewModel item = (ServiceCatalogItemDetailViewModel) itemObject;

                if (item.isVisible()) {
                    FormFieldViewModel quantityField = (FormFieldViewModel) item.getFields().get("quantity");
                    String quantityValue = quantityField != null ? quantityField.getValue() : null;

                    CheckoutItemViewModel checkoutItem = new CheckoutItemViewModel(
                            item.getIconUrl(),
                            item.getName(),
                            formatItemPrice(
                                    item.isQuantityVisible(),
                                    quantityValue,
                                    item.isCostVisible(),
                                    item.getCost()
                            )
                    );

                    cartItems.add(checkoutItem);
                    totalCost += calculateItemPrice(
                            item.isQuantityVisible(),
                            quantityValue,
                            item.isCostVisible(),
                            item.getCost()
                    );
                }
            }
        }

        // A zero total gives an empty label. Otherwise the double is appended as is, so 25 shows
        // as 25.0.
        String totalLabel = (totalCost > 0.0) ? currencySymbol + totalCost : "";

        return new CheckoutViewModel(cartItems, totalLabel);
    }

    private io.reactivex.CompletableSource createRequestCompletable(AddServiceItemParam param) {
        // The app review use case runs only after the request completable finishes.
        return ServiceCatalogFlutterInteractorExtensionKt
                .createServiceCatalogRequestCompletable(requestRepository, param)
                .andThen(NonFailableUseCaseExtensionKt
                        .invokeRXCompletable(
                                appReviewUseCase,
                                new AppReviewUseCase.Param(
                                        AppReviewUseCase.UserAction.RequestService
                                )
                        )
                );
    }

    private void onRequestSuccess() {
        // Nothing is shown if the view detached while the request was running.
        if (view != null) {
            eventTracker.setScreenName(ScreenNames.REQUEST_SUCCESS);
            ((CustomerDetailView) view).dismissProgress();
            ((CustomerDetailView) view).finishWithRequestSuccess();
        }
    }

    /**
     * The requester and requested-for emails are taken from the top-level fields. The request
     * holds the primary item and then every visible additional item, each with its own fields.
     */
    private ServiceCatalogRequestItemDomainModel buildRequestItemModel(Map customFields, Map additionalItems) {
        String requesterEmail = getRequesterEmail(customFields);
        String requestedForEmail = getRequestedForEmail(customFields);

        List requestItems = new ArrayList();

        if ((catalogItemState != null) && (catalogItemState.getPrimaryItem() != null)) {
            ServiceCatalogItemDetailViewModel primaryItem = catalogItemState.getPrimaryItem();

            requestItems.add(
                    buildCatalogItemModel(
                            primaryItem.getId(),
                            primaryItem.getDisplayId(),
                            customFields
                    )
            );
        }

        // Collected from every loaded additional item in catalogItemState, not only those in the
        // view. Each id is parsed with Long.parseLong.
        List brNonMandatedBundleIds = new ArrayList();

        if (additionalItems != null) {
            for (Object itemObject : additionalItems.values()) {
                ServiceCatalogItemDetailViewModel item = (ServiceCatalogItemDetailViewModel) itemObject;
                if (item.isVisible()) {
                    requestItems.add(
                            buildCatalogItemModel(
                                    item.getId(),
                                    item.getDisplayId(),
                                    item.getFields()
                            )
                    );
                }
            }
        }

        // read bundle ids for non mandated items
        if (catalogItemState.getAdditionalItems() != null) {
            for (Object itemObject : catalogItemState.getAdditionalItems().values()) {
                ServiceCatalogItemDetailViewModel item = (ServiceCatalogItemDetailViewModel) itemObject;
                if (item.isNonMandateByBR()) {
                    brNonMandatedBundleIds.add(
                            Long.parseLong(item.getId())
                    );
                }
            }
        }
        ServiceCatalogRequestItemDomainModel serviceCatalogRequestItemDomainModel = new ServiceCatalogRequestItemDomainModel(
                serviceCatalogId, 
                requesterEmail, 
                requestedForEmail, 
                requestItems
        );
        serviceCatalogRequestItemDomainModel.setBrNonMandatedBundleIds(brNonMandatedBundleIds);
        return serviceCatalogRequestItemDomainModel;
    }

    /**
     * Returns true only to block. A non-null isMandatory from the rules decides alone: true blocks
     * and false passes. Otherwise an item marked attachment-mandatory blocks unless the rules mark
     * attachments hidden or disabled. For example, isMandatory null, item mandatory and hidden
     * true gives false.
     */
    private boolean shouldBlockRequest() {
        if (businessRuleResult != null && businessRuleResult.isMandatory() != null) {
            if (!businessRuleResult.isMandatory()) {
                return false;
            }
        } else if ((catalogItemState != null) && (catalogItemState.getPrimaryItem() != null) && (catalogItemState.getPrimaryItem().isAttachmentMandatory())) {
            if (businessRuleResult != null && (Boolean.TRUE.equals(businessRuleResult.getHidden()) || Boolean.TRUE.equals(businessRuleResult.getDisabled()))) {
                return false;
            }
        } else {
            return false;
        }

        ((CustomerDetailView) view).showAdditionalItemError(context.getString(2131886928));
        return true;
    }

    /**
     * A null field map gives a null field list. The quantity field is lifted into its own value,
     * and identity fields and CONTENT fields are left out.
     */
    private ServiceCatalogItemDomainModel buildCatalogItemModel(String id, String displayId, Map fields) {
        String quantity = null;
        List formFields = null;

        if (fields != null) {
            formFields = new ArrayList();

            for (Object fieldObject : fields.values()) {
                FormFieldViewModel field = (FormFieldViewModel) fieldObject;

                if (
                        "requester".equals(field.getName()) ||
                                "requester_for_checkbox".equals(field.getName()) ||
                                "requested_for".equals(field.getName()) ||
                                "CONTENT".equals(field.getDomType())
                ) {
                    continue;
                } else if ("quantity".equals(field.getName())) {
                    quantity = field.getValue();
                } else {
                    // Order matters here: a MultiAutoCompleteSetFieldViewModel is mapped as a choice whatever
                    // its dom type, and cc_emails is matched by name before any dom-type check.
                    if (field instanceof MultiAutoCompleteSetFieldViewModel) {
                        formFields.add(
                                FormFieldMapper.toChoiceFormField(
                                        (MultiAutoCompleteSetFieldViewModel) field
                                )
                        );
                    } else if ("cc_emails".equals(field.getName())) {
                        FormFieldDomainModel multiFormField = FormFieldMapper.toMultiSelectFormField(field);

                        if (multiFormField != null) {
                            formFields.add(multiFormField);
                        }
                    } else if ("NESTED_FIELD".equals(field.getDomType())) {
                        List contactFormFields = FormFieldMapper.toContactFormFields(field);

                        if (contactFormFields != null) {
                            formFields.addAll(contactFormFields);
                        }
                    } else if ("DYNAMIC_FIELD".equals(field.getDomType())) {
                        List dynamicFormFields = buildDynamicFields(field);

                        if (dynamicFormFields != null) {
                            formFields.addAll(dynamicFormFields);
                        }
                    } else if ("DATE_TIME".equals(field.getDomType())) {
                        // A date that fails to parse drops both fields. Otherwise the field
                        // becomes name_date as yyyy-MM-dd plus name_time, which is lowercased
                        // hh:mma or "12:00am" when time is not shown.
                        String dateAsString = field.getValue();
                        Date date = FormPresentationUtil.parseDate(dateAsString);

                        if (date != null) {
                            String dateOnly = DateParser.format(date, "yyyy-MM-dd");
                            String timeOnly = "12:00am";

                            // The cast requires every DATE_TIME field to be a
                            // DateTimeFieldViewModel, or a ClassCastException is thrown.
                            if (((DateTimeFieldViewModel) field).isShowTime()) {
                                timeOnly = DateParser.format(date, "hh:mma").toLowerCase();
                            }

                            formFields.add(
                                    new FormFieldDomainModel(
                                            field.getName() + "_date", 
                                            dateOnly, 
                                            field.isDefault()
                                    )
                            );

                            formFields.add(
                                    new FormFieldDomainModel(
                                            field.getName() + "_time", 
                                            timeOnly, 
                                            field.isDefault()
                                    )
                            );
                        }
                    } else if (field instanceof FormSelectableListFieldViewModel) {
                        // Selectable lists not caught by an earlier type or name check land here.
                        formFields.add(FormFieldMapper
                                .toListFormField(field)
                        );
                    } else {
                        formFields.add(new FormFieldDomainModel(field.getName(), field.getValue(), field.isDefault()));
                    }
                }
            }
        }

        return new ServiceCatalogItemDomainModel(id, displayId, quantity, formFields);
    }

    // Flattens a dynamic field and the child fields of its selected choice into domain fields.
    private List buildDynamicFields(FormFieldViewModel field) {
        // Returns null for a field that is not a DynamicFieldViewModel. buildCatalogItemModel then
        // adds nothing.
        List formFields = null;

        if (field instanceof DynamicFieldViewModel) {
            DynamicFieldViewModel dynamicField = (DynamicFieldViewModel) field;
            formFields = new ArrayList();

            // The dynamic field's own value is always emitted first, before any child fields.
            formFields.add(new FormFieldDomainModel(dynamicField.getName(), dynamicField.getValue(), dynamicField.isDefault()));

            if (dynamicField.getSections() != null) {
                String selectedChoice = dynamicField.getValue();

                if (!TextUtils.isEmpty(selectedChoice)) {
                    // Only the section keyed by the selected value is read. An empty selection or
                    // an unknown key adds no children.
                    List childFields = (List) dynamicField.getSections().get(selectedChoice);

                    if (childFields != null) {
                        for (Object childObject : childFields) {
                            FormFieldViewModel childField = (FormFieldViewModel) childObject;

                            // Child checks run in a different order from the top level:
                            // NESTED_FIELD comes before MultiAutoCompleteSet, and cc_emails or
                            // DYNAMIC_FIELD children get no special handling.
                            if ("CONTENT".equals(childField.getDomType())) {
                                continue;
                            } else if ("NESTED_FIELD".equals(childField.getDomType())) {
                                List contactFormFields = FormFieldMapper.toContactFormFields(childField);

                                if (contactFormFields != null) {
                                    formFields.addAll(contactFormFields);
                                }
                            } else if (childField instanceof MultiAutoCompleteSetFieldViewModel) {
                                formFields.add(
                                        FormFieldMapper.toChoiceFormField(
                                                (MultiAutoCompleteSetFieldViewModel) childField
                                        )
                                );
                            } else if ("DATE_TIME".equals(childField.getDomType())) {
                                Date date = FormPresentationUtil.parseDate(childField.getValue());

                                if (date != null) {
                                    String dateOnly = DateParser.format(date, "yyyy-MM-dd");
                                    String timeOnly = "12:00am";

                                    if (((DateTimeFieldViewModel) childField).isShowTime()) {
                                        timeOnly = DateParser.format(date, "hh:mma").toLowerCase();
                                    }

                                    formFields.add(
                                            new FormFieldDomainModel(
                                                    childField.getName() + "_date",
                                                    dateOnly,
                                                    childField.isDefault()
                                            )
                                    );

                                    formFields.add(
                                            new FormFieldDomainModel(
                                                    childField.getName() + "_time",
                                                    timeOnly,
                                                    childField.isDefault()
                                            )
                                    );
                                }
                            } else if (childField instanceof FormSelectableListFieldViewModel) {
                                formFields.add(FormFieldMapper
                                        .toListFormField(childField)
                                );
                            } else {
                                formFields.add(new FormFieldDomainModel(childField.getName(), childField.getValue(), childField.isDefault()));
                            }
                        }
                    }
                }
            }
        }

        return formFields;
    }

    /**
     * A null property leaves the view untouched. Hidden and disabled are each applied only when
     * non-null, so a null flag keeps the previous menu or saving state.
     */
    private void applyBusinessRuleState(FieldActionProvider.ActionFieldProperty actionProperty) {
        businessRuleResult = actionProperty;

        if (businessRuleResult != null) {
            if (businessRuleResult.getHidden() != null) {
                if (businessRuleResult.getHidden()) {
                    ((CustomerDetailView) view).hideAttachmentMenu();
                } else {
                    ((CustomerDetailView) view).showAttachmentMenu();
                }
            }

            if (businessRuleResult.getDisabled() != null) {
                if (businessRuleResult.getDisabled()) {
                    ((CustomerDetailView) view).disableSaving();
                } else {
                    ((CustomerDetailView) view).enableSaving();
                }
            }
        }
    }

    private void initRequestForm() {
        if (view != null) {
            ((CustomerDetailView) view).hideProgress();

            // Progress is hidden first, because both the rules success and the failure paths
            // arrive here.
            FieldActionProvider.FormAudience formAudience = portal == Portal.REQUESTER_PORTAL ? FieldActionProvider.FormAudience.REQUESTER : FieldActionProvider.FormAudience.AGENT; 

            List formFields = null;

            // Only the first value of fieldsByItem is used, and its "fields" entry becomes the
            // rule engine's field list.
            if ((businessRules.getFieldsByItem() != null) && (new ArrayList(businessRules.getFieldsByItem().values()).size() > 0)) {
                formFields = (List) ((Map) new ArrayList(businessRules.getFieldsByItem().values()).get(0)).get("fields");
            }

            // A fresh engine replaces any earlier one on each call. The per-email user caches are
            // kept.
            this.ruleEngine = new ServiceItemBusinessRuleEngine(
                    TicketType.SERVICE_REQUEST, 
                    FieldActionProvider.FormMode.NEW_FORM,
                    formAudience, 
                    businessRules.getBusinessRule(),
                    formFields,
                    catalogItemState.getPrimaryItem(), 
                    userInteractor.getCurrentUserProperties(), 
                    userInteractor.getCurrentUserFields(), 
                    null
            );

            // requested_for is processed before requester. Either may start a user lookup that
            // re-applies rules when it finishes.
            processRequesterField(
                    (FormFieldViewModel) catalogItemState.getPrimaryItem().getFields().get("requested_for")
            );

            processRequesterField(
                    (FormFieldViewModel) catalogItemState.getPrimaryItem().getFields().get("requester")
            );

            ((CustomerDetailView) this.view).showRequestItem(catalogItemState);
        }
    }

    private static Iterable asIterable(List list) {
        return (Iterable) list;
    }

    /**
     * A name found among the additional-item views is refreshed as an item, and the form fields
     * are then skipped. Only names missing there are looked up as form fields.
     */
    private void updateFieldInCatalog(String fieldName) {
        boolean fieldUpdated = false;

        if (((CustomerDetailView) view).getAdditionalItemViews() != null) {
            ServiceCatalogItemDetailViewModel metaField = (ServiceCatalogItemDetailViewModel) ((Map) ((CustomerDetailView) view).getAdditionalItemViews()).get(fieldName);

            if (metaField != null) {
                ((CustomerDetailView) view).updateAdditionalItem(fieldName, metaField);
                fieldUpdated = true;
            }
        }

        if (((CustomerDetailView) view).getFormFields() != null && !fieldUpdated) {
            FormFieldViewModel customField = (FormFieldViewModel) ((Map) ((CustomerDetailView) view).getFormFields()).get(fieldName);

            if (customField != null) {
                ((CustomerDetailView) view).onFormFieldUpdated(fieldName, customField);
            }
        }
    }

    private static void logPageError(Throwable error) {
        Logger2.error(TAG, error);
    }

    private void updatePaginationState(ServiceCatalogAdditionalItemsResponse response) {
        // For example, totalPages 3 and currentPage 1 gives true, while 3 and 3 gives false.
        hasMorePages = response.getMeta().getTotalPages() > response.getMeta().getCurrentPage();
    }

    /**
     * Items sharing a display id collapse to the last one. The LinkedHashMap keeps the server
     * order for the rest.
     */
    private void groupItemsIntoMap(Consumer<Map<String, ServiceCatalogItemDetailViewModel>> onItemsPresented, List<ServiceCatalogItemDetailViewModel> items) {
        var map = new LinkedHashMap<String, ServiceCatalogItemDetailViewModel>();

        items.forEach(serviceCatalogItemDetailViewModel -> {
            putItemByKey(map, serviceCatalogItemDetailViewModel);
        });

        // The page is counted only after the callback has run.
        onItemsPresented.accept(map);
        loadedPageCount += 1;
    }

    private static void putItemByKey(LinkedHashMap<String, ServiceCatalogItemDetailViewModel> map, ServiceCatalogItemDetailViewModel serviceCatalogItemDetailViewModel) {
        map.put(serviceCatalogItemDetailViewModel.getDisplayId(), serviceCatalogItemDetailViewModel);
    }

    private void onRefreshError(Throwable error) {
        // A failed rules fetch is logged and the form is still built with the previously held
        // rules.
        if (view != null) {
            ((CustomerDetailView) view).hideProgress();
            Logger2.error(TAG, error);
            initRequestForm();
        }
    }

    /**
     * A null map counts as valid. The check stops at the first invalid field.
     */
    private boolean isFieldMapValid(Map fields) {
        if (fields != null) {
            Iterator fieldsIterator = fields.values().iterator();

            while (fieldsIterator.hasNext()) {
                FormFieldViewModel field = (FormFieldViewModel) fieldsIterator.next();
                if (!field.isValid()) {
                    return false;
                }
            }
        }

        return true;
    }
    
    private void acceptAndCountPage(Consumer<Map<String, ServiceCatalogItemDetailViewModel>> onItemsPresented, Map<String, ServiceCatalogItemDetailViewModel> build) {
        onItemsPresented.accept(build);
        loadedPageCount += 1;
    }
    
    private void onBusinessRulesLoaded(BusinessRulesResponseHolder businessRulesResponse) {
        if (view != null) {
            // A null response or a response without a business rule keeps the previous holder.
            if (businessRulesResponse != null && businessRulesResponse.getBusinessRule() != null) {
                businessRules = businessRulesResponse;
            }

            ((CustomerDetailView) view).hideProgress();
            initRequestForm();
        }
    }

    /**
     * Maps the agent bundle list. The result is cast to the display-id map further down the chain.
     */
    private SingleSource createAttachmentSingle(List bundles) {
        return SuspendMapperKt.mapBlocking(attachmentMapper, bundles);
    }

    /**
     * Shows at most one error: the first invalid top-level field, or else the first failing
     * additional item. Additional items are checked only when every top-level field passed.
     */
    private boolean validateFields(Map customFields, Map additionalItems) {
        boolean isFormValid = true;

        if (customFields != null) {
            Iterator customFieldsIterator = customFields.entrySet().iterator();

            while (customFieldsIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) customFieldsIterator.next();

                if (
                        entry.getKey() != null
                                && entry.getValue() != null
                ) {
                    FormFieldViewModel field = (FormFieldViewModel) entry.getValue();

                    if (!field.isValid()) {
                        // The message depends on the name cc_emails first, then on a
                        // MultiAutoCompleteFieldValidator validator, and otherwise is the generic one.
                        if ("cc_emails".equals(field.getName())) {
                            ((CustomerDetailView) view).showFieldError((String) entry.getKey(), context.getString(2131886823));
                        } else if (field.getValidator() instanceof MultiAutoCompleteFieldValidator) {
                            ((CustomerDetailView) view).showFieldError((String) entry.getKey(), context.getString(2131886825));
                        } else {
                            ((CustomerDetailView) view).showFieldError((String) entry.getKey(), context.getString(2131886929));
                        }

                        isFormValid = false;
                        break;
                    }
                }
            }
        }

        if (isFormValid && additionalItems != null) {
            Iterator additionalItemsIterator = additionalItems.entrySet().iterator();

            while (additionalItemsIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) additionalItemsIterator.next();

                if (
                        entry.getKey() != null
                                && entry.getValue() != null
                ) {
                    ServiceCatalogItemDetailViewModel item = (ServiceCatalogItemDetailViewModel) entry.getValue();

                    // Hidden items are skipped. Visible items are checked only when they are
                    // enabled or mandatory.
                    if (item.isVisible() && (item.isEnabled() || item.isMandatory())) {
                        if (!isFieldMapValid(item.getFields())) {
                            ((CustomerDetailView) view).showAdditionalItemError((String) entry.getKey());
                            isFormValid = false;
                            break;
                        }
                    }
                }
            }
        }

        return isFormValid;
    }

    private SingleSource createRequesterDetailSingle(ServiceCatalogDetail detail) {
        return SuspendMapperKt.mapBlocking(serviceCatalogDetailMapper, new ServiceCatalogDetailMapper.Input(detail, true));
    }
    
    /**
     * Both parts shown gives "2 X $10.0". No quantity gives "$10.0", or "" without a cost. A
     * quantity with a hidden cost returns the raw quantity string. A cost of 0 still counts as
     * shown, and a non-numeric quantity parses to 0, which counts as no quantity.
     */
    private String formatItemPrice(boolean showQuantity, String quantity, boolean showCost, double cost) {
        boolean hasQuantity = showQuantity && parseQuantity(quantity) > 0;
        boolean hasCost = showCost && cost >= 0;
        String priceLabel = quantity;

        if (hasQuantity && hasCost) {
            priceLabel = quantity + " X " + currencySymbol + cost;
        } else if (!hasQuantity) {
            if (hasCost) {
                priceLabel = currencySymbol + cost;
            } else {
                priceLabel = "";
            }
        }

        return priceLabel;
    }

    /**
     * The requester email is the first UserItem's email or the text value. With an email, rules
     * wait for the user lookup. Without one, the options for that field are cleared and rules run
     * at once.
     */
    private void processRequesterField(FormFieldViewModel field) {
        if (field != null) {
            if ("requested_for".equals(field.getName()) || "requester".equals(field.getName())) {
                String requesterEmail = null;

                if (field instanceof RequesterFieldViewModel) {
                    List values = ((RequesterFieldViewModel) field).getValues();

                    if (values != null && !values.isEmpty()) {
                        requesterEmail = ((UserItem) values.get(0)).getEmail();
                    }
                } else if (field instanceof TextFieldViewModel) {
                    requesterEmail = field.getValue();
                }

                if (requesterEmail != null && !requesterEmail.isEmpty()) {
                    checkRequestedForUser(requesterEmail, field, field.getName());
                } else {
                    if (field.getName().equals("requested_for")) {
                        this.ruleEngine.setRequestedForOptions(Collections.emptyList());
                    } else {
                        this.ruleEngine.setRequesterOptions(Collections.emptyList());
                    }

                    applyFieldBusinessRules(field);
                }
            } else {
                applyFieldBusinessRules(field);
            }
        }
    }

    private SingleSource createAgentDetailsSingle(ServiceCatalogForAgentDetails agentDetails) {
        return SuspendMapperKt.mapBlocking(agentDetailsMapper, agentDetails);
    }

    /**
     * Passes the details through unchanged, so it can sit inside a map step.
     */
    private ServiceCatalogForAgentDetails storeCustomFields(ServiceCatalogForAgentDetails agentDetails) {
        customFields = agentDetails.getCustomFields();
        return agentDetails;
    }

    private void refreshRequestForm() {
        // The engine is given the current additional-item views before computing all actions, so
        // the rules see the latest item state.
        if (((CustomerDetailView) view).getAdditionalItemViews() != null) {
            this.ruleEngine.setItemFieldsByName((Map) ((CustomerDetailView) view).getAdditionalItemViews());
        }
        FieldActionProvider.ActionResult result = this.ruleEngine.computeActions(null);
        List updatedFormFieldVMs = result.getUpdatedformFieldVMs();

        if (updatedFormFieldVMs != null && !updatedFormFieldVMs.isEmpty()) {
            Iterator updatedFieldsIterator = updatedFormFieldVMs.iterator();

            while (updatedFieldsIterator.hasNext()) {
                String fieldName = (String) updatedFieldsIterator.next();
                updateFieldInCatalog(fieldName);
            }
        }

        applyBusinessRuleState(result.getAttachment());
    }

    private void applyFieldBusinessRules(FormFieldViewModel field) {
        // Only the actions triggered by this field's name are resolved. The returned names are
        // then refreshed one by one.
        FieldActionProvider.ActionResult actionResult = ruleEngine.resolveActions(field.getName(), null);
        List updatedFormFieldVMs = actionResult.getUpdatedformFieldVMs();

        if (updatedFormFieldVMs != null && !updatedFormFieldVMs.isEmpty()) {
            Iterator updatedFieldsIterator = updatedFormFieldVMs.iterator();

            while (updatedFieldsIterator.hasNext()) {
                String fieldName = (String) updatedFieldsIterator.next();
                updateFieldInCatalog(fieldName);
            }
        }

        applyBusinessRuleState(actionResult.getAttachment());
    }
    
    private void addBusinessRuleResult(String requesterEmail, List businessRules, FormFieldViewModel field, List targetList) {
        if (view != null) {
            ((CustomerDetailView) view).hideProgress();

            // The result is cached under the email before it is applied, so a later selection of
            // the same user skips the lookup.
            targetList.add(new BRResultForUser(requesterEmail, businessRules));

            if (field.getName().equals("requested_for")) {
                this.ruleEngine.setRequestedForOptions(businessRules);
            } else {
                this.ruleEngine.setRequesterOptions(businessRules);
            }

            applyFieldBusinessRules(field);
        }
    }

    /**
     * Example: cost 10.0 and quantity "2", both shown, gives 20.0. With quantity hidden it gives
     * 10.0. With cost hidden or negative it gives 0.0.
     */
    private double calculateItemPrice(boolean showQuantity, String quantity, boolean showCost, double cost) {
        int quantityValue = parseQuantity(quantity);
        boolean hasQuantity = showQuantity && quantityValue > 0;
        boolean hasCost = showCost && cost >= 0;

        cost = hasQuantity && hasCost ? cost * quantityValue : hasCost ? cost : 0.0d;

        return cost;
    }

    private void showLoadError(Throwable error) {
        if (view != null) {
            ((CustomerDetailView) view).hideProgress();
            // Progress is hidden before the base handler shows the error in the view.
            handleError(error, BaseAccountPresenter.ErrorDisplay.View);
        }
    }

    private void onCatalogItemLoaded(ServiceCatalogRequestItemViewModel itemViewModel) {
        this.catalogItemState = itemViewModel;
        // Page 1 is loaded directly, not through the paging subject. After it is counted,
        // loadNextPageIfNeeded asks for page 2.
        loadedPageCount = 0;
        loadAdditionalItems2(
                1, 
                map -> onFieldsUpdated(map), 
                error -> showLoadError(error)
        );
    }

    /**
     * A null or non-numeric quantity returns 0 after logging, because Integer.parseInt throws
     * NumberFormatException for both.
     */
    private int parseQuantity(String quantity) {
        int value = 0;

        try {
            value = Integer.parseInt(quantity);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }

        return value;
    }
    
    /**
     * Returns null unless the checkbox value is exactly "true". A multi-select field gives its
     * first user's email, and any other field gives its raw value.
     */
    private String getRequestedForEmail(Map<String, FormFieldViewModel> fields) {
        String requestedForEmail = null;

        if (fields != null && fields.containsKey("requested_for")) {
            FormFieldViewModel requestedForField = fields.get("requested_for");
            FormFieldViewModel requesterForCheckbox = fields.get("requester_for_checkbox");

            if (requesterForCheckbox != null 
                    && requesterForCheckbox.getValue() != null 
                    && requesterForCheckbox.getValue().equals("true") 
                    && requestedForField != null
            ) {
                if (requestedForField instanceof MultiAutoCompleteFieldViewModel) {
                    List values = ((MultiAutoCompleteFieldViewModel) requestedForField).getValues();

                    if (values != null && values.size() >= 1) {
                        UserItem userItem = (UserItem) ((MultiAutoCompleteFieldViewModel) requestedForField)
                                .getValues()
                                .get(0);

                        if (userItem != null) {
                            requestedForEmail = userItem.getEmail();
                        }
                    }
                } else {
                    requestedForEmail = requestedForField.getValue();
                }
            }
        }

        return requestedForEmail;
    }

    /**
     * A failed lookup clears the options for that field and re-runs rules, so no earlier user's
     * choices stay active. The error itself is not shown.
     */
    private void onRequestedForError(Throwable error, FormFieldViewModel field) {
        if (view != null) {
            if (field.getName().equals("requested_for")) {
                this.ruleEngine.setRequestedForOptions(Collections.emptyList());
            } else {
                this.ruleEngine.setRequesterOptions(Collections.emptyList());
            }

            ((CustomerDetailView) view).hideProgress();
            applyFieldBusinessRules(field);
        }
    }

    /**
     * Unlike requested_for, this needs no checkbox. A multi-select gives its first user's email,
     * and any other field gives its raw value.
     */
    private String getRequesterEmail(Map<String, FormFieldViewModel> fields) {
        String requestedForEmail = null;

        if (fields != null && fields.containsKey("requester")) {
            FormFieldViewModel requestedForField = fields.get("requester");

            if (requestedForField != null) {
                if (requestedForField instanceof MultiAutoCompleteFieldViewModel) {
                    List values = ((MultiAutoCompleteFieldViewModel) requestedForField).getValues();

                    if (values != null && values.size() >= 1) {
                        UserItem userItem = (UserItem) ((MultiAutoCompleteFieldViewModel) requestedForField)
                                .getValues()
                                .get(0);

                        if (userItem != null) {
                            requestedForEmail = userItem.getEmail();
                        }
                    }
                } else {
                    requestedForEmail = requestedForField.getValue();
                }
            }
        }

        return requestedForEmail;
    }

    private boolean isFeatureEnabled() {
        return RemoteConfigReader.canEnableBusinessRules();
    }

    private static void logLoadError(Throwable error) {
        Logger2.error(TAG, error);
    }

    private void handleRequestError(Throwable error) {
        if (view != null) {
            eventTracker.setScreenName(ScreenNames.REQUEST_FAILED);
            ((CustomerDetailView) view).dismissProgress();

            // A request error shows its first error string, and an application error shows its
            // message. Anything else goes to the base handler as a message.
            if (error instanceof PostServiceCatalogRequestError) {
                ((CustomerDetailView) view).showAdditionalItemError(((PostServiceCatalogRequestError) error).getErrorStrings().get(0));
            } else if (error instanceof FSFlutterException.ApplicationError) {
                ((CustomerDetailView) view).showAdditionalItemError(error.getMessage());
            } else {
                handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
            }
        }
    }
    
    private void onFieldsUpdated(Map<String, ServiceCatalogItemDetailViewModel> map) { 
        // Replaces the additional-item map rather than merging, because this runs only for page 1.
        catalogItemState.setAdditionalItems(map);
        ((CustomerDetailView) view).reloadBusinessRules();
    }
    
    private void updateAgentPagination(ServiceCatalogAdditionalItemsForAgent response) {
        hasMorePages = response.getMeta().getTotalPages() > response.getMeta().getCurrentPage();
    }
    
    private void cacheCustomFields(ServiceCatalogForAgentDetails bundle) {
        // A repeated display id overwrites the earlier entry.
        customFieldsByDisplayId.put(String.valueOf(bundle.getDisplayId()), bundle.getCustomFields());
    }

    /**
     * Caches every bundle's custom fields before the list is passed on to the attachment mapper.
     */
    private List collectAgentItems(ServiceCatalogAdditionalItemsForAgent response) {
        response.getAdditionalItems().forEach(
                bundle -> cacheCustomFields(bundle)
        );

        return response.getAdditionalItems();
    }

    private void logAndForwardError(Consumer<? super Throwable> onError, Throwable error) {
        Logger2.error(TAG, error);
        onError.accept(error);
    }
}
