/*
 * Static helpers that write HomeActivity's dependency fields from outside the activity, one field
 * per call, by assigning the field directly. They keep no state of their own, check nothing, and
 * do not depend on each other, so they can be called in any order. Each field holds whatever was
 * passed, including null, until another call replaces it.
 */
package com.talnero.helpdesk.ui.user.home.activity;

import daypass.DayPassUIUtil;

import app.analytics2.AnalyticsTracker;
import app.approval.nav.ApprovalNavigator;
import app.core.UserSessionHandler;
import app.navigation2.NavigationView;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method assigns one HomeActivity field and nothing else. The method names do not match the
 * fields they set: setSessionStore stores the AnalyticsTracker, setDeepLinkHandler the
 * ApprovalNavigator, setNotificationHandler the DayPassUIUtil, and setAnalyticsTracker the
 * UserSessionHandler.
 */
public abstract class HomeActivityInjector {
    public static void setSessionStore(HomeActivity activity, AnalyticsTracker analyticsTracker) {
        activity.analyticsTracker = analyticsTracker;
    }

    public static void setDeepLinkHandler(HomeActivity activity, ApprovalNavigator approvalsIntentFactory) {
        activity.approvalsIntentFactory = approvalsIntentFactory;
    }

    public static void setNotificationHandler(HomeActivity activity, DayPassUIUtil coachMarkTexts) {
        activity.coachMarkTexts = coachMarkTexts;
    }

    /**
     * Writes the activity's eventBus3 field; calling this again replaces the stored bus reference
     * without touching any subscriptions made through the old one.
     */
    public static void setEventBus(HomeActivity activity, EventBus eventBus) {
        activity.eventBus3 = eventBus;
    }

    public static void setPresenter(HomeActivity activity, NavigationView presenter) {
        activity.presenter = presenter;
    }

    /**
     * Stores the given User instance on the activity, so later reads of activity.user see this
     * exact object, or null if null was passed.
     */
    public static void setUser(HomeActivity activity, User user) {
        activity.user = user;
    }

    public static void setUserInteractor(HomeActivity activity, UserInteractor userInteractor) {
        activity.userInteractor = userInteractor;
    }

    public static void setAnalyticsTracker(HomeActivity activity, UserSessionHandler userTypeRouter) {
        activity.userTypeRouter = userTypeRouter;
    }
}
