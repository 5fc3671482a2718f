package com.talnero.helpdesk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.dorvalin.freshid.ui.login.SignInBrowserActivity;
import com.google.firebase.FirebaseApp;
import com.ralrolor.userpermission.RequestUserPermissionActivity;
import com.talnero.helpdesk.ui.login.activity.SplashActivity;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.StubServer;
import talnero.libraries.feature.flag.FeatureFlagManager;

/**
 * Runs the app from its start against the stand-in server, as a user would: starts the process and
 * its launcher screen the way the system does, follows the screens it starts, types and taps, and
 * waits for the server's answers (background threads) while the main looper runs.
 */
public final class AppDriver {

    private static StubServer server;
    private static volatile boolean processEnded;
    private static volatile Throwable crash;
    private static final Set<Thread> earlierTestsWork = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static WindowManagerGlobal earlierWindows;

    private AppDriver() {
    }

    /** The stand-in server, started once; the central sign-in lookups and Remote Config point at it too. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("helpdesk.central.host", server.domain());
            System.setProperty("firebase.remoteconfig.host", server.domain());
            System.setProperty("flutter.dart.host", server.domain());
        }
        return server;
    }

    /** A new helpdesk account on the stand-in server's domain, in place of the one a test before made. */
    public static Store.Account newAccount() throws IOException {
        return StubServer.store().addAccount(server().domain(), "Acme");
    }

    /**
     * Starts the program and signs in as a user of the account, as a user does on first launch:
     * onboarding skipped, the helpdesk domain, email and password. Returns the home screen once its
     * first page is open.
     */
    public static Activity signIn(Store.User user) throws IOException {
        return signIn(user, server().domain());
    }

    /** As signIn(user), with the helpdesk's domain typed as given (a name that the central lookup resolves). */
    public static Activity signIn(Store.User user, String domain) {
        Activity screen = next(submitDomain(domain));
        type(screen, R.id.notes, user.email);
        type(screen, R.id.input, user.password);
        tap(screen, R.id.submit);
        FragmentActivity home = (FragmentActivity) allowNotifications(next(screen));
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) != null
                && home.getSupportFragmentManager().findFragmentById(R.id.content).isResumed());
        return home;
    }

    /** First launch, onboarding skipped, the helpdesk domain typed and submitted: the domain screen. */
    public static Activity submitDomain(String domain) {
        Activity screen = next(launch());
        tap(screen, R.id.skipButton);
        screen = next(screen);
        type(screen, R.id.user_name_text, domain);
        tap(screen, R.id.submit);
        return screen;
    }

    /**
     * Answers the notification-permission request that the home screen makes (Android 13+) before
     * it opens its content, as the system does for a user who allows notifications. Screens that an
     * earlier home starts meanwhile (its coach marks) are passed over.
     */
    public static Activity allowNotifications(Activity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent[] request = new Intent[1];
        waitUntil(() -> (request[0] = shadowOf(home).getNextStartedActivity()) != null
                && request[0].getComponent().getClassName().equals(RequestUserPermissionActivity.class.getName()));
        Activity permission = start(request[0]);
        shadowOf(home).receiveResult(request[0], shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        return show(home);
    }

    /** Starts the process as the system does, then the launcher screen as the launcher does. */
    public static Activity launch() {
        startProcess();
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * What the system does for a new process and Robolectric leaves out: the app's process name is set
     * (WorkManager compares it with the running process's), the singletons of an earlier
     * test's process (WorkManager, androidx.startup, Firebase, EventBus, snackbars, its Rx threads, Compose's waiting dispatchers, its windows) are gone, the device has its browser, the manifest's services
     * answer bindService with their binder, its content providers start (Firebase, androidx.startup),
     * the display draws a frame each 16 ms, an uncaught exception on any thread ends the process (here:
     * fails the test), and the app's own System.exit, on any of its threads, ends it so that the next
     * screen starts in a fresh one (here: the screens that were
     * open end and the application starts again in place, instead of the test's JVM ending).
     */
    /**
     * First in each test's set-up (EarlierWindowsPlugin), before its application exists: the earlier test's windows, which
     * that test's late work may still lay out or redraw, skip their traversals until startProcess removes them.
     */
    public static void quietEarlierWindows() {
        if (earlierWindows != null) {
            for (Object root : (List<?>) ReflectionHelpers.getField(earlierWindows, "mRoots")) {
                ReflectionHelpers.setField(root, "mAdded", false);
            }
        }
    }

    private static void startProcess() {
        WorkManagerImpl earlier = WorkManagerImpl.getInstance();
        if (earlier != null && earlier.getApplicationContext() != RuntimeEnvironment.getApplication()) {
            // an earlier test's WorkManager threads may still run a task on the database that test closed
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("androidx.work-") || thread.getName().startsWith("WM.task-")) {
                    earlierTestsWork.add(thread);
                }
            }
        }
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        FirebaseApp.clearInstancesForTest();
        ((List<?>) ReflectionHelpers.getField(FeatureFlagManager.INSTANCE, "providers")).clear(); // the application adds its flag sources again
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // an earlier test's views stay registered on it
        // an earlier test's snackbar, whose timeout went with its looper's queue, holds back the next one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        Schedulers.shutdown();
        Schedulers.start();
        // Compose's main-thread dispatchers outlive the test: one that waited for its message or frame
        // when Robolectric's reset dropped them would wait for ever, and no screen would recompose again
        for (CoroutineContext ui : List.of(AndroidUiDispatcher.Companion.getMain(), AndroidUiDispatcher.Companion.getCurrentThread())) {
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) ui.get(ContinuationInterceptor.Key);
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false);
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false);
            dispatcher.dispatch(ui, () -> { });
        }
        // Robolectric's reset puts a new WindowManagerGlobal in place and leaves the earlier test's windows attached: one that
        // the earlier test's late work redraws would draw a software layer (the FAB's shadow) on the drawing-cache canvas that
        // its root keeps, gone from the canvas registry that the reset emptied. Their traversals' barriers went with the looper's queue.
        WindowManagerGlobal earlierTests = earlierWindows;
        earlierWindows = WindowManagerGlobal.getInstance();
        if (earlierTests != null && earlierTests != earlierWindows) {
            for (Object root : (List<?>) ReflectionHelpers.getField(earlierTests, "mRoots")) {
                ReflectionHelpers.setField(root, "mAdded", true); // as quietEarlierWindows found it, so that removing it detaches its views
                ReflectionHelpers.setField(root, "mTraversalScheduled", false);
            }
            for (View window : earlierTests.getWindowViews()) {
                earlierTests.removeView(window, true);
            }
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManagerGlobal.getInstance().removeView(window, true);
        }
        new Canvas(); // Robolectric's legacy views draw on native canvas 1, the first one made after its reset
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        installBrowser(app);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS);
            for (ServiceInfo service : info.services) {
                Intent intent = new Intent().setClassName(app, service.name);
                IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), intent)
                        .create().get().onBind(intent);
                if (binder != null) {
                    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
                }
            }
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        crash = null;
        screens.clear();
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ThreadGroup appThreads = Looper.getMainLooper().getThread().getThreadGroup();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null && !endedProcess(e) && !earlierTestsWork.contains(thread)) {
                crash = e;
            }
        });
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                if (appThreads.parentOf(Thread.currentThread().getThreadGroup())) {
                    processEnded = true;
                    new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
                        throw new ProcessEnded(); // its main thread stops too
                    });
                    throw new ProcessEnded();
                }
            }
        });
    }

    /** The device's browser (the stand-in SignInBrowserActivity): a signed package of its own that opens every http and https link. */
    private static void installBrowser(Context app) {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.android.browser";
        browser.signatures = new Signature[] {new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, SignInBrowserActivity.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, links);
    }

    /** Thrown where the app ends its process; it may reach the uncaught-exception handler as a cause. */
    private static final class ProcessEnded extends SecurityException {
    }

    private static boolean endedProcess(Throwable e) {
        return e != null && (e instanceof ProcessEnded || endedProcess(e.getCause()));
    }

    /**
     * Waits for the next screen that the app starts, and starts it. Coach marks, which a screen
     * starts on its own once its content has loaded (home's to-do page late after sign-in), are
     * passed over: a test that wants one takes it by its class.
     */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && !(started[0].getComponent() != null && started[0].getComponent().getClassName().matches(".*CoachMarks?Activity")));
        return start(started[0]);
    }

    /** Waits for the screen of the given class that the app starts (by class or by action), and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent() != null ? started[0].getComponent().getClassName()
                        : started[0].resolveActivity(from.getPackageManager()).getClassName()));
        return type.cast(start(started[0]));
    }

    /** Starts the screen that the intent names, as the system does for an intent the app sends. */
    public static Activity start(Intent intent) {
        try {
            ComponentName component = intent.getComponent() != null ? intent.getComponent()
                    : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            screens.add(screen);
            return show(screen.setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends the screen as the system does when the user leaves it: it is paused, stopped and destroyed. */
    public static void close(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Turns the device while the screen is shown, as the system does on a configuration change: the
     * screen saves its state and is destroyed, and a new instance of it starts from that state.
     */
    public static Activity recreate(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                return show(controller.recreate().get());
            }
        }
        throw new AssertionError("not a screen that the test started: " + screen);
    }

    /**
     * Tells the screen's window that it is shown and the windows it covers that they are hidden, as
     * the system's window manager does (Robolectric leaves every window GONE, so animations such as
     * the splash screen's never run, and once shown it never hides one, so a covered screen's
     * scroll bars go on redrawing at every frame).
     */
    private static Activity show(Activity screen) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getViewRootImpl() == null) {
                continue; // a window not attached yet
            }
            ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "dispatchAppVisibility",
                    ReflectionHelpers.ClassParameter.from(boolean.class, root == screen.getWindow().getDecorView()));
        }
        return screen;
    }

    /** Runs the main looper and waits (up to 60 s: the test JVMs share the machine's cores) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (ProcessEnded e) {
                // The main thread stopped with the app's process.
            }
            // the display's draw pass, which Robolectric leaves out: a Compose view lays out what it recomposed when it draws
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (window.getWindowVisibility() == View.VISIBLE) {
                    layOutCompose(window);
                }
            }
            if (crash != null) {
                throw new AssertionError("The app crashed", crash);
            }
            if (processEnded) {
                processEnded = false;
                for (ActivityController<? extends Activity> screen : screens) {
                    if (!screen.get().isDestroyed()) {
                        screen.destroy();
                    }
                }
                screens.clear();
                RuntimeEnvironment.getApplication().onCreate();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void layOutCompose(View view) {
        if (view instanceof ViewRootForTest) {
            if (((ViewRootForTest) view).getHasPendingMeasureOrLayout()) {
                ((ViewRootForTest) view).measureAndLayoutForTest();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutCompose(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first text view under the view whose text holds the given text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the view; where the tap ends the app's process, the next wait starts it again. */
    public static void tap(View view) {
        try {
            view.performClick();
        } catch (ProcessEnded e) {
            // processEnded is set: waitUntil starts the application again.
        }
    }
}
