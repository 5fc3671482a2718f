/*
 * Builds the app-wide dependency graph when the process starts, then the session components,
 * notification channels, feature flags, the RxJava error handler and a remote-config update check,
 * in that order. Screens reach the single instance from any Context through the static get. Every
 * library provider method forwards to the graph, except getComponents, which returns the home
 * component, so none of them can work before onCreate has built the graph. The user and home
 * components are created as a pair and cleared by the clear methods, so their getters return null
 * between a clear and the next createUserComponent. Module names and the language are stored here
 * and passed on to the template renderer and the locale wrapper whenever they are set.
 */
package com.talnero.helpdesk.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.room.Room;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.app.di.ActivityComponent;
import com.talnero.helpdesk.app.di.AppComponent;
import com.talnero.helpdesk.app.di.DaggerAppComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import app.callback4.AppCallbackProvider;
import app.core.ActivityUpdateWatcher;
import app.remoteconfig.AppUpdateManager;
import app.remoteconfig.RemoteConfigReaderProvider;
import app.template.TemplateRenderer;
import network.client.HttpClientModule;
import app.database.DatabaseMigrations;
import app.di.UserLibAppProvider;
import libraries.flutter.lib.di.provider.FlutterLibComponentFactoryProviderProvider;
import talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider;
import talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider;
import talnero.features.customer.di.CustomerFeatureComponentFactoryProviderProvider;
import app.feature.LoginComponent;
import app.feature.UserComponent;
import app.home.component.HomeComponent;
import app.locale.LocaleUtils;
import notifications.NotificationChannels;
import talnero.libraries.feature.flag.FeatureFlagManager;

/**
 * The application: it holds the app component, the signed-in user's components, the database and
 * the app language. The user components are null while no user is signed in.
 */
public class TalneRoApp extends Application implements common.ui.di.CustomCoilAvatarInterceptorProvider,
        UserLibAppProvider, AppCallbackProvider, CommonUILibComponentFactoryProviderProvider,
        FlutterLibComponentFactoryProviderProvider, OnCallFeatureComponentFactoryProviderProvider,
        CustomerFeatureComponentFactoryProviderProvider, app.modules.api.ModuleComponentsHolder,
        approval.di.ApprovalLibComponentFactoryProviderProvider {
    /**
     * This is the Room file name; a different name would open a new, empty database file rather
     * than migrate the existing one.
     */
    private static final String DATABASE_NAME = "talnero_database";

    /**
     * Set by initAppComponent, which onCreate calls first; every forwarding method below
     * dereferences it.
     */
    private AppComponent appComponent;
    /**
     * Replaced by createUserComponent or resetUserComponent, and set to null by clearUserData and
     * clearSessionComponents.
     */
    private UserComponent userComponent;
    /**
     * Created together with the user component; getComponents hands it out as the module
     * components, so it is null after clearSessionState or clearSessionComponents.
     */
    private HomeComponent homeComponent;
    /**
     * Opened lazily by getTalneRoDatabase and reused after that.
     */
    private TalneRoDatabase database;
    /**
     * Null until setLanguage runs; until then getLanguage falls back to the device's default
     * language.
     */
    private String language;
    /**
     * Starts as an empty map so readers never see null.
     */
    private Map<String, String> moduleNames = Collections.emptyMap();

    /**
     * Every context of the process returns the same application context, so this cast finds the
     * one instance; it throws ClassCastException if the application context is of another class.
     */
    public static TalneRoApp get(Context context) {
        return (TalneRoApp) context.getApplicationContext();
    }

    /**
     * Same as get; from, getInstance, getApp, getComponent and component all resolve to that one
     * instance.
     */
    public static TalneRoApp from(Context context) {
        return get(context);
    }

    public static TalneRoApp getInstance(Context context) {
        return get(context);
    }

    public static TalneRoApp getApp(Context context) {
        return get(context);
    }

    public static TalneRoApp getComponent(Context context) {
        return get(context);
    }

    public static TalneRoApp component(Context context) {
        return get(context);
    }

    /**
     * Returns null if reached before onCreate has built the graph.
     */
    public static AppComponent getAppComponent(Context context) {
        return get(context).getAppComponent();
    }

    /**
     * Each start of the process builds the graph and the session components that the signed-in
     * screens read, whichever screen the process starts with.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The graph must exist before createUserComponent asks it for the user and home factories;
        // swapping these two calls would throw a NullPointerException.
        initAppComponent();
        createUserComponent();
        new NotificationChannels(this).createChannels();
        // the release sources of the feature flags: their defaults, then Remote Config's values
        FeatureFlagManager.INSTANCE.initialize(this, false);
        // An error that a disposed flow can no longer deliver (a list load left while it converts) does
        // not end the app; every other error goes on to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(error -> {
            // Without a handler installed, RxJava sends undeliverable errors to the thread handler
            // as well, so this check is what lets those errors be dropped.
            if (!(error instanceof UndeliverableException)) {
                Thread thread = Thread.currentThread();
                // getUncaughtExceptionHandler returns the thread's own handler or, if none is set,
                // its thread group, so the error reaches whatever handler is in place.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
            }
        });
        // One watcher serves two roles: it receives activity lifecycle callbacks, and it is passed
        // to the update check on the next line.
        ActivityUpdateWatcher updateWatcher = new ActivityUpdateWatcher();
        registerActivityLifecycleCallbacks(updateWatcher);
        // The reader gets an update manager and the HTTP module's JSON instance, and is asked to
        // update only if required, given the application and the watcher.
        RemoteConfigReaderProvider.createReader(new AppUpdateManager(), HttpClientModule.INSTANCE.createJson()).updateIfRequired(this, updateWatcher);
    }

    /**
     * Public so the graph can be rebuilt; the user and home components built from the old graph
     * stay in place until createUserComponent runs again.
     */
    public void initAppComponent() {
        appComponent = DaggerAppComponent.factory().create(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The provider methods from here down hand out, from the graph, the object that each library's
     * interface asks for.
     */
    @Override
    public UserLibAppProvider.FactoryProvider userLibComponentFactoryProvider() {
        return appComponent.userLibComponentFactoryProvider();
    }

    @Override
    public AppCallbackProvider.CallbackComponent callbackComponent() {
        return appComponent.callbackComponent();
    }

    @Override
    public CommonUILibComponentFactoryProviderProvider.ComponentFactory componentFactory() {
        return appComponent.commonUILibComponentFactory();
    }

    @Override
    public FlutterLibComponentFactoryProviderProvider.Provider getProvider() {
        return appComponent.flutterLibComponentProvider();
    }

    @Override
    public OnCallFeatureComponentFactoryProviderProvider.ComponentFactoryProvider provideOnCallFeatureComponentFactoryProvider() {
        return appComponent.onCallFeatureComponentFactoryProvider();
    }

    @Override
    public CustomerFeatureComponentFactoryProviderProvider.ComponentFactoryProvider getCustomerFeatureComponentProvider() {
        return appComponent.customerFeatureComponentProvider();
    }

    @Override
    public approval.di.ApprovalLibComponentFactoryProviderProvider.ComponentFactoryProvider getApprovalLibComponentFactoryProvider() {
        return appComponent.approvalLibComponentFactoryProvider();
    }

    @Override
    public approval.di.ApprovalLibComponentFactoryProviderProvider.ScreenComponents getScreenComponents() {
        return appComponent.approvalScreenComponents();
    }

    @Override
    public coil.intercept.Interceptor provideAvatarInterceptor(String authToken) {
        return appComponent.avatarInterceptor(authToken);
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    /**
     * getUserComponent, userComponent, getComponent and component all return this same field, null
     * when no user component is held.
     */
    public UserComponent getUserComponent() {
        return userComponent;
    }

    public UserComponent userComponent() {
        return userComponent;
    }

    public UserComponent getComponent() {
        return userComponent;
    }

    public UserComponent component() {
        return userComponent;
    }

    /**
     * Replaces both session components with new ones from the graph and returns the user one; the
     * old home component is dropped even if only the user side needed rebuilding.
     */
    public UserComponent createUserComponent() {
        userComponent = appComponent.userComponentFactory().create();
        homeComponent = appComponent.homeComponentFactory().create();
        return userComponent;
    }

    /**
     * Swaps only the user component and leaves the home component as it was.
     */
    public void resetUserComponent(UserComponent component) {
        userComponent = component;
    }

    public HomeComponent getHomeComponent() {
        return homeComponent;
    }

    /**
     * Serves the module-components interface from the home component, so it is null whenever that
     * component is.
     */
    @Override
    public app.modules.api.ModuleComponents getComponents() {
        return homeComponent;
    }

    /**
     * Fetched through the graph's session component on each call, not kept in a field.
     */
    public LoginComponent getLoginComponent() {
        return appComponent.getSessionComponent().getLoginComponent();
    }

    public AppComponent getNotificationComponent() {
        return appComponent;
    }

    /**
     * Runs the graph's builder on every call; callers that inject several things should keep the
     * component they get.
     */
    public ActivityComponent activityComponent() {
        return appComponent.activityComponent().build();
    }

    public app.freddy.socket.FreddySocketSessionComponent freddySocketComponent(String ticketSessionId, String ticketId) {
        return appComponent.freddySocketComponent(ticketSessionId, ticketId);
    }

    /**
     * The graph of a ticket of a ticket session: its approvals and its resolution notes.
     */
    public ticket.TicketComponent.Session getTicketComponent(String ticketSessionId, String ticketId) {
        return appComponent.getTicketComponent(ticketSessionId, ticketId);
    }

    /**
     * The Freddy sockets of a screen of a ticket session.
     */
    public injection.FreddySocketComponent.Builder freddySocket(String ticketSessionId, String screenId) {
        return appComponent.freddySocket(ticketSessionId, screenId);
    }

    /**
     * The reply, forward and note screen's graph for a ticket of a ticket session.
     */
    public reply.factory.ReplyFactoryComponent.Builder responseBuilder(String ticketSessionId, String ticketId) {
        return appComponent.responseBuilder(ticketSessionId, ticketId);
    }

    /**
     * One database for the process, opened on first use.
     */
    public synchronized TalneRoDatabase getTalneRoDatabase(Context context) {
        // Because the whole method is synchronized, two threads asking at once still open a single
        // database.
        if (database == null) {
            // Built on the application context so the database holds no activity. The migrations
            // take each schema version to the next, from 1 up to 14; with no destructive fallback
            // set, Room throws when it opens a file at a version this chain does not cover.
            database = Room.databaseBuilder(context.getApplicationContext(), TalneRoDatabase.class, DATABASE_NAME)
                    .addMigrations(
                            DatabaseMigrations.migration1To2,
                            DatabaseMigrations.migration2To3,
                            DatabaseMigrations.migration3To4,
                            DatabaseMigrations.migration4To5,
                            DatabaseMigrations.migration5To6,
                            DatabaseMigrations.migration6To7,
                            DatabaseMigrations.migration7To8,
                            DatabaseMigrations.migration8To9,
                            DatabaseMigrations.migration9To10,
                            DatabaseMigrations.migration10To11,
                            DatabaseMigrations.migration11To12,
                            DatabaseMigrations.migration12To13,
                            DatabaseMigrations.migration13To14)
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    /**
     * Drops the user component, so the next screen builds one for the user now signed in.
     */
    public void clearUserData() {
        // Leaves the home component in place; clearSessionComponents drops both.
        userComponent = null;
    }

    /**
     * Drops only the home component, so getComponents returns null until createUserComponent runs.
     */
    public void clearSessionState() {
        homeComponent = null;
    }

    /**
     * Passing null resets the names to an empty map and also replaces the renderer's variables
     * with an empty map.
     */
    public void clearSessionData() {
        setModuleNames(null);
    }

    public void clearSessionComponents() {
        userComponent = null;
        homeComponent = null;
    }

    public void setModuleNames(Map<String, String> moduleNames) {
        // Copies the map, so later edits to the caller's map do not reach this field, and turns
        // null into an empty map so readers need no null check.
        this.moduleNames = moduleNames == null ? Collections.emptyMap() : new HashMap<>(moduleNames);
        // The labels that TemplateRenderer fills name the modules as the account does.
        TemplateRenderer.INSTANCE.setVariables(new HashMap<>(this.moduleNames));
    }

    /**
     * Reads the application's own resources, whose configuration can differ from an activity's;
     * the overload below reads the given context's.
     */
    public Configuration getConfig() {
        return getResources().getConfiguration();
    }

    public Configuration getConfig(Context context) {
        return context.getResources().getConfiguration();
    }

    /**
     * Applies a language tag taken from a configuration to the whole app.
     */
    public void applyConfig(String languageTag) {
        // A null or empty tag is ignored, so the language set before stays in force.
        if (languageTag != null && !languageTag.isEmpty()) {
            setLanguage(languageTag);
        }
    }

    /**
     * Stores the tag and wraps the application context with it; setAppLanguage routes here too.
     */
    public void setLanguage(String language) {
        this.language = language;
        LocaleUtils.wrapContext(this, language);
    }

    public void setAppLanguage(String language) {
        setLanguage(language);
    }

    /**
     * Returns the stored tag as it was given, or, while none is set, only the default locale's
     * language code: a stored "pt-BR" comes back as "pt-BR", but with nothing stored a device in
     * Brazilian Portuguese gives "pt". The six methods below all return this value.
     */
    public String getLanguage() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public String getLocale() {
        return getLanguage();
    }

    public String getCurrentLocale() {
        return getLanguage();
    }

    public String getUserLocale() {
        return getLanguage();
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public String getActiveLanguage() {
        return getLanguage();
    }

    public String localeCode() {
        return getLanguage();
    }
}
