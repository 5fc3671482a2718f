/*
 * Holds one abstract method that takes a TicketFeatureInteractorImpl and returns the
 * TicketFeatureInteractor interface. It has no body, so nothing here builds the interactor.
 */
package talnero.features.ticket.domain.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.features.ticket.domain.interactor.impl.TicketFeatureInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class TicketDomainModule {
    public static final int $stable = 0;

    public abstract TicketFeatureInteractor bindTicketSettingsInteractor(TicketFeatureInteractorImpl interactorImpl);
}
