/*
 * Builds the presenters, adapters and helpers for the asset, task, change and Freddy socket
 * screens out of the bindings held by the shared app graph, and writes them into activities,
 * fragments and views. Most entry points return a component factory or builder as nested lambdas.
 * The outer call captures the screen's arguments, and the inner call, made with the target screen,
 * assembles a new object tree and stores it through injector helpers or public fields. Private
 * helpers assemble the interactors, converters and use cases that several screens share, and do so
 * each time they are called. The class caches nothing; its only state is the graph reference.
 */
package com.talnero.helpdesk.app.di;

import app.feature.AssetCreateEditComponent;
import app.feature.CustomFormFieldComponent;
import com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditActivityInjector;
import asset.presenter.AssetEditPresenter;
import asset.presenter.AssetDetailPresenter;
import app.asset.converter.AssetFormConverter;
import app.asset.converter.AssetFormMapper;
import app.asset.converter.VendorConverter;
import app.task.form.TaskSearchPresenterFactory;
import talnero.libraries.task.lib.domain.usecase.SearchTasksUseCase;
import talnero.libraries.task.lib.data.repository.impl.TaskLibRepositoryImpl;
import talnero.libraries.task.lib.data.datasource.remote.TasksLibRemoteDatasource;
import customfieldview.CustomFormFieldView;

import app.asset.converter.AssetAssociationItemConverter;
import app.asset.converter.AssetDetailAssociationViewModelConverter;
import app.asset.converter.AssetPropertiesConverter;
import app.asset.converter.CiItemConverter;
import app.content.ContentMode;
import app.factory5.FreddyFactory;
import app.feature.AssetDetailOverviewComponent;
import app.feature.AssetFragmentComponent;
import app.feature.AssociateACIComponent;
import app.feature.AssociateAssetComponent;
import app.feature.AssociatedCIsComponent;
import app.asset.converter.AssetTypeMapper;
import app.asset.converter.CiTypeConverter;
import app.asset.converter.CmdbRequestConverter;
import app.asset.mapper.AssetPropertyMapper;
import app.modules.repository.ModuleRepository;
import app.modules.repository.ModuleRepositoryImpl;
import asset.factory.CIItemListAdapterFactory;
import asset.presenter.AssetAttachPresenterFactory;
import asset.presenter.AssetListPresenter;
import asset.presenter.AssociatedCIsPresenter;
import asset.presenter.AssociatedCIsPresenterFactory;
import com.talnero.helpdesk.ui.user.asset.activity.AssociateAssetActivityInjector;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetFragmentInjector;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociateACIFragment;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociatedCIsFragment;
import app.args.UserItem;
import flutter.channel.FlutterChannelFactory;
import presentation.AssociateACIPresenter;
import app.freddy.socket.FreddyConnection;
import app.freddy.socket.FreddySocketSessionComponent;
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor.FSAppWebViewRequestInterceptor_Factory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import network.client.HttpClientModule;
import okhttp3.logging.HttpLoggingInterceptor;
import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource_Factory;
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import app.feature.AssetListComponent;
import app.feature.AssetSearchComponent;
import app.feature.ModuleTaskListComponent;
import app.feature.TaskComponent;
import toolbar.ToolbarFragmentHelper;
import app.formfield.WorkspacePresentationUtil;
import app.di6.RelativeTimeFormatter;
import app.localization.LocalizedStringProvider;
import app.task.form.TaskListPresenterFactory;
import app.task.form.TaskDetailPresenterFactory;
import app.di.TaskDetailMapper;
import app.di.ContextUserFactory;
import com.talnero.helpdesk.ui.user.task.activity.TaskCreateEditActivityInjector;
import com.talnero.helpdesk.ui.user.task.activity.TaskDetailActivityInjector;
import factory.TaskUseCaseFactory;
import app.task.form.TaskListPresenterFactory2;
import asset.factory.AssetListAdapterFactory;
import asset.presenter.AssetAssociationPresenterFactory2;
import asset.presenter.AssetCiListPresenterFactory;
import asset.presenter.AssetPropertiesPresenterFactory;
import asset.presenter.AssetSearchPresenterFactory;
import asset.presenter.LantaRixAssetPresenterFactory;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivityInjector;
import talnero.features.asset.data.datasource.local.AssetLocalDataSource_Factory;
import talnero.features.asset.data.datasource.remote.AssetRemoteDataSource;
import talnero.features.asset.data.repository.impl.AssetRepositoryImpl_Factory;
import talnero.features.asset.domain.usecase.LantaRixAssetUseCase;
import assetdetail.AssetAssociationMapper;
import com.talnero.helpdesk.data.asset.AssetApi;
import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.interactor.impl.AssetInteractorImpl_Factory;
import com.talnero.helpdesk.ui.user.asset.activity.AssetListActivityInjector;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetDetailAssociationsFragmentInjector;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetDetailOverviewFragmentInjector;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetSearchFragmentInjector;
import com.talnero.helpdesk.ui.user.task.activity.ModuleTaskListActivity;
import com.talnero.helpdesk.ui.user.task.activity.ModuleTaskListActivityInjector;
import com.talnero.helpdesk.ui.user.task.fragment.ModuleTaskListFragment;
import com.talnero.helpdesk.ui.user.task.fragment.UserTaskListFragment;
import com.talnero.helpdesk.ui.user.task.fragment.UserTaskListFragmentInjector;
import com.talnero.helpdesk.data.task.TaskApi;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.task.interactor.impl.TaskInteractorImpl_Factory;
import account.ModuleType2;
import app.task.list.TaskListPresenter;
import factory.DateFormatterFactory;
import factory.FlaggedDateFormatterFactory;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import app.change.ChangeDetailFactory;
import app.change.ChangeFormPresenterFactory;
import app.change.mapper.ChangeCreateFormUiMapper;
import app.change.mapper.ChangeEditFormUiMapper;
import app.change.mapper.ChangePlanningFieldsMapper;
import app.change.mapper.ChangeRequestMapper;
import app.change.mapper.ChangeRequestMapper2;
import app.change2.ChangeFieldStateBuilder;
import app.assignee2.AgentOptionsBuilder;
import app.feature.ChangeCreateEditComponent;
import app.formfield.BrValidationExcluderUtils;
import app.formfields.ChangeFormFieldMapper;
import app.formtemplate.converter.AccessibleFormTemplatesConverter;
import app.formtemplate.converter.FormTemplateConverter;
import com.talnero.helpdesk.ui.user.change.activity.ChangeCreateEditPresenterInjector;
import talnero.features.change.domain.helper.mapper.ChangeCreateFormFieldsMapper;
import talnero.features.change.domain.helper.mapper.ChangeEditFormFieldsMapper;
import talnero.features.change.domain.helper.mapper.ChangeTemplateDetailsWithFormFieldsMapper;
import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil;
import talnero.features.change.domain.usecase.ChangeCreateFormFieldsUseCase;
import talnero.features.change.domain.usecase.ChangeEditFormFieldsUseCase;
import talnero.features.change.domain.usecase.ChangeTemplateDetailWithFormFieldsUseCase;
import talnero.features.change.domain.usecase.GetChangeTemplateDetailUseCase;
import app.change.ChangeListAdapterFactory2;
import app.change.create.ChangeDetailPresenter;
import app.change.create.ChangePlanningPresenterFactory;
import app.change.create.ChangePlanningPresenterFactory2;
import app.change.create.ChangePresenterFactory;
import app.change.create.ChangeRhsMenuPresenterFactory;
import app.change.di.ChangeActionUseCase;
import app.change.di.ChangeAttachmentMapper;
import app.change.di.ChangeDetailMapper;
import app.change.di.ChangeFieldMapperProvider;
import app.change.di.ChangeFilterMapper;
import app.change.di.ChangeFormMapper;
import app.change.di.ChangeItemMapperProvider;
import app.change.di.ChangeMapper;
import app.change.di.ChangeSelectionMapper;
import app.change.di.ChangeStatusMapper;
import app.change.di.ChangeWindowConverter;
import app.change.mapper.ChangeFilterUiMapper;
import app.change2.ChangePropertyValidator;
import app.converters.RhsMenuItemMapper;
import app.factory.FieldOptionsParser;
import app.feature.ChangeDetailComponent;
import app.feature.ChangeDetailOverviewComponent;
import app.feature.ChangeListComponent;
import app.feature.ChangePlanComponent;
import app.feature.ChangePlanningComponent;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.ui.user.change.activity.ChangePlanEditPresenterInjector;
import com.talnero.helpdesk.ui.user.change.fragment.ChangeDetailOverviewFragmentInjector;
import com.talnero.helpdesk.ui.user.change.fragment.ChangeListFragmentInjector;
import com.talnero.helpdesk.v2.domain.common.util.WebViewPrivateInlineRequestCheckerImpl_Factory;
import interactor.ChangeInteractor3;
import interactor.ChangeInteractor3Impl;
import talnero.features.change.data.model.form.ChangeFormField;
import talnero.features.change.domain.interactor.impl.ChangeInteractor2Impl;
import talnero.features.change.domain.usecase.ChangeDetailUseCase;
import talnero.features.change.domain.usecase.ChangeFormFieldsUseCase;
import talnero.features.change.domain.usecase.GetChangeFilterUseCase;
import talnero.features.change.domain.usecase.LantaRixChangeUseCase;
import talnero.libraries.common.business.domain.usecase.GetLocationHierarchyUseCase;
import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase_Factory;
import talnero.libraries.form.lib.domain.utils.mapper.FormFieldsIntegrationMapper;
import validation.FormFieldPropertyClosureValidation;

/**
 * The asset, change, approval and task screens' components, built from the bindings of
 * {@link DaggerAppComponent}, which hands its accessors on to this class.
 */
final class AssetChangeComponents {
    /**
     * The single source of every binding used here. It is assigned once in the constructor and
     * read by every builder, so providers such as httpClientProvider decide for themselves whether
     * a call yields a shared or a new object.
     */
    private final DaggerAppComponent graph;

    /**
     * Package-private, so only code in the di package can create this class. The graph reference
     * is stored as passed, and nothing is built until a factory or inject method is called.
     */
    AssetChangeComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    /**
     * Assembles the asset interactor around a new AssetApi on every call. That API gets the user
     * repository, the error handler for a missing user and the legacy HTTP client, so each asset
     * screen ends up with its own API object on top of whatever the providers share.
     */
    private AssetInteractor assetInteractor() {
        return AssetInteractorImpl_Factory.newInstance(graph.authenticatedUserInteractorProvider.get(),
                new AssetApi(graph.userRepositoryProvider.get(), graph.userNotAvailableErrorHandler(),
                        graph.legacyHttpClientProvider.get()),
                graph.appStoreProvider.get(), graph.appReviewUseCase());
    }

    /**
     * Wraps the authenticated-user interactor. Callers such as ciItemConverter and the change
     * mappers each get their own instance rather than a shared one.
     */
    private WorkspacePresentationUtil workspacePresentationUtil() {
        return new WorkspacePresentationUtil(graph.authenticatedUserInteractorProvider.get());
    }

    /**
     * The CI item converter used by the asset list, search, attach and associate-CI screens. Each
     * call pairs the user interactor with a new WorkspacePresentationUtil.
     */
    private CiItemConverter ciItemConverter() {
        return new CiItemConverter(graph.userInteractorProvider.get(), workspacePresentationUtil());
    }

    /**
     * The list adapter shared in shape by the asset list, search and asset fragment screens. It is
     * created from the context and the settings interactor, so list rendering can follow the
     * user's settings.
     */
    private AssetListAdapter assetListAdapter() {
        return AssetListAdapterFactory.Factory.createAdapter(graph.context(), graph.settingsInteractor());
    }

    /**
     * The factory's arguments, a barcode and an asset collection, are captured by the returned
     * component. Nothing is built until the component injects an activity.
     */
    AssetListComponent.Factory assetListComponentFactory() {
        // Two-stage lambda: the first stage fixes barcode and assets, and the second, run once per
        // activity injection, builds the presenter and adapter. Injecting two activities from one
        // component therefore gives each its own presenter and adapter.
        return (barcode, assets) -> activity -> {
            // The presenter receives barcode and assets unchanged, along with a new asset
            // interactor and CI converter. No state carries over between injections.
            AssetListActivityInjector.injectPresenter(activity, AssetCiListPresenterFactory.createPresenter(
                    graph.userInteractorProvider.get(), assetInteractor(), ciItemConverter(), barcode, assets));
            // The adapter is injected after the presenter, from a new adapter instance.
            AssetListActivityInjector.injectAdapter(activity, assetListAdapter());
        };
    }

    /**
     * A component with no creation arguments: the search presenter depends only on graph bindings,
     * so every injected fragment gets an equivalent, freshly built setup.
     */
    AssetSearchComponent.Factory assetSearchComponentFactory() {
        return () -> fragment -> {
            // Unlike the list screen, the search presenter also gets the analytics tracker and has
            // no barcode or asset arguments.
            AssetSearchFragmentInjector.injectPresenter(fragment, AssetSearchPresenterFactory.newPresenter(
                    graph.userInteractorProvider.get(), assetInteractor(), ciItemConverter(), graph.analyticsTracker()));
            AssetSearchFragmentInjector.injectAdapter(fragment, assetListAdapter());
        };
    }

    /**
     * Builder for the asset overview tab. The asset id and its properties, captured here, are
     * passed straight into the properties presenter.
     */
    AssetDetailOverviewComponent.Builder assetDetailOverviewComponentBuilder() {
        // The presenter and its AssetPropertiesConverter are built inside the inner lambda, so
        // each fragment injection creates a new converter with its own FormatDateUseCaseJava
        // around the graph's date use case.
        return (assetId, assetProperties) -> fragment -> AssetDetailOverviewFragmentInjector.injectPresenter(fragment,
                AssetPropertiesPresenterFactory.newPresenter(graph.context(), graph.userInteractorProvider.get(),
                        assetInteractor(), new AssetPropertiesConverter(graph.context(),
                                graph.userInteractorProvider.get(), graph.fsCommonInteractor(),
                                new FormatDateUseCaseJava(graph.formatDateUseCase())),
                        assetId, assetProperties));
    }

    /**
     * The only creation argument is the asset's display id, and it goes straight to the
     * associations presenter.
     */
    AssetDetailAssociationsComponent.Factory assetDetailAssociationsComponentFactory() {
        return assetDisplayId -> fragment -> {
            // Built once per injection and handed to the presenter twice: once directly and once
            // inside the association view-model converter. Both therefore work with the same
            // converter instance.
            AssetAssociationItemConverter itemConverter = new AssetAssociationItemConverter(
                    graph.userInteractorProvider.get(), graph.context(), workspacePresentationUtil());
            // Also shared by the presenter and the view-model converter. It reads localized text
            // through a provider built on the app context.
            AssetAssociationMapper associationMapper = new AssetAssociationMapper(
                    new LocalizedStringProvider(graph.context()));
            AssetDetailAssociationsFragmentInjector.injectPresenter(fragment,
                    AssetAssociationPresenterFactory2.newPresenter(graph.userInteractorProvider.get(),
                            assetInteractor(), graph.analyticsTracker(), itemConverter,
                            new AssetDetailAssociationViewModelConverter(associationMapper, itemConverter),
                            associationMapper, assetDisplayId));
            // Besides the presenter, the fragment receives the user interactor directly. This is
            // the second value injected by this component.
            AssetDetailAssociationsFragmentInjector.injectInteractor(fragment, graph.userInteractorProvider.get());
        };
    }

    /**
     * Mirrors assetInteractor: each call wraps a new TaskApi, made from the user repository,
     * missing-user handler and legacy HTTP client, in a task interactor. The difference is the
     * argument order the factory expects, with the app store before the API.
     */
    private TaskInteractor taskInteractor() {
        return TaskInteractorImpl_Factory.newInstance(graph.authenticatedUserInteractorProvider.get(),
                graph.appStoreProvider.get(), new TaskApi(graph.userRepositoryProvider.get(),
                        graph.userNotAvailableErrorHandler(), graph.legacyHttpClientProvider.get()),
                graph.appReviewUseCase());
    }

    /**
     * A new adapter around the graph's date-formatting use case on each call. It is used by the
     * task, change detail and change form builders.
     */
    private FormatDateUseCaseJava formatDateUseCaseJava() {
        return new FormatDateUseCaseJava(graph.formatDateUseCase());
    }

    /**
     * Builds the task list presenter for tasks that belong to another module, such as a ticket or
     * change. The five screen arguments go through in the order received, after a flagged date
     * formatter built from a relative-time formatter, the date use case and a workspace helper.
     */
    private TaskListPresenter moduleTaskListPresenter(ModuleType2 module, String moduleDisplayId, String workspaceId,
                                                      boolean isModuleClosed, boolean canEditTask) {
        return TaskListPresenterFactory2.newInstance(graph.userInteractorProvider.get(), graph.context(),
                taskInteractor(), graph.analyticsTracker(),
                FlaggedDateFormatterFactory.Companion.create(graph.context(), graph.userInteractorProvider.get(),
                        new RelativeTimeFormatter(graph.context()), formatDateUseCaseJava(), workspacePresentationUtil()),
                module, moduleDisplayId, workspaceId, isModuleClosed, canEditTask);
    }

    /**
     * Returns a component whose two inject overloads, one for the activity and one for the
     * fragment, both capture the same five arguments. Each overload calls moduleTaskListPresenter
     * separately, so the activity and fragment never share a presenter instance.
     */
    private ModuleTaskListComponent moduleTaskListComponent(ModuleType2 module, String moduleDisplayId,
                                                            String workspaceId, boolean isModuleClosed,
                                                            boolean canEditTask) {
        return new ModuleTaskListComponent() {
            @Override
            public void inject(ModuleTaskListActivity activity) {
                ModuleTaskListActivityInjector.injectPresenter(activity,
                        moduleTaskListPresenter(module, moduleDisplayId, workspaceId, isModuleClosed, canEditTask));
            }

            @Override
            public void inject(ModuleTaskListFragment fragment) {
                // The fragment exposes its presenter as a field and receives it by direct
                // assignment. The activity goes through ModuleTaskListActivityInjector instead.
                fragment.presenter = moduleTaskListPresenter(module, moduleDisplayId, workspaceId, isModuleClosed,
                        canEditTask);
            }
        };
    }

    /**
     * Both the Factory and Builder views resolve to moduleTaskListComponent by method reference.
     * Their single abstract methods must take the same five arguments in the same order, or this
     * line stops compiling.
     */
    ModuleTaskListComponent.Factory moduleTaskListComponentFactory() {
        return this::moduleTaskListComponent;
    }

    /**
     * Same target as moduleTaskListComponentFactory. Callers that go through the Builder get an
     * identical component.
     */
    ModuleTaskListComponent.Builder moduleComponentBuilder() {
        return this::moduleTaskListComponent;
    }

    /**
     * No creation arguments: the returned lambda produces the component, and the component's
     * lambda performs the injection into a user task list fragment.
     */
    TaskComponent taskComponent() {
        return () -> fragment -> {
            // The event bus is handed to the fragment through the toolbar helper before the
            // presenter is injected.
            ToolbarFragmentHelper.setEventBus(fragment, graph.eventBus());
            // Unlike the module task list, this presenter uses the plain DateFormatterFactory and
            // receives no module, display id or workspace arguments.
            UserTaskListFragmentInjector.injectPresenter(fragment,
                TaskListPresenterFactory.createPresenter(graph.userInteractorProvider.get(), graph.context(),
                        taskInteractor(), graph.analyticsTracker(),
                        DateFormatterFactory.Companion.create(graph.context(), graph.userInteractorProvider.get(),
                                new RelativeTimeFormatter(graph.context()), formatDateUseCaseJava(),
                                workspacePresentationUtil())));
        };
    }

    /**
     * Direct injection without an intermediate component: callers pass the asset detail activity
     * and get the analytics tracker and presenter set immediately.
     */
    void inject(AssetDetailActivity activity) {
        AssetDetailActivityInjector.injectProvider(activity, graph.analyticsTracker());
        // The presenter gets both the legacy asset interactor and a LantaRixAssetUseCase. The use
        // case is backed by a repository built from a remote source over the shared HTTP client
        // and a new local data source, and runs on the graph's dispatcher.
        AssetDetailActivityInjector.injectPresenter(activity, LantaRixAssetPresenterFactory.provideLantaRixAssetPresenter(
                graph.context(), graph.userInteractorProvider.get(), assetInteractor(),
                new LantaRixAssetUseCase(AssetRepositoryImpl_Factory.newInstance(
                        new AssetRemoteDataSource(graph.httpClientProvider.get(), graph.globalErrorHandlerProvider.get()),
                        AssetLocalDataSource_Factory.newInstance()), graph.dispatcher()),
                new LocalizedStringProvider(graph.context()), graph.analyticsTracker()));
    }

    /**
     * A ticket session's Freddy sockets: each connection listens on a new language-detection and a
     * new translation channel of the signed-in user.
     */
    FreddySocketSessionComponent freddySocketComponent(String ticketSessionId, String ticketId) {
        // Two no-argument stages: the first yields the session component, and each call of the
        // second opens a new connection with its own UUID generator, channel names and socket
        // controller.
        return () -> () -> {
            // One generator feeds both channel names, so detection and translation names come from
            // the same generator instance within a connection.
            FSUUIDGenerator uuidGenerator = new FSUUIDGenerator();
            // The detection channel name is derived from the current user and the generator. It is
            // later exposed as the connection's endpoint.
            String detectLangChannel = FreddyFactory.Companion.createDetectionChannel(graph.userInteractorProvider.get(),
                    uuidGenerator);
            // Built the same way as the detection channel. It is later exposed as the connection's
            // access key.
            String translateLangChannel = FreddyFactory.Companion.createTranslationChannel(
                    graph.userInteractorProvider.get(), uuidGenerator);
            // The socket controller gets both channel names, the HTTP client and a socket scope on
            // the default dispatcher. It also receives a remote data source whose web-view client
            // carries its own request interceptor and a new logging interceptor.
            FSFreddySocketController socketController = FreddyFactory.Companion.createLangSocket(detectLangChannel,
                    translateLangChannel, graph.httpClientProvider.get(),
                    FreddyFactory.Companion.createSocketScope(Dispatchers.getDefault()),
                    graph.authenticatedUserInteractorProvider.get(),
                    CommonBusinessRemoteDatasource_Factory.newInstance(graph.context(), graph.httpClientProvider.get(),
                            HttpClientModule.INSTANCE.createWebViewHttpClient(graph.context(),
                                    FSAppWebViewRequestInterceptor_Factory.newInstance(graph.context()),
                                    new HttpLoggingInterceptor()),
                            graph.globalErrorHandlerProvider.get()));
            // Read once per connection; getOptions returns this same flow object on every call.
            MutableStateFlow<ContentMode> options = FreddyFactory.Companion.getOriginalLanguage();
            // Every getter returns a value captured above, so a connection's controller, channels
            // and options stay fixed for its lifetime. A new set of values needs a new connection
            // from the inner lambda.
            return new FreddyConnection() {
                @Override
                public FSFreddySocketController getSocketController() {
                    return socketController;
                }

                @Override
                public String getEndpoint() {
                    return detectLangChannel;
                }

                @Override
                public String getAccessKey() {
                    return translateLangChannel;
                }

                @Override
                public MutableStateFlow<ContentMode> getOptions() {
                    return options;
                }
            };
        };
    }

    /**
     * The asset calls that go through the Flutter asset channel of the app's data engine.
     */
    private ModuleRepository moduleRepository() {
        // Each call creates a new Flutter channel on the graph's data engine. The repository is
        // given the main dispatcher's immediate variant, which runs work without re-dispatching
        // when already on the main thread.
        return new ModuleRepositoryImpl(new FlutterChannelFactory().createChannel(graph.dataFlutterEngine()),
                Dispatchers.getMain().getImmediate());
    }

    /**
     * Builder for the asset list fragment. It has no creation arguments and injects four values on
     * each call.
     */
    AssetFragmentComponent.Builder assetFragmentComponentBuilder() {
        return () -> fragment -> {
            // The presenter combines the legacy asset interactor with the Flutter-backed module
            // repository, the CI converters and an asset type mapper that runs on the graph
            // dispatcher.
            AssetFragmentInjector.injectPresenter(fragment, new AssetListPresenter(graph.context(),
                    graph.userInteractorProvider.get(), assetInteractor(), moduleRepository(), graph.analyticsTracker(),
                    ciItemConverter(), new CiTypeConverter(), new AssetTypeMapper(graph.dispatcher())));
            AssetFragmentInjector.injectAdapter(fragment, assetListAdapter());
            AssetFragmentInjector.injectHelper(fragment, graph.analyticsTracker());
            // The event bus is assigned to a public field, while the other three values go through
            // AssetFragmentInjector.
            fragment.eventBus = graph.eventBus();
        };
    }

    /**
     * The three creation arguments decide which presenter is built. Both branches are created only
     * when an activity is injected.
     */
    app.feature.AssetCreateEditComponent.Builder assetCreateEditComponentBuilder() {
        return (isCreateMode, mainProperties, properties) -> activity -> {
            // The converter and the mapper below are built once per injection and passed to
            // whichever presenter is chosen. The converter also receives isCreateMode, so it knows
            // which mode it serves.
            app.asset.converter.AssetFormConverter formConverter = new app.asset.converter.AssetFormConverter(
                    graph.gsonProvider.get(), graph.userInteractorProvider.get(), isCreateMode);
            app.asset.converter.AssetFormMapper formMapper =
                    new app.asset.converter.AssetFormMapper(graph.userInteractorProvider.get());
            // When isCreateMode is true, for example on a new asset form, AssetDetailPresenter is
            // built with mainProperties and the analytics tracker, and properties is ignored. When
            // false, AssetEditPresenter is built with properties and mainProperties is ignored.
            com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditActivityInjector.injectPresenter(activity,
                    isCreateMode
                            ? new asset.presenter.AssetDetailPresenter(graph.context(), graph.userInteractorProvider.get(),
                                    assetInteractor(), graph.fsCommonInteractor(), graph.analyticsTracker(), formConverter,
                                    formMapper, new app.asset.converter.VendorConverter(), mainProperties,
                                    graph.agentsGroupsRelationUseCase())
                            : new asset.presenter.AssetEditPresenter(graph.context(), graph.userInteractorProvider.get(),
                                    assetInteractor(), graph.fsCommonInteractor(), formConverter, formMapper,
                                    new app.asset.converter.VendorConverter(), properties,
                                    graph.agentsGroupsRelationUseCase()));
            // The analytics tracker is injected in both modes, after the presenter.
            com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditActivityInjector.injectProvider(activity,
                    graph.analyticsTracker());
        };
    }

    /**
     * The five creation arguments describe the module that assets are being attached to and what
     * is already associated. They go straight through to the attach presenter.
     */
    AssociateAssetComponent.Factory associateAssetComponentFactory() {
        return (module, moduleId, moduleWorkspaceId, associatedCiList, associatedAssets) -> activity -> {
            // The attach presenter receives both the legacy interactor and the Flutter-backed
            // module repository, as well as the already associated CI list and assets. From those
            // it can tell which items are linked already.
            AssociateAssetActivityInjector.injectPresenter(activity, AssetAttachPresenterFactory.createPresenter(
                    graph.userInteractorProvider.get(), assetInteractor(), moduleRepository(), graph.analyticsTracker(),
                    ciItemConverter(), module, moduleId, moduleWorkspaceId, associatedCiList, associatedAssets));
            // Injected separately from the tracker the presenter holds, through the activity's own
            // provider slot.
            AssociateAssetActivityInjector.injectProvider(activity, graph.analyticsTracker());
        };
    }

    /**
     * Builds the presenter for a module's associated CIs. Its request converter and property
     * mapper are new per call, and the mapper runs on the graph dispatcher.
     */
    private AssociatedCIsPresenter associatedCIsPresenter(ModuleType2 module, String moduleId, String workspaceId,
                                                          UserItem requester) {
        return AssociatedCIsPresenterFactory.newInstance(graph.context(), graph.userInteractorProvider.get(),
                assetInteractor(), moduleRepository(), graph.analyticsTracker(), new CmdbRequestConverter(),
                new AssetPropertyMapper(graph.dispatcher()), module, moduleId, workspaceId, requester);
    }

    /**
     * Injects through public fields: the presenter first, then the event bus.
     */
    AssociatedCIsComponent.Factory associatedCIsComponentFactory() {
        return (module, moduleId, workspaceId, requester) -> fragment -> {
            fragment.presenter = associatedCIsPresenter(module, moduleId, workspaceId, requester);
            fragment.eventBus = graph.eventBus();
        };
    }

    /**
     * The previously associated CIs, captured at build time, are passed to the presenter. The
     * requester argument is accepted but not passed to the presenter.
     */
    AssociateACIComponent.Builder associateACIBuilder() {
        return (module, moduleId, requester, previousAssociatedCIs) -> fragment -> {
            // The presenter gets a new CiTypeConverter and CiItemConverter each time a fragment is
            // injected.
            fragment.presenter = new AssociateACIPresenter(graph.userInteractorProvider.get(), assetInteractor(),
                    moduleRepository(), new CiTypeConverter(), ciItemConverter(), module, moduleId,
                    previousAssociatedCIs);
            // The adapter needs only the context, so it carries no data until the fragment and
            // presenter fill it.
            fragment.adapter = CIItemListAdapterFactory.Factory.create(graph.context());
        };
    }

    /**
     * Builds the task search setup for a custom form field view, keyed by module type and owner
     * id.
     */
    app.feature.CustomFormFieldComponent.Factory customFormFieldComponentFactory() {
        return (moduleType, ownerId) -> view -> {
            // The event bus and presenter are assigned to the view's public fields; no injector
            // helper is involved.
            view.eventBus = graph.eventBus();
            // Assembles the search chain from the bottom up: a remote task data source over the
            // shared HTTP client and global error handler, a repository around it, and a search
            // use case on the graph dispatcher. The presenter is then built from that use case.
            view.presenter = app.task.form.TaskSearchPresenterFactory.createPresenter(graph.userInteractorProvider.get(),
                    new talnero.libraries.task.lib.domain.usecase.SearchTasksUseCase(graph.dispatcher(),
                            new talnero.libraries.task.lib.data.repository.impl.TaskLibRepositoryImpl(
                                    new talnero.libraries.task.lib.data.datasource.remote.TasksLibRemoteDatasource(
                                            graph.httpClientProvider.get(), graph.globalErrorHandlerProvider.get()))),
                    moduleType, ownerId);
        };
    }

    /**
     * The module, display id and task id identify the task to show. They are passed after the
     * interactor, tracker and a TaskDetailMapper built with its own relative-time formatter and
     * string provider.
     */
    TaskDetailComponent.Factory taskDetailComponentFactory() {
        return (module, moduleDisplayId, taskId) -> activity -> TaskDetailActivityInjector.injectPresenter(activity,
                TaskDetailPresenterFactory.createPresenter(graph.userInteractorProvider.get(), graph.context(),
                        taskInteractor(), graph.analyticsTracker(),
                        new TaskDetailMapper(graph.userInteractorProvider.get(), graph.formatDateUseCase(), graph.context(),
                                new RelativeTimeFormatter(graph.context()), new LocalizedStringProvider(graph.context())),
                        module, moduleDisplayId, taskId));
    }

    /**
     * isTaskCreate is used twice: once for the context-user helper and once for the presenter.
     * Both therefore see the same create-or-edit mode.
     */
    TaskCreateEditComponent.Factory taskCreateEditComponentFactory() {
        return (module, moduleDisplayId, isTaskCreate, taskDisplayId, taskWorkspaceId) -> activity ->
                TaskCreateEditActivityInjector.injectPresenter(activity, TaskUseCaseFactory.INSTANCE.create(
                        graph.userInteractorProvider.get(), graph.fsCommonInteractor(),
                        graph.agentsGroupsRelationUseCase(), graph.context(), taskInteractor(),
                        ContextUserFactory.newInstance(graph.context(), graph.userInteractorProvider.get(), isTaskCreate),
                        module, moduleDisplayId, isTaskCreate, taskDisplayId, taskWorkspaceId));
    }

    /**
     * The change calls that go through the change channel, made over the app's HTTP client.
     */
    private ChangeInteractor3 changeInteractor3() {
        // Each call wraps the graph's HTTP client in a new interactor. Builders that need one
        // instance in two places must call this once and reuse the result, as
        // changeListComponentFactory does.
        return new ChangeInteractor3Impl(graph.httpClientProvider.get());
    }

    /**
     * Builds the form-field use case shared by the change detail, create, edit and template flows.
     * Each call makes a new field-type integration use case, typed for ChangeFormField, with its
     * own location hierarchy use case and integration mapper.
     */
    private ChangeFormFieldsUseCase changeFormFieldsUseCase() {
        return new ChangeFormFieldsUseCase(graph.dispatcher(), graph.changeRepository(),
                FormFieldTypeIntegrationUseCase_Factory.<ChangeFormField>newInstance(graph.dispatcher(),
                        new GetLocationHierarchyUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                        new FormFieldsIntegrationMapper(graph.dispatcher())),
                graph.authenticatedUserInteractorProvider.get());
    }

    /**
     * The presenter is assigned to the activity's public field. It combines the legacy change
     * interactor, a change use case on the repository, a property validator built on closure
     * validation, RHS menu loading and mapping, and a new changeInteractor3.
     */
    ChangeDetailComponent.Builder changeDetailComponentBuilder() {
        return (module, changeDisplayId) -> activity -> activity.presenter = ChangeRhsMenuPresenterFactory.newInstance(
                graph.context(), graph.analyticsTracker(), graph.changeInteractor(), graph.userInteractorProvider.get(),
                graph.fsCommonInteractor(), module, changeDisplayId,
                new LantaRixChangeUseCase(graph.changeRepository(), graph.dispatcher()),
                new ChangePropertyValidator(new FormFieldPropertyClosureValidation()),
                new GetRHSMenuListUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                new RhsMenuItemMapper(graph.dispatcher(), graph.context()), changeInteractor3());
    }

    private ChangeDetailPresenter changeDetailPresenter(String changeDisplayId) {
        // The cast assumes the factory returns a ChangeDetailPresenter; any other type would throw
        // ClassCastException when the overview fragment is injected.
        return (ChangeDetailPresenter) ChangeDetailFactory.Companion.createDetailPresenter(
                graph.userInteractorProvider.get(), graph.context(), graph.fsCommonInteractor(), graph.changeInteractor(),
                new GetWebViewResourceResponseUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get(),
                        WebViewPrivateInlineRequestCheckerImpl_Factory.newInstance()),
                graph.analyticsTracker(),
                new ChangeDetailMapper(graph.context(), graph.userInteractorProvider.get(), formatDateUseCaseJava()),
                ChangeFieldMapperProvider.provide(graph.userInteractorProvider.get(), graph.gsonProvider.get(),
                        new FieldOptionsParser()),
                new ChangeStatusMapper(), new ChangeActionUseCase(graph.context(), graph.userInteractorProvider.get()),
                new ChangeWindowConverter(graph.context(), graph.userInteractorProvider.get()), changeDisplayId,
                new ChangeDetailUseCase(graph.changeRepository(), graph.dispatcher()),
                new ChangeMapper(graph.dispatcher(), graph.formatDateUseCase(), graph.userInteractorProvider.get()),
                changeInteractor3(), graph.isParallelApprovalEnabledUseCase(), changeFormFieldsUseCase());
    }

    /**
     * Called separately by the overview and planning builders, so each caller gets a new planning
     * presenter with its own changeInteractor3.
     */
    private app.change.create.ChangePlanningPresenter changePlanningPresenter(String changeDisplayId) {
        return ChangePlanningPresenterFactory.newInstance(graph.userInteractorProvider.get(), graph.context(),
                graph.fsCommonInteractor(), graph.changeInteractor(), graph.analyticsTracker(), changeDisplayId,
                changeInteractor3());
    }

    /**
     * The overview fragment gets two presenters for the same change display id: detail as its
     * presenter and planning as its helper.
     */
    ChangeDetailOverviewComponent.Factory changeDetailOverviewComponentFactory() {
        return changeDisplayId -> fragment -> {
            // The detail presenter is built first and the planning presenter second. The two do
            // not share a changeInteractor3, because each helper creates its own.
            ChangeDetailOverviewFragmentInjector.injectPresenter(fragment, changeDetailPresenter(changeDisplayId));
            ChangeDetailOverviewFragmentInjector.injectHelper(fragment, changePlanningPresenter(changeDisplayId));
        };
    }

    /**
     * The planning fragment receives its presenter by direct field assignment, built from the
     * captured display id.
     */
    ChangePlanningComponent.Factory changePlanningComponentFactory() {
        return changeDisplayId -> fragment -> fragment.presenter = changePlanningPresenter(changeDisplayId);
    }

    /**
     * Edits an existing change plan. The display id and plan go to the presenter along with the
     * attachment upload use case and a mapper for plan attachments.
     */
    ChangePlanComponent.Factory changePlanComponentFactory() {
        return (displayId, changePlan) -> activity -> ChangePlanEditPresenterInjector.injectPresenter(activity,
                ChangePlanningPresenterFactory2.createPresenter(graph.userInteractorProvider.get(), graph.context(),
                        graph.changeInteractor(), graph.fsCommonInteractor(), displayId, changePlan,
                        graph.uploadMultipleAttachmentUseCase(), changeInteractor3(),
                        new ChangeAttachmentMapper(graph.dispatcher(), graph.context())));
    }

    /**
     * The initial filter captured here is passed through to the list presenter unchanged.
     */
    ChangeListComponent.Factory changeListComponentFactory() {
        return initialFilter -> fragment -> {
            // Created once so that the presenter and the filter use case below receive the same
            // instance, and filter loading and the list work against one interactor.
            ChangeInteractor3 changeInteractor3 = changeInteractor3();
            // The presenter receives the legacy change interactor and ChangeInteractor2Impl, both
            // on the same change repository. The filter use case gets the graph dispatcher for
            // work and the main immediate dispatcher for results.
            ChangeListFragmentInjector.injectPresenter(fragment, ChangePresenterFactory.createPresenter(
                    graph.userInteractorProvider.get(), graph.context(), graph.changeInteractor(),
                    ChangeItemMapperProvider.provide(graph.context(), graph.userInteractorProvider.get(),
                            workspacePresentationUtil()),
                    new ChangeFilterMapper(graph.context()), new ChangeSelectionMapper(), graph.analyticsTracker(),
                    initialFilter, new LantaRixChangeUseCase(graph.changeRepository(), graph.dispatcher()),
                    new ChangeFormMapper(graph.dispatcher(), graph.context(), graph.formatDateUseCase(),
                            workspacePresentationUtil()),
                    changeInteractor3, new GetChangeFilterUseCase(graph.changeRepository(), graph.dispatcher(),
                            Dispatchers.getMain().getImmediate(), changeInteractor3),
                    new ChangeFilterUiMapper(graph.dispatcher(), graph.context()),
                    new ChangeInteractor2Impl(graph.changeRepository())));
            // The event bus is set after the presenter, then the adapter is injected from a
            // factory that reads the settings interactor.
            fragment.eventBus = graph.eventBus();
            ChangeListFragmentInjector.injectAdapter(fragment,
                    ChangeListAdapterFactory2.provide(graph.context(), graph.settingsInteractor()));
        };
    }

    /**
     * Ten creation arguments describe the form: whether it creates or edits, the change ids,
     * workflow state, status to apply, planning data, change window, approval status, an asset to
     * attach and a requester. Everything is built inside the inner lambda, once per activity.
     */
    ChangeCreateEditComponent.Factory changeCreateEditComponentFactory() {
        return (isCreateMode, displayId, workspaceId, stateFlowId, statusToBeUpdated, planningViewModel, changeWindow,
                approvalStatus, assetToAssociate, requester) -> activity -> {
            // One instance is shared by the edit-form and template-form mappers below, so both
            // derive field rules from the same helper.
            ChangeFromFieldDomainUtil fieldDomainUtil =
                    new ChangeFromFieldDomainUtil(graph.authenticatedUserInteractorProvider.get());
            // Shared by the planning fields mapper and the create-form UI mapper, so planning
            // attachments and form attachments are mapped by one object.
            attachment.AttachmentMapper attachmentMapper = new attachment.AttachmentMapper(graph.dispatcher());
            // Passed both to the presenter directly and into ChangeCreateFormUiMapper, so both use
            // one planning-fields mapper.
            ChangePlanningFieldsMapper planningFieldsMapper = new ChangePlanningFieldsMapper(graph.dispatcher(),
                    attachmentMapper, graph.userInteractorProvider.get());
            // changeFormFieldsUseCase() is called three times here, so the create, edit and
            // template use cases each get a separate form-field use case. The ten captured
            // arguments go to the presenter in a different order from the lambda's parameters.
            ChangeCreateEditPresenterInjector.injectPresenter(activity, ChangeFormPresenterFactory.provide(
                    graph.userInteractorProvider.get(), graph.context(), graph.changeInteractor(),
                    graph.fsCommonInteractor(), graph.formTemplateInteractor(), graph.analyticsTracker(),
                    planningFieldsMapper,
                    new AccessibleFormTemplatesConverter(new FormTemplateConverter(graph.userInteractorProvider.get())),
                    statusToBeUpdated, isCreateMode, workspaceId, displayId, stateFlowId, planningViewModel,
                    approvalStatus, assetToAssociate, requester, formatDateUseCaseJava(),
                    graph.agentsGroupsRelationUseCase(), new AgentOptionsBuilder(),
                    new ChangeCreateFormUiMapper(graph.dispatcher(), attachmentMapper, graph.formFieldUiMapper(),
                            planningFieldsMapper, new ChangeFormFieldMapper()),
                    new ChangeCreateFormFieldsUseCase(graph.dispatcher(), changeFormFieldsUseCase(),
                            graph.agentsGroupsRelationUseCase(), new ChangeCreateFormFieldsMapper(graph.dispatcher())),
                    changeInteractor3(), new ChangeRequestMapper(graph.dispatcher()),
                    graph.uploadMultipleAttachmentUseCase(),
                    new ChangeFieldStateBuilder(new BrValidationExcluderUtils()),
                    new ChangeEditFormFieldsUseCase(graph.dispatcher(),
                            new ChangeDetailUseCase(graph.changeRepository(), graph.dispatcher()),
                            changeFormFieldsUseCase(), graph.agentsGroupsRelationUseCase(),
                            new ChangeEditFormFieldsMapper(graph.dispatcher(),
                                    graph.authenticatedUserInteractorProvider.get(), fieldDomainUtil)),
                    new ChangeTemplateDetailWithFormFieldsUseCase(graph.dispatcher(),
                            new GetChangeTemplateDetailUseCase(graph.changeRepository(), graph.dispatcher()),
                            changeFormFieldsUseCase(), graph.agentsGroupsRelationUseCase(),
                            new ChangeTemplateDetailsWithFormFieldsMapper(graph.dispatcher(),
                                    graph.authenticatedUserInteractorProvider.get(), fieldDomainUtil)),
                    new ChangeEditFormUiMapper(graph.dispatcher(), graph.formFieldUiMapper(), new ChangeFormFieldMapper()),
                    new ChangeRequestMapper2(graph.dispatcher())));
        };
    }
}
