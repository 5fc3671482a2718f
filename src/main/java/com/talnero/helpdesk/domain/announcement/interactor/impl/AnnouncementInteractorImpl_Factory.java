/*
 * Dagger factory for AnnouncementInteractorImpl. The constructor keeps providers for the
 * authenticated-user interactor and the announcement API. In get(), it resolves both only when
 * called and forwards them to newInstance, which invokes the implementation's constructor, so each
 * call returns a new instance.
 */
package com.talnero.helpdesk.domain.announcement.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.announcement.AnnouncementApi;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class AnnouncementInteractorImpl_Factory implements Factory<AnnouncementInteractorImpl> {
    private final Provider<AuthenticatedUserInteractor> authenticatedUserInteractorProvider;
    private final Provider<AnnouncementApi> announcementApiProvider;


    @Override
    public AnnouncementInteractorImpl get() {
        // Provider order here must match newInstance: user interactor first, then the API.
        return newInstance(this.authenticatedUserInteractorProvider.get(),  this.announcementApiProvider.get());
    }

    public AnnouncementInteractorImpl_Factory(Provider<AuthenticatedUserInteractor> dependencyProvider, Provider<AnnouncementApi> dependencyProvider2) {
        this.authenticatedUserInteractorProvider = dependencyProvider;
        this.announcementApiProvider = dependencyProvider2;
    }


    /**
     * Static creation path equivalent to calling the constructor.
     */
    public static AnnouncementInteractorImpl_Factory create(Provider<AuthenticatedUserInteractor> dependencyProvider, Provider<AnnouncementApi> dependencyProvider2) {
        return new AnnouncementInteractorImpl_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Usable directly when both dependencies are already resolved.
     */
    public static AnnouncementInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AnnouncementApi announcementApi) {
        return new AnnouncementInteractorImpl(authenticatedUserInteractor, announcementApi);
    }
}
