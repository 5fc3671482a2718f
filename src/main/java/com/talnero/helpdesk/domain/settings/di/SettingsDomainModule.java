/*
 * Declares one abstract method that accepts a SettingsInteractorImpl and returns it as a
 * SettingsInteractor, tying the interface to that implementation.
 */
package com.talnero.helpdesk.domain.settings.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.interactor.impl.SettingsInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class SettingsDomainModule {

	public abstract SettingsInteractor bindSettingsInteractor(SettingsInteractorImpl settingsInteractor);
}
