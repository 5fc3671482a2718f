package com.talnero.helpdesk.app.di;

import app.servicecatalog2.ServiceCatalogAgentPresenterFactory;
import app.mapper.SolutionMapperFactory;
import app.solutions2.SearchSolutionsFactory;
import com.talnero.helpdesk.data.solutions.mapper.SearchSolutionsSupportPortalMapper;
import talnero.features.supportportal.domain.usecase.solution.GetSearchSupportSolutionUseCase;
import app.servicecatalog2.ServiceCatalogRequestPresenter;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField;
import app.action.model.FormFieldFactory;
import app.form.payload.FormValidationPayloadBuilder;
import app.formfield.BrValidationExcluderUtils;
import app.formfield.ui.FormFieldUiMapper;
import app.localization.LocalizedStringProvider;
import app.provider.ServiceCatalogRequestMapper;
import com.talnero.helpdesk.data.servicecatalog.ServiceCatalogApi_Factory;
import com.talnero.helpdesk.domain.servicecatalog.domain.mapper.SupportServiceCatalogItemV1Mapper;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogItemsV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.servicecatalog.interactor.impl.ServiceCatalogInteractorImpl_Factory;
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemActivity;
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemActivityInjector;
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemHybridWebActivity;
import servicecatalog.mapper.AdditionalItemMapper;
import servicecatalog.mapper.BREvaluationResultMapper;
import servicecatalog.mapper.ServiceCatalogDetailMapper;
import servicecatalog.mapper.ServiceCatalogForAgentListMapper;
import servicecatalog.mapper.ServiceCatalogForAgentMapper;
import servicecatalog.mapper.ServiceCatalogFormFieldMapper;
import servicecatalog.mapper.ServiceCatalogFormFieldsMapper;
import servicecatalog.mapper.ServiceCatalogRequestItemForAgentMapper;
import servicecatalog.mapper2.ServiceRequestItemMapper;
import talnero.features.supportportal.data.datasource.local.ServiceCatalogSupportLocalDataSource_Factory;
import talnero.features.supportportal.data.datasource.remote.ServiceCatalogSupportRemoteDataSource_Factory;
import talnero.features.supportportal.data.datasource.remote.helper.servicecatalog.ServiceCatalogFormDropDownTypeUtils;
import talnero.features.supportportal.data.datasource.remote.helper.servicecatalog.ServiceCatalogFormFieldLevelUtils;
import talnero.features.supportportal.data.datasource.remote.helper.servicecatalog.ServiceCatalogFormUtils;
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogDetailApiModelMapper;
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogFormFieldListMapper;
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;
import talnero.features.supportportal.data.repository.impl.ServiceCatalogSupportRepositoryImpl_Factory;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogAdditionalItemsUseCase_Factory;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogDetailUseCase_Factory;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportCategoriesUseCase;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogSupportItemsUseCase;
import talnero.features.supportportal.domain.usecase.servicecatalog.PostServiceCatalogRequestUseCase_Factory;
import talnero.features.ticket.data.datasource.local.ServiceCatalogLocalDataSource_Factory;
import talnero.features.ticket.data.datasource.remote.ServiceCatalogRemoteDataSource_Factory;
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogAdditionalItemsForAgentMapper;
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogDetailsApiMapper;
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogFormFieldAgentListMapper;
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.utils.ServiceCatalogAgentFormUtils;
import talnero.features.ticket.data.repository.ServiceCatalogRepository;
import talnero.features.ticket.data.repository.impl.ServiceCatalogRepositoryImpl_Factory;
import talnero.features.ticket.domain.usecase.servicecatalog.GetServiceCatalogCategoriesUseCase_Factory;
import talnero.features.ticket.domain.usecase.servicecatalog.ServiceCatalogAdditionalItemsForAgentUseCase_Factory;
import talnero.features.ticket.domain.usecase.servicecatalog.ServiceCatalogForAgentDetailsUseCase_Factory;
import talnero.libraries.common.business.domain.usecase.GetLocationHierarchyUseCase;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase_Factory;
import talnero.libraries.form.lib.domain.utils.mapper.FormFieldsIntegrationMapper;
import ticketfields.RequestFieldFactory;
import app.customer.presenter.SearchCustomersPresenterFactory;
import app.customer3.CustomerConverterFactory;
import com.talnero.helpdesk.ui.user.customer.fragment.CustomerSearchFragmentInjector;
import app.customer.presenter.CreateCustomerPresenterFactory;
import com.talnero.helpdesk.data.customers.CustomerApi;
import com.talnero.helpdesk.domain.customers.interactor.impl.CustomerInteractorImpl;
import com.talnero.helpdesk.ui.user.customer.activity.AddNewCustomerActivityInjector;
import app.feature.GcmPushNotificationReceiverComponent;
import app.feature.TodoNotificationWorkerComponent;
import app.notification2.PushNotificationPresenter;
import app.notification2.TodoNotificationPresenter;
import app.notifications.NotificationHelper;
import app.notifications.NotificationIntentFactory;
import com.talnero.helpdesk.data.todo.TodoApi;
import com.talnero.helpdesk.domain.todo.interactor.impl.TodoInteractorImpl_Factory;
import com.talnero.helpdesk.ui.user.notifications.receiver.GcmPushNotificationReceiverInjector;
import com.talnero.helpdesk.ui.user.notifications.workers.TodoNotificationWorkerInjector;
import app.ticket.mapper.UserListConverterFactory;
import app.ticket.presenter.CompleteMergeTicketsPresenterFactory;
import app.ticket.presenter.WatcherPresenterFactory;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeConfirmationActivityInjector;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketWatcherActivityInjector;
import talnero.features.ticket.domain.usecase.GetWatcherIdsUseCase;
import talnero.features.ticket.domain.usecase.actions.CompleteMergeTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser;
import app.ticket.mapper2.TicketMergeItemMapper;
import app.ticket.mapper2.TicketMergeMapper;
import app.ticket.presenter.MergeTicketSearchPresenterFactory;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketMergeSearchFragmentInjector;
import talnero.features.ticket.domain.usecase.actions.SearchTicketsForMergeUseCase;
import app.ticket.mapper.CannedResponseMapperFactory;
import app.ticket.presenter.CannedResponsesPresenterFactory;
import app.ticket.presenter.UserTicketPresenterFactory;
import com.talnero.helpdesk.data.ticket.TicketApi;
import com.talnero.helpdesk.data.ticket.TicketStore;
import com.talnero.helpdesk.data.ticket.util.helper.TicketStoreHelper;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.impl.TicketInteractorImpl_Factory;
import talnero.features.supportportal.data.datasource.local.TicketSupportPortalLocalDataSource;
import talnero.features.supportportal.data.datasource.remote.TicketSupportPortalRemoteDataSource;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.createform.TicketCreateFormApiModelMapper;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldDropDownBlankUtils;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldDropDownUtils;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.TicketFieldUtils;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.SectionListApiModelMapper;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.TicketDetailApiModelMapper;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.TicketFieldListApiModelMapper;
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.WorkspaceFieldApiModelMapper;
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;
import talnero.features.supportportal.data.repository.impl.TicketSupportPortalRepositoryImpl_Factory;
import talnero.features.supportportal.domain.usecase.ticket.CreateRequesterTicketUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterAgentsForGroupUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;
import talnero.libraries.common.business.domain.usecase.UploadAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import app.feature.SolutionSearchComponent;
import app.mapper.SolutionCategoryMapperFactory;
import app.mapper.SolutionDetailMapper;
import app.mapper.SolutionDetailMapperFactory;
import app.mapper.SolutionListMapperFactory;
import app.mapper.SolutionStatusMapperFactory;
import app.solutions.presenter.SolutionArticleListPresenterFactory;
import app.solutions.presenter.SolutionCategoryListPresenterFactory;
import app.solutions.presenter.SolutionFolderListPresenterFactory;
import app.solutions.presenter.SolutionsSearchPresenter;
import com.talnero.helpdesk.data.solutions.SolutionsApi;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.solutions.interactor.impl.SolutionsInteractorImpl_Factory;
import com.talnero.helpdesk.ui.user.solutions.activity.SolutionFolderListActivityInjector;
import com.talnero.helpdesk.ui.user.solutions.activity.SolutionsActivityInjector;
import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionCategoryListFragmentInjector;
import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionSearchFragmentInjector;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import talnero.features.supportportal.data.datasource.local.SolutionSupportLocalDataSource_Factory;
import talnero.features.supportportal.data.datasource.remote.SolutionSupportRemoteDataSource_Factory;
import talnero.features.supportportal.data.repository.impl.SolutionSupportRepositoryImpl;
import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionCategoriesUseCase;
import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionFoldersUseCase;
import app.feature.CustomDisplayFieldsComponent;
import app.accountsettings.presenter.ThemeSettingsFactory;
import app.feature.AlertsComponent;
import com.talnero.helpdesk.ui.user.alert.activity.AlertsListActivity;
import com.talnero.helpdesk.ui.user.alert.fragment.AlertListFragment;
import app.injection.alerts.AlertsListInjector;
import alert.AlertListPresenter;
import alert.converter.AlertListItemConverter;
import com.talnero.helpdesk.domain.alert.interactor.impl.AlertInteractorImpl;
import com.talnero.helpdesk.data.alert.AlertApi;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsAboutUsInjector;
import app.accountsettings.presenter.LegalLinksFactory;
import app.feature.SearchComponent;
import com.talnero.helpdesk.ui.user.search.activity.SearchActivityInjector;
import search2.SearchPresenterFactory;
import com.talnero.helpdesk.domain.search.interactor.impl.SearchInteractorImpl_Factory;
import search.SearchModuleConverterFactory;
import app.accountsettings.presenter.UserSettingsFactory;
import app.filter.FilterComponent;
import app.filter.FilterSheetInjector;
import app.ticket2.UserPrivilegeFactory;
import app.feature.DeactivatedAgentsComponent;
import app.feature.UserAccountsComponent;
import app.injector.AgentsServiceInjector;
import app.ticket2.CommonUserFactory;
import com.talnero.helpdesk.domain.common.interactor.impl.FSCommonInteractorImpl_Factory;
import com.talnero.helpdesk.data.common.FSCommonApi;
import talnero.features.ticket.domain.usecase.list.ClearTicketFilterListUseCase;
import talnero.features.ticket.data.repository.impl.TicketRepositoryImpl;
import talnero.features.ticket.data.datasource.local.TicketLocalDataSource;
import talnero.features.ticket.data.datasource.remote.TicketRemoteDataSource;
import talnero.features.ticket.data.datasource.remote.mapper.form.TicketFormFieldsAgentApiModelMapper;
import talnero.features.ticket.data.datasource.remote.mapper.form.helper.TicketFormFieldAgentUtils;
import app.accountsettings.presenter.DayPassFactory;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import app.change.ChangeListAdapterAltFactory;
import app.change.create.ChangeSearchPresenterFactory;
import app.change.di.ChangeItemMapperProvider;
import app.change.di.ChangeSearchComponent;
import app.formfield.WorkspacePresentationUtil;
import com.talnero.helpdesk.data.change.ChangeApi_Factory;
import com.talnero.helpdesk.data.change.ChangeStore_Factory;
import com.talnero.helpdesk.data.formtemplate.FormTemplateApi;
import com.talnero.helpdesk.data.formtemplate.FormTemplateStore;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.interactor.impl.ChangeInteractorImpl_Factory;
import com.talnero.helpdesk.domain.formtemplate.interactor.impl.FormTemplateInteractorImpl;
import com.talnero.helpdesk.ui.user.change.fragment.ChangeSearchFragmentInjector;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.AppStore_Factory;
import com.talnero.helpdesk.data.common.encryption.Encryption;
import com.talnero.helpdesk.data.common.encryption.implementation.RSAEncryption;
import com.talnero.helpdesk.data.common.util.PropertyReader_Factory;
import com.talnero.helpdesk.data.login.LoginApi_Factory;
import com.talnero.helpdesk.data.migration.MigrationApi;
import com.talnero.helpdesk.data.notifications.NotificationApi_Factory;
import com.talnero.helpdesk.data.notifications.NotificationStore_Factory;
import com.talnero.helpdesk.data.settings.SettingsApi_Factory;
import com.talnero.helpdesk.data.settings.SettingsStore_Factory;
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.interactor.impl.LoginInteractorImpl_Factory;
import com.talnero.helpdesk.domain.login.util.LoginSsoCookieParser_Factory;
import com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor;
import com.talnero.helpdesk.domain.migration.interactor.helper.FSNotificationChannelMigrationHelper_Factory;
import com.talnero.helpdesk.domain.migration.interactor.impl.MigrationInteractorImpl_Factory;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.notifications.interactor.impl.NotificationInteractorImp_Factory;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.interactor.impl.SettingsInteractorImpl_Factory;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.interactor.impl.UserInteractorImpl_Factory;
import com.talnero.helpdesk.ui.login.activity.LoginCredentialsActivityInjector;
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivityInjector;
import com.talnero.helpdesk.ui.login.activity.LoginSsoActivityInjector;
import com.talnero.helpdesk.ui.login.activity.SplashActivity;
import com.talnero.helpdesk.ui.login.activity.SplashActivityInjector;
import com.talnero.helpdesk.ui.login.service.LoadUserDetailsServiceInjector;
import com.talnero.helpdesk.ui.user.UserBaseCoroutineWorker;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.handler.FSHttpGlobalErrorHandlerImpl;
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor.FSAppRequestInterceptor_Factory;
import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaDeeplinkUseCase_Factory;
import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaLauncherUseCase;
import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaLauncherUseCase_Factory;
import com.talnero.helpdesk.v2.ui.common.daypass.DayPassNotAvailableActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import activityutil.ActivityHelper;
import app.accountsettings.presenter.DelegationFactory;
import app.analytics2.AnalyticsTracker;
import app.approval.nav.ApprovalNavigator;
import app.base.BaseLoggedInActivity;
import app.base2.BaseActivity;
import app.base2.BaseActivityInjector;
import app.base2.BaseDialogFragment;
import app.base2.BaseDialogFragmentInjector;
import app.base2.BaseFragment;
import app.base2.BaseFragmentInjector;
import app.base2.BaseReceiver;
import app.base2.BaseReceiverInjector;
import app.base2.BaseService;
import app.base2.BaseServiceInjector;
import app.base2.BaseWorkerInjector;
import app.base4.SessionDialogFragment;
import app.base4.SessionFragment;
import app.base4.SessionListFragment;
import app.callback4.AppCallbackProvider;
import app.callback4.EventListener;
import app.di.UserLibAppProvider;
import app.review.AppReviewer;
import app.core.UserSessionHandler;
import app.core.UserSessionHandlerFactory;
import app.data.di.DataModule;
import app.deeplink.DeepLinkUriMapper;
import app.deeplink2.DeeplinkHandlerFactory;
import app.deeplink2.DeeplinkViewModel;
import app.di.factory.LogoutHandler;
import app.di.factory.UserRemovalHandler;
import app.di2.ContextFactory;
import app.di2.GsonFactory;
import app.di2.NetworkModule;
import app.di2.ProvidersModule;
import app.di2.TalneRoDatabaseFactory;
import app.di2.UserDaoFactory;
import app.factory5.ScopeFactory;
import app.feature.LaunchComponent;
import app.feature.LoginComponent;
import app.feature.PushComponent;
import app.feature.UserComponent;
import app.home.HomePresenterFactory;
import app.home.ProfilePresenterFactory;
import app.profile.ProfileMenuPresenter;
import app.home.component.HomeComponent;
import announcement.detail.ProviderInjector;
import app.announcement.AnnouncementListPresenter;
import app.ticket.presenter.AnnouncementPresenterFactory;
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.ui.user.ticket.fragment.HomeTicketListFragmentInjector;
import injection.HomeTicketListComponent;
import injection.TicketDueDateComponent;
import app.ticket.presenter.DateFormatPresenter;
import app.announcement.WebViewPresenterFactory;
import app.feature.AnnouncementFragmentComponent;
import com.talnero.helpdesk.v2.domain.common.util.WebViewPrivateInlineRequestCheckerImpl_Factory;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import app.form.field2.RequesterFieldInjector;
import app.form.field2.SearchableLookupFieldInjector;
import app.mapper2.AutoCompleteRequesterMapper;
import app.search2.LookupPresenterFactory;
import app.search2.RequesterAutoCompletePresenterFactory;
import com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor.FSAppWebViewRequestInterceptor_Factory;
import talnero.libraries.common.business.data.datasource.local.CommonBusinessLocalDatasource;
import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource_Factory;
import talnero.libraries.common.business.data.repository.CommonBusinessRepository;
import talnero.libraries.common.business.data.repository.impl.CommonBusinessRepositoryImpl;
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase;
import app.form.field2.FormDepartmentAutoCompleteFieldViewInjector;
import app.form.field2.ForRequesterViewInjector;
import app.search2.DepartmentAgentSearchPresenterFactory;
import app.search2.DepartmentRequesterSearchPresenterFactory;
import injection.SocketComponent;
import injection.PortalComponent;
import ccfield.FormCCFieldViewInjector;
import ccfield.FormCCFieldForRequesterViewInjector;
import app.search2.RequesterSearchPresenterFactory;
import app.converters.RequesterConverterFactory;
import app.converters.CcUserConverterFactory;
import injection.DepartmentChooserComponent;
import com.talnero.helpdesk.ui.user.ticket.fragment.DepartmentChooserFragmentInjector;
import app.ticket.presenter.DepartmentSearchPresenterFactory;
import app.ticket.mapper.FilterSectionConverterFactory;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.data.announcement.AnnouncementApi;
import com.talnero.helpdesk.domain.announcement.interactor.impl.AnnouncementInteractorImpl_Factory;
import app.home.inject.FragmentComponentProvider;
import app.home.inject.NavigationDrawerInjector;
import app.home.UserPresenterFactory;
import com.talnero.helpdesk.ui.user.home.fragment.NavigationDrawerFragmentInjector;
import app.login.ForgotPresenterSelector;
import app.login.UserDataFactory;
import app.login.presenter.DomainLoginPresenterFactory;
import app.login.presenter.GoogleLoginPresenterFactory;
import app.login.presenter.LaunchAppPresenterFactory;
import app.login.presenter.LoginFactory;
import app.login.presenter.LoginPresenterFactory;
import app.login.presenter.LoginPresenterFactory2;
import app.login.presenter.LoginViewFactory;
import app.login.presenter.SsoLoginPresenterFactory;
import app.login.presenter.UserLoadPresenterFactory;
import app.navigation.NavigationItemsConverterProvider;
import app.notifications.iris.IrisSetupLauncher;
import app.restart.AppRestarter;
import app.shortcut.view.AppShortCutView;
import app.user.navigation.AppShortcutPublisher;
import app.user.navigation.AppShortcutPublisherFactory;
import daypass.DayPassUIUtil;
import dagger.internal.DoubleCheck;
import deeplink.DeeplinkHost;
import deeplink.DeeplinkInjector;
import dialog.DialogNavigator;
import flutterui.FlutterUiFeatureProvider;
import flutterui.FlutterUiFeatureProviderImpl;
import io.ktor.client.HttpClient;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import toolbar.ToolbarFragmentHelper;
import viewmodel.IrisSetupViewModel;
import viewmodel.ViewModelFactory;
import network.client.HttpClientModule;
import okhttp3.logging.HttpLoggingInterceptor;
import org.greenrobot.eventbus.EventBus;
import sync.SyncHelper;
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler;
import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.FSHttpResponseValidator_Factory;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase_Factory;
import forms.FormFieldComponent;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldComponentImpl;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.common.business.domain.interactor.impl.CommonInteractorImpl_Factory;
import talnero.libraries.common.business.domain.util.LanguageUtil_Factory;
import talnero.libraries.common.business.data.datasource.local.appreview.AppReviewDataStore_Factory;
import talnero.libraries.common.business.data.repository.appreview.impl.AppReviewRepositoryImpl;
import talnero.libraries.common.business.domain.usecase.appreview.impl.ShowAppReviewPromptHelperImpl_Factory;
import com.talnero.helpdesk.v2.domain.appreview.AppReviewHelperImpl;
import talnero.libraries.user.data.datasource.local.UserLocalDataSource;
import talnero.libraries.user.data.datasource.local.UserLocalDataSource_Factory;
import talnero.libraries.user.data.datasource.local.helper.encryption.DomainEntityEncryption_Factory;
import talnero.libraries.user.data.datasource.local.helper.encryption.UserEntityEncryption_Factory;
import talnero.libraries.user.data.datasource.local.helper.mapper.DomainEntityMapper_Factory;
import talnero.libraries.user.data.datasource.local.helper.mapper.UserEntityMapper_Factory;
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser;
import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser_Factory;
import talnero.libraries.user.data.datasource.remote.UserRemoteDataSource;
import talnero.libraries.user.data.datasource.remote.UserRemoteDataSource_Factory;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.data.repository.impl.UserRepositoryImpl_Factory;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler_Factory;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserInteractor2;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;
import talnero.libraries.user.domain.interactor.impl.AuthenticatedUserInteractorImpl;
import talnero.libraries.user.domain.interactor.impl.UserInteractor2Impl;
import talnero.libraries.user.domain.interactor.impl.UserPrivilegeInteractorImpl;
import talnero.libraries.user.domain.usecase.ConsumeDayPassUseCase;
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;
import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase;
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase;
import ui.launcher.ScreenLauncher;
import user.flow.CurrentUserFactory;
import user.flow.UserFlowFactory;
import viewmodel.ViewModelFactory;

/**
 * The app component, written as Dagger writes one: app-wide objects are kept once, the rest is
 * made anew for each screen from the generated factories and modules.
 */
public final class DaggerAppComponent implements AppComponent {
    private final TalneRoApp application;

    private final Provider<TalneRoDatabase> talneRoDatabaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Json> jsonProvider;
    private final Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<network.HttpClient> legacyHttpClientProvider;
    private final Provider<CoroutineScope> applicationScopeProvider;
    private final Provider<Encryption> encryptionProvider;
    private final Provider<UserLocalDataSource> userLocalDataSourceProvider;
    private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserInteractor2> userInteractor2Provider;
    private final Provider<AppStore> appStoreProvider;
    private final Provider<UserSessionHandler> userSessionHandlerProvider;
    private final Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    private final Provider<LoginInteractor> loginInteractorProvider;
    private final Provider<UserInteractor> userInteractorProvider;
    private final Provider<CommonBusinessRepository> commonBusinessRepositoryProvider;

    private DaggerAppComponent(TalneRoApp application) {
        this.application = application;
        this.talneRoDatabaseProvider = singleton(() -> TalneRoDatabaseFactory.provideDatabase(application));
        this.gsonProvider = singleton(GsonFactory::provideGson);
        this.jsonProvider = singleton(HttpClientModule.INSTANCE::createJson);
        this.globalErrorHandlerProvider = singleton(() -> new FSHttpGlobalErrorHandlerImpl(
                context(), gsonProvider.get(), logoutHandler()));
        this.httpClientProvider = singleton(() -> HttpClientModule.INSTANCE.createHttpClient(
                jsonProvider.get(), FSAppRequestInterceptor_Factory.newInstance(context()), new HttpLoggingInterceptor()));
        this.legacyHttpClientProvider = singleton(() -> NetworkModule.Companion.provideHttpClient(
                context(), gsonProvider.get(), FSHttpResponseValidator_Factory.newInstance(globalErrorHandlerProvider.get()),
                NetworkModule.Companion.parseTransparencyCheckUrls()));
        this.applicationScopeProvider = singleton(() -> ScopeFactory.provideCoroutineScope(dispatcher()));
        this.encryptionProvider = singleton(() -> new RSAEncryption(context()));
        this.userLocalDataSourceProvider = singleton(() -> UserLocalDataSource_Factory.newInstance(
                UserDaoFactory.provideUserDao(talneRoDatabaseProvider.get()), applicationScopeProvider.get(),
                DomainEntityEncryption_Factory.newInstance(encryptionProvider.get()),
                UserEntityEncryption_Factory.newInstance(encryptionProvider.get(), gsonProvider.get(), userEntityParser()),
                UserEntityMapper_Factory.newInstance(userEntityParser()), DomainEntityMapper_Factory.newInstance()));
        this.userRemoteDataSourceProvider = singleton(() -> UserRemoteDataSource_Factory.newInstance(
                httpClientProvider.get(), globalErrorHandlerProvider.get()));
        this.userRepositoryProvider = singleton(() -> UserRepositoryImpl_Factory.newInstance(
                userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get()));
        this.userInteractor2Provider = singleton(() -> new UserInteractor2Impl(userRepositoryProvider.get()));
        this.appStoreProvider = singleton(() -> AppStore_Factory.newInstance(context()));
        this.userSessionHandlerProvider = singleton(() -> UserSessionHandlerFactory.newUserSessionHandler(
                context(), appStoreProvider.get(), dialogNavigator(), syncHelper(), userInteractor2Provider.get()));
        this.authenticatedUserInteractorProvider = singleton(() -> new AuthenticatedUserInteractorImpl(
                userRepositoryProvider.get(), userNotAvailableErrorHandler()));
        this.loginInteractorProvider = singleton(() -> LoginInteractorImpl_Factory.newInstance(
                context(), LoginApi_Factory.newInstance(legacyHttpClientProvider.get()), appStoreProvider.get(),
                analyticsTracker(), userInteractor2Provider.get(), PropertyReader_Factory.newInstance(context()),
                talneRoDatabaseProvider.get()));
        this.userInteractorProvider = singleton(() -> UserInteractorImpl_Factory.newInstance(
                authenticatedUserInteractorProvider.get(), context(), userPrivilegeInteractor(), settingsInteractor(),
                notificationInteractor(), commonInteractor(), analyticsTracker(), userSessionHandlerProvider.get(),
                new ActivityHelper()));
        this.commonBusinessRepositoryProvider = singleton(() -> new CommonBusinessRepositoryImpl(
                CommonBusinessRemoteDatasource_Factory.newInstance(context(), httpClientProvider.get(),
                        HttpClientModule.INSTANCE.createWebViewHttpClient(context(),
                                FSAppWebViewRequestInterceptor_Factory.newInstance(context()), new HttpLoggingInterceptor()),
                        globalErrorHandlerProvider.get()),
                new CommonBusinessLocalDatasource()));
    }

    public static AppComponent.Factory factory() {
        return DaggerAppComponent::new;
    }

    private static <T> Provider<T> singleton(dagger.internal.Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    // Bindings made anew on each request.

    private Context context() {
        return ContextFactory.provideContext(application);
    }

    private CoroutineDispatcher dispatcher() {
        return Dispatchers.getIO();
    }

    private UserEntityParser userEntityParser() {
        return UserEntityParser_Factory.newInstance(gsonProvider.get());
    }

    private AnalyticsTracker analyticsTracker() {
        return DataModule.INSTANCE.analyticsTracker(userInteractor2Provider.get());
    }

    private UserNotAvailableErrorHandler userNotAvailableErrorHandler() {
        return UserNotAvailableErrorHandler_Factory.newInstance(userSessionHandlerProvider.get(), new AppRestarter(context()));
    }

    private ApprovalNavigator approvalNavigator() {
        return new ApprovalNavigator(flutterUiFeatureProvider(), userInteractor2Provider.get());
    }

    private AppShortcutPublisher appShortcutPublisher() {
        return AppShortcutPublisherFactory.newInstance(context(), userInteractor2Provider.get());
    }

    private EventBus eventBus() {
        return ProvidersModule.Companion.provideDefaultInstance();
    }

    private GetAndUpdateDayPassConsumptionStatusUseCase getAndUpdateDayPassConsumptionStatusUseCase() {
        return new GetAndUpdateDayPassConsumptionStatusUseCase(userRepositoryProvider.get(), dispatcher());
    }

    private ConsumeDayPassUseCase consumeDayPassUseCase() {
        return new ConsumeDayPassUseCase(userRepositoryProvider.get(), dispatcher());
    }

    private MigrationInteractor migrationInteractor() {
        return MigrationInteractorImpl_Factory.newInstance(context(), appStoreProvider.get(), migrationApi(),
                analyticsTracker(), talneRoDatabaseProvider.get(),
                FSNotificationChannelMigrationHelper_Factory.newInstance(context()), appShortcutPublisher());
    }

    private LaunchAppViaLauncherUseCase launchAppViaLauncherUseCase() {
        return LaunchAppViaLauncherUseCase_Factory.newInstance(userSessionHandlerProvider.get(),
                userRepositoryProvider.get(), migrationInteractor(), loginInteractorProvider.get(),
                getAndUpdateDayPassConsumptionStatusUseCase(), dispatcher(), context());
    }

    private UserPrivilegeInteractor userPrivilegeInteractor() {
        return new UserPrivilegeInteractorImpl(authenticatedUserInteractorProvider.get(), userRepositoryProvider.get());
    }

    private ChangeInteractor changeInteractor() {
        return ChangeInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(), appStoreProvider.get(),
                userInteractorProvider.get(),
                ChangeApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        legacyHttpClientProvider.get()),
                ChangeStore_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        gsonProvider.get(), talneRoDatabaseProvider.get()),
                new FormTemplateInteractorImpl(authenticatedUserInteractorProvider.get(),
                        new FormTemplateApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                                legacyHttpClientProvider.get()),
                        new FormTemplateStore(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                                talneRoDatabaseProvider.get())));
    }

    private SettingsInteractor settingsInteractor() {
        return SettingsInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                SettingsStore_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        talneRoDatabaseProvider.get()),
                SettingsApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        legacyHttpClientProvider.get()),
                appStoreProvider.get());
    }

    private NotificationInteractor notificationInteractor() {
        return NotificationInteractorImp_Factory.newInstance(authenticatedUserInteractorProvider.get(), context(),
                NotificationApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        legacyHttpClientProvider.get()),
                appStoreProvider.get(),
                NotificationStore_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        ProvidersModule.Companion.provideNotificationBurstDao(talneRoDatabaseProvider.get())),
                talneRoDatabaseProvider.get(), gsonProvider.get(),
                FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher()));
    }

    private CommonInteractor commonInteractor() {
        return CommonInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                userPrivilegeInteractor(), LanguageUtil_Factory.newInstance(context(), jsonProvider.get(), dispatcher()));
    }

    // Bindings to classes that the tree names but does not hold yet.

    private LogoutHandler logoutHandler() {
        return userRemovalHandler();
    }

    private UserRemovalHandler userRemovalHandler() {
        return new UserRemovalHandler(context());
    }

    private DialogNavigator dialogNavigator() {
        return new DialogNavigator();
    }

    private SyncHelper syncHelper() {
        return new SyncHelper(context());
    }

    private FlutterUiFeatureProvider flutterUiFeatureProvider() {
        return new FlutterUiFeatureProviderImpl();
    }

    private MigrationApi migrationApi() {
        return new MigrationApi(context());
    }

    private validation.LoginValidator loginValidator() {
        return new validation.LoginValidator();
    }

    private DayPassUIUtil dayPassUIUtil() {
        return new DayPassUIUtil(context());
    }

    private DayPassUIUtil coachMarkTexts() {
        return dayPassUIUtil();
    }

    // AppComponent

    @Override
    public LaunchComponent.LaunchComponentFactory splashComponentFactory() {
        return LaunchComponentImpl::new;
    }

    @Override
    public SessionComponent getSessionComponent() {
        return new SessionComponentImpl();
    }

    @Override
    public LoginSsoComponent.Factory loginSsoComponentFactory() {
        return () -> activity -> {
            LoginSsoActivityInjector.injectPresenter(activity, SsoLoginPresenterFactory.newInstance(
                    loginInteractorProvider.get(), LoginSsoCookieParser_Factory.newInstance(), analyticsTracker()));
            LoginSsoActivityInjector.injectSessionManager(activity, appShortcutPublisher());
        };
    }

    @Override
    public ForgotLoginInfoComponent.Factory forgotLoginInfoComponentFactory() {
        return forgotInfoType -> activity -> activity.setPresenter(ForgotPresenterSelector.INSTANCE.selectPresenter(
                forgotInfoType,
                LoginViewFactory.newInstance(context(), loginInteractorProvider.get()),
                LoginFactory.newInstance(context(), loginInteractorProvider.get())));
    }

    @Override
    public LoginAccountSelectionComponent.Factory loginAccountSelectionComponentFactory() {
        return () -> activity -> {
            activity.setPresenter(LoginPresenterFactory.newInstance(context(), loginInteractorProvider.get(),
                    userSessionHandlerProvider.get(),
                    UserDataFactory.Companion.create(userEntityParser(), userInteractor2Provider.get())));
            activity.setHomeScreenLauncher(irisSetupLauncher());
        };
    }

    @Override
    public NewFreshIdRedirectionComponent.Factory newFreshIdRedirectionComponentFactory() {
        return () -> activity -> {
            activity.setPresenter(LoginPresenterFactory2.newInstance(context(), loginInteractorProvider.get(),
                    userSessionHandlerProvider.get(), analyticsTracker()));
            activity.setFsAppShortcutsUtil(appShortcutPublisher());
        };
    }

    @Override
    public DeeplinkComponent.Factory deeplinkComponent() {
        return uri -> activity -> {
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            creators.put(DeeplinkViewModel.class, (Provider<DeeplinkViewModel>) () -> deeplinkViewModel(uri));
            DeeplinkInjector.injectViewModelFactory(activity, new ViewModelFactory(creators));
            DeeplinkInjector.injectUseCase(activity, userSessionHandlerProvider.get());
            DeeplinkInjector.injectRouter(activity, dayPassUIUtil());
            DeeplinkInjector.injectLinkHandler(activity, approvalNavigator());
            DeeplinkInjector.injectNavigator(activity, new ScreenLauncher(approvalNavigator()));
        };
    }

    private DeeplinkViewModel deeplinkViewModel(Uri uri) {
        return DeeplinkHandlerFactory.newInstance(
                LaunchAppViaDeeplinkUseCase_Factory.newInstance(userRepositoryProvider.get(),
                        authenticatedUserInteractorProvider.get(), getAndUpdateDayPassConsumptionStatusUseCase(),
                        dispatcher()),
                consumeDayPassUseCase(), new DeepLinkUriMapper(dispatcher()), uri);
    }

    @Override
    public ManageAccountsComponent.Factory manageAccountsComponentFactory() {
        return () -> activity -> activity.setPresenter(DelegationFactory.newInstance(userInteractorProvider.get(),
                userSessionHandlerProvider.get(), context(),
                UserFlowFactory.Factory.create(userInteractor2Provider.get(), userEntityParser()), analyticsTracker()));
    }

    @Override
    public AppShortCutView.AppShortCutSubcomponentFactory getAppShortCutSubComponent() {
        return () -> activity -> {
            activity.setCommonScreenIntentProvider(approvalNavigator());
            activity.setCommonNavigationUtils(new ScreenLauncher(approvalNavigator()));
        };
    }

    @Override
    public ActivityComponent.Builder activityComponent() {
        return new ActivityComponent.Builder() {
            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl();
            }

            @Override
            public SolutionsComponent solutionsModule(String categoryId, String folderId, String folderName) {
                return activity -> SolutionsActivityInjector.injectPresenter(activity,
                        SolutionArticleListPresenterFactory.provideInstance(userInteractorProvider.get(),
                                solutionsInteractor(), solutionDetailMapper(),
                                SolutionListMapperFactory.createMapper(userInteractorProvider.get()), folderId, categoryId,
                                folderName));
            }
        };
    }

    @Override
    public SolutionCategoryComponent.Factory solutionCategoryComponentFactory() {
        return () -> fragment -> {
            SolutionCategoryListFragmentInjector.injectPresenter(fragment,
                    SolutionCategoryListPresenterFactory.provideInstance(userInteractorProvider.get(),
                            solutionsInteractor(), SolutionCategoryMapperFactory.createMapper()));
            SolutionCategoryListFragmentInjector.injectListener(fragment, analyticsTracker());
        };
    }

    @Override
    public SolutionFolderListComponent.Factory solutionFolderListComponentFactory() {
        return category -> activity -> SolutionFolderListActivityInjector.injectPresenter(activity,
                SolutionFolderListPresenterFactory.provideInstance(userInteractorProvider.get(), solutionsInteractor(),
                        SolutionStatusMapperFactory.createMapper(), category));
    }

    @Override
    public injection.CannedResponseComponent.Builder cannedResponseComponentFactory() {
        return ticketId -> activity -> {
            TicketInteractor ticketInteractor = ticketInteractor();
            activity.setPresenter(CannedResponsesPresenterFactory.createPresenter(userInteractorProvider.get(),
                    ticketInteractor, CannedResponseMapperFactory.newInstance(context(), ticketInteractor,
                            new FormatDateUseCaseJava(FormatDateUseCase_Factory.newInstance(
                                    authenticatedUserInteractorProvider.get(), dispatcher()))),
                    ticketId));
        };
    }

    private TicketInteractor ticketInteractor() {
        TicketFieldUtils ticketFieldUtils = new TicketFieldUtils(new TicketFieldDropDownBlankUtils(),
                new TicketFieldDropDownUtils(), authenticatedUserInteractorProvider.get());
        TicketFieldListApiModelMapper ticketFieldListMapper = new TicketFieldListApiModelMapper(dispatcher(),
                ticketFieldUtils, new SectionListApiModelMapper(dispatcher()),
                new WorkspaceFieldApiModelMapper(dispatcher(), ticketFieldUtils));
        TicketSupportPortalRepository ticketSupportPortalRepository = TicketSupportPortalRepositoryImpl_Factory.newInstance(
                new TicketSupportPortalRemoteDataSource(httpClientProvider.get(), globalErrorHandlerProvider.get(),
                        new TicketDetailApiModelMapper(dispatcher(), ticketFieldListMapper),
                        new TicketCreateFormApiModelMapper(dispatcher(), ticketFieldListMapper)),
                new TicketSupportPortalLocalDataSource(talneRoDatabaseProvider.get().getTicketSupportPortalDao()),
                userRepositoryProvider.get());
        return TicketInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(), context(),
                appStoreProvider.get(), userInteractorProvider.get(),
                new TicketApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(), gsonProvider.get(),
                        legacyHttpClientProvider.get()),
                new TicketStore(userRepositoryProvider.get(), userNotAvailableErrorHandler(), gsonProvider.get(),
                        new TicketStoreHelper(jsonProvider.get()), talneRoDatabaseProvider.get(),
                        userInteractorProvider.get()),
                formTemplateInteractor(),
                new CreateRequesterTicketUseCase(dispatcher(), ticketSupportPortalRepository,
                        new UploadMultipleAttachmentUseCase(dispatcher(),
                                new UploadAttachmentUseCase(dispatcher(), commonBusinessRepositoryProvider.get())),
                        appReviewUseCase()),
                new GetRequesterAgentsForGroupUseCase(dispatcher(), ticketSupportPortalRepository),
                new GetRequesterSearchTicketsUseCase(dispatcher(), ticketSupportPortalRepository),
                appReviewUseCase());
    }

    private FormTemplateInteractorImpl formTemplateInteractor() {
        return new FormTemplateInteractorImpl(authenticatedUserInteractorProvider.get(),
                new FormTemplateApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        legacyHttpClientProvider.get()),
                new FormTemplateStore(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        talneRoDatabaseProvider.get()));
    }

    private AppReviewUseCase appReviewUseCase() {
        return new AppReviewUseCase(new AppReviewRepositoryImpl(AppReviewDataStore_Factory.newInstance(context())),
                new AppReviewHelperImpl(jsonProvider.get()), eventBus(), dispatcher());
    }

    private SolutionsInteractor solutionsInteractor() {
        SolutionSupportRepositoryImpl solutionSupportRepository = solutionSupportRepository();
        return SolutionsInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                new SolutionsApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        legacyHttpClientProvider.get()),
                new GetSupportSolutionCategoriesUseCase(dispatcher(), solutionSupportRepository),
                new GetSupportSolutionFoldersUseCase(dispatcher(), solutionSupportRepository));
    }

    private SolutionSupportRepositoryImpl solutionSupportRepository() {
        return new SolutionSupportRepositoryImpl(
                SolutionSupportRemoteDataSource_Factory.newInstance(httpClientProvider.get(),
                        globalErrorHandlerProvider.get()),
                SolutionSupportLocalDataSource_Factory.newInstance());
    }

    private SolutionDetailMapper solutionDetailMapper() {
        return SolutionDetailMapperFactory.createPresenter(context(), userInteractorProvider.get(),
                new FormatDateUseCaseJava(FormatDateUseCase_Factory.newInstance(
                        authenticatedUserInteractorProvider.get(), dispatcher())));
    }

    @Override
    public RequestItemComponent.Factory requestItemComponentFactory() {
        return new RequestItemComponent.Factory() {
            @Override
            public RequestItemComponent create(String itemDisplayId, String itemId) {
                return requestItemComponent(itemDisplayId, itemId);
            }

            @Override
            public RequestItemComponent create(String itemDisplayId) {
                return requestItemComponent(itemDisplayId, null);
            }
        };
    }

    private RequestItemComponent requestItemComponent(String itemDisplayId, String itemId) {
        return new RequestItemComponent() {
            @Override
            public void inject(ServiceCatalogRequestItemActivity activity) {
                ServiceCatalogRequestItemActivityInjector.injectPresenter(activity,
                        serviceCatalogRequestPresenter(itemDisplayId, itemId));
            }

            @Override
            public void inject(ServiceCatalogRequestItemHybridWebActivity activity) {
                throw new UnsupportedOperationException("no presenter for the hybrid web request item form");
            }
        };
    }

    private ServiceCatalogRequestPresenter serviceCatalogRequestPresenter(String itemDisplayId, String itemId) {
        ServiceCatalogSupportRepository supportRepository = serviceCatalogSupportRepository();
        ServiceCatalogRepository agentRepository = serviceCatalogRepository();
        FormFieldTypeIntegrationUseCase<ServiceCatalogFormField> formFieldTypeIntegrationUseCase =
                FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher(),
                        new GetLocationHierarchyUseCase(dispatcher(), commonBusinessRepositoryProvider.get()),
                        new FormFieldsIntegrationMapper(dispatcher()));
        FormFieldFactory formFieldFactory = new FormFieldFactory() {
        };
        FormFieldUiMapper formFieldUiMapper = new FormFieldUiMapper(dispatcher(), formFieldFactory,
                authenticatedUserInteractorProvider.get());
        RequestFieldFactory requestFieldFactory = new RequestFieldFactory(context(), userInteractorProvider.get(),
                new LocalizedStringProvider(context()));
        ServiceCatalogRequestItemForAgentMapper requestItemForAgentMapper = new ServiceCatalogRequestItemForAgentMapper(
                context(), userInteractorProvider.get(), new ServiceCatalogFormFieldMapper(dispatcher(), context(),
                        formFieldUiMapper, requestFieldFactory, formFieldFactory), dispatcher());
        ServiceCatalogInteractor serviceCatalogInteractor = serviceCatalogInteractor(supportRepository, agentRepository);
        return ServiceCatalogAgentPresenterFactory.newInstance(userInteractorProvider.get(), context(),
                serviceCatalogInteractor, analyticsTracker(),
                GetServiceCatalogAdditionalItemsUseCase_Factory.newInstance(supportRepository, dispatcher()),
                new AdditionalItemMapper(),
                ServiceCatalogForAgentDetailsUseCase_Factory.newInstance(dispatcher(), agentRepository,
                        formFieldTypeIntegrationUseCase),
                new ServiceCatalogForAgentMapper(requestItemForAgentMapper, dispatcher()),
                ServiceCatalogAdditionalItemsForAgentUseCase_Factory.newInstance(dispatcher(), agentRepository,
                        formFieldTypeIntegrationUseCase),
                new ServiceCatalogForAgentListMapper(requestItemForAgentMapper, dispatcher()),
                GetServiceCatalogDetailUseCase_Factory.newInstance(supportRepository, formFieldTypeIntegrationUseCase,
                        dispatcher()),
                new ServiceCatalogDetailMapper(context(), userInteractorProvider.get(),
                        new ServiceCatalogFormFieldsMapper(dispatcher(), context(), formFieldUiMapper,
                                requestFieldFactory, formFieldFactory), dispatcher()),
                serviceCatalogInteractor,
                new ServiceRequestItemMapper(dispatcher(), new ServiceCatalogRequestMapper()),
                uploadMultipleAttachmentUseCase(),
                new FormValidationPayloadBuilder(new BrValidationExcluderUtils()),
                itemDisplayId, itemId,
                new BREvaluationResultMapper(dispatcher()),
                appReviewUseCase());
    }

    private ServiceCatalogInteractor serviceCatalogInteractor(ServiceCatalogSupportRepository supportRepository,
            ServiceCatalogRepository agentRepository) {
        return ServiceCatalogInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                userInteractorProvider.get(),
                ServiceCatalogApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        context(), legacyHttpClientProvider.get(), gsonProvider.get()),
                new GetSupportServiceCatalogCategoriesV1BridgeUseCase(dispatcher(),
                        new GetServiceCatalogSupportCategoriesUseCase(supportRepository, dispatcher())),
                new GetServiceCatalogCategoriesV1BridgeUseCase(dispatcher(),
                        GetServiceCatalogCategoriesUseCase_Factory.newInstance(dispatcher(), agentRepository,
                                Dispatchers.getMain(), null)),
                new GetSupportServiceCatalogItemsV1BridgeUseCase(dispatcher(),
                        new GetServiceCatalogSupportItemsUseCase(supportRepository, dispatcher()),
                        new GetServiceCatalogSupportCategoriesUseCase(supportRepository, dispatcher()),
                        new SupportServiceCatalogItemV1Mapper(dispatcher())),
                PostServiceCatalogRequestUseCase_Factory.newInstance(supportRepository,
                        uploadMultipleAttachmentUseCase(), appReviewUseCase(), dispatcher()),
                appReviewUseCase());
    }

    private ServiceCatalogSupportRepository serviceCatalogSupportRepository() {
        return ServiceCatalogSupportRepositoryImpl_Factory.newInstance(
                ServiceCatalogSupportRemoteDataSource_Factory.newInstance(httpClientProvider.get(),
                        globalErrorHandlerProvider.get(),
                        new ServiceCatalogDetailApiModelMapper(dispatcher(), new ServiceCatalogFormFieldListMapper(
                                dispatcher(), new ServiceCatalogFormUtils(new ServiceCatalogFormDropDownTypeUtils(
                                        new ServiceCatalogFormFieldLevelUtils()), jsonProvider.get())))),
                ServiceCatalogSupportLocalDataSource_Factory.newInstance());
    }

    private ServiceCatalogRepository serviceCatalogRepository() {
        ServiceCatalogDetailsApiMapper detailsApiMapper = new ServiceCatalogDetailsApiMapper(dispatcher(),
                new ServiceCatalogFormFieldAgentListMapper(dispatcher(), new ServiceCatalogAgentFormUtils()));
        return ServiceCatalogRepositoryImpl_Factory.newInstance(
                ServiceCatalogRemoteDataSource_Factory.newInstance(httpClientProvider.get(),
                        globalErrorHandlerProvider.get(), detailsApiMapper,
                        new ServiceCatalogAdditionalItemsForAgentMapper(dispatcher(), detailsApiMapper)),
                ServiceCatalogLocalDataSource_Factory.newInstance());
    }

    private UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase() {
        return new UploadMultipleAttachmentUseCase(dispatcher(),
                new UploadAttachmentUseCase(dispatcher(), commonBusinessRepositoryProvider.get()));
    }

    @Override
    public UserComponent.UserComponentFactory userComponentFactory() {
        return UserComponentImpl::new;
    }

    @Override
    public UserComponent getUserComponent() {
        return application.getUserComponent();
    }

    @Override
    public UserComponent userComponent() {
        return application.getUserComponent();
    }

    @Override
    public AuthenticatedUserInteractor authenticatedUserInteractor() {
        return authenticatedUserInteractorProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    @Override
    public FragmentComponentProvider.Factory toolbarComponentBuilder() {
        return () -> () -> ProfilePresenterFactory.createPresenter(userInteractorProvider.get());
    }

    @Override
    public ContainerComponent.Factory containerComponentFactory() {
        return () -> fragment -> ToolbarFragmentHelper.setEventBus(fragment, eventBus());
    }

    @Override
    public ProfileDialogComponent.Factory profileDialogComponent() {
        return () -> fragment -> {
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            creators.put(ProfileMenuPresenter.class, () -> new ProfileMenuPresenter(
                    context(), userInteractorProvider.get(), analyticsTracker()));
            fragment.viewModelFactory = new ViewModelFactory(creators);
        };
    }

    @Override
    public SettingsAboutComponent.Factory settingsComponent() {
        return () -> activity -> SettingsAboutUsInjector.injectPresenter(activity,
                LegalLinksFactory.newInstance(userInteractorProvider.get()));
    }

    @Override
    public SupportComponent.Factory supportComponentFactory() {
        return () -> activity -> activity.setPresenter(
                UserSettingsFactory.newInstance(userInteractorProvider.get(), settingsInteractor()));
    }

    @Override
    public FilterComponent.Factory filterComponentFactory() {
        return () -> sheet -> FilterSheetInjector.injectDependency(sheet,
                UserPrivilegeFactory.create(userPrivilegeInteractor(), userInteractorProvider.get()));
    }

    @Override
    public AnnouncementListComponent.Factory announcementListComponent() {
        return () -> fragment -> {
            ToolbarFragmentHelper.setEventBus(fragment, eventBus());
            ProviderInjector.injectUseCaseProvider(fragment, new AnnouncementListPresenter(userInteractorProvider.get(),
                    context(), announcementInteractor()));
        };
    }

    private FSCommonInteractor fsCommonInteractor() {
        return FSCommonInteractorImpl_Factory.newInstance(
                authenticatedUserInteractorProvider.get(),
                new FSCommonApi(userRepositoryProvider.get(),
                        userNotAvailableErrorHandler(), context(), legacyHttpClientProvider.get(),
                        gsonProvider.get()),
                talneRoDatabaseProvider.get(),
                new ClearTicketFilterListUseCase(ticketRepository(), dispatcher()));
    }

    private TicketRepositoryImpl ticketRepository() {
        return new TicketRepositoryImpl(
                new TicketLocalDataSource(),
                new TicketRemoteDataSource(
                        httpClientProvider.get(), globalErrorHandlerProvider.get(),
                        new TicketFormFieldsAgentApiModelMapper(
                                dispatcher(),
                                new TicketFormFieldAgentUtils(
                                        authenticatedUserInteractorProvider.get())),
                        jsonProvider.get()));
    }

    @Override
    public DepartmentChooserComponent.Builder departmentChooserComponent() {
        return () -> fragment -> DepartmentChooserFragmentInjector.injectPresenter(fragment,
                DepartmentSearchPresenterFactory.newInstance(userInteractorProvider.get(), fsCommonInteractor(),
                        FilterSectionConverterFactory.provide(context())));
    }

    @Override
    public DepartmentFieldComponent.Factory departmentFieldComponent() {
        return () -> view -> {
            FormDepartmentAutoCompleteFieldViewInjector.injectEventBus(view, eventBus());
            FormDepartmentAutoCompleteFieldViewInjector.injectPresenter(view,
                    DepartmentAgentSearchPresenterFactory.newInstance(userInteractorProvider.get(), fsCommonInteractor()));
        };
    }

    @Override
    public DepartmentFieldForRequesterComponent.Factory departmentFieldForRequesterComponent() {
        return (filterId, filterName) -> view -> {
            ForRequesterViewInjector.injectEventBus(view, eventBus());
            ForRequesterViewInjector.injectPresenter(view, DepartmentRequesterSearchPresenterFactory.newInstance(
                    userInteractorProvider.get(), fsCommonInteractor(), filterId, filterName));
        };
    }

    @Override
    public RequesterFieldComponent.Factory requesterFieldComponentFactory() {
        return portal -> view -> {
            RequesterFieldInjector.bindEventBus(view, eventBus());
            RequesterFieldInjector.bindPresenter(view, RequesterAutoCompletePresenterFactory.newInstance(
                    userInteractorProvider.get(), fsCommonInteractor(), RequesterConverterFactory.create(),
                    new AutoCompleteRequesterUseCase(dispatcher(), commonBusinessRepositoryProvider.get()),
                    new AutoCompleteRequesterMapper(dispatcher()), portal));
        };
    }

    @Override
    public SearchableLookupFieldComponent.Factory searchableLookupFieldComponentFactory() {
        return (objectType, entityId, entityType, formData, fieldNames) -> view -> {
            SearchableLookupFieldInjector.bindEventBus(view, eventBus());
            SearchableLookupFieldInjector.bindPresenter(view, LookupPresenterFactory.newInstance(
                    userInteractorProvider.get(), fsCommonInteractor(), context(), objectType, entityId, entityType,
                    fieldNames, formData));
        };
    }

    @Override
    public TicketDueDateComponent.Builder dueDateComponentFactory() {
        return () -> fragment -> {
            fragment.setPresenter(new DateFormatPresenter(userInteractorProvider.get(),
                    FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher())));
            fragment.setEventBus(eventBus());
        };
    }

    private AnnouncementInteractor announcementInteractor() {
        return AnnouncementInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                new AnnouncementApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        legacyHttpClientProvider.get()));
    }

    @Override
    public HomeTicketListComponent.Builder homeTicketListComponent() {
        return () -> fragment -> {
            HomeTicketListFragmentInjector.injectPresenter(fragment,
                    AnnouncementPresenterFactory.newInstance(userInteractorProvider.get(), context(),
                            announcementInteractor(), settingsInteractor()));
            HomeTicketListFragmentInjector.injectEventBus(fragment, eventBus());
        };
    }

    private AppReviewer appReviewer() {
        return ShowAppReviewPromptHelperImpl_Factory.newInstance(
                new AppReviewRepositoryImpl(AppReviewDataStore_Factory.newInstance(context())),
                new AppReviewHelperImpl(jsonProvider.get()), analyticsTracker(), dispatcher());
    }

    @Override
    public UserLibAppProvider.FactoryProvider userLibComponentFactoryProvider() {
        return () -> () -> new EventListener() {
            @Override
            public void attachActivity(app.base4.BaseActivity activity) {
                activity.setUserSessionManager(userSessionHandlerProvider.get());
                activity.setEventBus(eventBus());
            }

            @Override
            public void attachListFragment(SessionListFragment fragment) {
                fragment.setUserSessionManager(userSessionHandlerProvider.get());
            }

            @Override
            public void attachFragment(SessionFragment fragment) {
                fragment.setUserSessionManager(userSessionHandlerProvider.get());
            }

            @Override
            public void attachDialogFragment(SessionDialogFragment fragment) {
                fragment.setUserSessionManager(userSessionHandlerProvider.get());
            }
        };
    }

    @Override
    public AppCallbackProvider.CallbackComponent callbackComponent() {
        return () -> () -> this::appReviewer;
    }

    @Override
    public FormFieldComponent.Builder formComponentBuilder() {
        return () -> new FormFieldComponentImpl(userInteractorProvider.get(), FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher()));
    }

    @Override
    public HomeComponent.Factory homeComponentFactory() {
        return () -> new HomeComponentImpl(
                appReviewer(),
                userInteractorProvider.get(), settingsInteractor(), authenticatedUserInteractorProvider.get(),
                analyticsTracker());
    }

    @Override
    public coil.intercept.Interceptor avatarInterceptor(String domainUrl) {
        return new auth.domain.DomainAuthInterceptor(userInteractor2Provider.get(),
                new com.talnero.helpdesk.domain.user.provider.FreshIdTokenProviderImpl(), domainUrl);
    }

    private io.flutter.embedding.engine.FlutterEngineGroup flutterEngineGroup;

    private fluttermanager.FlutterManager flutterManager() {
        if (flutterEngineGroup == null) {
            flutterEngineGroup = new io.flutter.embedding.engine.FlutterEngineGroup(context());
        }
        return new fluttermanager.FlutterManager(context(), flutterEngineGroup);
    }

    @Override
    public libraries.flutter.lib.di.provider.FlutterLibComponentFactoryProviderProvider.Provider flutterLibComponentProvider() {
        return () -> () -> fragment -> fragment.setUserSessionManager(userSessionHandlerProvider.get());
    }

    @Override
    public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.ComponentFactory commonUILibComponentFactory() {
        return new talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.ComponentFactory() {
            @Override
            public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.UserSwitchComponent.Factory userSwitchFactory() {
                return args -> new talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.UserSwitchComponent() {
                    private final app.dayPass.UserSwitchPresenter presenter =
                            new app.dayPass.UserSwitchPresenter(dispatcher(), userInteractor2Provider.get(), args);

                    @Override
                    public contracts.UserSwitchContract getPresenter() {
                        return presenter;
                    }

                    @Override
                    public app.session.UserSessionController getUserSessionController() {
                        return userSessionHandlerProvider.get();
                    }
                };
            }

            @Override
            public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.LantaRixComponent.Factory lantaRixFactory() {
                return args -> activity -> {
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    creators.put(app.move.WorkspaceMoveViewModel.class, () -> new app.move.WorkspaceMoveViewModel(args,
                            new app.lantarix.util.MwUIUtil(),
                            new talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase(
                                    dispatcher(), commonBusinessRepositoryProvider.get()),
                            new app.ui.relations.GroupsMapper(dispatcher()), new app.ui.relations.AgentsMapper(dispatcher()),
                            new app.mapper2.WorkspaceMapper(dispatcher()),
                            new talnero.libraries.common.business.domain.usecase.GetMoveWorkspacesUseCase(dispatcher(),
                                    userPrivilegeInteractor(), authenticatedUserInteractorProvider.get(), commonInteractor())));
                    app.lantarix.LantaRixActivityBinder.setViewModelFactory(activity, new ViewModelFactory(creators));
                };
            }

            @Override
            public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.NorveLioComponent.Factory norveLioComponentFactory() {
                return () -> fragment -> {
                    SwitchOAUserTypeUseCase switchUserTypeUseCase =
                            new SwitchOAUserTypeUseCase(dispatcher(), userRepositoryProvider.get(), consumeDayPassUseCase());
                    fragment.setPresenter(new app.dayPass.DayPassPresenter(dispatcher(),
                            new talnero.libraries.user.domain.usecase.LogoutCurrentUserUseCase(
                                    userSessionHandlerProvider.get(), dispatcher()),
                            authenticatedUserInteractorProvider.get(), switchUserTypeUseCase,
                            new GetDayPassConsumptionStatusAndSwitchPortalUseCase(dispatcher(),
                                    getAndUpdateDayPassConsumptionStatusUseCase(), switchUserTypeUseCase)));
                    fragment.setFsFlutterManager(flutterManager());
                    fragment.setPiratedLang(new app.localization.LocalizedStringProvider(context()));
                    fragment.setDayPassUIUtil(dayPassUIUtil());
                };
            }
        };
    }

    @Override
    public IrisSetupLauncher irisSetupLauncher() {
        return new IrisSetupLauncher(approvalNavigator());
    }

    @Override
    public void inject(BaseLoggedInActivity activity) {
        app.base.BaseActivityInjector.injectRestarter(activity, irisSetupLauncher());
    }

    @Override
    public void inject(UserBaseCoroutineWorker worker) {
        BaseWorkerInjector.injectSession(worker, userSessionHandlerProvider.get());
    }

    @Override
    public void injectBaseActivity(BaseActivity activity) {
        BaseActivityInjector.injectNavigator(activity, approvalNavigator());
        BaseActivityInjector.injectEventBus(activity, eventBus());
        BaseActivityInjector.injectUserRemovalHandler(activity, userRemovalHandler());
        BaseActivityInjector.injectSession(activity, userSessionHandlerProvider.get());
    }

    @Override
    public void injectService(BaseService service) {
        BaseServiceInjector.injectSession(service, userSessionHandlerProvider.get());
    }

    @Override
    public void injectReceiver(BaseReceiver receiver) {
        BaseReceiverInjector.injectSession(receiver, userSessionHandlerProvider.get());
    }

    @Override
    public void injectFragment(BaseFragment fragment) {
        BaseFragmentInjector.injectSession(fragment, userSessionHandlerProvider.get());
    }

    @Override
    public void injectDialogFragment(BaseDialogFragment fragment) {
        BaseDialogFragmentInjector.injectSession(fragment, userSessionHandlerProvider.get());
    }

    private final class LaunchComponentImpl implements LaunchComponent {
        private final DeeplinkHost thirdPartyInfo;

        LaunchComponentImpl(DeeplinkHost thirdPartyInfo) {
            this.thirdPartyInfo = thirdPartyInfo;
        }

        @Override
        public void inject(SplashActivity activity) {
            SplashActivityInjector.injectPresenter(activity, LaunchAppPresenterFactory.newInstance(context(),
                    thirdPartyInfo, userSessionHandlerProvider.get(), loginInteractorProvider.get(),
                    userInteractor2Provider.get(), launchAppViaLauncherUseCase()));
            SplashActivityInjector.injectNavigator(activity, new ActivityHelper());
            SplashActivityInjector.injectSessionManager(activity, irisSetupLauncher());
        }
    }

    private final class SessionComponentImpl implements SessionComponent {
        @Override
        public LoginDomainComponent getLoginDomainComponent() {
            return loginInfo -> activity -> {
                LoginDomainActivityInjector.injectPresenter(activity, DomainLoginPresenterFactory.newInstance(
                        loginInteractorProvider.get(), loginValidator(), context(), loginInfo, analyticsTracker(),
                        new ActivityHelper()));
                LoginDomainActivityInjector.injectLauncher(activity, irisSetupLauncher());
            };
        }

        @Override
        public LoginComponent getLoginComponent() {
            return new LoginComponentImpl();
        }
    }

    private final class LoginComponentImpl implements LoginComponent {
        @Override
        public PresenterComponent getPresenterComponent() {
            return activity -> {
                LoginCredentialsActivityInjector.injectPresenter(activity, GoogleLoginPresenterFactory.newInstance(
                        context(), loginInteractorProvider.get(), loginValidator(), analyticsTracker()));
                LoginCredentialsActivityInjector.injectProgressController(activity, appShortcutPublisher());
            };
        }

        @Override
        public LoadUserDetailsServiceComponent.Factory loadUserDetailsServiceComponent() {
            return () -> service -> LoadUserDetailsServiceInjector.inject(service,
                    UserLoadPresenterFactory.newInstance(loginInteractorProvider.get()));
        }
    }

    private final class ActivityComponentImpl implements ActivityComponent {
        @Override
        public void inject(DayPassNotAvailableActivity activity) {
            activity.setUserManager(userSessionHandlerProvider.get());
            activity.setHomeScreenLauncher(irisSetupLauncher());
        }
    }

    private final class UserComponentImpl implements UserComponent {
        @Override
        public injection.TicketCreateHybridWebComponent.Builder ticketCreateHybridWebComponent() {
            return () -> activity -> activity.setPresenter(UserTicketPresenterFactory.createUserTicketPresenter(
                    userInteractorProvider.get(), ticketInteractor(), context()));
        }

        @Override
        public injection.TicketMergeSearchComponent.Builder ticketMergeSearchComponentFactory() {
            return (ignoreList, searchFilter) -> fragment -> TicketMergeSearchFragmentInjector.injectPresenter(fragment,
                    MergeTicketSearchPresenterFactory.createPresenter(userInteractorProvider.get(),
                            new SearchTicketsForMergeUseCase(dispatcher(), ticketRepository()),
                            new TicketMergeMapper(dispatcher(), new TicketMergeItemMapper(dispatcher(), context())),
                            searchFilter, ignoreList));
        }

        @Override
        public injection.TicketMergeConfirmationComponent.Builder ticketMergeConfirmationComponentFactory() {
            return (primaryTicket, ticketsToBeMerged) -> activity -> {
                TicketMergeConfirmationActivityInjector.injectEventBus(activity, eventBus());
                TicketMergeConfirmationActivityInjector.injectPresenter(activity, CompleteMergeTicketsPresenterFactory.newInstance(
                        userInteractorProvider.get(), context(), ticketInteractor(),
                        new CompleteMergeTicketsUseCase(dispatcher(), ticketRepository(), new MergeTicketsErrorParser()),
                        analyticsTracker(), primaryTicket, ticketsToBeMerged));
            };
        }

        @Override
        public injection.TicketWatcherComponent.Builder ticketWatcherComponentFactory() {
            return (ticketId, watchers) -> activity -> {
                TicketWatcherActivityInjector.injectEventBus(activity, eventBus());
                TicketWatcherActivityInjector.injectPresenter(activity, WatcherPresenterFactory.createWatchers(
                        userInteractorProvider.get(), ticketInteractor(), analyticsTracker(),
                        UserListConverterFactory.newInstance(userInteractorProvider.get(), watchers), ticketId, watchers,
                        new GetWatcherIdsUseCase(dispatcher(), ticketRepository())));
            };
        }

        @Override
        public GcmPushNotificationReceiverComponent.Factory gcmPushNotificationReceiverComponent() {
            return () -> receiver -> {
                GcmPushNotificationReceiverInjector.setNotificationHelper(receiver, notificationHelper());
                GcmPushNotificationReceiverInjector.setItemListener(receiver, new PushNotificationPresenter(
                        userInteractorProvider.get(), context(), notificationInteractor(), settingsInteractor()));
            };
        }

        @Override
        public TodoNotificationWorkerComponent.Factory todoNotificationWorkerComponent() {
            return () -> worker -> {
                TodoNotificationWorkerInjector.setNotificationHelper(worker, notificationHelper());
                TodoNotificationWorkerInjector.setTodoPresenter(worker, new TodoNotificationPresenter(
                        userInteractorProvider.get(), context(),
                        TodoInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                                appStoreProvider.get(), new TodoApi(userRepositoryProvider.get(),
                                        userNotAvailableErrorHandler(), legacyHttpClientProvider.get())),
                        settingsInteractor(), analyticsTracker(), getAndUpdateDayPassConsumptionStatusUseCase()));
            };
        }

        private NotificationHelper notificationHelper() {
            return new NotificationHelper(context(), userInteractorProvider.get(), gsonProvider.get(),
                    new NotificationIntentFactory(flutterUiFeatureProvider(), authenticatedUserInteractorProvider.get()));
        }

        @Override
        public app.customer.view.AddNewCustomerView getActivityComponent() {
            return activity -> AddNewCustomerActivityInjector.injectPresenter(activity,
                    CreateCustomerPresenterFactory.newInstance(userInteractorProvider.get(), context(),
                            customerInteractor(), analyticsTracker()));
        }

        @Override
        public app.customer.view.CustomerSearchView.CustomerSearchSubcomponentFactory customerSearchComponent() {
            return () -> fragment -> CustomerSearchFragmentInjector.injectPresenter(fragment,
                    SearchCustomersPresenterFactory.newInstance(userInteractorProvider.get(), customerInteractor(),
                            analyticsTracker(), CustomerConverterFactory.createConverter()));
        }

        private CustomerInteractorImpl customerInteractor() {
            return new CustomerInteractorImpl(authenticatedUserInteractorProvider.get(),
                    new CustomerApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                            legacyHttpClientProvider.get()));
        }

        @Override
        public SolutionSearchComponent.Factory solutionSearchComponentFactory() {
            return () -> fragment -> SolutionSearchFragmentInjector.injectPresenter(fragment,
                    (SolutionsSearchPresenter) SearchSolutionsFactory.INSTANCE.createSearchSolutions(
                            userInteractorProvider.get(), solutionsInteractor(), SolutionMapperFactory.createMapper(),
                            solutionDetailMapper(), new GetSearchSupportSolutionUseCase(dispatcher(),
                                    solutionSupportRepository()),
                            new SearchSolutionsSupportPortalMapper(dispatcher())));
        }

        @Override
        public NavigationDrawerInjector.Factory navigationDrawerComponent() {
            return () -> fragment -> {
                NavigationDrawerFragmentInjector.setEventBus(fragment, eventBus());
                NavigationDrawerFragmentInjector.setPresenter(fragment, UserPresenterFactory.provide(
                        userInteractorProvider.get(), NavigationItemsConverterProvider.createConverter(context())));
            };
        }

        @Override
        public PushComponent.Factory push() {
            return () -> worker -> worker.setIrisSetupViewModel(
                    new IrisSetupViewModel(settingsInteractor(), userInteractorProvider.get()));
        }

        @Override
        public UserAccountsComponent fragmentComponent() {
            return fragment -> {
                SwitchOAUserTypeUseCase switchUserTypeUseCase =
                        new SwitchOAUserTypeUseCase(dispatcher(), userRepositoryProvider.get(), consumeDayPassUseCase());
                fragment.setPresenter(DayPassFactory.newInstance(dispatcher(),
                        userInteractorProvider.get(), switchUserTypeUseCase,
                        new GetDayPassConsumptionStatusAndSwitchPortalUseCase(dispatcher(),
                                getAndUpdateDayPassConsumptionStatusUseCase(), switchUserTypeUseCase),
                        userSessionHandlerProvider.get(),
                        UserFlowFactory.Factory.create(userInteractor2Provider.get(), userEntityParser()), analyticsTracker()));
                fragment.setUserManager(userSessionHandlerProvider.get());
                fragment.setDayPassUIUtil(dayPassUIUtil());
            };
        }

        @Override
        public AnnouncementFragmentComponent.Factory announcementFragmentComponent() {
            return () -> fragment -> {
                fragment.setFormatDateUseCase(FormatDateUseCase_Factory.newInstance(
                        authenticatedUserInteractorProvider.get(), dispatcher()));
                fragment.setPresenter(WebViewPresenterFactory.createPresenter(userInteractorProvider.get(),
                        new GetWebViewResourceResponseUseCase(dispatcher(), commonBusinessRepositoryProvider.get(),
                                WebViewPrivateInlineRequestCheckerImpl_Factory.newInstance()),
                        context(), announcementInteractor(),
                        new AppReviewUseCase(new AppReviewRepositoryImpl(AppReviewDataStore_Factory.newInstance(context())),
                                new AppReviewHelperImpl(jsonProvider.get()), eventBus(), dispatcher())));
            };
        }

        @Override
        public SocketComponent.Builder formCcFieldComponent() {
            return () -> field -> {
                FormCCFieldViewInjector.injectBus(field, eventBus());
                FormCCFieldViewInjector.injectPresenter(field, RequesterSearchPresenterFactory.newInstance(
                        userInteractorProvider.get(), fsCommonInteractor(), RequesterConverterFactory.create(),
                        CcUserConverterFactory.create(), null));
            };
        }

        @Override
        public PortalComponent.Builder formCcFieldForRequesterComponent() {
            return portal -> field -> {
                FormCCFieldForRequesterViewInjector.injectBus(field, eventBus());
                FormCCFieldForRequesterViewInjector.injectPresenter(field, RequesterSearchPresenterFactory.newInstance(
                        userInteractorProvider.get(), fsCommonInteractor(), RequesterConverterFactory.create(),
                        CcUserConverterFactory.create(), portal));
            };
        }

        @Override
        public ChangeSearchComponent.Factory changeSearchComponentFactory() {
            return () -> fragment -> {
                ChangeSearchFragmentInjector.injectPresenter(fragment, ChangeSearchPresenterFactory.newInstance(
                        userInteractorProvider.get(), changeInteractor(),
                        ChangeItemMapperProvider.provide(context(), userInteractorProvider.get(),
                                new WorkspacePresentationUtil(authenticatedUserInteractorProvider.get())),
                        analyticsTracker()));
                ChangeSearchFragmentInjector.injectAdapter(fragment,
                        ChangeListAdapterAltFactory.provide(context(), settingsInteractor()));
            };
        }

        @Override
        public CustomDisplayFieldsComponent.Builder customDisplayFieldsComponentBuilder() {
            return () -> activity -> activity.setPresenter(ThemeSettingsFactory.newInstance(context(),
                    settingsInteractor(), userInteractorProvider.get()));
        }

        @Override
        public AlertsComponent.Builder alertComponentBuilder() {
            return this::alertsComponent;
        }

        @Override
        public AlertsComponent.Factory alertListComponent() {
            return this::alertsComponent;
        }

        private AlertsComponent alertsComponent() {
            return new AlertsComponent() {
                @Override
                public void inject(AlertsListActivity activity) {
                    AlertsListInjector.injectPresenter(activity, alertListPresenter());
                }

                @Override
                public void inject(AlertListFragment fragment) {
                    fragment.setPresenter(alertListPresenter());
                }
            };
        }

        private AlertListPresenter alertListPresenter() {
            return new AlertListPresenter(userInteractorProvider.get(),
                    new AlertInteractorImpl(authenticatedUserInteractorProvider.get(),
                            new AlertApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                                    legacyHttpClientProvider.get())),
                    new AlertListItemConverter());
        }

        @Override
        public SearchComponent.Factory searchComponent() {
            return () -> activity -> {
                SearchActivityInjector.setAnalyticsTracker(activity, analyticsTracker());
                SearchActivityInjector.setSearchPresenter(activity, SearchPresenterFactory.newInstance(
                        userInteractorProvider.get(),
                        SearchInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                                userInteractorProvider.get()),
                        SearchModuleConverterFactory.create(), analyticsTracker()));
            };
        }

        @Override
        public DeactivatedAgentsComponent.Builder deactivatedAgentsComponent() {
            return () -> service -> AgentsServiceInjector.injectMembers(service,
                    CommonUserFactory.create(
                            fsCommonInteractor(),
                            userInteractorProvider.get(), context()));
        }

        @Override
        public app.home.inject.HomeActivityInjector builder() {
            return this::injectHomeActivity;
        }

        private void injectHomeActivity(HomeActivity activity) {
            UserInteractor userInteractor = userInteractorProvider.get();
            SwitchOAUserTypeUseCase switchUserTypeUseCase =
                    new SwitchOAUserTypeUseCase(dispatcher(), userRepositoryProvider.get(), consumeDayPassUseCase());
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setPresenter(activity,
                    HomePresenterFactory.createPresenter(userInteractor, context(), notificationInteractor(),
                            settingsInteractor(), switchUserTypeUseCase,
                            new GetDayPassConsumptionStatusAndSwitchPortalUseCase(dispatcher(),
                                    getAndUpdateDayPassConsumptionStatusUseCase(), switchUserTypeUseCase),
                            appStoreProvider.get(), NavigationItemsConverterProvider.createConverter(context()),
                            analyticsTracker()));
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setUser(activity,
                    CurrentUserFactory.provideCurrentUser(userInteractor));
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setUserInteractor(activity, userInteractor);
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setAnalyticsTracker(activity,
                    userSessionHandlerProvider.get());
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setSessionStore(activity, analyticsTracker());
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setDeepLinkHandler(activity,
                    approvalNavigator());
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setNotificationHandler(activity,
                    coachMarkTexts());
            com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector.setEventBus(activity, eventBus());
        }
    }
}
