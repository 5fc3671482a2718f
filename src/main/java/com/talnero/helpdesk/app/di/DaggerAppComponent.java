/*
 * Builds the app's object graph by hand, in the shape Dagger generates. The constructor sets up a
 * set of lazily created, app-wide singletons. Every other binding is a method that builds a fresh
 * object on each call from those singletons, the generated _Factory classes and the modules.
 * Public methods return small factories, mostly nested lambdas, whose inject step fills a screen,
 * view, worker or service with presenters, view models or helpers built at that moment. Larger
 * groups of screens go to helper objects that receive this component, and the inner classes,
 * UserComponentImpl above all, draw on the same singletons and builder methods.
 */
package com.talnero.helpdesk.app.di;

import app.feature.AssetCreateEditComponent;
import injection.TicketMergeComponent;
import app.feature.CustomFormFieldComponent;

import app.servicecatalog2.ServiceCatalogAgentPresenterFactory;
import app.mapper.SolutionMapperFactory;
import app.solutions2.SearchSolutionsFactory;
import com.talnero.helpdesk.data.solutions.mapper.SearchSolutionsSupportPortalMapper;
import talnero.features.supportportal.domain.usecase.solution.GetSearchSupportSolutionUseCase;
import app.servicecatalog2.ServiceCatalogRequestPresenter;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField;
import form.fields.FormFieldFactory;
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
import app.feature.DashboardWidgetComponent;
import app.feature.DashboardWidgetUpdateComponent;
import app.feature.NotificationMessageReceivedComponent;
import app.factory6.AgentDashboardPresenter;
import app.factory6.DashboardDataPresenter;
import app.factory6.DashboardSummaryPresenter;
import app.factory6.DashboardWidgetPresenter;
import app.di.factory2.NotificationHandler;
import com.talnero.helpdesk.domain.dashboard.interactor.impl.DashboardInteractorImpl;
import com.talnero.helpdesk.ui.user.dashboard.service.DWUpdateWorkerInjector;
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
import talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider;
import talnero.features.oncall.data.datasource.local.OnCallLocalDataSource;
import talnero.features.oncall.data.datasource.local.OnCallLocalDataStore;
import talnero.features.oncall.data.datasource.remote.OnCallRemoteDataSource;
import talnero.features.oncall.data.repository.OnCallRepository;
import talnero.features.oncall.data.repository.impl.OnCallRepositoryImpl;
import talnero.features.oncall.domain.interactor.OnCallInteractorImpl;
import talnero.features.oncall.domain.usecase.DelegateOnCallShiftUseCase;
import talnero.features.oncall.domain.usecase.GetOnCallRalmeFenUseCase;
import talnero.features.oncall.domain.usecase.GetOnCallShiftDetailUseCase;
import shift.oncall.mapper.ShiftEventItemMapper;
import shift.oncall.mapper.WeekRangeMapper;
import oncall.dayshift.OnDayEventTimeFormatter;
import oncall.ralmefen.ui.RalmeFenViewModel;
import oncall.shiftdetails.ShiftDetailsViewModel;
import lorvelor.details.LorveLorDetailsViewModel;
import evlerio.ui.EvleRioViewModel;
import mapper.ShiftEventUiMapper;
import app.time.TimeAgoFormatter;
import app.di4.ShiftScheduleMapper;
import talnero.oncall.OnCallRosterMapper;
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import app.feature.NotificationsListComponent;
import app.notification2.NotificationListPresenter;
import app.notification2.NotificationsListLandingPresenter;
import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivity;
import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivityInjector;
import com.talnero.helpdesk.ui.user.notifications.adapter.NotificationListAdapter;
import com.talnero.helpdesk.ui.user.notifications.fragments.NotificationsListFragment;
import com.talnero.helpdesk.ui.user.notifications.fragments.NotificationsListFragmentInjector;
import notification.mapping.NotificationMapper;
import notifications.NotificationChannels;
import app.feature.AddEditTimeEntryComponent;
import app.feature.TimeLogsComponent;
import com.talnero.helpdesk.ui.user.timeentry.activity.AddEditTimeEntryActivityInjector;
import com.talnero.helpdesk.ui.user.timeentry.activity.TimeLogsActivityInjector;
import timeentry.edit.TimeEntryPresenter;
import app.di.user.TimeEntryFormMapper;
import app.di.user.TimeEntryItemMapper;
import com.talnero.helpdesk.v2.domain.common.usecase.GetTotalTimeEntryUseCase;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase;
import talnero.features.ticket.domain.usecase.detail.utils.TicketDetailAgentErrorParser;
import talnero.features.change.domain.usecase.ChangeDetailUseCase;
import talnero.features.change.data.repository.ChangeRepository;
import talnero.features.change.data.repository.impl.ChangeRepositoryImpl;
import talnero.features.change.data.datasource.remote.ChangeRemoteDataSource;
import talnero.features.change.data.datasource.local.ChangeLocalDataSource;
import talnero.features.change.data.datasource.remote.mapper.ChangeFormFieldApiModelMapper;
import talnero.features.change.data.datasource.remote.mapper.utils.ChangeFormFieldUtils;
import talnero.libraries.timeentry.data.repository.TimeEntryRepository;
import talnero.libraries.timeentry.data.repository.impl.TimeEntryRepositoryImpl;
import talnero.libraries.timeentry.data.datasource.remote.TimeEntryRemoteDataSource;
import talnero.libraries.timeentry.data.datasource.local.TimeEntryLocalDataSource;
import talnero.libraries.timeentry.data.datasource.remote.mapper.TimeEntryFieldsApiModelMapper;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryFieldsUseCase;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryEditFieldsUseCase;
import talnero.libraries.timeentry.domain.usecase.AddTimeEntryUseCase;
import talnero.libraries.timeentry.domain.usecase.EditTimeEntryUseCase;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryDetailUseCase;
import talnero.libraries.timeentry.domain.helper.mapper.TimeEntryCreateFieldsMapper;
import talnero.libraries.timeentry.domain.helper.mapper.TimeEntryEditFieldsMapper;
import talnero.libraries.timeentry.domain.helper.util.TimeEntryFieldsDomainUtil;
import talnero.libraries.timeentry.domain.helper.parser.AddEditTimeEntryErrorParser;
import talnero.libraries.timeentry.domain.usecase.GetTimeEntriesUseCase;
import talnero.libraries.timeentry.domain.usecase.DeleteTimerUseCase;
import talnero.libraries.timeentry.domain.usecase.StartStopTimerUseCase;
import timeentry.presentation.TimeEntryPresenterFactory;
import app.feature.NotificationSettingsComponent;
import app.feature.ChangeApprovalComponent;
import app.mapping5.NotificationSettingsMapper;
import app.accountsettings.presenter.NotificationSettingsPresenter;
import com.talnero.helpdesk.domain.settings.usecase.IsDelegateApprovalEnabledUseCase;
import com.talnero.helpdesk.ui.user.settings.activity.NotificationSettingsInjector;
import com.talnero.helpdesk.ui.user.change.activity.ChangeApprovalActivityInjector;
import app.change.create.ParallelApprovalPresenterFactory;
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase;
import app.pguser.PgUserFlutterBridge;
import app.user.bootstrap.GetBootstrapAccountUseCase;
import app.user.bootstrap.GetRequesterBootstrapAccountUseCase;
import rensavel.user.flutter.UserFlutterApi;
import io.flutter.embedding.engine.FlutterEngine;
import talnero.features.customer.di.CustomerFeatureComponentFactoryProviderProvider;
import talnero.features.customer.di.Customer2DetailComponent;
import talnero.features.customer.data.datasource.local.CustomerLocalDataSource;
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource;
import talnero.features.customer.data.repository.CustomerRepository;
import talnero.features.customer.data.repository.impl.CustomerRepositoryImpl;
import talnero.features.customer.domain.usecase.DeactivateMultipleCustomersUseCase;
import talnero.features.customer.domain.usecase.RestoreMultipleCustomersUseCase;
import com.talnero.helpdesk.v2.data.customer.CustomerDataProviderImpl;
import app.customer.CustomerListViewModel;
import customer.mapper.CustomerMapper;
import customer.mapper.CustomerFilterMapper;
import customeraction.CustomerByFilterActionMapper;
import customerdetail.CustomerDetailViewModel;
import customer.ui.CustomerTicketsViewModel;
import app.customer4.CustomerAssetsViewModel;
import customer.details.mapper.CustomerDetailsMapper;
import customerticket.CustomerTicketUtils;
import customerticket.mapper.CustomerTicketMapper;
import assets.mapper.ObreNexMapper;
import app.di.factory3.ObreNexUtils;
import ticketui.TicketUiUtils;
import app.lantarix.LantaRixActivityBinder;
import talnero.features.customer.domain.usecase.GetCustomerUseCase;
import talnero.features.customer.domain.usecase.DeactivateCustomerUseCase;
import talnero.features.customer.domain.usecase.RestoreCustomerUseCase;
import talnero.features.customer.domain.usecase.GetCustomerTicketsStatusUseCase;
import app.user.bootstrap.GetUserFlutterUseCase;
import app.user.bootstrap.RefreshUserFlutterUseCase;
import app.ticket.presenter.WatchTicketsPresenter;
import injection.TicketAddWatchersComponent;
import talnero.features.ticket.domain.usecase.actions.WatchTicketsUseCase;
import app.ticket.summary.TicketSummaryViewModel;
import ticket.resolutionnotes.ResolutionNotesViewModel;
import talnero.features.ticket.domain.usecase.summary.SaveTicketSummaryUseCase;
import talnero.features.ticket.domain.usecase.resolutionnotes.SetResolutionNotesUseCase;
import talnero.features.ticket.domain.usecase.resolutionnotes.util.ResolutionNotesErrorParser;
import resolutionnotes.TicketEditResolutionNotesInjector;
import summarycomponent.TicketAddEditSummaryComponent;
import app.ticket.presenter.RelatedTicketsPresenter;
import app.ticket.mapper.ChildTicketsMapper;
import app.ticket.mapper.ParentTicketMapper;
import app.factory5.TicketPortalFactory;
import app.filter.FilterFragmentInjector;
import app.ticket2.FilterViewEditPresenter;
import app.ticket.mapper2.FormFieldFilterMapper;
import app.ticket.mapper2.TicketFormFieldListMapper;
import talnero.features.ticket.domain.helper.mapper.TicketFiltersWithFormDetailMapper;
import talnero.features.ticket.domain.helper.util.TicketFilterFormUtils;
import talnero.features.ticket.domain.usecase.list.GetTicketFiltersWithFormDetailUseCase;
import talnero.features.ticket.domain.usecase.list.GetUnSavedFiltersWithFromDetailsUseCase;
import ticket.content.RelatedTicketsUtil;
import talnero.features.ticket.domain.usecase.RemoveChildTicketUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetParentRelatedTicketUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetRelatedChildTicketsUseCase;
import injection.RelatedTicketsComponent;
import injection.AssociatedTicketsComponent;
import injection.RequestedItemDetailComponent;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import app.change.ChangeListAdapterAltFactory;
import app.change.create.ChangeSearchPresenterFactory;
import app.change.di.ChangeItemMapperProvider;
import app.overdue.TodoHelperFactory;
import app.overdue.TodoHomePresenterFactory;
import factory2.AdapterScreenFactory;
import app.ticket.mapper.ConversationConverterFactory;
import app.ticket.mapper.TicketListItemConverter;
import todomapper.TodoConverter;
import com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragmentInjector;
import com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragment;
import com.talnero.helpdesk.ui.user.todo.activity.OverdueListActivity;
import app.feature.TodoComponent;
import app.di6.RelativeTimeFormatter;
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
import com.talnero.helpdesk.ui.user.home.activity.HomeActivityInjector;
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
import static app.base.BaseActivityInjector.injectRestarter;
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
import injection.TicketListComponent;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragmentInjector;
import app.ticket.presenter.TicketPresenterFactory;
import app.ticket.TicketFlutterApi;
import app.ticket.flutter.TicketFlutterInteractor;
import raldevel.flutter.RaldeVelRepository;
import app.ticket.mapper.FilterSectionConverter;
import app.ticket.mapper.StatusUpdateConverter;
import app.ticket.mapper.TicketActionConverter;
import app.ticket.mapper.TicketFilterSectionConverter;
import app.ticket.mapper.TicketItemMapper;
import app.ticket.mapper.TicketSortOptionMapper;
import app.ticket.mapper2.GetAgentTicketListParamMapper;
import app.ticket.mapper2.QuickActionErrorMapper;
import app.ticket.mapper2.TicketQueryMapper;
import app.di.factories.AdditionalActionMapper;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.impl.TicketPortalInteractorImpl;
import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketDetailV1Mapper;
import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketListV1Mapper;
import com.talnero.helpdesk.v2.domain.ticket.mapper.TicketListV1Mapper;
import com.talnero.helpdesk.v2.domain.ticket.usecase.AgentTicketListV1BridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.GetTicketFilterUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.GetTicketSortUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.RequesterTicketDetailV1BridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.RequesterTicketListV1BridgeUseCase;
import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.supportportal.domain.interactor.impl.TicketSupportPortalPortalInteractorImpl;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketDetailUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketListUseCase;
import talnero.features.ticket.domain.helper.mapper.TicketCreateFormFieldsMapper;
import talnero.features.ticket.domain.helper.mapper.TicketDetailsAgentWithFormFieldsMapper;
import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil;
import talnero.features.ticket.domain.usecase.MoveTicketWorkspaceUseCase;
import talnero.features.ticket.domain.usecase.actions.CloseTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteForeverTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.PickUpTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionAgentGroupUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionPriorityUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase;
import talnero.features.ticket.domain.usecase.actions.RestoreTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.SpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.UnSpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.util.CloseTicketsErrorParser;
import talnero.features.ticket.domain.usecase.actions.util.LantaRixErrorParser;
import talnero.features.ticket.domain.usecase.actions.util.PickUpTicketsErrorParser;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionAgentErrorParser;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.features.ticket.domain.usecase.list.GetAgentTicketFilterUseCase;
import talnero.features.ticket.domain.usecase.list.GetAgentTicketListUseCase;
import talnero.features.ticket.domain.usecase.list.GetTicketFilterDetailUseCase;
import talnero.libraries.common.business.data.model.Portal;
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
import app.note.binding.NoteListFragmentSetters;
import noteactivity.NoteActivityInjector;
import note.factory.NoteInteractorFactory;
import flutter.bridge2.PgCommonFlutterBridge;
import app.pigeon.CommonFlutterApi;
import app.converters.AgentInfoMapper;
import talnero.librarires.notes.lib.domain.usecase.AddNoteUseCase;
import app.notes.presenter.NoteListPresenterFactory;
import note.factory.NoteListAdapterFactory;
import flutter.module.ModuleFlutterHandler;
import app.pigeon2.FlutterNotesApi;
import app.factory2.NoteDetailMapper;
import app.pushnotification.PushRegistrationPresenter;
import com.talnero.helpdesk.ui.user.notifications.services.RegisterNotificationServiceInjector;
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
    /**
     * The application passed to factory(). context() derives the Android context from it on every
     * call instead of storing one. getUserComponent() and userComponent() return the user
     * component the application already holds rather than building one here.
     */
    private final TalneRoApp application;

    /**
     * Every provider field below is wrapped by singleton(), so its value is made on the first
     * get() and that same object is returned afterwards. The one database instance is read by the
     * stores, the user DAO, the change DAO, the notification burst DAO and the support portal
     * local data source.
     */
    private final Provider<TalneRoDatabase> talneRoDatabaseProvider;
    /**
     * Fields without the private modifier, like this one, can be reached by any class in this
     * package that holds this component, including the helper component objects created from this
     * instance below. This single Gson feeds the global error handler, the legacy client, the user
     * entity parsers, the stores and several mappers.
     */
    final Provider<Gson> gsonProvider;
    /**
     * One kotlinx Json instance, shared by the Ktor client, the ticket store helper, the language
     * util, the app review helper, the service catalog form utils and the ticket list parameter
     * mapper.
     */
    final Provider<Json> jsonProvider;
    /**
     * Global error handler shared by every Ktor-based remote data source and, through the response
     * validator, by the legacy client as well. The first get() also builds the logout handler it
     * holds, which logoutHandler() returns as a UserRemovalHandler.
     */
    final Provider<FSHttpGlobalErrorHandler> globalErrorHandlerProvider;
    /**
     * Ktor client shared by the remote data sources of the user, ticket, change, customer,
     * on-call, time entry, service catalog, solution and common business layers. The older *Api
     * classes below that take a client get legacyHttpClientProvider instead.
     */
    final Provider<HttpClient> httpClientProvider;
    /**
     * The older client type from the network package, written with its full name to tell it apart
     * from the imported Ktor HttpClient. Its response validator wraps the same global error
     * handler, so both clients report errors through one handler.
     */
    final Provider<network.HttpClient> legacyHttpClientProvider;
    /**
     * Application-wide coroutine scope built from dispatcher() and held once; it is handed to the
     * single user local data source when that source is first built.
     */
    private final Provider<CoroutineScope> applicationScopeProvider;
    /**
     * One RSA encryption object, given both to the domain entity encryption and to the user entity
     * encryption inside the user local data source.
     */
    private final Provider<Encryption> encryptionProvider;
    /**
     * The user data chain is built bottom-up on first use: the local source (DAO, scope,
     * encryption, mappers) and the remote source feed one repository, and that repository feeds
     * UserInteractor2Impl. All four are kept for the component's life.
     */
    private final Provider<UserLocalDataSource> userLocalDataSourceProvider;
    private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;
    /**
     * Package-visible and read by most builder methods here, so every use case, store and Api
     * built below works on this one user repository.
     */
    final Provider<UserRepository> userRepositoryProvider;
    /**
     * The single UserInteractor2, shared by the analytics tracker, the session handler, the login
     * flows, the approval navigator, shortcut publishing, the avatar interceptor and the user
     * switch presenter.
     */
    private final Provider<UserInteractor2> userInteractor2Provider;
    final Provider<AppStore> appStoreProvider;
    /**
     * Single session handler. It is injected into base activities, fragments, services, receivers,
     * workers and several presenters, so all of them see one session.
     */
    private final Provider<UserSessionHandler> userSessionHandlerProvider;
    /**
     * Authenticated user interactor held once and passed to nearly every interactor and use case
     * below; it reads through the shared user repository and gets a fresh
     * UserNotAvailableErrorHandler when first built.
     */
    final Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    /**
     * Login interactor held once and shared by the splash, SSO, domain, credentials, account
     * selection and user load flows, so they act on the same login state.
     */
    private final Provider<LoginInteractor> loginInteractorProvider;
    /**
     * The app's UserInteractor. Its first get() also builds fresh privilege, settings,
     * notification and common interactors for it; each of those calls
     * authenticatedUserInteractorProvider.get(), which returns the instance already held.
     */
    final Provider<UserInteractor> userInteractorProvider;
    /**
     * Common business repository held once; attachment upload, requester auto-complete, location
     * hierarchy, agent and group relations and web view resource use cases all go through it.
     */
    final Provider<CommonBusinessRepository> commonBusinessRepositoryProvider;
    /**
     * Flutter engine reached only through dataFlutterEngine(); every Flutter data bridge below
     * sends its messages on this one engine's binary messenger.
     */
    private final Provider<FlutterEngine> dataFlutterEngineProvider;
    /**
     * Field initializers run before the constructor body, so these helpers receive this while
     * every provider field is still null. They can keep the reference, but a provider read while
     * they are being constructed would throw a NullPointerException.
     */
    private final AssetChangeComponents assetChangeComponents = new AssetChangeComponents(this);
    private final FormCatalogComponents formCatalogComponents = new FormCatalogComponents(this);
    /**
     * Ticket screen factories. The home component's detail, summary and resolution notes factories
     * and the ticket session's resolution notes tab also come from this helper.
     */
    private final TicketComponents ticketComponents = new TicketComponents(this);
    private final TicketCreateEditComponents ticketCreateEditComponents = new TicketCreateEditComponents(this);
    private final TicketAssociationComponents ticketAssociationComponents = new TicketAssociationComponents(this);
    /**
     * Package-visible, unlike the other helpers. homeComponentFactory() hands this same object to
     * the home component, and getChangeComponent() and getTicketComponent() take their approval
     * factories from it.
     */
    final ApprovalComponents approvalComponents = new ApprovalComponents(this);

    /**
     * Private, so instances come only through factory(). The constructor stores lambdas and calls
     * no get(), so nothing here touches the database, the network or Flutter until a binding is
     * first requested.
     */
    private DaggerAppComponent(TalneRoApp application) {
        this.application = application;
        // Each lambda below reads only provider fields assigned above it. A final field read
        // inside a lambda must be definitely assigned before that lambda, so moving a line above a
        // provider it names stops the class from compiling. Calls to methods such as context() or
        // logoutHandler() are not bound by this order.
        this.talneRoDatabaseProvider = singleton(() -> TalneRoDatabaseFactory.provideDatabase(application));
        this.gsonProvider = singleton(GsonFactory::provideGson);
        this.jsonProvider = singleton(HttpClientModule.INSTANCE::createJson);
        // Built on first get() from the context, the shared Gson and the handler returned by
        // logoutHandler(); the handler is kept inside this singleton for the component's life.
        this.globalErrorHandlerProvider = singleton(() -> new FSHttpGlobalErrorHandlerImpl(
                context(), gsonProvider.get(), logoutHandler()));
        // The request interceptor and the HttpLoggingInterceptor are made once, as part of
        // building the singleton client, not per request.
        this.httpClientProvider = singleton(() -> HttpClientModule.INSTANCE.createHttpClient(
                jsonProvider.get(), FSAppRequestInterceptor_Factory.newInstance(context()), new HttpLoggingInterceptor()));
        // The response validator wraps globalErrorHandlerProvider.get(), so the first get() on the
        // legacy client also creates the global error handler if it does not exist yet.
        this.legacyHttpClientProvider = singleton(() -> NetworkModule.Companion.provideHttpClient(
                context(), gsonProvider.get(), FSHttpResponseValidator_Factory.newInstance(globalErrorHandlerProvider.get()),
                NetworkModule.Companion.parseTransparencyCheckUrls()));
        // The scope's dispatcher is the IO dispatcher from dispatcher(), fixed at first get().
        this.applicationScopeProvider = singleton(() -> ScopeFactory.provideCoroutineScope(dispatcher()));
        this.encryptionProvider = singleton(() -> new RSAEncryption(context()));
        // userEntityParser() is called twice here, so the entity encryption and the entity mapper
        // each get their own parser, both over the shared Gson. encryptionProvider.get() returns
        // the same RSA object to both encryption helpers.
        this.userLocalDataSourceProvider = singleton(() -> UserLocalDataSource_Factory.newInstance(
                UserDaoFactory.provideUserDao(talneRoDatabaseProvider.get()), applicationScopeProvider.get(),
                DomainEntityEncryption_Factory.newInstance(encryptionProvider.get()),
                UserEntityEncryption_Factory.newInstance(encryptionProvider.get(), gsonProvider.get(), userEntityParser()),
                UserEntityMapper_Factory.newInstance(userEntityParser()), DomainEntityMapper_Factory.newInstance()));
        // Remote user source over the Ktor client and the shared error handler.
        this.userRemoteDataSourceProvider = singleton(() -> UserRemoteDataSource_Factory.newInstance(
                httpClientProvider.get(), globalErrorHandlerProvider.get()));
        // The repository reads both sources at its first get(), which in turn triggers the remote
        // and local chains above.
        this.userRepositoryProvider = singleton(() -> UserRepositoryImpl_Factory.newInstance(
                userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get()));
        this.userInteractor2Provider = singleton(() -> new UserInteractor2Impl(userRepositoryProvider.get()));
        this.appStoreProvider = singleton(() -> AppStore_Factory.newInstance(context()));
        // The session handler takes a fresh DialogNavigator and SyncHelper made at its first
        // get(); those two objects live only inside the handler.
        this.userSessionHandlerProvider = singleton(() -> UserSessionHandlerFactory.newUserSessionHandler(
                context(), appStoreProvider.get(), dialogNavigator(), syncHelper(), userInteractor2Provider.get()));
        // The privilege and login checks across the app go through this one object; its error
        // handler wraps the shared session handler.
        this.authenticatedUserInteractorProvider = singleton(() -> new AuthenticatedUserInteractorImpl(
                userRepositoryProvider.get(), userNotAvailableErrorHandler()));
        // LoginApi is built on the legacy client; a new PropertyReader and a new analytics tracker
        // are made for this one login interactor.
        this.loginInteractorProvider = singleton(() -> LoginInteractorImpl_Factory.newInstance(
                context(), LoginApi_Factory.newInstance(legacyHttpClientProvider.get()), appStoreProvider.get(),
                analyticsTracker(), userInteractor2Provider.get(), PropertyReader_Factory.newInstance(context()),
                talneRoDatabaseProvider.get()));
        // The first get() here builds a privilege, settings, notification and common interactor,
        // plus a tracker and an ActivityHelper, all kept inside this one UserInteractor.
        this.userInteractorProvider = singleton(() -> UserInteractorImpl_Factory.newInstance(
                authenticatedUserInteractorProvider.get(), context(), userPrivilegeInteractor(), settingsInteractor(),
                notificationInteractor(), commonInteractor(), analyticsTracker(), userSessionHandlerProvider.get(),
                new ActivityHelper()));
        // A dedicated web view HttpClient with its own request interceptor and logger is made once
        // here for the remote data source, separate from the shared Ktor client.
        this.commonBusinessRepositoryProvider = singleton(() -> new CommonBusinessRepositoryImpl(
                CommonBusinessRemoteDatasource_Factory.newInstance(context(), httpClientProvider.get(),
                        HttpClientModule.INSTANCE.createWebViewHttpClient(context(),
                                FSAppWebViewRequestInterceptor_Factory.newInstance(context()), new HttpLoggingInterceptor()),
                        globalErrorHandlerProvider.get()),
                new CommonBusinessLocalDatasource()));
        // Created with the context on first get(); dataFlutterEngine() is the only reader.
        this.dataFlutterEngineProvider = singleton(() -> new FlutterEngine(context()));
    }

    /**
     * Returns the private constructor as the factory's create method, so passing the application
     * makes a new component. Each call makes another component with its own set of singletons.
     */
    public static AppComponent.Factory factory() {
        return DaggerAppComponent::new;
    }

    /**
     * Wraps the lambda with Dagger's DoubleCheck: the first get() runs it once and caches the
     * result, and every later get() returns that cached object without running the lambda again.
     */
    private static <T> Provider<T> singleton(dagger.internal.Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    // Bindings made anew on each request.

    Context context() {
        // Every builder method calls this, so the context is derived from the application on each
        // use rather than held in a field.
        return ContextFactory.provideContext(application);
    }

    CoroutineDispatcher dispatcher() {
        // Each call returns Kotlin's shared IO dispatcher, so the many use cases and mappers below
        // all run on the same pool even though each gets it through its own call.
        return Dispatchers.getIO();
    }

    private UserEntityParser userEntityParser() {
        // New parser on every call, always over the single Gson.
        return UserEntityParser_Factory.newInstance(gsonProvider.get());
    }

    AnalyticsTracker analyticsTracker() {
        // Built fresh per call from the shared UserInteractor2. A screen that calls this twice
        // gets two trackers; the summary and scenario builders hold one in a local so their view
        // models get the one made at inject time.
        return DataModule.INSTANCE.analyticsTracker(userInteractor2Provider.get());
    }

    UserNotAvailableErrorHandler userNotAvailableErrorHandler() {
        // Each call makes a new handler and a new AppRestarter over the shared session handler, so
        // each Api and Store object below holds its own handler instance.
        return UserNotAvailableErrorHandler_Factory.newInstance(userSessionHandlerProvider.get(), new AppRestarter(context()));
    }

    ApprovalNavigator approvalNavigator() {
        // New navigator per call over a new FlutterUiFeatureProviderImpl and the shared
        // UserInteractor2; the launcher, deeplink screens, base activities and the ticket list
        // each receive one.
        return new ApprovalNavigator(flutterUiFeatureProvider(), userInteractor2Provider.get());
    }

    private AppShortcutPublisher appShortcutPublisher() {
        // Shortcut publisher per call over the context and UserInteractor2, used by migration and
        // by the SSO, credentials and FreshId login screens.
        return AppShortcutPublisherFactory.newInstance(context(), userInteractor2Provider.get());
    }

    EventBus eventBus() {
        return ProvidersModule.Companion.provideDefaultInstance();
    }

    private GetAndUpdateDayPassConsumptionStatusUseCase getAndUpdateDayPassConsumptionStatusUseCase() {
        return new GetAndUpdateDayPassConsumptionStatusUseCase(userRepositoryProvider.get(), dispatcher());
    }

    private ConsumeDayPassUseCase consumeDayPassUseCase() {
        // Consume-day-pass use case per call; the deeplink view model and each switch-user-type
        // use case get their own.
        return new ConsumeDayPassUseCase(userRepositoryProvider.get(), dispatcher());
    }

    private MigrationInteractor migrationInteractor() {
        // Migration interactor made per call. It reads the app store and database, gets a new
        // notification channel migration helper and a new shortcut publisher, and only the
        // launcher use case asks for it.
        return MigrationInteractorImpl_Factory.newInstance(context(), appStoreProvider.get(), migrationApi(),
                analyticsTracker(), talneRoDatabaseProvider.get(),
                FSNotificationChannelMigrationHelper_Factory.newInstance(context()), appShortcutPublisher());
    }

    private LaunchAppViaLauncherUseCase launchAppViaLauncherUseCase() {
        // The splash flow's launcher use case. Building it also builds a migration interactor and
        // a day-pass status use case, while the session handler, user repository and login
        // interactor are the shared singletons.
        return LaunchAppViaLauncherUseCase_Factory.newInstance(userSessionHandlerProvider.get(),
                userRepositoryProvider.get(), migrationInteractor(), loginInteractorProvider.get(),
                getAndUpdateDayPassConsumptionStatusUseCase(), dispatcher(), context());
    }

    UserPrivilegeInteractor userPrivilegeInteractor() {
        // Privilege interactor per call over the authenticated user interactor and the user
        // repository.
        return new UserPrivilegeInteractorImpl(authenticatedUserInteractorProvider.get(), userRepositoryProvider.get());
    }

    ChangeInteractor changeInteractor() {
        // Builds the change Api and Store over the shared legacy client and database, plus its own
        // FormTemplateInteractorImpl written out the same way formTemplateInteractor() builds one.
        // userNotAvailableErrorHandler() runs four times, giving each Api and Store its own
        // handler.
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

    SettingsInteractor settingsInteractor() {
        // Settings interactor per call: a store over the database and a legacy Api, both with
        // their own error handlers, plus the shared app store.
        return SettingsInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                SettingsStore_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        talneRoDatabaseProvider.get()),
                SettingsApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        legacyHttpClientProvider.get()),
                appStoreProvider.get());
    }

    private NotificationInteractor notificationInteractor() {
        // The notification store reads the notification burst DAO from the shared database. The
        // FormatDateUseCase here is built inline with the same arguments formatDateUseCase() uses.
        return NotificationInteractorImp_Factory.newInstance(authenticatedUserInteractorProvider.get(), context(),
                NotificationApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        legacyHttpClientProvider.get()),
                appStoreProvider.get(),
                NotificationStore_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        ProvidersModule.Companion.provideNotificationBurstDao(talneRoDatabaseProvider.get())),
                talneRoDatabaseProvider.get(), gsonProvider.get(),
                FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher()));
    }

    CommonInteractor commonInteractor() {
        // Common interactor per call; its language util reads the context and the shared Json on
        // the IO dispatcher.
        return CommonInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                userPrivilegeInteractor(), LanguageUtil_Factory.newInstance(context(), jsonProvider.get(), dispatcher()));
    }

    // Bindings to classes that the tree names but does not hold yet.

    private LogoutHandler logoutHandler() {
        // LogoutHandler is satisfied by the UserRemovalHandler that userRemovalHandler() builds,
        // so each call here returns a new one over the context.
        return userRemovalHandler();
    }

    private UserRemovalHandler userRemovalHandler() {
        // New removal handler per call; base activities get one and the global error handler keeps
        // the one made at its first get().
        return new UserRemovalHandler(context());
    }

    private DialogNavigator dialogNavigator() {
        return new DialogNavigator();
    }

    private SyncHelper syncHelper() {
        return new SyncHelper(context());
    }

    private FlutterUiFeatureProvider flutterUiFeatureProvider() {
        // New implementation per call; every ApprovalNavigator and NotificationIntentFactory gets
        // its own.
        return new FlutterUiFeatureProviderImpl();
    }

    private MigrationApi migrationApi() {
        // Migration Api over the context only, made per migration interactor.
        return new MigrationApi(context());
    }

    private validation.LoginValidator loginValidator() {
        // New login validator per call, given to the domain and credentials login presenters.
        return new validation.LoginValidator();
    }

    private DayPassUIUtil dayPassUIUtil() {
        // DayPassUIUtil per call; the deeplink screen, day-pass fragment and account list each
        // receive their own.
        return new DayPassUIUtil(context());
    }

    private DayPassUIUtil coachMarkTexts() {
        // Callers of this name receive a plain dayPassUIUtil() result, a new DayPassUIUtil each
        // time.
        return dayPassUIUtil();
    }

    // AppComponent

    @Override
    public LaunchComponent.LaunchComponentFactory splashComponentFactory() {
        // Constructor reference to the inner LaunchComponentImpl, so the factory's method takes
        // the DeeplinkHost and returns a component that keeps it for the splash presenter.
        return LaunchComponentImpl::new;
    }

    @Override
    public SessionComponent getSessionComponent() {
        // A new SessionComponentImpl per call; it holds no state and draws everything from this
        // component's singletons.
        return new SessionComponentImpl();
    }

    @Override
    public LoginSsoComponent.Factory loginSsoComponentFactory() {
        // Two nested lambdas: the outer one is the factory, the inner one the component whose
        // single method injects the activity. The presenter and shortcut publisher are built only
        // when that inject runs.
        return () -> activity -> {
            LoginSsoActivityInjector.injectPresenter(activity, SsoLoginPresenterFactory.newInstance(
                    loginInteractorProvider.get(), LoginSsoCookieParser_Factory.newInstance(), analyticsTracker()));
            LoginSsoActivityInjector.injectShortcutPublisher(activity, appShortcutPublisher());
        };
    }

    @Override
    public ForgotLoginInfoComponent.Factory forgotLoginInfoComponentFactory() {
        // Both candidate presenters are built before selectPresenter sees forgotInfoType, so each
        // injection makes a view presenter and a login presenter and sets the one the selector
        // returns on the activity.
        return forgotInfoType -> activity -> activity.setPresenter(ForgotPresenterSelector.INSTANCE.selectPresenter(
                forgotInfoType,
                LoginViewFactory.newInstance(context(), loginInteractorProvider.get()),
                LoginFactory.newInstance(context(), loginInteractorProvider.get())));
    }

    @Override
    public LoginAccountSelectionComponent.Factory loginAccountSelectionComponentFactory() {
        return () -> activity -> {
            // UserDataFactory gets a new entity parser and the shared UserInteractor2 at inject
            // time.
            activity.setPresenter(LoginPresenterFactory.newInstance(context(), loginInteractorProvider.get(),
                    userSessionHandlerProvider.get(),
                    UserDataFactory.Companion.create(userEntityParser(), userInteractor2Provider.get())));
            // The account selection screen opens home through the same launcher type that
            // irisSetupLauncher() gives the splash and login screens.
            activity.setHomeScreenLauncher(irisSetupLauncher());
        };
    }

    @Override
    public NewFreshIdRedirectionComponent.Factory newFreshIdRedirectionComponentFactory() {
        return () -> activity -> {
            // FreshId redirection presenter over the login interactor, session handler and a new
            // tracker; the shortcut helper is a new publisher.
            activity.setPresenter(LoginPresenterFactory2.newInstance(context(), loginInteractorProvider.get(),
                    userSessionHandlerProvider.get(), analyticsTracker()));
            activity.setFsAppShortcutsUtil(appShortcutPublisher());
        };
    }

    @Override
    public DeeplinkComponent.Factory deeplinkComponent() {
        // Each factory call captures the deeplink uri; DeeplinkViewModel is built with it only
        // when the view model factory asks for that class.
        return uri -> activity -> {
            // Map from view-model class to its provider; ViewModelFactory is built from this map,
            // so a class absent from it has no creator here.
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            // The cast selects Provider<DeeplinkViewModel> as the lambda's type so it fits the
            // map's Provider values; deeplinkViewModel(uri) runs only when get() is called.
            creators.put(DeeplinkViewModel.class, (Provider<DeeplinkViewModel>) () -> deeplinkViewModel(uri));
            DeeplinkInjector.injectViewModelFactory(activity, new ViewModelFactory(creators));
            DeeplinkInjector.injectUserManager(activity, userSessionHandlerProvider.get());
            DeeplinkInjector.injectRouter(activity, dayPassUIUtil());
            // approvalNavigator() is called twice, so the intent provider and the ScreenLauncher
            // each hold their own ApprovalNavigator.
            DeeplinkInjector.injectCommonScreenIntentProvider(activity, approvalNavigator());
            DeeplinkInjector.injectCommonNavigationUtils(activity, new ScreenLauncher(approvalNavigator()));
        };
    }

    private DeeplinkViewModel deeplinkViewModel(Uri uri) {
        // Chains a launch-via-deeplink use case, a consume-day-pass use case and a uri mapper, all
        // fresh for each view model and all on the IO dispatcher; uri is the one captured by the
        // factory.
        return DeeplinkHandlerFactory.newInstance(
                LaunchAppViaDeeplinkUseCase_Factory.newInstance(userRepositoryProvider.get(),
                        authenticatedUserInteractorProvider.get(), getAndUpdateDayPassConsumptionStatusUseCase(),
                        dispatcher()),
                consumeDayPassUseCase(), new DeepLinkUriMapper(dispatcher()), uri);
    }

    @Override
    public ManageAccountsComponent.Factory manageAccountsComponentFactory() {
        // Account management presenter with a new user flow built from UserInteractor2 and a new
        // entity parser, plus a new tracker.
        return () -> activity -> activity.setPresenter(DelegationFactory.newInstance(userInteractorProvider.get(),
                userSessionHandlerProvider.get(), context(),
                UserFlowFactory.Factory.create(userInteractor2Provider.get(), userEntityParser()), analyticsTracker()));
    }

    @Override
    public AppShortCutView.AppShortCutSubcomponentFactory getAppShortCutSubComponent() {
        // Each shortcut activity gets two navigators, one as intent provider and one inside
        // ScreenLauncher.
        return () -> activity -> {
            activity.setCommonScreenIntentProvider(approvalNavigator());
            activity.setCommonNavigationUtils(new ScreenLauncher(approvalNavigator()));
        };
    }

    @Override
    public ActivityComponent.Builder activityComponent() {
        // Anonymous builder: build() gives a new ActivityComponentImpl, while solutionsModule
        // returns a component for one folder's article list.
        return new ActivityComponent.Builder() {
            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl();
            }

            @Override
            public SolutionsComponent solutionsModule(String categoryId, String folderId, String folderName) {
                // The presenter factory takes folderId before categoryId, while solutionsModule
                // lists categoryId first; keep each argument in its position when editing either
                // signature.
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
        // The category list fragment gets its presenter, the analytics tracker as its listener and
        // the event bus through the toolbar helper, all made at inject time.
        return () -> fragment -> {
            SolutionCategoryListFragmentInjector.injectPresenter(fragment,
                    SolutionCategoryListPresenterFactory.provideInstance(userInteractorProvider.get(),
                            solutionsInteractor(), SolutionCategoryMapperFactory.createMapper()));
            SolutionCategoryListFragmentInjector.injectListener(fragment, analyticsTracker());
            ToolbarFragmentHelper.setEventBus(fragment, eventBus());
        };
    }

    @Override
    public SolutionFolderListComponent.Factory solutionFolderListComponentFactory() {
        // category from the factory goes to the folder list presenter with a new status mapper.
        return category -> activity -> SolutionFolderListActivityInjector.injectPresenter(activity,
                SolutionFolderListPresenterFactory.provideInstance(userInteractorProvider.get(), solutionsInteractor(),
                        SolutionStatusMapperFactory.createMapper(), category));
    }

    @Override
    public injection.CannedResponseComponent.Builder cannedResponseComponentFactory() {
        // ticketId from the builder goes to the presenter; one TicketInteractor is made and shared
        // by the presenter and the canned response mapper.
        return ticketId -> activity -> {
            TicketInteractor ticketInteractor = ticketInteractor();
            activity.setPresenter(CannedResponsesPresenterFactory.createPresenter(userInteractorProvider.get(),
                    ticketInteractor, CannedResponseMapperFactory.newInstance(context(), ticketInteractor,
                            new FormatDateUseCaseJava(FormatDateUseCase_Factory.newInstance(
                                    authenticatedUserInteractorProvider.get(), dispatcher()))),
                    ticketId));
        };
    }

    /**
     * Builds one TicketInteractorImpl per call together with its requester (support portal) chain;
     * the chain is the same as ticketSupportPortalRepository() builds, written out here again, so
     * edits to one belong in both to keep them alike.
     */
    TicketInteractor ticketInteractor() {
        // One TicketFieldUtils feeds both the field list mapper and the workspace field mapper
        // inside it.
        TicketFieldUtils ticketFieldUtils = new TicketFieldUtils(new TicketFieldDropDownBlankUtils(),
                new TicketFieldDropDownUtils(), authenticatedUserInteractorProvider.get());
        // One field list mapper feeds both the ticket detail and the create-form API model
        // mappers.
        TicketFieldListApiModelMapper ticketFieldListMapper = new TicketFieldListApiModelMapper(dispatcher(),
                ticketFieldUtils, new SectionListApiModelMapper(dispatcher()),
                new WorkspaceFieldApiModelMapper(dispatcher(), ticketFieldUtils));
        // The repository is a local, so the create, agents-for-group and search use cases share it
        // within this interactor; another ticketInteractor() call makes another repository.
        TicketSupportPortalRepository ticketSupportPortalRepository = TicketSupportPortalRepositoryImpl_Factory.newInstance(
                new TicketSupportPortalRemoteDataSource(httpClientProvider.get(), globalErrorHandlerProvider.get(),
                        new TicketDetailApiModelMapper(dispatcher(), ticketFieldListMapper),
                        new TicketCreateFormApiModelMapper(dispatcher(), ticketFieldListMapper)),
                new TicketSupportPortalLocalDataSource(talneRoDatabaseProvider.get().getTicketSupportPortalDao()),
                userRepositoryProvider.get());
        // appReviewUseCase() is called twice, so the create-ticket use case and the interactor
        // each hold their own review use case. TicketApi and TicketStore use the legacy client and
        // shared database.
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

    FormTemplateInteractorImpl formTemplateInteractor() {
        // Form template interactor per call, with a legacy Api and a database-backed store, each
        // with its own error handler.
        return new FormTemplateInteractorImpl(authenticatedUserInteractorProvider.get(),
                new FormTemplateApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        legacyHttpClientProvider.get()),
                new FormTemplateStore(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        talneRoDatabaseProvider.get()));
    }

    AppReviewUseCase appReviewUseCase() {
        // New review use case per call over a new repository and data store for the context, a new
        // helper on the shared Json, the event bus and the IO dispatcher.
        return new AppReviewUseCase(new AppReviewRepositoryImpl(AppReviewDataStore_Factory.newInstance(context())),
                new AppReviewHelperImpl(jsonProvider.get()), eventBus(), dispatcher());
    }

    private SolutionsInteractor solutionsInteractor() {
        // One support repository is shared by the category and folder use cases; the SolutionsApi
        // uses the legacy client while the repository's remote source uses the Ktor client.
        SolutionSupportRepositoryImpl solutionSupportRepository = solutionSupportRepository();
        return SolutionsInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                new SolutionsApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        legacyHttpClientProvider.get()),
                new GetSupportSolutionCategoriesUseCase(dispatcher(), solutionSupportRepository),
                new GetSupportSolutionFoldersUseCase(dispatcher(), solutionSupportRepository));
    }

    private SolutionSupportRepositoryImpl solutionSupportRepository() {
        // Support repository per call with a Ktor remote source and a new local source.
        return new SolutionSupportRepositoryImpl(
                SolutionSupportRemoteDataSource_Factory.newInstance(httpClientProvider.get(),
                        globalErrorHandlerProvider.get()),
                SolutionSupportLocalDataSource_Factory.newInstance());
    }

    private SolutionDetailMapper solutionDetailMapper() {
        // Date formatting reaches the mapper through the FormatDateUseCaseJava wrapper around a
        // fresh FormatDateUseCase.
        return SolutionDetailMapperFactory.createPresenter(context(), userInteractorProvider.get(),
                new FormatDateUseCaseJava(FormatDateUseCase_Factory.newInstance(
                        authenticatedUserInteractorProvider.get(), dispatcher())));
    }

    @Override
    public RequestItemComponent.Factory requestItemComponentFactory() {
        // The two create overloads differ only in itemId: create("X") behaves as create("X",
        // null), so the request presenter receives null as itemId on that path.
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
        // Anonymous component bound to the ids from the factory; it can inject either the native
        // request screen or the hybrid web screen.
        return new RequestItemComponent() {
            @Override
            public void inject(ServiceCatalogRequestItemActivity activity) {
                ServiceCatalogRequestItemActivityInjector.injectPresenter(activity,
                        serviceCatalogRequestPresenter(itemDisplayId, itemId));
            }

            @Override
            public void inject(ServiceCatalogRequestItemHybridWebActivity activity) {
                // The hybrid web screen gets its own support and agent repositories and
                // interactor, separate from those serviceCatalogRequestPresenter builds.
                activity.setPresenter(new app.servicecatalog2.ServiceCatalogRequestItemHybridWebPresenter(userInteractorProvider.get(),
                        serviceCatalogInteractor(serviceCatalogSupportRepository(), serviceCatalogRepository()), context(), itemDisplayId));
            }
        };
    }

    /**
     * Builds the agent-side service catalog request presenter. One support repository and one
     * agent repository are made at the top and passed to every use case below, so detail,
     * additional items and list loads for this screen share them.
     */
    private ServiceCatalogRequestPresenter serviceCatalogRequestPresenter(String itemDisplayId, String itemId) {
        ServiceCatalogSupportRepository supportRepository = serviceCatalogSupportRepository();
        ServiceCatalogRepository agentRepository = serviceCatalogRepository();
        // One integration use case, with its own location hierarchy use case and mapper, is shared
        // by the agent details, agent additional items and support detail use cases.
        FormFieldTypeIntegrationUseCase<ServiceCatalogFormField> formFieldTypeIntegrationUseCase =
                FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher(),
                        new GetLocationHierarchyUseCase(dispatcher(), commonBusinessRepositoryProvider.get()),
                        new FormFieldsIntegrationMapper(dispatcher()));
        // Anonymous FormFieldFactory that overrides nothing; this single instance goes to the UI
        // mapper and to both form field mappers below.
        FormFieldFactory formFieldFactory = new FormFieldFactory() {
        };
        // One UI mapper and one RequestFieldFactory are shared by the agent item's field mapper
        // and the detail mapper's fields mapper.
        FormFieldUiMapper formFieldUiMapper = new FormFieldUiMapper(dispatcher(), formFieldFactory,
                authenticatedUserInteractorProvider.get());
        RequestFieldFactory requestFieldFactory = new RequestFieldFactory(context(), userInteractorProvider.get(),
                new LocalizedStringProvider(context()));
        // The agent item mapper is shared by ServiceCatalogForAgentMapper and
        // ServiceCatalogForAgentListMapper.
        ServiceCatalogRequestItemForAgentMapper requestItemForAgentMapper = new ServiceCatalogRequestItemForAgentMapper(
                context(), userInteractorProvider.get(), new ServiceCatalogFormFieldMapper(dispatcher(), context(),
                        formFieldUiMapper, requestFieldFactory, formFieldFactory), dispatcher());
        // The interactor is built over the same two repositories as the use cases below.
        ServiceCatalogInteractor serviceCatalogInteractor = serviceCatalogInteractor(supportRepository, agentRepository);
        // Arguments follow the factory's positional order. The Flutter bridge passed here is built
        // inline the same way serviceCatalogFlutterBridge() builds one, and itemDisplayId and the
        // possibly null itemId come just before the BR evaluation mapper and a fresh review use
        // case.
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
                new servicecatalog.ServiceCatalogFlutterBridge(new app.service.PGServiceCatalogFlutterAPI(dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), userInteractorProvider.get(), Dispatchers.getMain().getImmediate()),
                new ServiceRequestItemMapper(dispatcher(), new ServiceCatalogRequestMapper()),
                uploadMultipleAttachmentUseCase(),
                new FormValidationPayloadBuilder(new BrValidationExcluderUtils()),
                itemDisplayId, itemId,
                new BREvaluationResultMapper(dispatcher()),
                appReviewUseCase());
    }

    /**
     * The caller chooses the repositories, so the request presenter can share its pair with the
     * interactor. GetServiceCatalogSupportCategoriesUseCase is made twice, once for each bridge,
     * and the agent categories use case gets Dispatchers.getMain(), not the immediate variant,
     * plus its own Flutter bridge.
     */
    ServiceCatalogInteractor serviceCatalogInteractor(ServiceCatalogSupportRepository supportRepository,
            ServiceCatalogRepository agentRepository) {
        return ServiceCatalogInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                userInteractorProvider.get(),
                ServiceCatalogApi_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                        context(), legacyHttpClientProvider.get(), gsonProvider.get()),
                new GetSupportServiceCatalogCategoriesV1BridgeUseCase(dispatcher(),
                        new GetServiceCatalogSupportCategoriesUseCase(supportRepository, dispatcher())),
                new GetServiceCatalogCategoriesV1BridgeUseCase(dispatcher(),
                        GetServiceCatalogCategoriesUseCase_Factory.newInstance(dispatcher(), agentRepository,
                                Dispatchers.getMain(), serviceCatalogFlutterBridge())),
                new GetSupportServiceCatalogItemsV1BridgeUseCase(dispatcher(),
                        new GetServiceCatalogSupportItemsUseCase(supportRepository, dispatcher()),
                        new GetServiceCatalogSupportCategoriesUseCase(supportRepository, dispatcher()),
                        new SupportServiceCatalogItemV1Mapper(dispatcher())),
                PostServiceCatalogRequestUseCase_Factory.newInstance(supportRepository,
                        uploadMultipleAttachmentUseCase(), appReviewUseCase(), dispatcher()),
                appReviewUseCase());
    }

    /**
     * Each call makes a new bridge and API object, but all send on the shared data engine's
     * messenger and report back on the immediate main dispatcher.
     */
    servicecatalog.ServiceCatalogFlutterBridge serviceCatalogFlutterBridge() {
        return new servicecatalog.ServiceCatalogFlutterBridge(new app.service.PGServiceCatalogFlutterAPI(
                dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), userInteractorProvider.get(),
                Dispatchers.getMain().getImmediate());
    }

    ServiceCatalogSupportRepository serviceCatalogSupportRepository() {
        // Support repository per call; the detail mapper nests a field list mapper, form utils and
        // drop-down type and level utils, with the shared Json.
        return ServiceCatalogSupportRepositoryImpl_Factory.newInstance(
                ServiceCatalogSupportRemoteDataSource_Factory.newInstance(httpClientProvider.get(),
                        globalErrorHandlerProvider.get(),
                        new ServiceCatalogDetailApiModelMapper(dispatcher(), new ServiceCatalogFormFieldListMapper(
                                dispatcher(), new ServiceCatalogFormUtils(new ServiceCatalogFormDropDownTypeUtils(
                                        new ServiceCatalogFormFieldLevelUtils()), jsonProvider.get())))),
                ServiceCatalogSupportLocalDataSource_Factory.newInstance());
    }

    ServiceCatalogRepository serviceCatalogRepository() {
        // One details mapper is shared by the remote source and the additional-items mapper it
        // also receives.
        ServiceCatalogDetailsApiMapper detailsApiMapper = new ServiceCatalogDetailsApiMapper(dispatcher(),
                new ServiceCatalogFormFieldAgentListMapper(dispatcher(), new ServiceCatalogAgentFormUtils()));
        return ServiceCatalogRepositoryImpl_Factory.newInstance(
                ServiceCatalogRemoteDataSource_Factory.newInstance(httpClientProvider.get(),
                        globalErrorHandlerProvider.get(), detailsApiMapper,
                        new ServiceCatalogAdditionalItemsForAgentMapper(dispatcher(), detailsApiMapper)),
                ServiceCatalogLocalDataSource_Factory.newInstance());
    }

    UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase() {
        // Upload of several attachments goes through one single-attachment use case over the
        // common business repository.
        return new UploadMultipleAttachmentUseCase(dispatcher(),
                new UploadAttachmentUseCase(dispatcher(), commonBusinessRepositoryProvider.get()));
    }

    @Override
    public AttachmentComponent.Builder attachmentComponentBuilder() {
        // Delegates to the form and catalog helper, as do the service catalog list, search, chip
        // select, maintenance window and form template chooser factories below.
        return formCatalogComponents.attachmentComponentBuilder();
    }

    @Override
    public ServiceCatalogListComponent.Factory serviceCatalogListComponent() {
        return formCatalogComponents.serviceCatalogListComponentFactory();
    }

    @Override
    public ServiceCatalogSearchComponent.Factory serviceCatalogSearchComponent() {
        return formCatalogComponents.serviceCatalogSearchComponentFactory();
    }

    @Override
    public ChipSelectFieldComponent.Factory chipSelectFieldComponentFactory() {
        return formCatalogComponents.chipSelectFieldComponentFactory();
    }

    @Override
    public app.feature.FilterFormComponent.Builder selectableBuilder() {
        // The builder takes the module, filter view id and filters and returns the injecting
        // lambda; every repository, use case and mapper below is made at inject time for this
        // fragment only.
        return (module, filterViewId, filters) -> fragment -> {
            // The agent ticket repository and the support portal repository are locals so the
            // form, filter detail and portal interactor calls below share them.
            TicketRepositoryImpl ticketRepository = ticketRepository();
            TicketSupportPortalRepository ticketSupportPortalRepository = ticketSupportPortalRepository();
            // One form use case is shared by the saved and unsaved filter use cases, so both
            // resolve form fields through the same object.
            GetTicketFormAgentUseCase getTicketFormAgentUseCase = new GetTicketFormAgentUseCase(dispatcher(),
                    ticketRepository, FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher(),
                            new GetLocationHierarchyUseCase(dispatcher(), commonBusinessRepositoryProvider.get()),
                            new FormFieldsIntegrationMapper(dispatcher())),
                    authenticatedUserInteractorProvider.get());
            // The filter form mapper is likewise shared by both filter use cases.
            TicketFiltersWithFormDetailMapper filtersWithFormDetailMapper = new TicketFiltersWithFormDetailMapper(dispatcher(),
                    new TicketFilterFormUtils(context(), authenticatedUserInteractorProvider.get()), context());
            FilterFragmentInjector.injectPrimaryDependency(fragment, analyticsTracker());
            // agentsGroupsRelationUseCase() is called once per use case, so each gets its own
            // instance. filters is passed as a raw java.util.List, so no element type is checked
            // at this call.
            FilterFragmentInjector.injectSecondaryDependency(fragment, new FilterViewEditPresenter(
                    userInteractorProvider.get(), context(),
                    ticketPortalInteractor(ticketSupportPortalRepository,
                            new TicketSupportPortalPortalInteractorImpl(ticketSupportPortalRepository, gsonProvider.get())),
                    changeInteractor(),
                    new GetTicketFiltersWithFormDetailUseCase(dispatcher(),
                            getTicketFormAgentUseCase, new GetTicketFilterDetailUseCase(dispatcher(), ticketRepository),
                            filtersWithFormDetailMapper, agentsGroupsRelationUseCase(),
                            authenticatedUserInteractorProvider.get()),
                    new GetUnSavedFiltersWithFromDetailsUseCase(dispatcher(),
                            getTicketFormAgentUseCase, filtersWithFormDetailMapper, agentsGroupsRelationUseCase(),
                            authenticatedUserInteractorProvider.get()),
                    new TicketFormFieldListMapper(dispatcher(), context(), formFieldUiMapper(),
                            new LocalizedStringProvider(context())),
                    new FormFieldFilterMapper(dispatcher(), context(),
                            authenticatedUserInteractorProvider.get()),
                    module, filterViewId, (java.util.List) filters));
        };
    }

    @Override
    public app.feature.MaintenanceWindowFieldComponent.Factory formFieldViewComponentFactory() {
        return formCatalogComponents.maintenanceWindowFieldComponentFactory();
    }

    @Override
    public ui.formtemplate.FormTemplateChooserCallback.FormTemplateChooserCallbackFactory formTemplateChooserCallbackFactory() {
        return formCatalogComponents.formTemplateChooserCallbackFactory();
    }

    @Override
    public UserComponent.UserComponentFactory userComponentFactory() {
        // Constructor reference to the inner UserComponentImpl; being an inner class, each created
        // component is tied to this DaggerAppComponent and reads its singletons.
        return UserComponentImpl::new;
    }

    @Override
    public UserComponent getUserComponent() {
        // Returns the user component the application holds; unlike userComponentFactory(), no new
        // UserComponentImpl is made here.
        return application.getUserComponent();
    }

    @Override
    public UserComponent userComponent() {
        // Same result as getUserComponent().
        return application.getUserComponent();
    }

    @Override
    public AuthenticatedUserInteractor authenticatedUserInteractor() {
        // Exposes the singleton to callers outside this component.
        return authenticatedUserInteractorProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    @Override
    public FragmentComponentProvider.Factory toolbarComponentBuilder() {
        // Factory, then component: the innermost lambda builds a new profile presenter on each
        // call over the shared UserInteractor.
        return () -> () -> ProfilePresenterFactory.createPresenter(userInteractorProvider.get());
    }

    @Override
    public ContainerComponent.Factory containerComponentFactory() {
        // The container tab gets only the event bus, through the toolbar helper.
        return () -> fragment -> ToolbarFragmentHelper.setEventBus(fragment, eventBus());
    }

    @Override
    public ProfileDialogComponent.Factory profileDialogComponent() {
        return () -> fragment -> {
            // The presenter is registered as a provider, so it is built only when the dialog's
            // view model factory asks for ProfileMenuPresenter.
            Map<Class<?>, Provider<?>> creators = new HashMap<>();
            creators.put(ProfileMenuPresenter.class, () -> new ProfileMenuPresenter(
                    context(), userInteractorProvider.get(), analyticsTracker()));
            // Assigned to the fragment's field directly rather than through an injector.
            fragment.viewModelFactory = new ViewModelFactory(creators);
        };
    }

    @Override
    public SettingsAboutComponent.Factory settingsComponent() {
        // Legal links presenter over the shared UserInteractor.
        return () -> activity -> SettingsAboutUsInjector.injectPresenter(activity,
                LegalLinksFactory.newInstance(userInteractorProvider.get()));
    }

    @Override
    public SupportComponent.Factory supportComponentFactory() {
        // Support screen presenter with a new settings interactor.
        return () -> activity -> activity.setPresenter(
                UserSettingsFactory.newInstance(userInteractorProvider.get(), settingsInteractor()));
    }

    @Override
    public FilterComponent.Factory filterComponentFactory() {
        // The filter sheet gets a privilege helper built from a new privilege interactor and the
        // shared UserInteractor.
        return () -> sheet -> FilterSheetInjector.injectDependency(sheet,
                UserPrivilegeFactory.create(userPrivilegeInteractor(), userInteractorProvider.get()));
    }

    @Override
    public AnnouncementListComponent.Factory announcementListComponent() {
        // The announcement list gets the bus first, then a presenter with a new announcement
        // interactor.
        return () -> fragment -> {
            ToolbarFragmentHelper.setEventBus(fragment, eventBus());
            ProviderInjector.injectUseCaseProvider(fragment, new AnnouncementListPresenter(userInteractorProvider.get(),
                    context(), announcementInteractor()));
        };
    }

    FSCommonInteractor fsCommonInteractor() {
        // FSCommon interactor per call, combining the legacy common Api, the shared database and a
        // filter-clearing use case over a fresh ticket repository.
        return FSCommonInteractorImpl_Factory.newInstance(
                authenticatedUserInteractorProvider.get(),
                new FSCommonApi(userRepositoryProvider.get(),
                        userNotAvailableErrorHandler(), context(), legacyHttpClientProvider.get(),
                        gsonProvider.get()),
                talneRoDatabaseProvider.get(),
                new ClearTicketFilterListUseCase(ticketRepository(), dispatcher()));
    }

    TicketRepositoryImpl ticketRepository() {
        // New agent ticket repository per call: an empty local source and a Ktor remote source
        // whose form field mapper reads the authenticated user through TicketFormFieldAgentUtils.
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
        // Department chooser presenter with a new FSCommon interactor and section converter.
        return () -> fragment -> DepartmentChooserFragmentInjector.injectPresenter(fragment,
                DepartmentSearchPresenterFactory.newInstance(userInteractorProvider.get(), fsCommonInteractor(),
                        FilterSectionConverterFactory.provide(context())));
    }

    @Override
    public DepartmentFieldComponent.Factory departmentFieldComponent() {
        // Department field for agents: event bus and search presenter set on the view at inject
        // time.
        return () -> view -> {
            FormDepartmentAutoCompleteFieldViewInjector.injectEventBus(view, eventBus());
            FormDepartmentAutoCompleteFieldViewInjector.injectPresenter(view,
                    DepartmentAgentSearchPresenterFactory.newInstance(userInteractorProvider.get(), fsCommonInteractor()));
        };
    }

    @Override
    public DepartmentFieldForRequesterComponent.Factory departmentFieldForRequesterComponent() {
        // The requester variant passes the filter id and name from the factory to its presenter.
        return (filterId, filterName) -> view -> {
            ForRequesterViewInjector.injectEventBus(view, eventBus());
            ForRequesterViewInjector.injectPresenter(view, DepartmentRequesterSearchPresenterFactory.newInstance(
                    userInteractorProvider.get(), fsCommonInteractor(), filterId, filterName));
        };
    }

    @Override
    public RequesterFieldComponent.Factory requesterFieldComponentFactory() {
        // portal from the factory goes to the requester presenter, with a new auto-complete use
        // case over the common business repository.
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
        // LookupPresenterFactory receives the factory's arguments as objectType, entityId,
        // entityType, fieldNames, formData, which differs from the lambda's own parameter order.
        return (objectType, entityId, entityType, formData, fieldNames) -> view -> {
            SearchableLookupFieldInjector.bindEventBus(view, eventBus());
            SearchableLookupFieldInjector.bindPresenter(view, LookupPresenterFactory.newInstance(
                    userInteractorProvider.get(), fsCommonInteractor(), context(), objectType, entityId, entityType,
                    fieldNames, formData));
        };
    }

    @Override
    public TicketDueDateComponent.Builder dueDateComponentFactory() {
        // The due date screen gets a date format presenter with a new FormatDateUseCase, then the
        // bus.
        return () -> fragment -> {
            fragment.setPresenter(new DateFormatPresenter(userInteractorProvider.get(),
                    FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher())));
            fragment.setEventBus(eventBus());
        };
    }

    private AnnouncementInteractor announcementInteractor() {
        // Announcement interactor per call over the legacy AnnouncementApi.
        return AnnouncementInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                new AnnouncementApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(),
                        legacyHttpClientProvider.get()));
    }

    @Override
    public HomeTicketListComponent.Builder homeTicketListComponent() {
        // Home ticket list presenter with new announcement and settings interactors.
        return () -> fragment -> {
            HomeTicketListFragmentInjector.injectPresenter(fragment,
                    AnnouncementPresenterFactory.newInstance(userInteractorProvider.get(), context(),
                            announcementInteractor(), settingsInteractor()));
            HomeTicketListFragmentInjector.injectEventBus(fragment, eventBus());
        };
    }

    @Override
    public injection.BulkCloseFailedListComponent.Builder bulkCloseFailedTicketListComponent() {
        // The bulk close, bulk move, on-call groups and bulk close properties factories all come
        // from the ticket helper.
        return ticketComponents.bulkCloseFailedTicketListComponent();
    }

    @Override
    public injection.BulkMoveFailedListComponent.Builder bulkMoveFailedTicketListComponent() {
        return ticketComponents.bulkMoveFailedTicketListComponent();
    }

    @Override
    public injection.OcsGroupsComponent.Builder ocsGroupsComponentFactory() {
        return ticketComponents.ocsGroupsComponentFactory();
    }

    @Override
    public injection.BulkCloseFailedPropertiesComponent.Builder bulkCloseFailedTicketPropertiesComponent() {
        return ticketComponents.bulkCloseFailedTicketPropertiesComponent();
    }

    @Override
    public TicketListComponent.Builder getTicketListComponentFactory() {
        // Builds the agent and requester ticket list screen. One TicketInteractor and one
        // SettingsInteractor are made for the screen, and the portal is read from
        // ticketListFactory with that interactor first because the item mapper, the presenter and
        // the list adapter all take that portal.
        return (moduleOption, isFromHomeTicketList, moduleType, ticketListFactory) -> fragment -> {
            TicketInteractor ticketInteractor = ticketInteractor();
            SettingsInteractor settingsInteractor = settingsInteractor();
            Portal portal = ticketListFactory.getPortal(ticketInteractor);
            // One agent repository and one support repository back every quick action, list,
            // filter and detail use case of this screen.
            TicketRepositoryImpl ticketRepository = ticketRepository();
            TicketSupportPortalRepository ticketSupportPortalRepository = ticketSupportPortalRepository();
            // One support interactor is passed both to ticketPortalInteractor() and to the
            // presenter, so both work on the same object.
            TicketSupportPortalInteractor ticketSupportPortalInteractor =
                    new TicketSupportPortalPortalInteractorImpl(ticketSupportPortalRepository, gsonProvider.get());
            // The form use case is shared by the detail-with-form-fields use case and the
            // create-form use case.
            GetTicketFormAgentUseCase getTicketFormAgentUseCase = new GetTicketFormAgentUseCase(dispatcher(),
                    ticketRepository, FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher(),
                            new GetLocationHierarchyUseCase(dispatcher(), commonBusinessRepositoryProvider.get()),
                            new FormFieldsIntegrationMapper(dispatcher())),
                    authenticatedUserInteractorProvider.get());
            // asListPresenter wraps the presenter built here. Arguments follow createPresenter's
            // positional order, so a new dependency has to go in its matching position. Quick
            // status and close each get their own review use case, and each
            // agentsGroupsRelationUseCase() call makes a separate instance.
            TicketListFragmentInjector.injectPresenter(fragment, ticketListFactory.asListPresenter(
                    TicketPresenterFactory.createPresenter(context(), userInteractorProvider.get(), ticketInteractor,
                            settingsInteractor,
                            ticketPortalInteractor(ticketSupportPortalRepository, ticketSupportPortalInteractor),
                            announcementInteractor(), fsCommonInteractor(),
                            new QuickActionStatusUseCase(dispatcher(), ticketRepository, new QuickActionErrorParser(),
                                    appReviewUseCase()),
                            new QuickActionPriorityUseCase(dispatcher(), ticketRepository, new QuickActionErrorParser()),
                            new QuickActionAgentGroupUseCase(dispatcher(), ticketRepository,
                                    new QuickActionAgentErrorParser()),
                            new DeleteTicketsUseCase(dispatcher(), ticketRepository),
                            new DeleteForeverTicketsUseCase(dispatcher(), ticketRepository),
                            new RestoreTicketsUseCase(dispatcher(), ticketRepository),
                            new SpamTicketsUseCase(dispatcher(), ticketRepository),
                            new UnSpamTicketsUseCase(dispatcher(), ticketRepository),
                            new PickUpTicketsUseCase(dispatcher(), ticketRepository, new PickUpTicketsErrorParser()),
                            new CloseTicketsUseCase(dispatcher(), ticketRepository, new CloseTicketsErrorParser(),
                                    appReviewUseCase()),
                            analyticsTracker(), new TicketActionConverter(userInteractorProvider.get()),
                            new TicketItemMapper(context(), portal, new FormatDateUseCaseJava(formatDateUseCase()),
                                    userInteractorProvider.get(),
                                    new WorkspacePresentationUtil(authenticatedUserInteractorProvider.get()),
                                    new LocalizedStringProvider(context())),
                            new TicketFilterSectionConverter(context()), new FilterSectionConverter(context()),
                            new TicketSortOptionMapper(context()), new StatusUpdateConverter(context()),
                            new MoveTicketWorkspaceUseCase(dispatcher(), ticketRepository, new LantaRixErrorParser()),
                            new QuickActionErrorMapper(dispatcher(),
                                    new AdditionalActionMapper(dispatcher(), context(), new LocalizedStringProvider(context()))),
                            portal, moduleOption, isFromHomeTicketList,
                            new AgentTicketListV1BridgeUseCase(dispatcher(),
                                    new GetAgentTicketListUseCase(dispatcher(), ticketRepository),
                                    new TicketListV1Mapper(dispatcher(), context(), new TicketUiUtils(),
                                            new LocalizedStringProvider(context()))),
                            agentsGroupsRelationUseCase(),
                            new RequesterTicketListV1BridgeUseCase(dispatcher(),
                                    new GetRequesterTicketListUseCase(dispatcher(), ticketSupportPortalRepository),
                                    new RequesterTicketListV1Mapper(dispatcher(), context())),
                            new GetTicketSortUseCase(dispatcher(), ticketSupportPortalRepository),
                            ticketSupportPortalInteractor,
                            new GetTicketFilterDetailUseCase(dispatcher(), ticketRepository),
                            new TicketDetailsAgentWithFormFieldsUseCase(dispatcher(),
                                    new TicketDetailsAgentUseCase(dispatcher(), ticketRepository,
                                            new TicketDetailAgentErrorParser()),
                                    getTicketFormAgentUseCase, agentsGroupsRelationUseCase(),
                                    new GetWatcherIdsUseCase(dispatcher(), ticketRepository),
                                    new TicketDetailsAgentWithFormFieldsMapper(dispatcher(),
                                            new TicketAgentFromFieldsDomainUtil(authenticatedUserInteractorProvider.get()),
                                            authenticatedUserInteractorProvider.get())),
                            new GetAgentTicketListParamMapper(dispatcher(), jsonProvider.get()),
                            ticketFlutterInteractor(), new TicketQueryMapper(dispatcher()),
                            new ClearTicketFilterListUseCase(ticketRepository, dispatcher()),
                            new GetTicketCreateFormAgentUseCase(dispatcher(), getTicketFormAgentUseCase,
                                    agentsGroupsRelationUseCase(), new TicketCreateFormFieldsMapper(dispatcher())))));
            // eventBus() is called for the list and again for the toolbar helper.
            TicketListFragmentInjector.injectEventBus(fragment, eventBus());
            ToolbarFragmentHelper.setEventBus(fragment, eventBus());
            // The adapter uses the same settings interactor and portal as the presenter.
            TicketListFragmentInjector.injectAdapter(fragment,
                    ticketListFactory.createModuleListAdapter(context(), settingsInteractor, moduleType, portal));
            // The list's navigator is a new ApprovalNavigator, not one shared with other screens.
            TicketListFragmentInjector.injectApprovalNavigator(fragment, approvalNavigator());
        };
    }

    /**
     * Same chain as inside ticketInteractor(): field utils shared by the field list and workspace
     * mappers, and one field list mapper shared by the detail and create-form mappers.
     */
    TicketSupportPortalRepository ticketSupportPortalRepository() {
        TicketFieldUtils ticketFieldUtils = new TicketFieldUtils(new TicketFieldDropDownBlankUtils(),
                new TicketFieldDropDownUtils(), authenticatedUserInteractorProvider.get());
        TicketFieldListApiModelMapper ticketFieldListMapper = new TicketFieldListApiModelMapper(dispatcher(),
                ticketFieldUtils, new SectionListApiModelMapper(dispatcher()),
                new WorkspaceFieldApiModelMapper(dispatcher(), ticketFieldUtils));
        return TicketSupportPortalRepositoryImpl_Factory.newInstance(
                new TicketSupportPortalRemoteDataSource(httpClientProvider.get(), globalErrorHandlerProvider.get(),
                        new TicketDetailApiModelMapper(dispatcher(), ticketFieldListMapper),
                        new TicketCreateFormApiModelMapper(dispatcher(), ticketFieldListMapper)),
                new TicketSupportPortalLocalDataSource(talneRoDatabaseProvider.get().getTicketSupportPortalDao()),
                userRepositoryProvider.get());
    }

    /**
     * Takes the support repository and interactor from the caller so they are shared with the
     * screen's other objects, while the agent filter use case gets its own ticketRepository();
     * requester detail goes through a bridge use case with its own form field type integration.
     */
    TicketPortalInteractor ticketPortalInteractor(TicketSupportPortalRepository ticketSupportPortalRepository,
            TicketSupportPortalInteractor ticketSupportPortalInteractor) {
        return new TicketPortalInteractorImpl(authenticatedUserInteractorProvider.get(), userInteractorProvider.get(),
                commonInteractor(),
                new TicketApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(), context(), gsonProvider.get(),
                        legacyHttpClientProvider.get()),
                new TicketStore(userRepositoryProvider.get(), userNotAvailableErrorHandler(), gsonProvider.get(),
                        new TicketStoreHelper(jsonProvider.get()), talneRoDatabaseProvider.get(),
                        userInteractorProvider.get()),
                new GetTicketFilterUseCase(dispatcher(), new GetAgentTicketFilterUseCase(dispatcher(), ticketRepository()),
                        ticketSupportPortalInteractor),
                ticketSupportPortalInteractor,
                new RequesterTicketDetailV1BridgeUseCase(dispatcher(),
                        new GetRequesterTicketDetailUseCase(dispatcher(), ticketSupportPortalRepository,
                                authenticatedUserInteractorProvider.get(),
                                FormFieldTypeIntegrationUseCase_Factory.newInstance(dispatcher(),
                                        new GetLocationHierarchyUseCase(dispatcher(), commonBusinessRepositoryProvider.get()),
                                        new FormFieldsIntegrationMapper(dispatcher()))),
                        new RequesterTicketDetailV1Mapper(dispatcher(), context(), new TicketUiUtils())),
                appReviewUseCase());
    }

    /**
     * Each call wraps a new TicketFlutterApi on the shared engine's messenger, reporting results
     * on the immediate main dispatcher.
     */
    TicketFlutterInteractor ticketFlutterInteractor() {
        return new RaldeVelRepository(new TicketFlutterApi(dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""),
                Dispatchers.getMain().getImmediate());
    }

    private AppReviewer appReviewer() {
        // Review prompt helper per call: new repository, data store, helper and tracker.
        return ShowAppReviewPromptHelperImpl_Factory.newInstance(
                new AppReviewRepositoryImpl(AppReviewDataStore_Factory.newInstance(context())),
                new AppReviewHelperImpl(jsonProvider.get()), analyticsTracker(), dispatcher());
    }

    @Override
    public UserLibAppProvider.FactoryProvider userLibComponentFactoryProvider() {
        // Factory provider, then factory, then listener: each attach call hands the shared session
        // handler to the base class, and activities also get the event bus.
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
        // Two argument-free lambdas around a method reference, so each time the innermost callback
        // is invoked appReviewer() runs and builds a new AppReviewer.
        return () -> () -> this::appReviewer;
    }

    @Override
    public FormFieldComponent.Builder formComponentBuilder() {
        // New form field component per build(), with the shared UserInteractor and a new
        // FormatDateUseCase.
        return () -> new FormFieldComponentImpl(userInteractorProvider.get(), FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher()));
    }

    @Override
    public app.feature.AssetCreateEditComponent.Builder assetComponent() {
        return assetChangeComponents.assetCreateEditComponentBuilder();
    }

    @Override
    public HomeComponent.Factory homeComponentFactory() {
        // The home component gets a new app reviewer, settings interactor and tracker, the shared
        // approval helper, and three ticket factories from ticketComponents.
        return () -> new HomeComponentImpl(
                appReviewer(),
                userInteractorProvider.get(), settingsInteractor(), authenticatedUserInteractorProvider.get(),
                analyticsTracker(), approvalComponents, ticketComponents.detailComponentBuilder(),
                ticketComponents.summaryComponentFactory(), ticketComponents.resolutionNotesComponentFactory());
    }

    @Override
    public coil.intercept.Interceptor avatarInterceptor(String domainUrl) {
        // One interceptor per domain URL; it reads the current user through UserInteractor2 and
        // gets a new token provider each call.
        return new auth.domain.DomainAuthInterceptor(userInteractor2Provider.get(),
                new com.talnero.helpdesk.domain.user.provider.FreshIdTokenProviderImpl(), domainUrl);
    }

    /**
     * Created by the first flutterManager() call and reused afterwards; unlike the provider fields
     * it is set through a plain null check, not through DoubleCheck.
     */
    private io.flutter.embedding.engine.FlutterEngineGroup flutterEngineGroup;

    /**
     * Every call returns a new FlutterManager, but all of them share the one engine group.
     */
    private fluttermanager.FlutterManager flutterManager() {
        if (flutterEngineGroup == null) {
            flutterEngineGroup = new io.flutter.embedding.engine.FlutterEngineGroup(context());
        }
        return new fluttermanager.FlutterManager(context(), flutterEngineGroup);
    }

    @Override
    public libraries.flutter.lib.di.provider.FlutterLibComponentFactoryProviderProvider.Provider flutterLibComponentProvider() {
        // Flutter library fragments get only the shared session handler.
        return () -> () -> fragment -> fragment.setUserSessionManager(userSessionHandlerProvider.get());
    }

    @Override
    public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.ComponentFactory commonUILibComponentFactory() {
        // Anonymous factory with three sub-factories: user switch, workspace move and day pass.
        return new talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.ComponentFactory() {
            @Override
            public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.UserSwitchComponent.Factory userSwitchFactory() {
                // Each factory call yields a new component whose presenter is made once, when the
                // component is created, with the given args; getPresenter() returns that same
                // presenter every time.
                return args -> new talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.UserSwitchComponent() {
                    private final app.dayPass.UserSwitchPresenter presenter =
                            new app.dayPass.UserSwitchPresenter(dispatcher(), userInteractor2Provider.get(), args);

                    @Override
                    public contracts.UserSwitchContract getPresenter() {
                        return presenter;
                    }

                    @Override
                    public app.session.UserSessionController getUserSessionController() {
                        // The controller is the shared session handler.
                        return userSessionHandlerProvider.get();
                    }
                };
            }

            @Override
            public talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider.LantaRixComponent.Factory lantaRixFactory() {
                // The workspace move view model is built only when requested, with args from the
                // factory and new relation, mapper and move-workspaces use cases.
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
                    // One switch-user-type use case is shared by the day pass presenter and the
                    // status-and-switch-portal use case, so both switch through the same object.
                    SwitchOAUserTypeUseCase switchUserTypeUseCase =
                            new SwitchOAUserTypeUseCase(dispatcher(), userRepositoryProvider.get(), consumeDayPassUseCase());
                    fragment.setPresenter(new app.dayPass.DayPassPresenter(dispatcher(),
                            new talnero.libraries.user.domain.usecase.LogoutCurrentUserUseCase(
                                    userSessionHandlerProvider.get(), dispatcher()),
                            authenticatedUserInteractorProvider.get(), switchUserTypeUseCase,
                            new GetDayPassConsumptionStatusAndSwitchPortalUseCase(dispatcher(),
                                    getAndUpdateDayPassConsumptionStatusUseCase(), switchUserTypeUseCase)));
                    // The fragment gets a new FlutterManager over the shared engine group.
                    fragment.setFsFlutterManager(flutterManager());
                    fragment.setPiratedLang(new app.localization.LocalizedStringProvider(context()));
                    fragment.setDayPassUIUtil(dayPassUIUtil());
                };
            }
        };
    }

    @Override
    public approval.di.ApprovalLibComponentFactoryProviderProvider.ComponentFactoryProvider approvalLibComponentFactoryProvider() {
        return approvalComponents.approvalLibComponentFactoryProvider();
    }

    @Override
    public approval.di.ApprovalLibComponentFactoryProviderProvider.ScreenComponents approvalScreenComponents() {
        return approvalComponents.approvalScreenComponents();
    }

    @Override
    public OnCallFeatureComponentFactoryProviderProvider.ComponentFactoryProvider onCallFeatureComponentFactoryProvider() {
        // Anonymous provider for the four on-call screens; each factory sets a ViewModelFactory on
        // its activity.
        return new OnCallFeatureComponentFactoryProviderProvider.ComponentFactoryProvider() {
            @Override
            public OnCallFeatureComponentFactoryProviderProvider.RalmeFenComponent.Factory provideRalmeFenComponentFactory() {
                return () -> activity -> {
                    // Made at inject time and captured by the provider lambda, so one date use
                    // case is shared by the event time formatter, the week range mapper and the
                    // view model.
                    FormatDateUseCase formatDateUseCase = formatDateUseCase();
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    // The interactor wraps a new on-call repository built when the view model is
                    // created.
                    creators.put(RalmeFenViewModel.class, () -> new RalmeFenViewModel(
                            new OnCallInteractorImpl(onCallRepository()),
                            new ShiftEventItemMapper(dispatcher(), new OnDayEventTimeFormatter(formatDateUseCase,
                                    authenticatedUserInteractorProvider.get())),
                            new WeekRangeMapper(dispatcher(), formatDateUseCase), formatDateUseCase,
                            authenticatedUserInteractorProvider.get(), appReviewUseCase()));
                    activity.viewModelFactory = new ViewModelFactory(creators);
                };
            }

            @Override
            public OnCallFeatureComponentFactoryProviderProvider.LorveLorComponent.Factory provideLorveLorComponentFactory() {
                return () -> activity -> {
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    // Everything for this view model is built inside the provider, when the view
                    // model is first created.
                    creators.put(LorveLorDetailsViewModel.class, () -> new LorveLorDetailsViewModel(
                            agentsGroupsRelationUseCase(), new GetOnCallRalmeFenUseCase(onCallRepository(), dispatcher()),
                            new ShiftEventUiMapper(dispatcher(), formatDateUseCase()),
                            new LocalizedStringProvider(context()), analyticsTracker()));
                    activity.viewModelFactory = new ViewModelFactory(creators);
                };
            }

            @Override
            public OnCallFeatureComponentFactoryProviderProvider.ShiftDetailComponent.Factory shiftDetailComponentFactory() {
                return args -> activity -> {
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    // args from the factory go straight into the view model as its second
                    // argument.
                    creators.put(ShiftDetailsViewModel.class, () -> new ShiftDetailsViewModel(
                            agentsGroupsRelationUseCase(), args,
                            new GetOnCallShiftDetailUseCase(onCallRepository(), dispatcher()),
                            new OnCallRosterMapper(dispatcher(), formatDateUseCase(),
                                    new WorkspacePresentationUtil(authenticatedUserInteractorProvider.get())),
                            analyticsTracker(), userPrivilegeInteractor(), authenticatedUserInteractorProvider.get(),
                            new LocalizedStringProvider(context()), new OnCallLocalDataStore(context())));
                    activity.viewModelFactory = new ViewModelFactory(creators);
                };
            }

            @Override
            public OnCallFeatureComponentFactoryProviderProvider.EvleRioComponent.Factory evleRioComponentFactory() {
                return args -> activity -> {
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    // The date use case and TimeAgoFormatter are locals inside the provider, so
                    // the view model and the schedule mapper share them; each provider call builds
                    // a new set.
                    creators.put(EvleRioViewModel.class, () -> {
                        FormatDateUseCase formatDateUseCase = formatDateUseCase();
                        TimeAgoFormatter timeAgoFormatter = new TimeAgoFormatter(new LocalizedStringProvider(context()));
                        return new EvleRioViewModel(args, agentsGroupsRelationUseCase(), formatDateUseCase,
                                timeAgoFormatter,
                                new DelegateOnCallShiftUseCase(onCallRepository(), context(), dispatcher(),
                                        authenticatedUserInteractorProvider.get()),
                                new ShiftScheduleMapper(dispatcher(), timeAgoFormatter, formatDateUseCase,
                                        authenticatedUserInteractorProvider.get()),
                                authenticatedUserInteractorProvider.get(), analyticsTracker());
                    });
                    activity.viewModelFactory = new ViewModelFactory(creators);
                };
            }
        };
    }

    private OnCallRepository onCallRepository() {
        // New repository per call: Ktor remote source, empty local source and the shared user
        // repository.
        return new OnCallRepositoryImpl(new OnCallRemoteDataSource(httpClientProvider.get(), globalErrorHandlerProvider.get()),
                new OnCallLocalDataSource(), userRepositoryProvider.get());
    }

    FormatDateUseCase formatDateUseCase() {
        // New use case per call; builders that want several objects to share one keep it in a
        // local, as the on-call and relation-free screens do.
        return FormatDateUseCase_Factory.newInstance(authenticatedUserInteractorProvider.get(), dispatcher());
    }

    AgentsGroupsRelationUseCase agentsGroupsRelationUseCase() {
        // New relation use case per call over the shared common business repository; builders that
        // call this more than once give each consumer its own.
        return new AgentsGroupsRelationUseCase(dispatcher(), commonBusinessRepositoryProvider.get());
    }

    @Override
    public AddEditTimeEntryComponent.Factory addEditTimeEntryComponentFactory() {
        // One time entry repository per screen backs the field, detail, add and edit use cases;
        // the field use case is used directly and inside the edit-fields use case, and one error
        // parser serves both add and edit.
        return (module, moduleId, isAddTimeEntry, timeEntryId) -> activity -> {
            TimeEntryRepository timeEntryRepository = timeEntryRepository();
            GetTimeEntryFieldsUseCase getTimeEntryFieldsUseCase = new GetTimeEntryFieldsUseCase(dispatcher(),
                    agentsGroupsRelationUseCase(), timeEntryRepository, new TimeEntryCreateFieldsMapper(dispatcher()));
            AddEditTimeEntryErrorParser errorParser = new AddEditTimeEntryErrorParser();
            AddEditTimeEntryActivityInjector.inject(activity, TimeEntryPresenterFactory.INSTANCE.createPresenter(
                    userInteractorProvider.get(), context(), getTimeEntryFieldsUseCase,
                    new GetTimeEntryEditFieldsUseCase(dispatcher(), getTimeEntryFieldsUseCase,
                            new GetTimeEntryDetailUseCase(dispatcher(), timeEntryRepository),
                            new TimeEntryEditFieldsMapper(dispatcher(),
                                    new TimeEntryFieldsDomainUtil(authenticatedUserInteractorProvider.get()))),
                    new AddTimeEntryUseCase(dispatcher(), timeEntryRepository, errorParser),
                    new EditTimeEntryUseCase(dispatcher(), timeEntryRepository, errorParser),
                    new TimeEntryFormMapper(dispatcher(), authenticatedUserInteractorProvider.get(), formFieldUiMapper()),
                    module, moduleId, isAddTimeEntry, timeEntryId));
        };
    }

    @Override
    public TimeLogsComponent.Factory timeLogsComponentFactory() {
        return (module, moduleId) -> activity -> {
            TimeEntryRepository timeEntryRepository = timeEntryRepository();
            // Time log presenter; the total-time use case combines ticket detail and change detail
            // use cases, each over a fresh repository.
            TimeLogsActivityInjector.injectPresenter(activity, new TimeEntryPresenter(userInteractorProvider.get(),
                    context(), analyticsTracker(), module, moduleId,
                    new GetTimeEntriesUseCase(dispatcher(), timeEntryRepository),
                    new DeleteTimerUseCase(dispatcher(), timeEntryRepository),
                    new StartStopTimerUseCase(dispatcher(), timeEntryRepository),
                    new TimeEntryItemMapper(dispatcher(), formatDateUseCase(), context()),
                    new GetTotalTimeEntryUseCase(dispatcher(),
                            new TicketDetailsAgentUseCase(dispatcher(), ticketRepository(), new TicketDetailAgentErrorParser()),
                            new ChangeDetailUseCase(changeRepository(), dispatcher()))));
            // The bus is set after the presenter.
            TimeLogsActivityInjector.injectEventBus10(activity, eventBus());
        };
    }

    private TimeEntryRepository timeEntryRepository() {
        // Time entry repository per call with a Ktor remote source and an empty local source.
        return new TimeEntryRepositoryImpl(new TimeEntryRemoteDataSource(httpClientProvider.get(),
                globalErrorHandlerProvider.get(), new TimeEntryFieldsApiModelMapper(dispatcher())),
                new TimeEntryLocalDataSource());
    }

    ChangeRepository changeRepository() {
        // Change repository per call: Ktor remote source with field mapper, a local source over
        // the shared database's change DAO, the shared user repository and Gson.
        return new ChangeRepositoryImpl(new ChangeRemoteDataSource(httpClientProvider.get(), globalErrorHandlerProvider.get(),
                new ChangeFormFieldApiModelMapper(dispatcher(),
                        new ChangeFormFieldUtils(authenticatedUserInteractorProvider.get()))),
                new ChangeLocalDataSource(talneRoDatabaseProvider.get().getChangeDao()), userRepositoryProvider.get(),
                gsonProvider.get());
    }

    FormFieldUiMapper formFieldUiMapper() {
        // Each call makes a new anonymous FormFieldFactory that overrides nothing and a new UI
        // mapper around it.
        return new FormFieldUiMapper(dispatcher(), new FormFieldFactory() {
        }, authenticatedUserInteractorProvider.get());
    }

    @Override
    public app.feature.DashboardWidgetComponent.Factory dashboardWidgetComponentFactory() {
        // Widget presenter over the session handler and a new tracker.
        return () -> widget -> widget.setPresenter(new app.factory6.DashboardWidgetPresenter(
                userSessionHandlerProvider.get(), analyticsTracker()));
    }

    @Override
    public NotificationSettingsComponent.Factory notificationSettingsComponentFactory() {
        return () -> activity -> {
            NotificationSettingsInjector.injectDndManager(activity, new NotificationChannels(context()));
            // The delegate approval check combines the UserInteractor with agent and requester
            // bootstrap use cases, each of which makes its own Flutter user bridge.
            NotificationSettingsInjector.injectPresenter(activity, new NotificationSettingsPresenter(
                    userInteractorProvider.get(), changeInteractor(), settingsInteractor(),
                    new NotificationSettingsMapper(), new IsDelegateApprovalEnabledUseCase(dispatcher(),
                            userInteractorProvider.get(), getBootstrapAccountUseCase(),
                            getRequesterBootstrapAccountUseCase())));
            NotificationSettingsInjector.injectAnalytics(activity, analyticsTracker());
        };
    }

    /**
     * The engine that the Flutter data bridges talk to, one for the app; Flutter screens run their
     * own engines.
     */
    FlutterEngine dataFlutterEngine() {
        // The first call creates the engine through dataFlutterEngineProvider; later calls return
        // that engine.
        return dataFlutterEngineProvider.get();
    }

    private PgUserFlutterBridge userFlutterInteractor() {
        // New bridge per call on the shared engine's messenger, reporting results on the immediate
        // main dispatcher.
        return new PgUserFlutterBridge(new UserFlutterApi(dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""),
                Dispatchers.getMain().getImmediate());
    }

    GetBootstrapAccountUseCase getBootstrapAccountUseCase() {
        // Bootstrap account use case per call: reads the user repository on IO and the Flutter
        // user bridge on the immediate main dispatcher.
        return new GetBootstrapAccountUseCase(userRepositoryProvider.get(), dispatcher(),
                Dispatchers.getMain().getImmediate(), userFlutterInteractor());
    }

    talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase getAgentCurrentAccountPortalUseCase() {
        // Portal use case over a new bootstrap account use case.
        return new talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase(
                getBootstrapAccountUseCase(), authenticatedUserInteractorProvider.get(), dispatcher());
    }

    GetRequesterBootstrapAccountUseCase getRequesterBootstrapAccountUseCase() {
        // Requester counterpart of getBootstrapAccountUseCase(), built the same way.
        return new GetRequesterBootstrapAccountUseCase(userRepositoryProvider.get(), dispatcher(),
                Dispatchers.getMain().getImmediate(), userFlutterInteractor());
    }

    IsParallelApprovalEnabledUseCase isParallelApprovalEnabledUseCase() {
        // Parallel approval check over a new bootstrap account use case.
        return new IsParallelApprovalEnabledUseCase(dispatcher(), getBootstrapAccountUseCase());
    }

    @Override
    public CustomerFeatureComponentFactoryProviderProvider.ComponentFactoryProvider customerFeatureComponentProvider() {
        return new CustomerFeatureComponentFactoryProviderProvider.ComponentFactoryProvider() {
            @Override
            public CustomerFeatureComponentFactoryProviderProvider.CustomerListComponent.Factory customerListComponentFactory() {
                return args -> fragment -> {
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    // The repository, strings and interactor are built inside the provider, so
                    // they exist only once the list view model is requested; the filter mapper and
                    // the view model share one LocalizedStringProvider.
                    creators.put(CustomerListViewModel.class, () -> {
                        CustomerRepository customerRepository = customerRepository();
                        LocalizedStringProvider strings = new LocalizedStringProvider(context());
                        return new CustomerListViewModel(args, new CustomerMapper(dispatcher()),
                                new talnero.features.customer.domain.interactor.CustomerInteractorImpl(customerRepository),
                                new DeactivateMultipleCustomersUseCase(customerRepository, dispatcher()),
                                new RestoreMultipleCustomersUseCase(customerRepository, dispatcher()),
                                new CustomerFilterMapper(dispatcher(), strings), new CustomerByFilterActionMapper(),
                                strings, authenticatedUserInteractorProvider.get());
                    });
                    fragment.viewModelFactory = new ViewModelFactory(creators);
                };
            }

            public Customer2DetailComponent.Factory getCustomer2DetailComponentFactory() {
                return args -> activity -> {
                    // Repository, interactor, strings and ticket utils are made at inject time and
                    // captured by all three providers, so the detail, tickets and assets view
                    // models of one screen share them.
                    CustomerRepository customerRepository = customerRepository();
                    talnero.features.customer.domain.interactor.CustomerInteractor customerInteractor =
                            new talnero.features.customer.domain.interactor.CustomerInteractorImpl(customerRepository);
                    LocalizedStringProvider strings = new LocalizedStringProvider(context());
                    CustomerTicketUtils customerTicketUtils = new CustomerTicketUtils(strings);
                    Map<Class<?>, Provider<?>> creators = new HashMap<>();
                    // The two Flutter user use cases each make their own bridge through
                    // userFlutterInteractor().
                    creators.put(CustomerDetailViewModel.class, () -> new CustomerDetailViewModel(args,
                            new GetCustomerUseCase(customerRepository, dispatcher()),
                            new DeactivateCustomerUseCase(customerRepository, dispatcher()),
                            new RestoreCustomerUseCase(customerRepository, dispatcher()),
                            new CustomerDetailsMapper(dispatcher(), customerInteractor, strings, formatDateUseCase()),
                            strings,
                            new GetUserFlutterUseCase(dispatcher(), Dispatchers.getMain().getImmediate(),
                                    userFlutterInteractor()),
                            new RefreshUserFlutterUseCase(dispatcher(), Dispatchers.getMain().getImmediate(),
                                    userFlutterInteractor())));
                    creators.put(CustomerTicketsViewModel.class, () -> new CustomerTicketsViewModel(args,
                            customerInteractor,
                            new CustomerTicketMapper(dispatcher(), customerTicketUtils,
                                    authenticatedUserInteractorProvider.get(), new app.mapper2.WorkspaceMapper(dispatcher()),
                                    new TicketUiUtils()),
                            strings, new GetCustomerTicketsStatusUseCase(customerRepository, dispatcher()),
                            customerTicketUtils));
                    creators.put(CustomerAssetsViewModel.class, () -> new CustomerAssetsViewModel(args, customerInteractor,
                            new ObreNexMapper(dispatcher(), new ObreNexUtils(), authenticatedUserInteractorProvider.get(),
                                    new app.mapper2.WorkspaceMapper(dispatcher())),
                            strings));
                    activity.viewModelFactory = new ViewModelFactory(creators);
                };
            }
        };
    }

    private CustomerRepository customerRepository() {
        // Customer repository per call; its local source reads settings through a fresh
        // SettingsStore and the shared UserInteractor.
        return new CustomerRepositoryImpl(new CustomerRemoteDataSource(httpClientProvider.get(), globalErrorHandlerProvider.get()),
                new CustomerLocalDataSource(new CustomerDataProviderImpl(
                        SettingsStore_Factory.newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                                context(), talneRoDatabaseProvider.get()),
                        userInteractorProvider.get(), dispatcher())));
    }

    @Override
    public TicketAddWatchersComponent.Builder addWatchersComponentFactory() {
        // Presenter and bus go into public fields; the presenter gets a fresh ticket interactor
        // and a watch use case over its own repository.
        return (ticketId, watchers) -> fragment -> {
            fragment.presenter = new WatchTicketsPresenter(userInteractorProvider.get(), ticketInteractor(), ticketId,
                    watchers, new WatchTicketsUseCase(dispatcher(), ticketRepository()));
            fragment.eventBus = eventBus();
        };
    }

    @Override
    public AssetDetailAssociationsComponent.Factory assetDetailAssociationsComponentFactory() {
        // Asset association, module task, task detail, task create-edit and socket session
        // factories all come from the asset and change helper.
        return assetChangeComponents.assetDetailAssociationsComponentFactory();
    }

    @Override
    public app.feature.ModuleTaskListComponent.Builder moduleComponentBuilder() {
        return assetChangeComponents.moduleComponentBuilder();
    }

    @Override
    public TaskDetailComponent.Factory taskDetailComponentFactory() {
        return assetChangeComponents.taskDetailComponentFactory();
    }

    @Override
    public TaskCreateEditComponent.Factory taskCreateEditComponentFactory() {
        return assetChangeComponents.taskCreateEditComponentFactory();
    }

    @Override
    public app.freddy.socket.FreddySocketSessionComponent freddySocketComponent(String ticketSessionId, String ticketId) {
        return assetChangeComponents.freddySocketComponent(ticketSessionId, ticketId);
    }

    @Override
    public ticket.TicketComponent.Session getTicketComponent(String ticketSessionId, String ticketId) {
        // Per-ticket session: the approval factory does not depend on the ids, while the
        // resolution notes tab factory is made for this session id and ticket id.
        return new ticket.TicketComponent.Session() {
            @Override
            public app.approval.injector.ModuleApprovalSubcomponent.Factory moduleApprovalComponentFactory() {
                return approvalComponents.moduleApprovalComponentFactory();
            }

            @Override
            public ticket.TicketResolutionNotesComponent.Factory resolutionNotesComponentFactory() {
                return ticketComponents.resolutionNotesTabComponentFactory(ticketSessionId, ticketId);
            }
        };
    }

    @Override
    public InsertSolutionsComponent.Factory insertSolutionsComponentFactory() {
        // The insert solutions screen gets a presenter for ticketDisplayId with a ticket solution
        // use case over its own repository, then the bus.
        return ticketDisplayId -> activity -> {
            com.talnero.helpdesk.ui.user.solutions.activity.InsertSolutionsActivityInjector.injectPresenter(activity,
                    app.solutions.presenter.TicketSolutionsPresenterFactory.newInstance(userInteractorProvider.get(),
                            solutionsInteractor(), app.mapper.SolutionCategoryListMapperFactory.createMapper(), ticketDisplayId,
                            new talnero.features.ticket.domain.usecase.GetTicketSolutionUseCase(dispatcher(), ticketRepository())));
            com.talnero.helpdesk.ui.user.solutions.activity.InsertSolutionsActivityInjector.injectEventDispatcher(activity, eventBus());
        };
    }

    @Override
    public injection.FreddySocketComponent.Builder freddySocket(String ticketSessionId, String screenId) {
        // Builds a detail component keyed by screenId and returns its socket builder, a new one on
        // each call.
        return ticketComponents.detailComponentBuilder().create(screenId).freddySocketBuilder();
    }

    @Override
    public reply.factory.ReplyFactoryComponent.Builder responseBuilder(String ticketSessionId, String ticketId) {
        // Same route keyed by ticketId, returning the reply factory builder.
        return ticketComponents.detailComponentBuilder().create(ticketId).replyFactoryBuilder();
    }

    @Override
    public change.ChangeComponent getChangeComponent() {
        // Method reference: ChangeComponent's single abstract method returns the approval helper's
        // module approval factory.
        return approvalComponents::moduleApprovalComponentFactory;
    }

    @Override
    public RelatedTicketsComponent.Builder relatedTicketsBuilder() {
        // Related tickets: one detail mapper and one util are shared by the parent and child
        // mappers and the presenter.
        return (ticketId, displayMode, filterState) -> fragment -> {
            RelatedTicketsUtil relatedTicketsUtil = new RelatedTicketsUtil(new LocalizedStringProvider(context()));
            // The detail mapper's portal is read from a new ticket interactor through
            // TicketPortalFactory.
            app.ticket.mapper.TicketDetailMapper ticketDetailMapper = new app.ticket.mapper.TicketDetailMapper(
                    dispatcher(), new WorkspacePresentationUtil(authenticatedUserInteractorProvider.get()), context(),
                    TicketPortalFactory.providePortal(ticketInteractor()), formatDateUseCase());
            // The parent, child and remove use cases each build their own ticket repository.
            fragment.presenter = new RelatedTicketsPresenter(userInteractorProvider.get(), analyticsTracker(), context(),
                    ticketId, displayMode, filterState,
                    new ParentTicketMapper(dispatcher(), ticketDetailMapper, relatedTicketsUtil),
                    new ChildTicketsMapper(dispatcher(), ticketDetailMapper, relatedTicketsUtil),
                    ticketDetailMapper, relatedTicketsUtil,
                    new GetParentRelatedTicketUseCase(dispatcher(), ticketRepository()),
                    new GetRelatedChildTicketsUseCase(dispatcher(), ticketRepository()),
                    new RemoveChildTicketUseCase(dispatcher(), ticketRepository()));
            fragment.eventBus = eventBus();
        };
    }

    @Override
    public AssociatedTicketsComponent.Builder associatedTicketsBuilder() {
        return ticketAssociationComponents.associatedTicketsBuilder();
    }

    @Override
    public RequestedItemDetailComponent.Builder requestedItemDetailComponentFactory() {
        return ticketAssociationComponents.requestedItemDetailComponentFactory();
    }

    @Override
    public IrisSetupLauncher irisSetupLauncher() {
        // New launcher per call, each over its own ApprovalNavigator.
        return new IrisSetupLauncher(approvalNavigator());
    }

    @Override
    public void inject(BaseLoggedInActivity activity) {
        // injectRestarter is the static import from app.base.BaseActivityInjector, a different
        // class from the app.base2 BaseActivityInjector used in injectBaseActivity.
        injectRestarter(activity, irisSetupLauncher());
    }

    @Override
    public void inject(UserBaseCoroutineWorker worker) {
        BaseWorkerInjector.injectSession(worker, userSessionHandlerProvider.get());
    }

    @Override
    public void injectBaseActivity(BaseActivity activity) {
        // All base activities share the one session handler, while the navigator and removal
        // handler are new for each activity.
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

    /**
     * Holds the DeeplinkHost given to the splash factory until inject runs.
     */
    private final class LaunchComponentImpl implements LaunchComponent {
        private final DeeplinkHost thirdPartyInfo;

        LaunchComponentImpl(DeeplinkHost thirdPartyInfo) {
            this.thirdPartyInfo = thirdPartyInfo;
        }

        @Override
        public void inject(SplashActivity activity) {
            // The splash presenter combines the session, login and UserInteractor2 singletons with
            // a fresh launcher use case, which itself builds a migration interactor.
            SplashActivityInjector.injectPresenter(activity, LaunchAppPresenterFactory.newInstance(context(),
                    thirdPartyInfo, userSessionHandlerProvider.get(), loginInteractorProvider.get(),
                    userInteractor2Provider.get(), launchAppViaLauncherUseCase()));
            SplashActivityInjector.injectNavigator(activity, new ActivityHelper());
            SplashActivityInjector.injectHomeLauncher(activity, irisSetupLauncher());
        }
    }

    private final class SessionComponentImpl implements SessionComponent {
        @Override
        public LoginDomainComponent getLoginDomainComponent() {
            return loginInfo -> activity -> {
                // loginInfo from the factory goes to the domain login presenter with a new
                // validator and tracker.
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
                // Credentials login presenter with a new validator and tracker, then a new
                // shortcut publisher.
                LoginCredentialsActivityInjector.injectPresenter(activity, GoogleLoginPresenterFactory.newInstance(
                        context(), loginInteractorProvider.get(), loginValidator(), analyticsTracker()));
                LoginCredentialsActivityInjector.injectShortcutPublisher(activity, appShortcutPublisher());
            };
        }

        @Override
        public LoadUserDetailsServiceComponent.Factory loadUserDetailsServiceComponent() {
            // The user detail loading service gets a presenter over the shared login interactor.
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

        @Override
        public void inject(com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity activity) {
            // Asset detail injection is passed to the asset and change helper.
            assetChangeComponents.inject(activity);
        }
    }

    /**
     * Inner class, so its builders read this component's singletons directly; many methods below
     * hand off to the helper objects.
     */
    private final class UserComponentImpl implements UserComponent {
        @Override
        public TicketCreateEditComponent.Factory getTicketCreateEditComponentFactory() {
            return ticketCreateEditComponents.ticketCreateEditComponentFactory();
        }

        @Override
        public injection.AssociateTicketsComponent.Builder associateTicketsComponentFactory() {
            return ticketAssociationComponents.associateTicketsComponentFactory();
        }

        @Override
        public app.approval.injector.RequestTicketApprovalInjector.RequestTicketApprovalBuilder requestTicketApprovalComponent() {
            return approvalComponents.requestTicketApprovalBuilder();
        }

        @Override
        public app.settings.SettingsComponent.Factory settingsComponentFactory() {
            return approvalComponents.settingsComponentFactory();
        }

        @Override
        public app.feature.CustomFormFieldComponent.Factory customFormFieldComponentFactory() {
            return assetChangeComponents.customFormFieldComponentFactory();
        }

        @Override
        public UsedByFieldComponent.Factory getUsedByFieldComponentFactory() {
            return formCatalogComponents.usedByFieldComponentFactory();
        }

        @Override
        public PreviewContentComponent.Factory previewContentComponentFactory() {
            return formCatalogComponents.previewContentComponentFactory();
        }

        @Override
        public AdditionalItemComponent.Factory additionalItemComponentFactory() {
            return formCatalogComponents.additionalItemComponentFactory();
        }

        @Override
        public injection.TicketCreateHybridWebComponent.Builder ticketCreateHybridWebComponent() {
            // Hybrid ticket create presenter with a new ticket interactor.
            return () -> activity -> activity.setPresenter(UserTicketPresenterFactory.createUserTicketPresenter(
                    userInteractorProvider.get(), ticketInteractor(), context()));
        }

        @Override
        public injection.TicketMergeSearchComponent.Builder ticketMergeSearchComponentFactory() {
            // ignoreList and searchFilter reach the presenter factory in the reverse of the
            // lambda's order.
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
                // The merge presenter gets the primary ticket and the tickets to merge, with a
                // merge use case over its own repository.
                TicketMergeConfirmationActivityInjector.injectPresenter(activity, CompleteMergeTicketsPresenterFactory.newInstance(
                        userInteractorProvider.get(), context(), ticketInteractor(),
                        new CompleteMergeTicketsUseCase(dispatcher(), ticketRepository(), new MergeTicketsErrorParser()),
                        analyticsTracker(), primaryTicket, ticketsToBeMerged));
            };
        }

        @Override
        public injection.AddChildTicketComponent.Builder addChildTicketComponentFactory() {
            return ticketComponents.addChildTicketComponentFactory();
        }

        @Override
        public injection.TicketMergeComponent.Builder ticketMergeComponent() {
            return ticketComponents.ticketMergeComponent();
        }

        @Override
        public injection.TicketSearchComponent.Builder ticketSearchComponentFactory() {
            return ticketComponents.ticketSearchComponentFactory();
        }

        @Override
        public injection.TicketWatcherComponent.Builder ticketWatcherComponentFactory() {
            return (ticketId, watchers) -> activity -> {
                TicketWatcherActivityInjector.injectEventBus(activity, eventBus());
                // Watcher presenter; the user list converter and the presenter both receive the
                // watchers list from the factory.
                TicketWatcherActivityInjector.injectPresenter(activity, WatcherPresenterFactory.createWatchers(
                        userInteractorProvider.get(), ticketInteractor(), analyticsTracker(),
                        UserListConverterFactory.newInstance(userInteractorProvider.get(), watchers), ticketId, watchers,
                        new GetWatcherIdsUseCase(dispatcher(), ticketRepository())));
            };
        }

        @Override
        public GcmPushNotificationReceiverComponent.Factory gcmPushNotificationReceiverComponent() {
            return () -> receiver -> {
                // The receiver gets a notification helper and a push presenter with new
                // notification and settings interactors.
                GcmPushNotificationReceiverInjector.setNotificationHelper(receiver, notificationHelper());
                GcmPushNotificationReceiverInjector.setItemListener(receiver, new PushNotificationPresenter(
                        userInteractorProvider.get(), context(), notificationInteractor(), settingsInteractor()));
            };
        }

        private com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor dashboardInteractor() {
            return new com.talnero.helpdesk.domain.dashboard.interactor.impl.DashboardInteractorImpl(
                    authenticatedUserInteractorProvider.get(), appStoreProvider.get(),
                    new com.talnero.helpdesk.data.dashboard.DashboardStore(userRepositoryProvider.get(),
                            userNotAvailableErrorHandler(), gsonProvider.get(), talneRoDatabaseProvider.get()),
                    ticketInteractor(),
                    TodoInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(),
                            appStoreProvider.get(), new TodoApi(userRepositoryProvider.get(),
                                    userNotAvailableErrorHandler(), legacyHttpClientProvider.get())));
        }

        private app.feature.DashboardWidgetUpdateComponent dashboardWidgetUpdateComponent() {
            // All three widget factory and builder methods below return this same method, so each
            // call gives a new component able to inject the update worker and both receivers;
            // every inject builds its own dashboard interactor.
            return new app.feature.DashboardWidgetUpdateComponent() {
                @Override
                public void inject(com.talnero.helpdesk.ui.user.dashboard.service.DWUpdateWorker worker) {
                    com.talnero.helpdesk.ui.user.dashboard.service.DWUpdateWorkerInjector.injectNotificationHelper(
                            worker, notificationHelper());
                    com.talnero.helpdesk.ui.user.dashboard.service.DWUpdateWorkerInjector.injectDashboardPresenter(
                            worker, new app.factory6.DashboardDataPresenter(userInteractorProvider.get(), context(),
                                    dashboardInteractor(), new app.dashboard.DashboardSummaryConverter()));
                }

                @Override
                public void inject(com.talnero.helpdesk.ui.user.dashboard.receiver.DWReSizeReceiver receiver) {
                    receiver.setPresenter(new app.factory6.DashboardSummaryPresenter(userInteractorProvider.get(),
                            context(), dashboardInteractor(), new app.dashboard.DashboardSummaryConverter()));
                }

                @Override
                public void inject(com.talnero.helpdesk.ui.user.dashboard.receiver.DWDrawCollapsedItemsReceiver receiver) {
                    receiver.setPresenter(new app.factory6.AgentDashboardPresenter(userInteractorProvider.get(),
                            context(), dashboardInteractor(), new app.dashboard.DashboardSummaryConverter()));
                }
            };
        }

        @Override
        public app.feature.DashboardWidgetUpdateComponent.Factory dashboardWidgetComponent() {
            return this::dashboardWidgetUpdateComponent;
        }

        @Override
        public app.feature.DashboardWidgetUpdateComponent.Builder dashboardWidgetResizeComponent() {
            return this::dashboardWidgetUpdateComponent;
        }

        @Override
        public app.feature.DashboardWidgetUpdateComponent.Builder dashboardWidgetCollapsedComponent() {
            return this::dashboardWidgetUpdateComponent;
        }

        @Override
        public app.feature.NotificationMessageReceivedComponent.Factory notificationMessageReceived() {
            // The notification handler is set on the worker as its view model, with a helper,
            // notification and settings interactors and the IO dispatcher.
            return () -> worker -> worker.setNotificationMessageReceivedViewModel(new app.di.factory2.NotificationHandler(
                    notificationHelper(), notificationInteractor(), settingsInteractor(), context(), dispatcher()));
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

        @Override
        public app.feature.TodoComponent getTodoComponent() {
            return new app.feature.TodoComponent() {
                @Override
                public void inject(com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragment fragment) {
                    ToolbarFragmentHelper.setEventBus(fragment, eventBus());
                    com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragmentInjector.setEventDispatcher(fragment, eventBus());
                    com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragmentInjector.setPresenter(fragment,
                            app.overdue.TodoHomePresenterFactory.newInstance(context(), userInteractorProvider.get(),
                                    todoListInteractor(), ticketInteractor(), announcementInteractor(), settingsInteractor(),
                                    analyticsTracker(), todoConverter(), todoTicketConverter(), todoFormatDateUseCase()));
                    com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragmentInjector.setTodoAdapter(fragment,
                            factory2.AdapterScreenFactory.Companion.createCustomizedListState(settingsInteractor()));
                    com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragmentInjector.setUnassignedTicketAdapter(fragment,
                            factory2.AdapterScreenFactory.Companion.createUnassignedTicketAdapter(context(), settingsInteractor()));
                }

                @Override
                public void inject(com.talnero.helpdesk.ui.user.todo.activity.OverdueListActivity activity) {
                    // The overdue list gets its adapter state before its presenter.
                    activity.setAdapter(factory2.AdapterScreenFactory.Companion.createCustomizedListState(settingsInteractor()));
                    activity.setPresenter(app.overdue.TodoHelperFactory.newInstance(userInteractorProvider.get(), context(),
                            todoListInteractor(), todoConverter()));
                }
            };
        }

        private com.talnero.helpdesk.domain.todo.interactor.TodoInteractor todoListInteractor() {
            return TodoInteractorImpl_Factory.newInstance(authenticatedUserInteractorProvider.get(), appStoreProvider.get(),
                    new TodoApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(), legacyHttpClientProvider.get()));
        }

        private FormatDateUseCaseJava todoFormatDateUseCase() {
            return new FormatDateUseCaseJava(formatDateUseCase());
        }

        private app.ticket.mapper.TicketListItemConverter todoTicketConverter() {
            // Converter per call; its portal comes from AdapterScreenFactory's default for a new
            // ticket interactor.
            return app.ticket.mapper.ConversationConverterFactory.newInstance(context(),
                    factory2.AdapterScreenFactory.Companion.getDefaultPortal(ticketInteractor()), todoFormatDateUseCase(),
                    new WorkspacePresentationUtil(authenticatedUserInteractorProvider.get()), new LocalizedStringProvider(context()));
        }

        private todomapper.TodoConverter todoConverter() {
            // One workspace util is shared by the change item mapper and the date UI.
            WorkspacePresentationUtil workspaceUtil = new WorkspacePresentationUtil(authenticatedUserInteractorProvider.get());
            return new todomapper.TodoConverter(todoTicketConverter(),
                    ChangeItemMapperProvider.provide(context(), userInteractorProvider.get(), workspaceUtil),
                    factory2.AdapterScreenFactory.Companion.createDateUi(context(), userInteractorProvider.get(),
                            new app.di6.RelativeTimeFormatter(context()), todoFormatDateUseCase(), workspaceUtil));
        }

        @Override
        public TicketEditResolutionNotesInjector.Factory resolutionNotesInjectorFactory() {
            return args -> activity -> {
                Map<Class<?>, Provider<?>> creators = new HashMap<>();
                // args reach the view model with a set-notes use case, a privilege interactor,
                // strings and a tracker, all built by the map's provider.
                creators.put(ResolutionNotesViewModel.class, () -> new ResolutionNotesViewModel(args,
                        new SetResolutionNotesUseCase(dispatcher(), ticketRepository(), new ResolutionNotesErrorParser()),
                        userPrivilegeInteractor(), new LocalizedStringProvider(context()), analyticsTracker()));
                // The factory has to be set before the early lookup below: ViewModelProvider keeps
                // the model it creates in the activity's ViewModelStore, so the screen's own later
                // lookup for this class returns that same instance instead of building another.
                activity.viewModelFactory = new ViewModelFactory(creators);
                // The model's first state blocks on the user's privileges (runBlocking): made here, before
                // the screen starts, it is ready for the screen's collectors; made by the first of them, it
                // kept the second, the events' (the generate sheet's opening), from starting.
                new androidx.lifecycle.ViewModelProvider(activity, activity.viewModelFactory).get(ResolutionNotesViewModel.class).getState();
            };
        }

        @Override
        public app.feature.RegisterNotificationServiceComponent.Factory registerNotificationServiceComponent() {
            // Push registration presenter with a new notification interactor.
            return () -> service -> com.talnero.helpdesk.ui.user.notifications.services.RegisterNotificationServiceInjector
                    .setPushRegistrationPresenter(service, new app.pushnotification.PushRegistrationPresenter(
                            userInteractorProvider.get(), authenticatedUserInteractorProvider.get(),
                            notificationInteractor()));
        }

        @Override
        public notes.NoteListComponent.NoteListComponentFactory noteListComponentFactory() {
            return (moduleType, entityId) -> fragment -> {
                // moduleType and entityId go to the note list presenter; the adapter and the note
                // selection each receive an eventBus() result.
                app.note.binding.NoteListFragmentSetters.injectNoteListState(fragment,
                        app.notes.presenter.NoteListPresenterFactory.newInstance(userInteractorProvider.get(), context(),
                                fsCommonInteractor(), analyticsTracker(), moduleType, entityId,
                                noteLibFlutterInteractor(), noteDetailMapper()));
                app.note.binding.NoteListFragmentSetters.injectAdapter(fragment,
                        note.factory.NoteListAdapterFactory.Companion.createAdapter(context(), eventBus(),
                                userInteractorProvider.get()));
                app.note.binding.NoteListFragmentSetters.injectNoteSelection(fragment, eventBus());
            };
        }

        @Override
        public notes.AddEditNoteComponent.AddEditNoteComponentFactory addEditNoteComponentFactory() {
            return args -> activity -> {
                // One notes Flutter bridge is shared by the note interactor and the add-note use
                // case; a separate common Flutter bridge is built inline.
                notelib.NoteLibFlutterInteractor noteLibFlutterInteractor = noteLibFlutterInteractor();
                NoteActivityInjector.injectPresenter(activity, NoteInteractorFactory.INSTANCE.createNoteInteractor(
                        userInteractorProvider.get(), context(), args,
                        new PgCommonFlutterBridge(new CommonFlutterApi(
                                dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""),
                                Dispatchers.getMain().getImmediate()),
                        new AgentInfoMapper(dispatcher(), context()), noteDetailMapper(), noteLibFlutterInteractor,
                        new AddNoteUseCase(dispatcher(), Dispatchers.getMain().getImmediate(), noteLibFlutterInteractor,
                                new UploadMultipleAttachmentUseCase(dispatcher(),
                                        new UploadAttachmentUseCase(dispatcher(), commonBusinessRepositoryProvider.get())))));
                NoteActivityInjector.injectBus(activity, eventBus());
            };
        }

        private notelib.NoteLibFlutterInteractor noteLibFlutterInteractor() {
            // New notes bridge per call on the shared engine's messenger.
            return new flutter.module.ModuleFlutterHandler(new app.pigeon2.FlutterNotesApi(
                    dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), Dispatchers.getMain().getImmediate());
        }

        private app.factory2.NoteDetailMapper noteDetailMapper() {
            // Note detail mapper per call with a new FormatDateUseCase.
            return new app.factory2.NoteDetailMapper(dispatcher(), context(), formatDateUseCase());
        }

        @Override
        public TicketAddEditSummaryComponent.Factory ticketAddEditSummaryComponentFactory() {
            return args -> activity -> {
                // Built here, not when the screen first reads its model: the tracker reads the account
                // with runBlocking, which would run the screen's other collector inside the model's creation.
                SaveTicketSummaryUseCase saveTicketSummaryUseCase = new SaveTicketSummaryUseCase(dispatcher(), ticketRepository());
                AnalyticsTracker tracker = analyticsTracker();
                Map<Class<?>, Provider<?>> creators = new HashMap<>();
                // The provider captures the use case and tracker already built, so creating the
                // view model runs no further construction.
                creators.put(TicketSummaryViewModel.class, () -> new TicketSummaryViewModel(args, saveTicketSummaryUseCase, tracker));
                activity.viewModelFactory = new ViewModelFactory(creators);
            };
        }

        @Override
        public scenario.ScenarioComponent.Factory scenarioComponent() {
            return args -> activity -> {
                // Built before the screen first reads its model, as the summary editor's: the tracker's runBlocking
                // would otherwise start the screen's state collector on a second model while the first is made.
                AnalyticsTracker tracker = analyticsTracker();
                // Both scenario use cases get their own ticket repository; all four parts are
                // captured by the provider below.
                talnero.features.ticket.domain.usecase.GetScenarioAutomationsUseCase getScenarios =
                        new talnero.features.ticket.domain.usecase.GetScenarioAutomationsUseCase(dispatcher(), ticketRepository());
                talnero.features.ticket.domain.usecase.ExecuteScenarioAutomationsUseCase executeScenario =
                        new talnero.features.ticket.domain.usecase.ExecuteScenarioAutomationsUseCase(dispatcher(), ticketRepository());
                scenariomapper.CyraTiaMapper mapper = new scenariomapper.CyraTiaMapper(dispatcher());
                Map<Class<?>, Provider<?>> creators = new HashMap<>();
                creators.put(ticket.scenario.viewmodel.ScenarioAutomationsViewModel.class, () -> new ticket.scenario.viewmodel.ScenarioAutomationsViewModel(
                        args, getScenarios, executeScenario, mapper, tracker));
                activity.viewModelFactory = new ViewModelFactory(creators);
            };
        }

        @Override
        public ChangeApprovalComponent.Factory changeApprovalComponentFactory() {
            // Parallel approval presenter with a new check use case.
            return () -> activity -> ChangeApprovalActivityInjector.injectPresenter(activity,
                    ParallelApprovalPresenterFactory.createPresenter(isParallelApprovalEnabledUseCase(),
                            userInteractorProvider.get()));
        }

        @Override
        public NotificationsListComponent.Factory notificationsListComponent() {
            // New list component per call; its two inject methods fill the activity and the
            // fragment.
            return () -> new NotificationsListComponent() {
                @Override
                public void inject(NotificationsListActivity activity) {
                    NotificationsListActivityInjector.injectPushNotificationManager(activity,
                            new NotificationChannels(context()));
                    NotificationsListActivityInjector.injectAccountSwitcher(activity, new NotificationsListLandingPresenter(
                            context(), userInteractorProvider.get(), notificationInteractor()));
                    NotificationsListActivityInjector.injectAnalyticsTracker(activity, analyticsTracker());
                }

                @Override
                public void inject(NotificationsListFragment fragment) {
                    // One intent factory is shared by the adapter and the fragment's intent
                    // provider, while notificationHelper() makes its own.
                    NotificationIntentFactory notificationIntentFactory = notificationIntentFactory();
                    // The adapter starts with an empty ArrayList.
                    NotificationsListFragmentInjector.injectAdapter(fragment, new NotificationListAdapter(context(),
                            new java.util.ArrayList<>(), userInteractorProvider.get(), notificationIntentFactory));
                    NotificationsListFragmentInjector.injectTracker(fragment, eventBus());
                    NotificationsListFragmentInjector.injectNotificationHelper(fragment, notificationHelper());
                    NotificationsListFragmentInjector.injectNotificationIntentProvider(fragment, notificationIntentFactory);
                    NotificationsListFragmentInjector.injectPresenter(fragment, new NotificationListPresenter(
                            userInteractorProvider.get(), notificationInteractor(),
                            new NotificationMapper(context(), gsonProvider.get(), formatDateUseCase()),
                            agentsGroupsRelationUseCase()));
                }
            };
        }

        private NotificationIntentFactory notificationIntentFactory() {
            // Intent factory per call over a new FlutterUiFeatureProviderImpl.
            return new NotificationIntentFactory(flutterUiFeatureProvider(), authenticatedUserInteractorProvider.get());
        }

        private NotificationHelper notificationHelper() {
            // Helper per call with its own intent factory.
            return new NotificationHelper(context(), userInteractorProvider.get(), gsonProvider.get(),
                    notificationIntentFactory());
        }

        @Override
        public app.customer.view.AddNewCustomerView getActivityComponent() {
            // New-customer presenter over the legacy customer interactor.
            return activity -> AddNewCustomerActivityInjector.injectPresenter(activity,
                    CreateCustomerPresenterFactory.newInstance(userInteractorProvider.get(), context(),
                            customerInteractor(), analyticsTracker()));
        }

        @Override
        public app.customer.view.CustomerSearchView.CustomerSearchSubcomponentFactory customerSearchComponent() {
            // Customer search presenter with a new converter.
            return () -> fragment -> CustomerSearchFragmentInjector.injectPresenter(fragment,
                    SearchCustomersPresenterFactory.newInstance(userInteractorProvider.get(), customerInteractor(),
                            analyticsTracker(), CustomerConverterFactory.createConverter()));
        }

        private CustomerInteractorImpl customerInteractor() {
            // Legacy customer interactor over CustomerApi and the legacy client, apart from the
            // feature customer stack that customerRepository() builds.
            return new CustomerInteractorImpl(authenticatedUserInteractorProvider.get(),
                    new CustomerApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                            legacyHttpClientProvider.get()));
        }

        @Override
        public SolutionSearchComponent.Factory solutionSearchComponentFactory() {
            // The cast narrows the factory's result to SolutionsSearchPresenter; any other result
            // type would throw ClassCastException at injection.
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
                // Drawer presenter with a new navigation items converter.
                NavigationDrawerFragmentInjector.setPresenter(fragment, UserPresenterFactory.provide(
                        userInteractorProvider.get(), NavigationItemsConverterProvider.createConverter(context())));
            };
        }

        @Override
        public PushComponent.Factory push() {
            // The push worker gets an Iris setup view model with a new settings interactor.
            return () -> worker -> worker.setIrisSetupViewModel(
                    new IrisSetupViewModel(settingsInteractor(), userInteractorProvider.get()));
        }

        @Override
        public UserAccountsComponent fragmentComponent() {
            return fragment -> {
                // The account list shares one switch-user-type use case between the day pass
                // presenter and the switch-portal use case.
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
                // The fragment's FormatDateUseCase and the presenter's review use case are built
                // inline, the latter the same way appReviewUseCase() builds one.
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
                // The agent CC field passes null as the portal, where the requester variant below
                // passes the portal from its builder.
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
                // Change search presenter and adapter, each with their own settings or mapper
                // objects.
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
            // Custom display fields screen with a theme settings presenter.
            return () -> activity -> activity.setPresenter(ThemeSettingsFactory.newInstance(context(),
                    settingsInteractor(), userInteractorProvider.get()));
        }

        @Override
        public AlertsComponent.Builder alertComponentBuilder() {
            // Builder and Factory both resolve to alertsComponent(), so either path gives a new
            // component.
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
            // Each inject builds a new presenter with its own alert interactor and legacy Api.
            return new AlertListPresenter(userInteractorProvider.get(),
                    new AlertInteractorImpl(authenticatedUserInteractorProvider.get(),
                            new AlertApi(userRepositoryProvider.get(), userNotAvailableErrorHandler(),
                                    legacyHttpClientProvider.get())),
                    new AlertListItemConverter());
        }

        @Override
        public SearchComponent.Factory searchComponent() {
            return () -> activity -> {
                // analyticsTracker() is called twice, so the activity and the search presenter
                // hold separate trackers.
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
            // Deactivated agents service gets a helper over a new FSCommon interactor.
            return () -> service -> AgentsServiceInjector.injectMembers(service,
                    CommonUserFactory.create(
                            fsCommonInteractor(),
                            userInteractorProvider.get(), context()));
        }

        @Override
        public app.feature.AssetListComponent.Factory assetListComponentFactory() {
            // The asset and change screens below all come from the asset and change helper.
            return assetChangeComponents.assetListComponentFactory();
        }

        @Override
        public app.feature.AssetSearchComponent.Factory assetComponentFactory() {
            return assetChangeComponents.assetSearchComponentFactory();
        }

        @Override
        public app.feature.AssetDetailOverviewComponent.Builder assetDetailOverviewComponentBuilder() {
            return assetChangeComponents.assetDetailOverviewComponentBuilder();
        }

        @Override
        public app.feature.ModuleTaskListComponent.Factory moduleTaskListComponentFactory() {
            return assetChangeComponents.moduleTaskListComponentFactory();
        }

        @Override
        public app.feature.TaskComponent getTaskComponent() {
            return assetChangeComponents.taskComponent();
        }

        @Override
        public app.feature.AssetFragmentComponent.Builder assetComponentBuilder() {
            return assetChangeComponents.assetFragmentComponentBuilder();
        }

        @Override
        public app.feature.AssociateAssetComponent.Factory associateAssetComponentFactory() {
            return assetChangeComponents.associateAssetComponentFactory();
        }

        @Override
        public app.feature.AssociatedCIsComponent.Factory associatedCIsComponentFactory() {
            return assetChangeComponents.associatedCIsComponentFactory();
        }

        @Override
        public app.feature.AssociateACIComponent.Builder associateACIBuilder() {
            return assetChangeComponents.associateACIBuilder();
        }

        @Override
        public app.feature.ChangeDetailComponent.Builder changeDetailComponentBuilder() {
            return assetChangeComponents.changeDetailComponentBuilder();
        }

        @Override
        public app.feature.ChangeDetailOverviewComponent.Factory getChangeDetailComponentFactory() {
            return assetChangeComponents.changeDetailOverviewComponentFactory();
        }

        @Override
        public app.feature.ChangePlanningComponent.Factory getChangePlanningComponentFactory() {
            return assetChangeComponents.changePlanningComponentFactory();
        }

        @Override
        public app.feature.ChangePlanComponent.Factory changePlanComponent() {
            return assetChangeComponents.changePlanComponentFactory();
        }

        @Override
        public app.feature.ChangeCreateEditComponent.Factory changeCreateEditComponentFactory() {
            return assetChangeComponents.changeCreateEditComponentFactory();
        }

        @Override
        public app.feature.ChangeListComponent.Factory changeListComponentFactory() {
            return assetChangeComponents.changeListComponentFactory();
        }

        @Override
        public app.home.inject.HomeActivityInjector builder() {
            // Method reference: the injector's single method calls injectHomeActivity.
            return this::injectHomeActivity;
        }

        private void injectHomeActivity(HomeActivity activity) {
            // One UserInteractor and one switch-user-type use case are read once and passed to the
            // presenter and the setters.
            UserInteractor userInteractor = userInteractorProvider.get();
            SwitchOAUserTypeUseCase switchUserTypeUseCase =
                    new SwitchOAUserTypeUseCase(dispatcher(), userRepositoryProvider.get(), consumeDayPassUseCase());
            // Home presenter with new notification and settings interactors, the day-pass switch
            // use cases, the shared app store, a new navigation converter and a tracker.
            HomeActivityInjector.setPresenter(activity,
                    HomePresenterFactory.createPresenter(userInteractor, context(), notificationInteractor(),
                            settingsInteractor(), switchUserTypeUseCase,
                            new GetDayPassConsumptionStatusAndSwitchPortalUseCase(dispatcher(),
                                    getAndUpdateDayPassConsumptionStatusUseCase(), switchUserTypeUseCase),
                            appStoreProvider.get(), NavigationItemsConverterProvider.createConverter(context()),
                            analyticsTracker()));
            HomeActivityInjector.setUser(activity,
                    CurrentUserFactory.provideCurrentUser(userInteractor));
            HomeActivityInjector.setUserInteractor(activity, userInteractor);
            HomeActivityInjector.setAnalyticsTracker(activity,
                    userSessionHandlerProvider.get());
            HomeActivityInjector.setSessionStore(activity, analyticsTracker());
            HomeActivityInjector.setDeepLinkHandler(activity,
                    approvalNavigator());
            HomeActivityInjector.setNotificationHandler(activity,
                    coachMarkTexts());
            HomeActivityInjector.setEventBus(activity, eventBus());
        }
    }
}
