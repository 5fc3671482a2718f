/*
 * Assembles the approval screens' dependencies by hand from objects the main graph exposes. Each
 * method returns a chain of lambdas: it first takes keys such as ids and stage info, then the
 * target fragment or activity, and only then builds presenters or view models and puts them in
 * through binders, accessors or fields. The Flutter-backed repositories run over the data Flutter
 * engine's messenger and deliver results on the immediate main dispatcher. No field holds anything
 * but the graph, so every call of telveVoRepository, commonLibFlutterInteractor or
 * approvalRepository makes new wrapper objects for the screen being injected.
 */
package com.talnero.helpdesk.app.di;

import app.approval.injector.RequestCabMemberSelectionInjector;
import app.approval.injector.RequestCabSelectionInjector;
import app.approval.injector.RequestTicketApprovalInjector;
import app.converters.RequesterInfoMapper;
import app.fragment2.ApprovalFragmentBinder;
import app.fragment2.CabSelectionFragmentBinder;
import app.pigeon.CommonFlutterApi;
import app.telvevo.TelveVoRepositoryImpl;
import approval.model.CabMemberItemMapper;
import approval.module.presenter.ApprovalStagePresenterFactory;
import approval.module.presenter.ChangeApprovalPresenterFactory;
import approval.module.presenter.ServiceRequestApprovalPresenterFactory;
import approval.ui2.ApprovalUseCase;
import approval4.FlutterApprovalApi;
import approvallib.TelveVoRepository;
import app.accountsettings.presenter.SettingsPresenterFactory;
import app.approval.injector.ModuleApprovalSubcomponent;
import app.factory5.FreddyFactory;
import app.mapping5.ProfileSettingsMapper;
import app.mapping5.RelativeTimeFormatter;
import app.settings.SettingsComponent;
import app.user.bootstrap.GetBootstrapAccountUseCase;
import approval.module.presenter.ModuleApprovalsViewModel;
import approval.ui2.ApprovalItemMapper;
import com.talnero.helpdesk.domain.approval.interactor.impl.ApprovalsInteractorImpl;
import com.talnero.helpdesk.domain.settings.usecase.IsDelegateApprovalEnabledUseCase;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragmentAccessor;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailInjector;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import talnero.features.ticket.domain.interactor.impl.TicketFeatureInteractorImpl;
import talnero.libraries.approval.lib.data.datasource.remote.ApprovalsRemoteDatasource;
import talnero.libraries.approval.lib.data.repository.ApprovalRepository;
import talnero.libraries.approval.lib.data.repository.impl.ApprovalRepositoryImpl;
import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase;
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase;
import talnero.libraries.approval.lib.domain.util.ApprovalDetailErrorParser_Factory;
import talnero.libraries.approval.lib.domain.util.ApprovalDomainUtil;
import talnero.libraries.common.business.domain.interactor.impl.AccountPrivilegeInteractorImpl;
import ui.launcher.ScreenLauncher;
import commonlib.CommonLibFlutterInteractor;
import flutter.bridge2.PgCommonFlutterBridge;
import kotlinx.coroutines.Dispatchers;
import app.date.di.ApprovalFieldFormatter;
import app.date.di.ApprovalMessageMapper;
import approval.detail.mapper.ApprovalDetailMapper;
import approval.detail.mapper.ApprovalDetailsMapper;
import approval.detail.mapper.RequestedItemMapper;
import approval.landing.ApprovalLandingViewModel;
import approvaldetail.ApprovalDetailViewModel;
import app.localization.LocalizedStringProvider;
import talnero.libraries.approval.lib.domain.GetApprovalDetailUseCase;
import talnero.libraries.approval.lib.domain.interactor.impl.ApprovalInteractorImpl;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.usecase.GetAttachmentUrlUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import ticket.dispatch.ApprovalUiMapper;
import viewmodel.ViewModelFactory;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The approval screens' components (approval request, CAB selection), built from the bindings of
 * {@link DaggerAppComponent}; the approval calls go to the Flutter approval library.
 */
final class ApprovalComponents {
    /**
     * The main graph; every object not built here comes from its package-visible accessors and
     * provider fields.
     */
    private final DaggerAppComponent graph;

    ApprovalComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    /**
     * A new repository on each call, talking over the data Flutter engine's binary messenger;
     * Dispatchers.Main.immediate lets a caller already on the main thread continue without a
     * re-dispatch.
     */
    TelveVoRepository telveVoRepository() {
        return new TelveVoRepositoryImpl(new FlutterApprovalApi(
                graph.dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), Dispatchers.getMain().getImmediate());
    }

    /**
     * Built like telveVoRepository, over the same engine's messenger but with the common Flutter
     * API.
     */
    CommonLibFlutterInteractor commonLibFlutterInteractor() {
        return new PgCommonFlutterBridge(new CommonFlutterApi(
                graph.dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), Dispatchers.getMain().getImmediate());
    }

    RequestTicketApprovalInjector.RequestTicketApprovalBuilder requestTicketApprovalBuilder() {
        // Two stages: the first takes the request id and stage info, the second the fragment. The
        // presenter is built only when the fragment arrives, so each injected fragment gets its
        // own.
        return (id, stageInfo) -> fragment -> {
            // The presenter gets the current user interactor, a fresh Flutter repository and
            // interactor, and a requester mapper on the graph's dispatcher.
            ApprovalFragmentBinder.injectApprovalData(fragment, ServiceRequestApprovalPresenterFactory.createPresenter(
                    graph.context(), graph.userInteractorProvider.get(), id, stageInfo, telveVoRepository(),
                    commonLibFlutterInteractor(), new RequesterInfoMapper(graph.dispatcher(), graph.context())));
            ApprovalFragmentBinder.injectApprovalConfig(fragment, graph.eventBus());
        };
    }

    RequestCabSelectionInjector.RequestCabSelectionBuilder requestCabSelectionBuilder() {
        // Same two-stage shape as above, but it sets only the selection presenter; no event bus
        // goes into this fragment.
        return (requestId, stageInfo) -> fragment -> CabSelectionFragmentBinder.injectSelection(fragment,
                ApprovalStagePresenterFactory.create(graph.userInteractorProvider.get(), requestId, stageInfo,
                        telveVoRepository(), new ApprovalUseCase(graph.dispatcher())));
    }

    /** The members of the CAB chosen for a change's approval request (the activity hands the change's id first). */
    RequestCabMemberSelectionInjector.RequestCabMemberSelectionBuilder requestCabMemberSelectionBuilder() {
        // Keys come in the order change id, CAB id, stage info, then the activity; a new approvals
        // interactor over the authenticated user is made for each injection.
        return (changeId, cabId, stageInfo) -> activity -> com.talnero.helpdesk.ui.user.approval.activity.RequestCabMemberSelectionInjector.inject(activity,
                ChangeApprovalPresenterFactory.createPresenter(graph.context(), graph.userInteractorProvider.get(),
                        new ApprovalsInteractorImpl(graph.authenticatedUserInteractorProvider.get()), changeId, cabId, stageInfo,
                        telveVoRepository(), new CabMemberItemMapper(graph.dispatcher())));
    }

    /**
     * The approvals list of one ticket or change; the ticket and change components hand out this
     * same factory.
     */
    ModuleApprovalSubcomponent.Factory moduleApprovalComponentFactory() {
        // Four keys: module type, module id, display id and whether the ticket belongs to an
        // approval group. All four reach the view model unchanged, and the module type also goes
        // to the item mapper.
        return (moduleType, moduleId, displayId, isApprovalGroupTicket) -> fragment -> {
            // Read once so that the view model and the item mapper share the same user interactor
            // instance.
            UserInteractor userInteractor = graph.userInteractorProvider.get();
            // One repository serves both the update and the list use cases of this fragment; it is
            // built from the same parts as approvalRepository.
            ApprovalRepository approvalRepository = new ApprovalRepositoryImpl(new ApprovalsRemoteDatasource(
                    graph.httpClientProvider.get(), graph.globalErrorHandlerProvider.get()));
            // Read once and given both to the account-privilege interactor and to the view model
            // itself.
            GetBootstrapAccountUseCase bootstrapAccountUseCase = graph.getBootstrapAccountUseCase();
            // Two separate date-format wrappers are made over the graph's formatDateUseCase, one
            // for the view model and one for the item mapper.
            ModuleApprovalFragmentAccessor.setPresenter(fragment, new ModuleApprovalsViewModel(graph.context(),
                    userInteractor, new ApprovalsInteractorImpl(graph.authenticatedUserInteractorProvider.get()),
                    new UpdateApprovalUseCase(graph.dispatcher(), approvalRepository, graph.appReviewUseCase()),
                    graph.analyticsTracker(), moduleType, moduleId, displayId, isApprovalGroupTicket,
                    telveVoRepository(), new FormatDateUseCaseJava(graph.formatDateUseCase()),
                    new GetModuleApprovalsUseCase(graph.dispatcher(), approvalRepository, new ApprovalDomainUtil()),
                    new ApprovalItemMapper(graph.dispatcher(), graph.context(), moduleType,
                            new FormatDateUseCaseJava(graph.formatDateUseCase()), userInteractor,
                            new TicketFeatureInteractorImpl(graph.authenticatedUserInteractorProvider.get(),
                                    graph.userPrivilegeInteractor(), new AccountPrivilegeInteractorImpl(bootstrapAccountUseCase)),
                            FreddyFactory.Companion.getOriginalLanguage()),
                    bootstrapAccountUseCase));
            // The event bus goes in as the lifecycle manager once the presenter is set.
            ModuleApprovalFragmentAccessor.setLifecycleManager(fragment, graph.eventBus());
        };
    }

    /** The approval library's screens: the approvals list of the home screen and the approval detail. */
    approval.di.ApprovalLibComponentFactoryProviderProvider.ScreenComponents approvalScreenComponents() {
        // Three stages with no keys, two empty calls and then the fragment. The repository and
        // strings are made once per fragment, and the view model only when its provider in the map
        // is invoked.
        return () -> () -> fragment -> {
            ApprovalRepository approvalRepository = approvalRepository();
            LocalizedStringProvider strings = new LocalizedStringProvider(graph.context());
            // Maps a view-model class to a provider that builds it; only ApprovalLandingViewModel
            // is put in this map.
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            // The relative-time formatter here comes from the approval library package, not the
            // app's class of the same name used by settings.
            creators.put(ApprovalLandingViewModel.class, () -> new ApprovalLandingViewModel(strings,
                    new ApprovalInteractorImpl(approvalRepository),
                    new ApprovalUiMapper(graph.dispatcher(), new approval.priority.RelativeTimeFormatter(graph.context(), strings), strings),
                    new UpdateApprovalUseCase(graph.dispatcher(), approvalRepository, graph.appReviewUseCase()),
                    graph.analyticsTracker(), graph.authenticatedUserInteractorProvider.get()));
            // Set as plain fields on the fragment rather than through a binder.
            fragment.viewModelFactory = new ViewModelFactory(creators);
            fragment.analytics = graph.analyticsTracker();
        };
    }

    approval.di.ApprovalLibComponentFactoryProviderProvider.ComponentFactoryProvider approvalLibComponentFactoryProvider() {
        // The args from the second stage reach only the detail view model; one date formatter,
        // string provider and user interactor are shared by all its mappers.
        return () -> args -> activity -> {
            ApprovalRepository approvalRepository = approvalRepository();
            LocalizedStringProvider strings = new LocalizedStringProvider(graph.context());
            FormatDateUseCase formatDateUseCase = graph.formatDateUseCase();
            AuthenticatedUserInteractor userInteractor = graph.authenticatedUserInteractorProvider.get();
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            // Registered the same way as the landing view model, and also given both the regular
            // and the requester bootstrap-account use cases.
            creators.put(ApprovalDetailViewModel.class, () -> new ApprovalDetailViewModel(args,
                    new GetApprovalDetailUseCase(graph.dispatcher(), approvalRepository, ApprovalDetailErrorParser_Factory.newInstance()),
                    new ApprovalDetailMapper(graph.dispatcher(), formatDateUseCase, userInteractor,
                            new RequestedItemMapper(graph.dispatcher(), new ApprovalFieldFormatter(formatDateUseCase)), strings),
                    new UpdateApprovalUseCase(graph.dispatcher(), approvalRepository, graph.appReviewUseCase()),
                    new GetAttachmentUrlUseCase(graph.dispatcher(), graph.commonBusinessRepositoryProvider.get()),
                    graph.context(), graph.analyticsTracker(),
                    new GetModuleApprovalsUseCase(graph.dispatcher(), approvalRepository, new ApprovalDomainUtil()),
                    new ApprovalDetailsMapper(graph.dispatcher(), new ApprovalMessageMapper(formatDateUseCase), userInteractor),
                    userInteractor, graph.getBootstrapAccountUseCase(), graph.getRequesterBootstrapAccountUseCase()));
            activity.viewModelFactory = new ViewModelFactory(creators);
            activity.analytics = graph.analyticsTracker();
        };
    }

    /**
     * A new repository over the graph's HTTP client and global error handler on each call; the two
     * screen factories above use it.
     */
    private ApprovalRepository approvalRepository() {
        return new ApprovalRepositoryImpl(new ApprovalsRemoteDatasource(
                graph.httpClientProvider.get(), graph.globalErrorHandlerProvider.get()));
    }

    SettingsComponent.Factory settingsComponentFactory() {
        // One empty stage, then the activity; the approval navigator is read twice, once wrapped
        // in a screen launcher and once as the navigation helper.
        return () -> activity -> {
            UserInteractor userInteractor = graph.userInteractorProvider.get();
            SettingsDetailInjector.injectFeatureHelper(activity, new ScreenLauncher(graph.approvalNavigator()));
            SettingsDetailInjector.injectNavigationHelper(activity, graph.approvalNavigator());
            // The settings presenter also gets the Flutter repository and a delegate-approval
            // check built from both bootstrap-account use cases.
            SettingsDetailInjector.injectPresenter(activity, SettingsPresenterFactory.newInstance(userInteractor,
                    graph.context(), graph.settingsInteractor(),
                    new ProfileSettingsMapper(graph.context(), userInteractor, graph.settingsInteractor()),
                    graph.analyticsTracker(), telveVoRepository(), new RelativeTimeFormatter(graph.dispatcher(), graph.context()),
                    new IsDelegateApprovalEnabledUseCase(graph.dispatcher(), userInteractor,
                            graph.getBootstrapAccountUseCase(), graph.getRequesterBootstrapAccountUseCase())));
            // The user is read once at injection time, so the activity keeps the user as it was
            // then.
            SettingsDetailInjector.injectUser(activity, userInteractor.getUser());
        };
    }
}
