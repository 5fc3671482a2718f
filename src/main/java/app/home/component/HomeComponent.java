/*
 * Merges the methods of many feature component interfaces, from tickets and settings to search,
 * locations and modules, so one object of this type can answer for any of them. On top of what it
 * inherits, it hands out the user, settings and authenticated-user interactors and an AppReviewer.
 * Its two inject methods fill the members of given targets. Instances come from the nested
 * Factory, whose create takes no arguments.
 */
package app.home.component;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.user.home.activity.DarkThemeCoachMarkActivity;

import announcement.AnnouncementComponent;
import approval.ApprovalComponent;
import asset.AssetComponent;
import change.ChangeComponent;
import chat.ChatComponent;
import app.factory4.ComponentFactoryProvider;
import config.ConfigComponent;
import app.di5.AppComponent;
import customer.CustomerComponent;
import effect.EffectFigure;
import extrafeature.ExtraFeatureComponent;
import feature.FeatureComponent;
import forms.FormComponent;
import help.HelpComponent;
import listing.ListComponent;
import location.LocationComponent;
import app.modules.api.ModuleComponents;
import app.navigation4.ScreenNavigator;
import notification.NotificationComponent;
import problem.ProblemComponent;
import profile.ProfileComponent;
import release.ReleaseComponent;
import report.ReportComponent;
import app.review.AppReviewer;
import app.screens.api.ScreenComponents;
import screens.FeatureScreens;
import search.SearchComponent;
import service.ServiceComponent;
import settings.SettingsComponent;
import app.component.SubcomponentProvider;
import ticket.TicketComponent;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

public interface HomeComponent extends ScreenNavigator,
										TicketComponent,
										ComponentFactoryProvider,
										SettingsComponent,
										ProfileComponent,
										NotificationComponent,
										ReportComponent,
										ChatComponent,
										SearchComponent,
										ApprovalComponent,
										FeatureComponent,
										ExtraFeatureComponent,
										CustomerComponent,
										AssetComponent,
										ProblemComponent,
										ChangeComponent,
										ReleaseComponent,
										ServiceComponent,
										SubcomponentProvider,
										AppComponent,
										FormComponent,
										FeatureScreens,
										ListComponent,
										AnnouncementComponent,
										ScreenComponents,
										ConfigComponent,
										HelpComponent,
										LocationComponent,
									ModuleComponents {
	/**
	 * Hands out the shared AppReviewer instance.
	 */
	AppReviewer getFeatureFlags();

	UserInteractor getUserInteractor();

	/**
	 * Fills the injectable members of the given EffectFigure, so call it before that object reads
	 * them.
	 */
	void inject(EffectFigure app1);

	SettingsInteractor settingsInteractor();

	AuthenticatedUserInteractor authenticatedUserInteractor();

	/**
	 * Building the component needs no caller-supplied values.
	 */
	interface Factory {
		HomeComponent create();
	}

	/**
	 * Does the same injection for the dark theme coach mark screen, so the activity must call it
	 * before using its injected members.
	 */
	void injectDarkThemeCoachMark(DarkThemeCoachMarkActivity app2);
}
