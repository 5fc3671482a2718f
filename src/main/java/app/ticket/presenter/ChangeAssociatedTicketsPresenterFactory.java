/*
 * A Dagger `Factory` that builds `ChangeAssociatedTicketsPresenter` from eleven raw `Provider`s.
 * `get()` takes one value from each provider, casts it to the constructor's parameter type, and
 * hands them to `newInstance`, which calls the constructor with the same arguments in the same
 * order. `create` only wraps the providers in a new factory, so no dependency is fetched until
 * `get()` is called.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import app.ticket.mapper.AssociatedTicketsMapper;
import app.ticket.mapper.AssociatedTicketsMapper2;
import ticket.content.AssociatedTicketsUtils;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.ticket.flutter.TicketFlutterInteractor;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.GetAssociatedTicketsForModuleUseCase;

public final class ChangeAssociatedTicketsPresenterFactory implements Factory<ChangeAssociatedTicketsPresenter> {
	/**
	 * The providers are raw types, so each value is cast in `get()`; a provider that yields the
	 * wrong type fails there with a `ClassCastException`.
	 */
	private final Provider userInteractorProvider;

	private final Provider contextProvider;

	private final Provider ticketInteractorProvider;

	private final Provider analyticsProvider;

	private final Provider settingsInteractorProvider;

	private final Provider mapperProvider;

	private final Provider associationHelperProvider;

	/**
	 * Its value is cast to `String` and becomes the presenter's `changeId`.
	 */
	private final Provider changeIdProvider;

	/**
	 * Its value is cast to `AssociatedTicketsMapper2` and passed as the presenter's `executor`.
	 */
	private final Provider resourcesProvider;

	/**
	 * Supplies the `TicketFlutterInteractor` that the presenter uses for flag-enabled
	 * dissociation.
	 */
	private final Provider flutterBridgeProvider;

	private final Provider useCaseProvider;

	public ChangeAssociatedTicketsPresenterFactory(Provider userInteractorProvider,
			Provider contextProvider, Provider ticketInteractorProvider,
			Provider analyticsProvider, Provider settingsInteractorProvider,
			Provider mapperProvider, Provider associationHelperProvider,
			Provider changeIdProvider, Provider resourcesProvider,
			Provider flutterBridgeProvider, Provider useCaseProvider) {
		this.userInteractorProvider = userInteractorProvider;
		this.contextProvider = contextProvider;
		this.ticketInteractorProvider = ticketInteractorProvider;
		this.analyticsProvider = analyticsProvider;
		this.settingsInteractorProvider = settingsInteractorProvider;
		this.mapperProvider = mapperProvider;
		this.associationHelperProvider = associationHelperProvider;
		this.changeIdProvider = changeIdProvider;
		this.resourcesProvider = resourcesProvider;
		this.flutterBridgeProvider = flutterBridgeProvider;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public ChangeAssociatedTicketsPresenter get() {
		// Each call fetches fresh values from every provider and builds a new presenter. The
		// position of each cast must match the constructor parameter it feeds.
		return newInstance((UserInteractor) userInteractorProvider.get(), (Context) contextProvider.get(),
				(TicketInteractor) ticketInteractorProvider.get(),
				(AnalyticsTracker) analyticsProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(),
				(AssociatedTicketsMapper) mapperProvider.get(), (AssociatedTicketsUtils) associationHelperProvider.get(),
				(String) changeIdProvider.get(), (AssociatedTicketsMapper2) resourcesProvider.get(),
				(TicketFlutterInteractor) flutterBridgeProvider.get(),
				(GetAssociatedTicketsForModuleUseCase) useCaseProvider.get());
	}

	/**
	 * Static entry point that only stores the providers; the argument order matches the
	 * constructor.
	 */
	public static ChangeAssociatedTicketsPresenterFactory create(Provider userInteractorProvider, Provider contextProvider,
			Provider ticketInteractorProvider, Provider analyticsProvider,
			Provider settingsInteractorProvider, Provider mapperProvider,
			Provider associationHelperProvider, Provider changeIdProvider,
			Provider resourcesProvider, Provider flutterBridgeProvider,
			Provider useCaseProvider) {
		return new ChangeAssociatedTicketsPresenterFactory(userInteractorProvider,
				contextProvider, ticketInteractorProvider,
				analyticsProvider, settingsInteractorProvider,
				mapperProvider, associationHelperProvider,
				changeIdProvider, resourcesProvider,
				flutterBridgeProvider, useCaseProvider
		);
	}

	/**
	 * Builds the presenter from ready values without any provider. The argument order mirrors the
	 * presenter constructor exactly.
	 */
	public static ChangeAssociatedTicketsPresenter newInstance(UserInteractor userInteractor, Context context,
			TicketInteractor ticketInteractor, AnalyticsTracker analyticsTracker,
			SettingsInteractor settingsInteractor, AssociatedTicketsMapper ticketMapper,
			AssociatedTicketsUtils associationHelper, String changeId, AssociatedTicketsMapper2 executor,
			TicketFlutterInteractor flutterBridge, GetAssociatedTicketsForModuleUseCase getAssociatedTicketsUseCase) {
		return new ChangeAssociatedTicketsPresenter(userInteractor, context, ticketInteractor, analyticsTracker,
				settingsInteractor, ticketMapper, associationHelper, changeId,
				executor, flutterBridge, getAssociatedTicketsUseCase);
	}
}
