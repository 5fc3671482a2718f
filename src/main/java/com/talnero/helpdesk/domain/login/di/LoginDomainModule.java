/*
 * Hilt module installed in the singleton component, so its bindings are shared across the whole
 * application.
 */
package com.talnero.helpdesk.domain.login.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.interactor.impl.LoginInteractorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public abstract class LoginDomainModule {

	/**
	 * Wherever LoginInteractor is injected, Dagger supplies LoginInteractorImpl, which must itself
	 * be constructible by Dagger.
	 */
	@Binds
	public abstract LoginInteractor bindLoginInteractor(LoginInteractorImpl loginInteractor);
}
